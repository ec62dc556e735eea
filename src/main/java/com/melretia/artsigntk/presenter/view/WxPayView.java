package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * Callbacks for a ticket print order: the server's message, the start of WeChat Pay or Alipay, a
 * failed request, and the order's status or a failed status query.
 */
public interface WxPayView  extends BaseView  {
    void showOrderMessage(String msg, String orderId);

    void startWxPay(WxPayEntry.ClientBodyBean clientBodyBean, String orderId);

    void showOrderStatusFailure(boolean isNetOk, boolean isServerErr, String errMsg);

    void startAliPay(String orderStr, String orderId);

    void showError(int errorCode);

    /**
     * orderStatus is the order's status as the server reports it.
     */
    void showOrderStatus(int orderStatus);
}
