/*
 * Shows a captcha image for the number in the "phone" extra and returns the typed answer to the
 * caller. CaptchaPresenter loads the image, and showCaptcha or showRequestFailed ends each load.
 * The captchaLoading flag keeps a second request from starting while one is pending. A 60.1-second
 * CountDownTimer reloads the image whenever it finishes and then replaces itself with a new timer.
 * A non-empty answer on the check button sets result 102 with the "code" extra and closes the
 * screen.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.presenter.api.CaptchaPresenter;
import com.melretia.artsigntk.presenter.view.CaptchaView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.utils.ToastUtil;

public class LoginVerifyActivity extends BaseStatusActivity implements CaptchaView {

    @BindView(R.id.et_bottom_line)
    View etBottomLine;
    @BindView(R.id.et_verify)
    EditText etVerify;

    @BindView(R.id.img_verify)
    ImageView imgVerify;
    private CountDownTimer countDownTimer;
    private CaptchaPresenter presenter;
    /**
     * True from the start of a request until its answer arrives; requestCaptcha returns early
     * while it is set.
     */
    private boolean captchaLoading;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_alpha);
        phone = getIntent().getStringExtra("phone");
        presenter = new CaptchaPresenter();
        presenter.attachView(this);
        // Set before the first load, so the requestCaptcha call just below returns at once instead
        // of starting a duplicate request.
        captchaLoading = true;
        presenter.loadCaptcha(phone);
        etVerify.setHint(ToastUtil.buildSizedText("请输入右图计算结果", 18));
        requestCaptcha();
        startCountDown();
    }


    @OnClick({R.id.img_verify, R.id.img_close, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_verify:
                requestCaptcha();
                break;
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_check:
                String code = etVerify.getText().toString();
                // An empty answer is ignored and the screen stays open.
                if (code.isEmpty()) return;
                Intent intent = new Intent();
                intent.putExtra("code", code);
                // LoginActivity reacts to result code 102 by reading "code" and repeating its
                // login.
                setResult(102, intent);
                onBackPressed();
                break;
        }
    }


    @Override
    public void showCaptcha(Bitmap bitmap) {
        captchaLoading = false;
        hideLoading();
        imgVerify.setImageBitmap(bitmap);
    }

    @Override
    public void showRequestFailed() {
        captchaLoading = false;
        hideLoading();
    }

    // reloads the captcha image about once a minute
    private void startCountDown() {
        // 60100 ms in total with 1 s ticks; onTick does nothing, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(60100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // If the previous load is still pending, requestCaptcha skips this reload; either
                // way the finished timer is replaced by a fresh one.
                requestCaptcha();
                cancelCountDown();
                startCountDown();
            }
        };
        countDownTimer.start();
    }

    private void requestCaptcha() {
        if (captchaLoading) return;
        showLoading();
        presenter.loadCaptcha(phone);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
        // Cancelling the timer here stops any further reload from being scheduled once the screen
        // is destroyed.
        cancelCountDown();
    }
}
