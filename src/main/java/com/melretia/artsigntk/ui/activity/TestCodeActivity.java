/*
 * Screen where the user enters the SMS code sent to a phone number. When DeleteEditText reports
 * that input is finished, the presenter checks the code as a reset or a register code depending on
 * isForget. A code-1 reply opens SetPWdActivity with the phone and the code and closes this
 * screen. Any other reply turns the background to the error colour until the popup is dismissed.
 * tv_send asks for a new SMS, and each successful send restarts a 60-second countdown shown in
 * tvSend.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.api.SmsCodePresenter;
import com.melretia.artsigntk.presenter.view.TestCodeInfoView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

public class TestCodeActivity extends BaseStatusActivity implements TestCodeInfoView {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_code)
    DeleteEditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.main)
    RelativeLayout main;

    /**
     * The phone number with its spaces removed. It is used for every request and passed to
     * SetPWdActivity.
     */
    private String phone;
    private SmsCodePresenter presenter;
    /**
     * At most one timer runs, because startCountDown cancels any earlier one before creating
     * another.
     */
    private CountDownTimer countDownTimer;
    /**
     * Normal background and status bar colour, restored by resetBackground after an error.
     */
    private int baseColor;
    private boolean isForget;//是否从忘记进来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_code);
        setAnimalType(Animal_right);
        baseColor = getResources().getColor(R.color.login_blue);
        setStatusBarStyle(false, baseColor);
        ButterKnife.bind(this);
        presenter = new SmsCodePresenter();
        presenter.attachView(this);
        // The countdown starts on entry, and it only updates tvSend's text until it finishes.
        startCountDown();
        initPhone();
        setupCodeListener();
    }

    private void setupCodeListener() {
        etCode.setListener(this::verifyCode);
    }

    /**
     * Nothing happens until the edit text reports finished input. The check then uses the current
     * text.
     */
    private void verifyCode(boolean finishInput) {
        if (finishInput) {
            showLoading();
            AppUtil.hideKeyboard(etCode);
            if (isForget) {
                presenter.checkResetCode(phone, etCode.getTxt());
            } else {
                presenter.checkRegisterCode(phone, etCode.getTxt());
            }
        }
    }

    private void initPhone() {
        // Must be non-null, because replace on the next lines would throw on null.
        phone = getIntent().getStringExtra("phone");

        // The displayed text keeps the original spacing. Spaces are removed only from the value
        // sent, so "123 456" is shown and "123456" is sent.
        tvContent.setText("短信验证码已发送至手机：" + phone);
        phone = phone.replace(" ", "");
        isForget = getIntent().getBooleanExtra("isForget", false);
        // Visible only on the register path; when the screen is opened with isForget set, the view
        // is hidden.
        progress.setVisibility(isForget ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.tv_send, R.id.btn_noCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                onBackPressed();
                break;
            case R.id.tv_send://发送
                if (phone == null) {
                    return;
                }
                showLoading();
                // Sends "2" on the reset path and "0" on the register path.
                String type =isForget?"2": "0";
                presenter.sendSms(phone, type);
                break;
            case R.id.btn_noCode:
                Intent intent = new Intent(this, NoCodeActivity.class);
                startActivityWithAnim(intent, Animal_bottom);
                break;
        }
    }

    /**
     * 验证码校验检查
     */
    @Override
    public void showResetCodeChecked(TestCodeInfoEntry entry) {
        handleVerifyResult(entry);
    }

    private void handleVerifyResult(TestCodeInfoEntry entry) {
        // On code 1, this screen closes after starting SetPWdActivity, so going back skips it.
        if (entry.getCode() == 1) {
            Intent intent = new Intent(this, SetPWdActivity.class);
            intent.putExtra("phone", phone);
            // The code is passed on exactly as entered.
            intent.putExtra("code", etCode.getTxt());
            intent.putExtra("isForget", isForget);
            startActivityWithAnim(intent, Animal_right);
            finish();
        } else {
            // The error colour stays until the popup is dismissed, when onPopupWindowDismiss
            // restores it.
            showErrorBackground();
            showPopupWindow(entry.getMsg()).setError("错误").show();
        }
    }

    /**
     * 验证码发送
     */
    @Override
    public void showSmsSent(TestCodeInfoEntry entry) {
        if (entry.getCode() == 1) {
            showToast(entry.getMsg());
            // Dimmed and disabled until the countdown's onFinish restores the colour and
            // re-enables it.
            tvSend.setTextColor(Color.parseColor("#60FFFFFF"));
            tvSend.setEnabled(false);
            startCountDown();
        } else {
            showPopupWindow(entry.getMsg()).show();
            showErrorBackground();
        }
    }

    /**
     * 验证码校验检查
     */
    @Override
    public void showRegisterCodeChecked(TestCodeInfoEntry entry) {
        handleVerifyResult(entry);
    }


    @Override
    protected void onPopupWindowDismiss() {
        resetBackground();
    }

    private void resetBackground() {
        main.setBackgroundColor(baseColor);
        // The status bar is set together with the background, so both return to baseColor.
        setStatusBarStyle(false, baseColor);
    }

    private void showErrorBackground() {
        main.setBackgroundColor(getResources().getColor(R.color.color_activity_error));
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts 60000 ms in steps of 1000 ms and writes the remaining whole seconds into tvSend.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; for example, millisUntilFinished = 59990 shows
                // "再次发送 59".
                int seconds = (int) (millisUntilFinished / 1000);
                tvSend.setText("再次发送 " + seconds);
            }

            @Override
            public void onFinish() {
                // Re-enables tvSend and restores its label and white text, so another SMS can be
                // requested.
                tvSend.setEnabled(true);
                tvSend.setText("再次发送");
                tvSend.setTextColor(Color.WHITE);
                tvSend.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so no tick or finish callback runs after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Detached so responses that arrive after destruction do not reach this screen.
        presenter.detachView();
        super.onDestroy();
    }
}
