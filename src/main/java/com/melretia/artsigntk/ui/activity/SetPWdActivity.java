/*
 * Takes a password for the phone number and verification code passed in the intent, then registers
 * or resets the password through RegisterPresenter. The isForget extra chooses which. etPwd's
 * listener enables the next button. A click checks the length, disables the button, shows loading
 * and calls the presenter, and showRegistered or showPasswordModified handles the answer. A
 * failure switches the screen to error colours. Dismissing the popup restores the theme colour
 * through onPopupWindowDismiss.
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
import com.melretia.artsigntk.presenter.api.RegisterPresenter;
import com.melretia.artsigntk.presenter.view.TestCodeBindView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppPrefs;
import com.melretia.artsigntk.utils.AppUtil;
import com.melretia.artsigntk.utils.SignUtils;

public class SetPWdActivity extends BaseStatusActivity implements TestCodeBindView {


    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.main)
    LinearLayout main;

    /**
     * The normal colour, kept so restoreNormalState can undo showErrorState.
     */
    private int themeColor;
    private String phone, code;
    private boolean forget;
    private RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        setAnimalType(Animal_right);
        themeColor = getResources().getColor(R.color.login_blue);
        setStatusBarStyle(false, themeColor);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        initViews();
        readExtras();
    }

    private void initViews() {
        btnNext.setEnabled(false);
        // The button follows the boolean that DeleteEditText reports through its listener.
        etPwd.setListener(this::setNextEnabled);
    }

    private void setNextEnabled(boolean enable) {
        btnNext.setEnabled(enable);
    }

    private void readExtras() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            // Spaces are stripped, so "12 34" becomes "1234". A phone extra must be present
            // whenever extras are non-null.
            phone = phone.replace(" ","");
            code = extras.getString("code");
            forget = extras.getBoolean("isForget");
            // In the forget flow the progress view is hidden.
            progress.setVisibility(forget ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_next:
                final String pwd = etPwd.getTxt();
                AppUtil.hideKeyboard(etPwd);
                // A failed check returns before the button is disabled and before any request is
                // made.
                if (!isPasswordValid(pwd)) {
                    return;
                }
                btnNext.setEnabled(false);
                showLoading();
                // isForget true resets the password; otherwise a new account is registered.
                if (forget) {
                    presenter.modifyPassword(phone, pwd, code);
                } else {
                    presenter.register(phone, pwd, code);
                }
                break;
        }
    }

    private boolean isPasswordValid(String pwd) {
        if (pwd.length() < 6) {
            // Fewer than 6 characters fails; for example, "abc12" has 5. The error popup is posted
            // 100 ms later on a new Handler.
            new Handler().postDelayed(this::showFormatError, 100L);
            return false;
        }
        return true;
    }

    private void showFormatError() {
        showPopupWindow("密码格式错误").show();
        showErrorState();
    }

    @Override
    public void showRegistered(TestCodeInfoEntry entry) {
        // Re-enabled on every answer. The error path then disables it again in showErrorState.
        btnNext.setEnabled(true);
        if (entry.getCode() == 1) {
            Intent intent = new Intent(SetPWdActivity.this, BindInfoActivity.class);
            // The phone number and token are saved before BindInfoActivity starts.
            SignUtils.savePhoneNum(phone);
            AppPrefs.saveCacheToken(entry.getToken());
            startActivityWithAnim(intent, Animal_right);
        } else {
            showErrorState();
            showPopupWindow(entry.getMsg()).show();
        }
    }

    @Override
    public void showPasswordModified(TestCodeInfoEntry entry) {
        btnNext.setEnabled(true);
        if (entry.getCode() == 1) {
            showToast(entry.getMsg());
            // Finishing ForgetPwdActivity means going back from here skips it.
            if (ForgetPwdActivity.instance != null) {
                ForgetPwdActivity.instance.finish();
            }
            onBackPressed();
        } else {
            showErrorState();
            showPopupWindow(entry.getMsg()).setError("错误").show();
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        restoreNormalState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy.
        presenter.detachView();
    }

    private void showErrorState() {
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
        btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
        main.setBackgroundColor(getResources().getColor(R.color.color_activity_error));
    }

    private void restoreNormalState() {
        btnNext.setEnabled(true);
        setStatusBarStyle(false, themeColor);
        btnNext.setTextColor(themeColor);
        main.setBackgroundColor(themeColor);
    }
}
