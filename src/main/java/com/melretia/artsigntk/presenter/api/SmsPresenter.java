/*
 * Requests an SMS verification code for a phone number and forwards the TestCodeInfoEntry reply to
 * the view without checking its code. Failures are dropped without telling the view.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.TestCodeDetailView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class SmsPresenter extends BasePresenter<TestCodeDetailView> {

    /**
     * 发送短信验证码。
     */
    public void sendSms(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // stype is fixed at 2 on every call, so callers cannot choose another value.
        map.put("stype", "2");
        requestPost("appuser/sendSMS", map, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry testCodeInfoEntry) {
                getView().showSmsSent(testCodeInfoEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });
    }

}
