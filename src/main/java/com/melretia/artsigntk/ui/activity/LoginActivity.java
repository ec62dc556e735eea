/*
 * Runs the phone-and-password login screen on top of LoginPresenter. onCreate attaches the
 * presenter, shows loading and requests loadExamArea, then wires the input fields, whose listeners
 * report validity so the next button is enabled only while both are valid. A click re-checks the
 * inputs and calls presenter.login. showLogin then either navigates on, opens LoginVerifyActivity
 * for a captcha, or switches the screen to error styling. The captcha returns through
 * onActivityResult and triggers a second login, and dismissing an error popup restores the normal
 * blue styling.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.LoginEntry;
import com.melretia.artsigntk.presenter.api.LoginPresenter;
import com.melretia.artsigntk.presenter.view.LoginView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.ui.view.EnrollDialog;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.SignUtils;

/**
 * Login screen. The presenter answers through showLogin, and a connection failure arrives through
 * showRequestFailed.
 */
public class LoginActivity extends BaseStatusActivity implements LoginView {

    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy so it never keeps
     * pointing at a destroyed activity.
     */
    public static LoginActivity currentInstance;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;


    /**
     * Normal background and text color, read once in onCreate; onPopupWindowDismiss restores it
     * after any error styling.
     */
    private int blueColor;
    /**
     * Latest validity reported by each input field's listener; the next button is enabled only
     * when both are true.
     */
    private boolean phoneValid, passwordValid;
    private LoginPresenter presenter;
    /**
     * Last answer with code 1, kept so navigateAfterLogin can read its user info and token.
     */
    private LoginEntry loginEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        currentInstance = this;
        blueColor = getResources().getColor(R.color.login_blue);
        setStatusBarStyle(false, blueColor);
        // Binding has to happen before the setup calls below, because they all use the injected
        // views.
        ButterKnife.bind(this);
        presenter = new LoginPresenter();
        presenter.attachView(this);
        // Loading stays visible until the presenter answers loadExamArea. On failure,
        // showRequestFailed offers a retry that repeats this same call.
        showLoading();
        presenter.loadExamArea();
        setupRegisterText();
        bindInputListeners();
        setupBottomText();
    }

    private void setupBottomText() {
        tvBottom.setHighlightColor(Color.TRANSPARENT);
        tvBottom.setText(presenter.createAgreementSpan(AppPrefs.STATIC_PAGE_ZXXZ_URL, "服务条款", Animal_bottom));
        tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
        // When the launching intent carries a "data" string, it is shown in a popup as soon as the
        // screen is set up.
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            showPopupWindow(data).show();
        }
    }

    private void setupRegisterText() {
        // Starts disabled; only the validity callbacks registered in bindInputListeners can enable
        // it.
        btnNext.setEnabled(false);
        tvRegister.setHighlightColor(Color.TRANSPARENT);
        tvRegister.setText(presenter.createRegisterSpan(Animal_bottom, tvRegister.getText().toString()));
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindInputListeners() {
        etPhone.setListener(this::updatePhoneValid);
        etPwd.setListener(this::updatePasswordValid);
    }

    private void updatePhoneValid(boolean isValid) {
        phoneValid = isValid;
        btnNext.setEnabled(passwordValid && phoneValid);
    }

    private void updatePasswordValid(boolean isValid) {
        passwordValid = isValid;
        btnNext.setEnabled(passwordValid && phoneValid);
    }

    @OnClick({R.id.btn_next, R.id.tv_forgetpwd, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                AppUtil.hideKeyboard(etPhone);
                // Spaces are stripped before validation, so a formatted number such as "138 0000
                // 0000" becomes the 11-digit "13800000000".
                String phone = etPhone.getTxt().replace(" ", "");
                String pwd = etPwd.getTxt();
                if (!validateInput(phone, pwd)) return;
                showLoading();
                // The third argument is the captcha code, null on the first attempt;
                // onActivityResult repeats the call with the code the user typed.
                presenter.login(phone, pwd, null);
                break;
            case R.id.tv_forgetpwd:
                startActivityWithAnim(new Intent(this, ForgetPwdActivity.class), Animal_bottom);
                break;
            case R.id.close:
                onBackPressed();
                break;
        }
    }

    private boolean validateInput(String phone, String pwd) {
        // The phone is checked first, so when both inputs are wrong only the phone message
        // appears. Example: "13800000000" passes (starts with 1, length 11); "2380000000" fails on
        // both counts; a 5-character password fails the length check of at least 6.
        boolean isPhoneValid = phone.startsWith("1") && phone.length() == 11;
        boolean isPwdValid = pwd.length() >= 6;
        if (!isPhoneValid) {
            showErrorDelayed("请输入正确的手机号");
            return false;
        }
        if (!isPwdValid) {
            showErrorDelayed("请输入正确的密码");
            return false;
        }
        return true;
    }

    @Override
    public void showLogin(LoginEntry loginEntry) {
        // Re-enabled on every answer; the failure branch below disables it again until the error
        // popup is dismissed.
        btnNext.setEnabled(true);
        if (loginEntry.getCode() == 1) {
            this.loginEntry = loginEntry;
            if (loginEntry.getUserInfo() != null) {
                // Stored as text, or as null when the user info has no ZXZL value.
                AppPrefs.saveString("Save_Sport_Id", this.loginEntry.getUserInfo().getZXZL() == null ? null : this.loginEntry.getUserInfo().getZXZL() + "");
            }
            navigateAfterLogin();
        } else if (loginEntry.getCode() == 4) {
            // the server asks for a captcha before the login is accepted
            Intent intent = new Intent(this, LoginVerifyActivity.class);
            intent.putExtra("phone", etPhone.getTxt().replace(" ", ""));
            startActivityForResultWithAnim(intent, 101, Animal_bottom);
        } else {
            // Same error styling as showError; onPopupWindowDismiss undoes it.
            main.setBackgroundColor(Color.parseColor("#FF7D34"));
            btnNext.setEnabled(false);
            btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
            setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
            showPopupWindow(loginEntry.getMsg() + "").setError("错误").show();
        }
    }

    @Override
    public void showRequestFailed() {
        EnrollDialog dialog = new EnrollDialog(this);
        dialog.setTxt("提示", "连接服务器失败,请点击刷新尝试", "退出", "刷新");
        dialog.setDialogClickCallback(this::handleRetry);
        dialog.show();
    }

    /**
     * isLeft true (退出) closes the screen. False shows loading and repeats the startup request.
     */
    private void handleRetry(boolean isLeft) {
        if (!isLeft) {
            showLoading();
            presenter.loadExamArea();
        } else {
            finishActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102: LoginVerifyActivity returned the entered captcha code
        if (resultCode == 102) {
            // Only the result code is checked, not request code 101; the current field values are
            // read and validated again before the login is retried with the returned captcha code.
            AppUtil.hideKeyboard(etPhone);
            String phone = etPhone.getTxt().replace(" ", "");
            String pwd = etPwd.getTxt();
            if (!validateInput(phone, pwd)) return;
            showLoading();
            presenter.login(phone, pwd, data.getStringExtra("code"));
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Reverses the error styling applied by showError and by showLogin's failure branch, and
        // re-enables the next button.
        main.setBackgroundColor(blueColor);
        btnNext.setEnabled(true);
        btnNext.setTextColor(blueColor);
        setStatusBarStyle(false, blueColor);
    }

    private void showErrorDelayed(String text) {
        // A new Handler on the calling main thread posts the popup 100 ms later, so it appears
        // after the current click has been handled.
        new Handler().postDelayed(() -> showError(text), 100);
    }

    private void showError(String text) {
        showPopupWindow(text).show();
        // Switches background, status bar and button text to the error colors, and disables the
        // button until the popup is dismissed.
        main.setBackgroundColor(Color.parseColor("#FF7D34"));
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
        btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
    }

    private void navigateAfterLogin() {
        // Without user info the account still needs binding: the phone and token are saved locally
        // and BindInfoActivity opens. Otherwise HbKnowActivity gets function "login" plus a nested
        // bundle under "bundle" holding phone, token and the user info.
        if (loginEntry.getUserInfo() == null) {
            SignUtils.savePhoneNum(etPhone.getTxt().replace(" ", ""));
            AppPrefs.saveCacheToken(loginEntry.getToken());
            startActivityWithAnim(new Intent(this, BindInfoActivity.class), Animal_right);
        } else {
            Intent intent = new Intent(this, HbKnowActivity.class);
            intent.putExtra("function", "login");
            Bundle bundle = new Bundle();
            bundle.putString("phone", etPhone.getTxt().replace(" ", ""));
            bundle.putString("token", loginEntry.getToken());
            intent.putExtra("bundle", bundle);
            bundle.putSerializable("data", loginEntry.getUserInfo());
            startActivityWithAnim(intent, Animal_bottom);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle first, then detaches this view from the presenter.
        currentInstance = null;
        presenter.detachView();
    }
}
