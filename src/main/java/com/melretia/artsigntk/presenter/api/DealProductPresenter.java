/*
 * Loads the deal product list with one POST and shows it on an OtherServiceView. Both bad replies
 * and failed requests end in showError with a code from getErrorCode.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.OtherServiceView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

/**
 * 其他服务产品Presenter
 */
public class DealProductPresenter extends BasePresenter<OtherServiceView> {

    /**
     * 加载服务产品列表
     */
    public void loadProducts() {
        // Turns off the base presenter's showToastEnabled flag before the request, because every
        // outcome below is reported through the view instead.
        showToastEnabled=false;
        String url = "xk/product/getProductsDeal";
        requestPost(url, null, OtherServiceEntry.class, new ResultCallback<OtherServiceEntry>() {
            @Override
            public void onSuccess(OtherServiceEntry otherServiceEntry) {
                // A reply is usable only with code 1 and a non-empty product list. A code-1 reply
                // with an empty list still goes to the error branch, and getErrorCode(true, true)
                // marks it as a server-side error because the network round trip worked.
                if(otherServiceEntry.getCode()==1 && otherServiceEntry.getDealProducts()!=null && otherServiceEntry.getDealProducts().size()>0){
                    getView().showServiceProducts(otherServiceEntry.getDealProducts());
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
