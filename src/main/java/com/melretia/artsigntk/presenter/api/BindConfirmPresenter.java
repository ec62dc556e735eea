/*
 * Posts a student number and ID number to bind them to the current user, sending the cached token
 * both as a parameter and through requestPostWithCacheToken. The parsed BindInfoSureEntry goes to
 * the view as it is, with no check of its code. Failures reach the empty onStatus, so the view
 * gets no call in that case.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.BindInfoSureEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.BindInfoSureView;
import com.melretia.artsigntk.ui.listener.ResultCallback;
import com.melretia.artsigntk.utils.AppPrefs;

import java.util.HashMap;
import java.util.Map;

public class BindConfirmPresenter extends BasePresenter<BindInfoSureView> {

    /**
     * 绑定考生号与身份证号。
     */
    public void confirmBind(String ksh, String sfzh) {
        Map<String, String> map = new HashMap<>();
        // The cached token is also posted as a parameter of this request, together with the
        // student number and ID number.
        map.put("token", AppPrefs.getCacheToken());
        map.put("ksh", ksh);
        map.put("sfzh", sfzh);
        // This call uses requestPostWithCacheToken rather than requestPost, the same variant as
        // the lookup that comes before binding.
        requestPostWithCacheToken("appuser/bind", map, BindInfoSureEntry.class, new ResultCallback<BindInfoSureEntry>() {
            @Override
            public void onSuccess(BindInfoSureEntry bindInfoSureEntry) {
                getView().showBindInfoSure(bindInfoSureEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
            }
        });
    }

}
