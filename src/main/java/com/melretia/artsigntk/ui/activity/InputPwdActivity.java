/*
 * Screen that asks for the current password before a new one may be set. A click on the next
 * button hides the keyboard, rejects text shorter than six characters, and otherwise shows loading
 * and passes the text to PasswordCheckPresenter, whose answer comes back through
 * showPasswordChecked. A result code of 1 opens InputSetPwdActivity; any other code shows the
 * returned message in a popup and turns the screen to the error color until the popup is
 * dismissed. The static currentInstance is set in onCreate and cleared in onDestroy.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsigntk.R;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.api.PasswordCheckPresenter;
import com.melretia.artsigntk.presenter.view.TestCodeSubmitView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

public class InputPwdActivity extends BaseStatusActivity implements TestCodeSubmitView {
    private PasswordCheckPresenter presenter;
    // Lets InputSetPwdActivity close this screen once the new password is set
    public static InputPwdActivity currentInstance;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(false, getResources().getColor(R.color.login_blue));
        setContentView(R.layout.activity_input_pwd);
        currentInstance = this;
        setAnimalType(Animal_right);
        ButterKnife.bind(this);
        // The presenter is attached here and detached in onDestroy, and it reports back through
        // this class's TestCodeSubmitView methods.
        presenter = new PasswordCheckPresenter();
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        // The button starts disabled, and from then on it follows the boolean that the
        // DeleteEditText passes to setNextEnabled.
        btnNext.setEnabled(false);
        etPwd.setListener(this::setNextEnabled);
        tvContent.setText(getResources().getString(R.string.input_pwd));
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
                String txt = etPwd.getTxt();
                // The keyboard is hidden before the length check, so it closes on both the
                // rejected path and the accepted path.
                AppUtil.hideKeyboard(etPwd);
                if (!checkPasswordLength(txt)) {
                    return;
                }
                showLoading();
                presenter.checkPassword(txt);
                break;
        }
    }

    private boolean checkPasswordLength(String passWord) {
        // Only the length is checked. A 5-character entry is rejected here, and a 6-character one
        // goes on to the presenter.
        if (passWord.length() < 6) {
            // The popup and the error colors appear 100 ms later on this thread's looper, after
            // the click handler has returned, and no request is sent.
            new Handler().postDelayed(() -> showLengthError(), 100);
            return false;
        }
        return true;
    }

    private void showLengthError() {
        showPopupWindow("请输入正确的密码").show();
        showErrorState();
    }

    /**
     * Disables the button and paints the button text, the background and the status bar in the
     * error color; showNormalState undoes all three.
     */
    private void showErrorState() {
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
        main.setBackgroundColor(getResources().getColor(R.color.color_activity_error));
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
    }

    /**
     * Called from onPopupWindowDismiss, so every popup close re-enables the button and applies
     * Green to the same three places.
     */
    private void showNormalState() {
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.Green));
        main.setBackgroundColor(getResources().getColor(R.color.Green));
        setStatusBarStyle(false, getResources().getColor(R.color.Green));
    }

    @Override
    protected void onDestroy() {
        // Clearing the static field before teardown makes InputSetPwdActivity's null check skip
        // this screen once it is gone.
        currentInstance = null;
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showPasswordChecked(TestCodeInfoEntry entry) {
        // Code 1 is the only success case and leads on to setting the new password.
        if (entry.getCode() == 1) {
            startActivityWithAnim(new Intent(this, InputSetPwdActivity.class), Animal_right);
        } else {
            showPopupWindow(entry.getMsg()).setError("错误").show();
            showErrorState();
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        showNormalState();
    }
}
