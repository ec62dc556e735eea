/*
 * Posts the two account forms that take a phone, password and verification code: registration and
 * password reset. Both hand the parsed TestCodeInfoEntry to the view without checking its code.
 * Both leave onStatus empty, so the view hears nothing when the network or server fails.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.TestCodeBindView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册Presenter
 * 封装注册网络请求逻辑
 */
public class RegisterPresenter extends BasePresenter<TestCodeBindView> {

    /**
     * 注册
     */
    public void register(String phone, String password, String code) {
        final String url = "appuser/register";
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        requestPost(url, params, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry registerEntry) {
                getView().showRegistered(registerEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }

    /**
     * 找回密码
     */
    public void modifyPassword(String phone, String newPassword, String code) {
        final String url = "appuser/modifyPassword";
        // Only the reset shows a loading indicator, and only when a view is attached; registration
        // does not.
        if (isViewAttached()) getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The new password is sent under the same password key that register uses, so both forms
        // have the same three fields.
        params.put("password", newPassword);
        params.put("code", code);
        requestPost(url, params, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry registerEntry) {
                getView().showPasswordModified(registerEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }
}
