package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.TestCodeQueryView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送短信验证码Presenter
 * 封装发送短信验证码的网络请求
 */
public class RegisterSmsPresenter extends BasePresenter<TestCodeQueryView> {

    /**
     * Sends one POST to appuser/sendSMS with the phone number and a fixed stype, then passes the
     * resulting TestCodeInfoEntry to the view through showSmsSent.
     */
    public void sendSmsCode(String phone) {
        String url = "appuser/sendSMS";
        Map<String, String> params = new HashMap<>();
        // Spaces are stripped first, so "12 34 56" is sent as "123456"; a null phone throws
        // NullPointerException before any request goes out.
        params.put("phone", phone.replace(" ", ""));
        params.put("stype", "0");
        // The class passed here selects the type that onSuccess receives.
        requestPost(url, params, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry smsCodeEntry) {
                getView().showSmsSent(smsCodeEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }

}
