package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.SplashEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.SplashView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 闪屏页Presenter
 * 封装闪屏页相关的网络请求逻辑
 */
public class SplashAdPresenter extends BasePresenter<SplashView> {

    /**
     * Requests a splash advertisement from ad/getAdvertisement and routes the outcome to the
     * SplashView. A SplashEntry result goes to showSplash, and any status report goes to
     * showSplashFailure with its network and server flags.
     */
    public void loadSplashAd() {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "1"); // 闪屏广告
        final String url = "ad/getAdvertisement";
        requestPost(url, params, SplashEntry.class, new ResultCallback<SplashEntry>() {
            @Override
            public void onSuccess(SplashEntry jsonResponse) {
                getView().showSplash(jsonResponse);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showSplashFailure(isNetOk, isServerErr, errMsg);
            }
        });
    }

    @Override
    protected void onSessionExpired() {
        // The base handling runs first and the splash is hidden afterwards, so the view is cleared
        // after whatever the parent does on an expired session.
        super.onSessionExpired();
        getView().hideSplash();
    }
}
