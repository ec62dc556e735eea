package com.melretia.artsigntk.presenter.mine2;

import com.melretia.artsigntk.entry.TKEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.mine.MajorView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

public class TkPresenter extends BasePresenter<MajorView> {

    /**
     * The caller supplies the url. Non-empty majors go to showMajors. An empty list, a non-1 code
     * or a failed request all end in showMajorsError with an error code.
     */
    public void loadMajorInfos(String url) {
        showToastEnabled = false;
        requestPost(url, null, TKEntry.class, new ResultCallback<TKEntry>() {
            @Override
            public void onSuccess(TKEntry response) {
                if (response.getCode() == 1) {
                    if (response.getMajorInfos() != null && response.getMajorInfos().size() > 0) {
                        getView().showMajors(response.getMajorInfos());
                    } else {
                        // An empty list is treated like a server error.
                        getView().showMajorsError(getErrorCode(true, true));
                    }
                } else {
                    getView().showMajorsError(getErrorCode(true, true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showMajorsError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

}
