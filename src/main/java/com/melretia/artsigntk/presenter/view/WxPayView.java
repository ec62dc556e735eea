package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * Callbacks for a WeChat Pay order, from creation and client start through failure, error and
 * waiting.
 */
public interface WxPayView  extends BaseView  {
    void showWxPayOrder(String transId, String orderId);

    void startWxPay(WxPayEntry.ClientBodyBean clientBodyBean, String orderId);

    void showWxPayFailure(boolean isNetOk, boolean isServerErr, String errMsg);

    void showWxPayError(String failCode, String failMsg);

    void showTicketError(int errorCode);

    /**
     * totalSec is the wait length in seconds.
     */
    void showWxPayWait(int totalSec);
}
