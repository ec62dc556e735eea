/*
 * Shown when YuYueActivity gets result code 3 or runs out of time. On create it binds its views
 * and then grows the line_process bar from zero to the full screen width over one second. Back is
 * swallowed, so the close button is the only way off this screen.
 */
package com.melretia.artsigntk.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.utils.AppUtil;

public class YuYueFailActivity extends BaseStatusActivity {
    @BindView(R.id.line_process)
    View lineProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_fail);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        lineProcess.setVisibility(View.VISIBLE);
        // The end value is the screen width in pixels, reached after 1000 ms; on a display 1080
        // pixels wide the bar ends 1080 wide.
        ValueAnimator animator = ValueAnimator.ofInt(0, AppUtil.getScreenSize(this).x);
        animator.addUpdateListener(this::updateProgressWidth);
        animator.setDuration(1000);
        animator.start();
    }

    private void updateProgressWidth(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The cast requires line_process to sit directly in a RelativeLayout; any other parent
        // makes the first animation frame throw.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineProcess.getLayoutParams();
        params.width = value;
        lineProcess.setLayoutParams(params);
    }

    /**
     * Empty, so the back key neither finishes this screen nor returns to the check page.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        finishActivity();
    }
}
