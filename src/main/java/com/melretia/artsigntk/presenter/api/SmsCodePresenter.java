/*
 * Sends verification codes by text message and checks them for password reset or registration,
 * each against its own endpoint. Every method posts phone plus one more field. Each passes the
 * whole TestCodeInfoEntry to its own view method without reading its code, so the view has to
 * interpret success. Transport failures reach no view method.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.TestCodeInfoView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class SmsCodePresenter extends BasePresenter<TestCodeInfoView> {

    public void checkResetCode(String phone, String code) {
        Map<String, String> upParams = new HashMap<>();
        upParams.put("phone", phone);
        upParams.put("code", code);
        // Reset checks go to preModifyPassword and land in showResetCodeChecked.
        requestPost("appuser/preModifyPassword", upParams, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry data) {
                getView().showResetCodeChecked(data);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }

    /**
     * stype is passed through unchanged. The result goes to showSmsSent, separate from the
     * two check callbacks, so the view can tell a send from a verify.
     */
    public void sendSms(String phone, String stype) {
        // Unlike the two checks, this body carries stype instead of code.
        Map<String, String> upParams = new HashMap<>();
        upParams.put("phone", phone);
        upParams.put("stype", stype);
        requestPost("appuser/sendSMS", upParams, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry data) {
                getView().showSmsSent(data);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }

    public void checkRegisterCode(String phone, String code) {
        Map<String, String> upParams = new HashMap<>();
        upParams.put("phone", phone);
        upParams.put("code", code);
        // The body has the same shape as in checkResetCode, but it is posted to preRegister and
        // answered through showRegisterCodeChecked.
        requestPost("appuser/preRegister", upParams, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry data) {
                getView().showRegisterCodeChecked(data);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }
}
