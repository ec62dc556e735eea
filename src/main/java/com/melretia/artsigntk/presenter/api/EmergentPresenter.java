/*
 * Saves an emergency contact with one POST and passes the server's SosPhoneEntry reply to the
 * SosPhoneView.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.SosPhoneEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.SosPhoneView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class EmergentPresenter extends BasePresenter<SosPhoneView> {

    /**
     * @param emergentType  类型
     * @param emergentPhone 紧急人手机号码
     * @param selfPhone     学生手机号码
     */
    public void saveEmergentPerson(String emergentType, String emergentPhone, String selfPhone) {

        final String url = "appuser/saveEmergentPerson";

        Map<String, String> params = new HashMap<>();
        params.put("emergentType", emergentType);
        params.put("emergentPhone", emergentPhone);
        // selfPhone is optional: when it is null the key is left out of the form instead of being
        // sent empty.
        if (selfPhone != null) {
            params.put("selfPhone", selfPhone);
        }

        // A parsed reply goes to the view whatever its code. Network or server failures end in the
        // empty onStatus, so the view gets no callback when the request fails.
        requestPost(url, params, SosPhoneEntry.class, new ResultCallback<SosPhoneEntry>() {
            @Override
            public void onSuccess(SosPhoneEntry sosPhoneEntry) {
                getView().showSosPhone(sosPhoneEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });

    }
}
