/*
 * Requests exam-booking details for one enroll model from an endpoint the caller supplies, posting
 * only enrollModel. The TkCheckEnroll reply is forwarded to the view unchecked.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.CheckEnrollDetailView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class EnrollModelPresenter extends BasePresenter<CheckEnrollDetailView> {

    /**
     * 按报考模式拉取约考详情。
     */
    public void loadEnrollModelCheck(String ksUrl,  String enrollModel) {
        Map<String, String> map = new HashMap<>();
        map.put("enrollModel", enrollModel);
        requestPost(ksUrl, map, TkCheckEnroll.class, new ResultCallback<TkCheckEnroll>() {
            @Override
            public void onSuccess(TkCheckEnroll tkCheckEnroll) {
                getView().showCheckEnrollDetail(tkCheckEnroll);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }


}
