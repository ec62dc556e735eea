/*
 * Screen for entering a new password after the current one was accepted. The next button hides the
 * keyboard, rejects text shorter than six characters, and otherwise shows loading and sends the
 * text to PasswordResetPresenter, whose answer comes back through showPasswordReset. On code 1 it
 * shows a toast, finishes the InputPwdActivity held in the static currentInstance and closes
 * itself. Otherwise it shows the message in a popup with the error colors until the popup closes.
 * themeColor is read once in onCreate and reused to restore the normal colors.
 */
package com.melretia.artsigntk.ui.activity;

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
import com.melretia.artsigntk.presenter.api.PasswordResetPresenter;
import com.melretia.artsigntk.presenter.view.TestCodeCheckView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

public class InputSetPwdActivity extends BaseStatusActivity implements TestCodeCheckView {
    private PasswordResetPresenter presenter;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;
    private int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once so that showNormalState can restore the same blue that is set on the status
        // bar here.
        themeColor = getResources().getColor(R.color.login_blue);
        setStatusBarStyle(false, themeColor);
        setContentView(R.layout.activity_input_set_pwd);
        setAnimalType(Animal_right);
        ButterKnife.bind(this);
        presenter = new PasswordResetPresenter();
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        btnNext.setEnabled(false);
        etPwd.setListener(this::setNextEnabled);
    }

    private void setNextEnabled(boolean enabled) {
        btnNext.setEnabled(enabled);
    }


    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_next:
                AppUtil.hideKeyboard(etPwd);
                String txt = etPwd.getTxt();
                if (!checkPasswordLength(txt)) {
                    return;
                }
                showLoading();
                presenter.resetPassword(txt);
                break;
        }
    }

    private boolean checkPasswordLength(String passWord) {
        // With fewer than six characters, four for example, the entry is rejected and no reset
        // request is sent.
        if (passWord.length() < 6) {
            // Deferred 100 ms through a Handler on the UI thread, so the popup appears only after
            // this click handler has finished.
            new Handler().postDelayed(() -> showLengthError(), 100);
            return false;
        }
        return true;
    }

    private void showLengthError() {
        showPopupWindow("密码格式错误").show();
        showErrorState();
    }


    private void showErrorState() {
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
        main.setBackgroundColor(getResources().getColor(R.color.color_activity_error));
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
    }


    private void showNormalState() {
        btnNext.setEnabled(true);
        btnNext.setTextColor(themeColor);
        main.setBackgroundColor(themeColor);
        setStatusBarStyle(false, themeColor);
    }


    @Override
    public void showPasswordReset(TestCodeInfoEntry entry) {
        if (entry.getCode() == 1) {
            showToast(entry.getMsg());
            // The earlier password screen is finished first, so it leaves the task and the back
            // navigation below does not return to it.
            if (InputPwdActivity.currentInstance != null) {
                InputPwdActivity.currentInstance.finish();
            }
            onBackPressed();
        } else {
            showPopupWindow(entry.getMsg()).setError("错误").show();
            showErrorState();
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Every popup close, after either a length error or a server error, re-enables the button
        // and restores themeColor.
        showNormalState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
