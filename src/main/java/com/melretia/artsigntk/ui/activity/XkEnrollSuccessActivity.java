/*
 * Result page shown after a paid order, with its mode picked by the "type" extra. For "报名" it
 * grows a progress line for one second and attaches an AdPresenter that is asked for the
 * enroll-count button text; showEnrollCountButton and showAd then fill the views. Any other type
 * shows the unlock title and text and hides the order button. Back is ignored, so the page is left
 * only through its buttons, which open the school list, the order detail or an ad page, or post a
 * "支付" event and close.
 */
package com.melretia.artsigntk.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.EventBusEntry;
import com.melretia.artsigntk.presenter.api.AdPresenter;
import com.melretia.artsigntk.presenter.view.AdView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.glide.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class XkEnrollSuccessActivity extends BaseStatusActivity implements AdView {
    private String orderNum;
    private String type;
    private AdPresenter adPresenter;
    /**
     * Link target written by showAd, and null until showAd has run.
     */
    private String adUrl;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.btn_order) Button btnOrder;
    @BindView(R.id.img_ad) ImageView imgAd;
    @BindView(R.id.btn_enrollNum) Button btnEnrollNum;
    @BindView(R.id.line_process) View lineProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xk_enroll_success);
        setAnimalType(Animal_alpha);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        orderNum = getIntent().getStringExtra("orderNum");
        // Every value other than "报名" takes the unlock branch, so an "审核" order sent here by
        // XkPayActivity also shows the unlock text.
        if (type.equals("报名")) {
            startProcessAnimation();
            adPresenter = new AdPresenter();
            adPresenter.attachView(this);
            showLoading();
            adPresenter.loadEnrollCountButton();
            tvContent.setText(R.string.xk_enroll_result);
            tvTitle.setText("约考成功");
        } else {
            tvTitle.setText("解锁成功");
            btnOrder.setVisibility(View.GONE);
            tvContent.setText(R.string.xk_unlock_result);
        }
    }

    private void startProcessAnimation() {
        lineProcess.setVisibility(View.VISIBLE);
        // Animates from 0 to the screen width in px over 1000 ms. With ValueAnimator's default
        // accelerate-decelerate interpolator, a 1080 px screen gives a width of 540 at 500 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, AppUtil.getScreenSize(this).x);
        valueAnimator.addUpdateListener(animation -> updateProgressLine(animation));
        valueAnimator.setDuration(1000);
        valueAnimator.start();
    }

    private void updateProgressLine(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The cast requires lineProcess to sit in a RelativeLayout, and setLayoutParams requests
        // the relayout that makes the new width visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineProcess.getLayoutParams();
        layoutParams.width = value;
        lineProcess.setLayoutParams(layoutParams);
    }

    // 该页面屏蔽返回键
    @Override public void onBackPressed() {

    }

    @OnClick({R.id.btn_enrollNum, R.id.btn_order, R.id.btn_goEnroll, R.id.img_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enrollNum:
                // Opens the school list with type 1 and keeps this page underneath it.
                Intent schoolIntent = new Intent(XkEnrollSuccessActivity.this, AllSchoolActivity.class);
                schoolIntent.putExtra("type", 1);
                startActivityWithAnim(schoolIntent, Animal_bottom);
                break;
            case R.id.btn_goEnroll:
                // Posts a "支付" message to EventBus subscribers before closing, while
                // XkPayActivity's subscriber reacts only to "微信支付".
                EventBusEntry entry = new EventBusEntry();
                entry.setMsg("支付");
                EventBus.getDefault().post(entry);
                finishActivity();
                break;
            case R.id.btn_order:
                Intent intent = new Intent(this, DealDetailActivity.class);
                intent.putExtra("orderNum", orderNum);
                startActivityWithAnim(intent, Animal_right);
                // finish follows the start, so this page leaves the stack and back from the detail
                // page does not return here.
                finish();
                break;
            case R.id.img_ad:
                // adUrl stays null until showAd runs, so taps before the ad arrives do
                // nothing.
                if (adUrl != null && !adUrl.isEmpty()) {
                    Intent adIntent = new Intent(this, OtherWebView.class);
                    adIntent.putExtra("url", adUrl);
                    adIntent.putExtra("data","");
                    startActivityWithAnim(adIntent, Animal_bottom);
                }
                break;
        }
    }

    @Override public void showAd(String imgUrl, String adUrl) {
        // Stored before the image loads, so a tap works as soon as the picture can be seen.
        this.adUrl = adUrl;
        ImageLoader.getInstance()
                .loadImage(this, imgUrl, imgAd, new ImageLoader.ImageLoadCallback() {
                    // A failed load leaves the ad view as it was, so the view is made visible only
                    // after a successful load.
                    @Override public void onLoadFailed() {
                    }

                    @Override public void onLoadSuccess(Object resource) {
                        imgAd.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override public void showEnrollCountButton(String msg) {
        // A null message becomes an empty label, and the button is shown in either case.
        btnEnrollNum.setText(msg == null ? "" : msg);
        btnEnrollNum.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // adPresenter is created only in the "报名" mode, hence the null check.
        if (adPresenter != null)
            adPresenter.detachView();
        super.onDestroy();
    }
}
