/*
 * Places ticket-print orders through one of two payment platforms and polls an order's status,
 * handing each result to a WxPayView. Both pay methods post to the same order endpoint. They
 * differ only in payPlatform and in which view start method receives the client body. A code of 1
 * starts payment, a code of 2 shows the server message with the order number, and transport
 * failures become an error code. toPayReq copies a WxPayEntry client body into the SDK's PayReq.
 */
package com.melretia.artsigntk.presenter.api;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.melretia.artsigntk.entry.DealDetailEntry;
import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.entry.ZfbPayEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.WxPayView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter extends BasePresenter<WxPayView> {
    public void loadOrderStatus(String orderNum) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);

        requestPost("xk/order/getOrderDetail", params, DealDetailEntry.class, new ResultCallback<DealDetailEntry>() {
            @Override
            public void onSuccess(DealDetailEntry data) {
                // This branch needs both a code of 1 and an orderDetail. If either is missing,
                // failure is reported with the fixed flags true, true and the message "0", rather
                // than with flags from a transport result.
                if (data.getCode() == 1 && data.getOrderDetail() != null){
                    int status = data.getOrderDetail().getOrderStatus();
                    getView().showOrderStatus(status);
                }else{
                    getView().showOrderStatusFailure(true,true,"0");
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // Transport results pass their flags and message through unchanged.
                getView().showOrderStatusFailure(isNetOk,isServerErr,errMsg);
            }
        });
    }


    public void payByAlipay(String ids, String ticketType) {
        Map<String, String> orderPrintTicketParams = new HashMap<>();
        orderPrintTicketParams.put("enrollIds", ids);
        // payByWechat sends the same three keys, with "2" as payPlatform.
        orderPrintTicketParams.put("payPlatform", "1");//1支付宝支付
        orderPrintTicketParams.put("ticketType", ticketType);

        requestPost("ticket/orderPrintTicket", orderPrintTicketParams, ZfbPayEntry.class, new ResultCallback<ZfbPayEntry>() {
            @Override
            public void onSuccess(ZfbPayEntry data) {
                // Codes other than 1 and 2 reach no view method.
                if(data.getCode() == 1){
                    // 准备调起支付宝支付
                    getView().startAliPay(data.getClientBody(),data.getOrderNum());
                }else if( data.getCode() == 2){
                    getView().showOrderMessage(data.getMsg(), data.getOrderNum());
                }
            }
            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // errMsg is dropped here, and only the two flags reach getErrorCode.
                getView().showError(getErrorCode(isNetOk,isServerErr));
            }
        });
    }

    public void payByWechat(String ids, String ticketType) {
        Map<String, String> orderPrintTicketParams = new HashMap<>();
        orderPrintTicketParams.put("enrollIds", ids);
        orderPrintTicketParams.put("payPlatform", "2");//2微信支付
        orderPrintTicketParams.put("ticketType", ticketType);
        requestPost("ticket/orderPrintTicket", orderPrintTicketParams, WxPayEntry.class, new ResultCallback<WxPayEntry>() {
            @Override
            public void onSuccess(WxPayEntry data) {
                if(data.getCode() == 1){
                    // 准备调起微信支付
                    getView().startWxPay(data.getClientBody(),data.getOrderNum());
                }else if( data.getCode() == 2){
                    getView().showOrderMessage(data.getMsg(), data.getOrderNum());
                }
            }
            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showError(getErrorCode(isNetOk,isServerErr));
            }
        });
    }

    /**
     * Each field is copied one to one. Only the timestamp changes type, turned into its string
     * form by concatenation, so 123 becomes "123". packageX is the bean's name for the value
     * PayReq keeps in packageValue. Nothing here checks the fields.
     */
    public PayReq toPayReq(WxPayEntry.ClientBodyBean body) {
        PayReq request = new PayReq();
        request.appId = body.getAppid();
        request.partnerId = body.getPartnerid();
        request.prepayId = body.getPrepayid();
        request.packageValue = body.getPackageX();
        request.nonceStr = body.getNoncestr();
        request.timeStamp = body.getTimestamp() + "";
        request.sign = body.getSign();
        return request;
    }
}
