/*
 * Fetches the enroll-count button text and then one ad for the view, chaining the two requests so
 * the ad request runs after the first one returns, whether it succeeded or failed.
 * loadEnrollCountButton is the public entry point, and loadAd is called only from its callbacks.
 * loadAd sends adType 5, plus the stored AppPrefs.provinceAdId once one exists. It uses only the
 * first element of the returned ad list and writes that ad's id back to the static
 * AppPrefs.provinceAdId, which the next ad request reads.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.AllSchoolEntry;
import com.melretia.artsigntk.entry.SplashEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.AdView;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.utils.AppPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPresenter extends BasePresenter<AdView> {

    /**
     * 拉取广告，并记下返回的广告ID。
     */
    private void loadAd() {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "5");
        // provinceAdId is sent only once an ad id is stored, so the first request goes without it.
        if (AppPrefs.provinceAdId != null) {
            params.put("provinceAdId", AppPrefs.provinceAdId);
        }
        requestPost("ad/getAdvertisement", params, SplashEntry.class, new ResultCallback<SplashEntry>() {
            @Override
            public void onSuccess(SplashEntry splashEntry) {
                List<SplashEntry.AdTypeBean> adTypes = splashEntry.getAdType();
                // A null or empty list shows nothing and leaves the stored id as it was.
                if (adTypes != null && adTypes.size() > 0) {
                    getView().showAd(adTypes.get(0).getImageUrl(), adTypes.get(0).getAdLink());
                    if (adTypes.get(0).getAdId() != null) {
                        // The returned ad id replaces provinceAdId, so the next request carries the
                        // id of the last ad shown.
                        AppPrefs.provinceAdId = "" + adTypes.get(0).getAdId();
                    }
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {

            }
        });
    }

    /**
     * 拉取报考人数按钮文案，之后继续拉取广告。
     */
    public void loadEnrollCountButton() {
        requestPost("qys/showEnrollCountButton", new HashMap<>(), AllSchoolEntry.class, new ResultCallback<AllSchoolEntry>() {
            @Override
            public void onSuccess(AllSchoolEntry allSchoolEntry) {
                // The button text is shown only when the code is 1, but the ad request below runs
                // in either case.
                if (allSchoolEntry.getCode() == 1)
                    getView().showEnrollCountButton(allSchoolEntry.getButtonText());
                loadAd();
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // A failed button request still goes on to load the ad, so showing the ad never
                // depends on the button request.
                loadAd();
            }
        });
    }

}
