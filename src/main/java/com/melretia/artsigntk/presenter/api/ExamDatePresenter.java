/*
 * Requests the exam dates for one major from an endpoint the caller supplies, then shows either
 * the parsed SelectDateEntry or a generic failure on the SelectDateView.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.SelectDateView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ExamDatePresenter extends BasePresenter<SelectDateView> {

    /**
     * 加载考试日期
     *
     * @param url     地址
     * @param majorId 专业id
     */
    public void loadExamDates(String url, String majorId) {
        Map<String, String> params = new HashMap<>();
        // Because of string concatenation, a null majorId is sent as the text null, not as a null
        // map value.
        params.put("majorId", ""+majorId);
        requestPost(url, params, SelectDateEntry.class, new ResultCallback<SelectDateEntry>() {
            @Override
            public void onSuccess(SelectDateEntry selectDateEntry) {
                getView().showSelectDate(selectDateEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showRequestFailed();
            }
        });
    }

}
