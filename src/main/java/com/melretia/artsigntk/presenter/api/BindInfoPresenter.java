/*
 * Looks up the user information tied to a student number and ID number through
 * requestPostWithCacheToken and passes the BindInfoEntry to the view unchanged. The reply code is
 * not checked here.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.BindInfoView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class BindInfoPresenter extends BasePresenter<BindInfoView> {

    /**
     * 拉取待绑定的用户信息。
     */
    public void loadBindInfo(String ksh, String sfzh) {
        Map<String, String> map = new HashMap<>();
        map.put("ksh", ksh);
        map.put("sfzh", sfzh);
        // Student number and ID number are posted; no token parameter is added here, unlike the
        // bind call.
        requestPostWithCacheToken("appuser/getUserInfoToBind", map, BindInfoEntry.class, new ResultCallback<BindInfoEntry>() {
            @Override
            public void onSuccess(BindInfoEntry bindInfoEntry) {
                getView().showBindInfo(bindInfoEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });
    }

}
