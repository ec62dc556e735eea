/*
 * Shows the success screen that YuYueActivity opens after result code 1. Its text and button label
 * are chosen from the examType and majorId passed along. On create it also finishes
 * TdzDetailActivity's static instance, if one is set. Back is swallowed. btn_back runs
 * finishActivity, while btn_checkZkz moves on to ExamTicketActivity and finishes this screen.
 */
package com.melretia.artsigntk.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.utils.AppUtil;

public class YuYueSuccessActivity extends BaseStatusActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_checkZkz)
    Button btnCheckZkz;
    @BindView(R.id.line_process)
    View lineProcess;
    private String examType;
    private int majorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_success);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        startProgressAnimation();
        // examType must be present in the intent, since a missing extra makes the equals call
        // below throw. majorId falls back to 0, which never matches the special case.
        examType = getIntent().getStringExtra("examType");
        majorId = getIntent().getIntExtra("majorId", 0);
        // Only the pair 统考 with majorId 14 takes the first branch. 统考 with 3, or any other
        // examType with 14, gets the standard text and label.
        if (examType.equals("统考") && majorId == 14) {
            tvContent.setText(getResources().getString(R.string.enroll_sport_result));
            btnCheckZkz.setText("查看约考结果");
        } else {
            btnCheckZkz.setText("好的，查看准考证");
            tvContent.setText(getResources().getString(R.string.enroll_result));
        }
        finishPreviousDetail();
    }

    private void startProgressAnimation() {
        lineProcess.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, AppUtil.getScreenSize(this).x);
        animator.addUpdateListener(this::updateProgressWidth);
        animator.setDuration(1000);
        animator.start();
    }

    private void updateProgressWidth(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineProcess.getLayoutParams();
        params.width = value;
        lineProcess.setLayoutParams(params);
    }


    @OnClick({R.id.btn_back, R.id.btn_checkZkz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.btn_checkZkz:
                Intent intent = new Intent(this, ExamTicketActivity.class);
                intent.putExtra("examType", examType);
                // The data extra is a fixed string, independent of anything this screen received.
                intent.putExtra("data", "考试");
                startActivityWithAnim(intent, Animal_right);
                finish();
                break;
        }
    }

    private void finishPreviousDetail() {
        // Acts only when the static instance field is non-null at this moment.
        if (TdzDetailActivity.instance != null) TdzDetailActivity.instance.finish();
    }

    @Override
    public void onBackPressed() {
    }
}
