/*
 * Requests a contact list and page texts for a given type and passes them to a SchoolListView. One
 * POST goes out, a code of 1 fills the view, and every other outcome ends in showRequestFailed.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.AllSchoolEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.SchoolListView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MonitorWechatPresenter extends BasePresenter<SchoolListView> {

    public void loadMonitorWechats(String type) {
        Map<String, String> body = new HashMap<>();
        body.put("type", type);
        requestPost("qys/monitorWechat", body, AllSchoolEntry.class, new ResultCallback<AllSchoolEntry>() {
            @Override
            public void onSuccess(AllSchoolEntry data) {
                // Only code 1 counts as success. Any other code is reported as a failure, just as a
                // transport failure does.
                if (data.getCode() == 1) {
                    // A null list skips showMonitorWechats, but showSchoolInfo below still runs.
                    if (data.getMonitorWechats() != null) {
                        getView().showMonitorWechats(data.getMonitorWechats());
                    }
                    // Title, content and footer reach the view as "" rather than null.
                    getView().showSchoolInfo(
                            nullToEmpty(data.getTitle()),
                            nullToEmpty(data.getContent()),
                            nullToEmpty(data.getFooter())
                    );
                } else {
                    getView().showRequestFailed();
                }
            }
            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // The flags and the message are not used, so every transport failure looks the
                // same to the view.
                getView().showRequestFailed();
            }
        });
    }

    private String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
