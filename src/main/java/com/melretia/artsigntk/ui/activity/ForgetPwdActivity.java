/*
 * Checks a phone number and asks the SMS presenter to send a reset code to it; the presenter
 * answers through showSmsSent. The screen has two visual states: showError paints the background,
 * status bar and button text in the error colour and disables the button, and onPopupWindowDismiss
 * restores themeColor and re-enables the button when the popup closes. The presenter is attached
 * in onCreate and detached in onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.api.SmsPresenter;
import com.melretia.artsigntk.presenter.view.TestCodeDetailView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

/**
 * Forgotten password, step 1: the phone the reset code goes to. On success TestCodeActivity checks
 * the code with isForget set; SetPWdActivity finishes this screen through instance.
 */
public class ForgetPwdActivity extends BaseStatusActivity implements TestCodeDetailView {
    /**
     * Set in onCreate and cleared in onDestroy, so any reader must allow for null.
     */
    public static ForgetPwdActivity instance;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;

    private SmsPresenter presenter;
    /**
     * login_blue, read once in onCreate; onPopupWindowDismiss uses it to undo the colours
     * showError sets.
     */
    private int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimalType(Animal_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        instance = this;
        themeColor = getResources().getColor(R.color.login_blue);
        setStatusBarStyle(false, themeColor);
        ButterKnife.bind(this);
        presenter = new SmsPresenter();
        presenter.attachView(this);
        // Starts disabled; the edit text's listener then passes its boolean straight to
        // setEnabled.
        btnNext.setEnabled(false);
        etPhone.setListener(btnNext::setEnabled);
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_next:
                AppUtil.hideKeyboard(etPhone);
                // Spaces are removed before the check, so "138 0000 0000" becomes an 11-character
                // string starting with 1 and passes; any other length or first character is
                // rejected.
                String phone = etPhone.getTxt().replace(" ", "");
                if (!phone.startsWith("1") || phone.length() != 11) {
                    // The error popup is posted 100 ms later, after the keyboard has been asked to
                    // hide.
                    new Handler().postDelayed(() -> showError("请输入正确的手机号"), 100);
                    return;
                }
                showLoading();
                // The answer comes back through showSmsSent.
                presenter.sendSms(phone);
                break;
        }
    }

    @Override
    public void showSmsSent(TestCodeInfoEntry testCode) {
        // A code of 1 means the code was sent: TestCodeActivity opens and the message is toasted;
        // any other code shows the message as an error.
        if (testCode.getCode() == 1) {
            Intent intent = new Intent(this, TestCodeActivity.class);
            intent.putExtra("phone", etPhone.getTxt());
            intent.putExtra("isForget", true);
            startActivityWithAnim(intent, Animal_right);
            showToast(testCode.getMsg());
        } else {
            showError(testCode.getMsg());
        }
    }

    private void showError(String msg) {
        showPopupWindow(msg).show();
        main.setBackgroundColor(getResources().getColor(R.color.color_activity_error));
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
    }

    /**
     * Runs when the error popup closes and puts back the colours and the enabled button that
     * showError changed.
     */
    @Override
    protected void onPopupWindowDismiss() {
        btnNext.setEnabled(true);
        btnNext.setTextColor(themeColor);
        setStatusBarStyle(false, themeColor);
        main.setBackgroundColor(themeColor);
    }

    @Override
    protected void onDestroy() {
        // instance is cleared first so another screen no longer finds this activity once it is
        // being destroyed.
        instance = null;
        super.onDestroy();
        presenter.detachView();
    }
}
