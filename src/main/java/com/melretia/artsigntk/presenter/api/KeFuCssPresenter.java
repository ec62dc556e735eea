/*
 * Loads customer-service contact info with one POST and shows it on a KeFuView. Both bad replies
 * and failed requests go to showError.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.KeFuEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.KeFuView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

/**
 * 客服信息Presenter
 */
public class KeFuCssPresenter extends BasePresenter<KeFuView> {

    /**
     * 加载客服信息
     */
    public void loadKeFu() {
        showToastEnabled=false;
        String url = "examarea/css";
        requestPost(url, null, KeFuEntry.class, new ResultCallback<KeFuEntry>() {
            @Override
            public void onSuccess(KeFuEntry keFuEntry) {
                // A code-1 reply whose css part is null still counts as a failure. It is reported
                // with a server-side error code because the network round trip succeeded.
                if(keFuEntry.getCode()==1 && keFuEntry.getCss()!=null){
                    getView().showKeFu(keFuEntry);
                }else {
                    getView().showError(getErrorCode(true,true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showError(getErrorCode(isNetOk,isServerErr));
            }
        });
    }
}
