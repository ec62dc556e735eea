/*
 * Collects a phone number and, once it passes a local check, asks RegisterSmsPresenter to send an
 * SMS code to it. The presenter answers through showSmsSent; it is attached in onCreate and
 * detached in onDestroy. Code 1 opens TestCodeActivity with the typed number. Code 4 shows a popup
 * whose button goes back, and any other code shows the returned message. Each failure switches the
 * screen to an error colour scheme with the next button disabled, until onPopupWindowDismiss
 * restores the theme.
 */
package com.melretia.artsigntk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.melretia.artsigntk.presenter.api.RegisterSmsPresenter;
import com.melretia.artsigntk.presenter.view.TestCodeQueryView;
import com.melretia.artsigntk.ui.BaseStatusActivity;
import com.melretia.artsigntk.ui.view.DeleteEditText;
import com.melretia.artsigntk.utils.AppUtil;

public class RegisterActivity extends BaseStatusActivity implements TestCodeQueryView {
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;

    private RegisterSmsPresenter presenter;

    private String phone;//本次进行的手机号

    private int themeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The animation type is set before super.onCreate runs.
        setAnimalType(Animal_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        themeColor = getResources().getColor(R.color.login_blue);
        setStatusBarStyle(false, themeColor);
        ButterKnife.bind(this);
        presenter = new RegisterSmsPresenter();
        presenter.attachView(this);
        initViews();
    }

    private void initViews() {
        // The button stays disabled until the edit text's listener reports that it may be enabled.
        btnNext.setEnabled(false);
        etPhone.setListener(this::setNextEnabled);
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
                //把手机键盘隐藏
                AppUtil.hideKeyboard(etPhone);
                // Spaces are removed, so a formatted entry like 138 0013 8000 is checked as
                // 13800138000.
                phone = etPhone.getTxt().replace(" ", "");
                // An invalid number stops here, with no request sent and no loading indicator.
                if (!isValidPhone(phone)) return;
                showLoading();
                presenter.sendSmsCode(phone);
                break;
        }
    }

    private boolean isValidPhone(String str) {
        // Valid means 11 characters starting with 1, for example 13800138000.
        if (str.substring(0, 1).equals("1") && str.length() == 11) {
            return true;
        } else {
            // The error is shown 100 ms later through a Handler on the current looper, not at
            // once.
            new Handler().postDelayed(() -> showPhoneError(), 100);
            return false;
        }
    }

    private void showPhoneError() {
        showPopupWindow("请输入正确的手机号")
                .show();
        showErrorState();
    }

    //跳转到填写内容的页面
    @Override
    public void showSmsSent(TestCodeInfoEntry testCodeInfoEntry) {
        // On code 1 the number is passed on as typed, spaces included, not the cleaned phone
        // field.
        if (testCodeInfoEntry.getCode() == 1) {
            Intent intent = new Intent(this, TestCodeActivity.class);
            intent.putExtra("phone", etPhone.getTxt());
            startActivityWithAnim(intent, Animal_right);
            showToast(testCodeInfoEntry.getMsg());
        } else if (testCodeInfoEntry.getCode() == 4) {
            showPopupWindow(testCodeInfoEntry.getMsg())
                    .setBtnVisible(true)
                    .show();
            // The listener is set on mBottomDialog after show(), and it runs goBack, which closes
            // this screen through onBackPressed.
            mBottomDialog.setLoginListener(this::goBack);
            showErrorState();
        } else {
            showPopupWindow(testCodeInfoEntry.getMsg())
                    .show();
            showErrorState();
        }
    }

    private void goBack() {
        onBackPressed();
    }

    @Override
    protected void onPopupWindowDismiss() {
        btnNext.setEnabled(true);
        btnNext.setTextColor(themeColor);
        setStatusBarStyle(false, themeColor);
        main.setBackgroundColor(themeColor);
    }

    private void showErrorState() {
        // The background uses a fixed orange, while the status bar and button text use the
        // color_activity_error resource.
        main.setBackgroundColor(Color.parseColor("#FF7D34"));
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.color_activity_error));
        btnNext.setTextColor(getResources().getColor(R.color.color_activity_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }
}
