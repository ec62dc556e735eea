package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.entry.ZfbPayEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View for Alipay or WeChat Pay results, request failures and the order's status.
 */
public interface PayResultView extends BaseView {
    void showOrderStatus(int orderStatus);

    void showZfbPayResult(ZfbPayEntry zfbPayEntry);

    void showWxPayResult(WxPayEntry wxPayEntry);

    void showPayFailure(boolean isNetOk, boolean isServerErr, String errMsg);

    void showRequestFailed();
}
