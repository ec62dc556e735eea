/*
 * Requests exam-booking options for one major from an endpoint the caller supplies, posting only
 * majorId. The TkCheckEnroll reply goes to the view, and any failure makes the view show a request
 * failure.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.CheckEnrollOptionView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class EnrollCheckPresenter extends BasePresenter<CheckEnrollOptionView> {

    /**
     * 按专业拉取约考选项。
     */
    public void loadEnrollCheck(String ksUrl, String majorId) {
        Map<String, String> map = new HashMap<>();
        map.put("majorId", majorId);
        // ksUrl is used as the request path exactly as given, and the reply is parsed as
        // TkCheckEnroll whatever the path.
        requestPost(ksUrl, map, TkCheckEnroll.class, new ResultCallback<TkCheckEnroll>() {
            @Override
            public void onSuccess(TkCheckEnroll tkCheckEnroll) {
                getView().showOptionEnroll(tkCheckEnroll);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // Every failure, network or server, is reported and nothing is shown.
                getView().showRequestFailed();
            }
        });
    }


}
