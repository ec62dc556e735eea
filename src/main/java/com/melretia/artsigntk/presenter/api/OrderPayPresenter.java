/*
 * Backs the payment screen: it checks an order's status, asks the server for WeChat or Alipay
 * payment parameters, maps the WeChat reply into the SDK's PayReq, and builds countdown hints.
 * Each of the three requests posts only orderNum, and their replies go straight to PayResultView.
 * Failures of the two pay requests are reported only when the network was reachable. The hint
 * builders share formatDuration, which replaces the mTimer field on every call, and then colour
 * the duration, and bold it where the builder applies bold, inside fixed text using fixed or
 * searched indices.
 */
package com.melretia.artsigntk.presenter.api;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.melretia.artsigntk.entry.DealDetailEntry;
import com.melretia.artsigntk.entry.WxPayEntry;
import com.melretia.artsigntk.entry.ZfbPayEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.PayResultView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单支付页Presenter。
 * <p>
 * 负责拉取订单状态、请求微信/支付宝支付参数，以及支付倒计时提示的格式化。
 * </p>
 */
public class OrderPayPresenter extends BasePresenter<PayResultView> {

    /**
     * Rebuilt by each formatDuration call; it holds the last formatted duration.
     */
    private StringBuilder mTimer;

    /**
     * 拉取订单详情，并回传订单状态。
     */
    public void loadOrderDetail(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        requestPost("xk/order/getOrderDetail", map, DealDetailEntry.class, new ResultCallback<DealDetailEntry>() {
            @Override
            public void onSuccess(DealDetailEntry dealDetailEntry) {
                // A code other than 1, or a missing detail, is reported as a failure with both
                // flags true and the message "0", so the view handles it like a server error.
                if (dealDetailEntry.getCode() != 1 || dealDetailEntry.getOrderDetail() == null) {
                    getView().showPayFailure(true, true, "0");
                    return;
                }
                int orderStatus = dealDetailEntry.getOrderDetail().getOrderStatus();
                getView().showOrderStatus(orderStatus);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showPayFailure(isNetOk, isServerErr, errMsg);
            }
        });
    }

    /**
     * 请求微信支付签名信息。
     */
    public void requestWxPay(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        requestPost("weixinPay/appPay", map, WxPayEntry.class, new ResultCallback<WxPayEntry>() {
            @Override
            public void onSuccess(WxPayEntry wxPayEntry) {
                getView().showWxPayResult(wxPayEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // Only a failed result is reported; a network error alone leaves the view as it is
                // and shows nothing.
                if (isNetOk) {
                    getView().showRequestFailed();
                }
            }
        });
    }

    /**
     * 请求支付宝支付参数。
     */
    public void requestAliPay(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        requestPost("alipay/appPay ", map, ZfbPayEntry.class, new ResultCallback<ZfbPayEntry>() {
            @Override
            public void onSuccess(ZfbPayEntry zfbPayEntry) {
                getView().showZfbPayResult(zfbPayEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // Same rule as the WeChat request: the failure is reported only when isNetOk is true.
                if (isNetOk) {
                    getView().showRequestFailed();
                }
            }
        });
    }

    /**
     * 将微信支付SDK所需实体映射成SDK对象。
     */
    public PayReq buildPayRequest(WxPayEntry.ClientBodyBean clientBody) {
        // Copies the signed fields one to one into the SDK request; packageValue comes from
        // getPackageX.
        PayReq request = new PayReq();
        request.appId = clientBody.getAppid();
        request.partnerId = clientBody.getPartnerid();
        request.prepayId = clientBody.getPrepayid();
        request.packageValue = clientBody.getPackageX();
        request.nonceStr = clientBody.getNoncestr();
        // timeStamp is a String field in PayReq, so the timestamp is converted by string
        // concatenation.
        request.timeStamp = "" + clientBody.getTimestamp();
        request.sign = clientBody.getSign();
        return request;
    }

    /**
     * 格式化倒计时为“N时M分Z秒”的显示格式。
     */
    public String formatDuration(long timeMillis) {
        mTimer = new StringBuilder();
        // Whole minutes. Example: 3725000 ms gives 62, so hours is 1 and minutes is 2.
        int totalMinutes = (int) (timeMillis / 1000 / 60);
        int hours = totalMinutes / 60;
        if (hours > 0) {
            mTimer.append(hours + "时");
        }
        int minutes = totalMinutes % 60;
        if (minutes > 0) {
            mTimer.append(minutes + "分");
        }
        // Seconds are what is left after the whole minutes. For 3725000 ms, subtracting 3720000
        // leaves 5, so the result is "1时2分5秒".
        int seconds = (int) ((timeMillis - (totalMinutes * 60) * 1000) / 1000);
        mTimer.append(seconds + "秒");
        return mTimer.toString();
    }

    /**
     * 构建打印准考证/院校审核费的取消倒计时提示。
     */
    public SpannableStringBuilder buildCancelHint(String printerType, Integer cancelNum, Integer limitCancel, long timeMillis) {
        StringBuilder text = new StringBuilder();
        SpannableStringBuilder style;
        int position = 2;
        // A null or -1 cancelNum selects the short form, with a prefix chosen by printerType. Any
        // other value selects the long form, which includes the cancel count and the remaining
        // attempts.
        if (cancelNum == null || cancelNum == -1) {
            // Only the exact text "打印" gives the ticket-printing prefix; any other value,
            // including null, gives the review-fee prefix.
            if ("打印".equals(printerType)) {
                text.append("打印准考证，");
            } else {
                text.append("院校审核费，");
            }
            text.append("剩 " + formatDuration(timeMillis) + " 自动取消订单");
            style = new SpannableStringBuilder(text.toString());
            // Both prefixes are six characters long, so "剩" is at index 6 and position becomes 7.
            // That places it on the space just before the duration.
            position = text.indexOf("剩 ") + 1;
        } else {
            text.append("剩 " + formatDuration(timeMillis)
                    + " 自动取消订单，1天内取消" + cancelNum + "次订单（还剩" + limitCancel + "次），账号将会被锁定，当天无法约考。");
            style = new SpannableStringBuilder(text.toString());
        }
        // The span ends just before "自动取消订单", so it includes the space after the duration. In the
        // long form, position stays 2 and the span is the duration plus that trailing space.
        int position_max = text.indexOf("自动取消订单");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE5157")), position, position_max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold applies for any non-null cancelNum, including -1, and starts where the highlight
        // does, after any prefix.
        if (cancelNum != null) {
            style.setSpan(new StyleSpan(Typeface.BOLD), position, position_max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * 构建支付超时提示。
     */
    public SpannableStringBuilder buildTimeoutHint(long timeMillis) {
        StringBuilder text = new StringBuilder();
        text.append("解锁账户约考服务，支付剩余时间 " + formatDuration(timeMillis) + " 超时将自动取消订单");
        // 16 is the length of "解锁账户约考服务，支付剩余时间 ", so the span starts at the first character of the
        // duration.
        int position = 16;
        // The end is the space before "超时将自动取消", so colour and bold cover only the duration.
        int position_max = text.indexOf(" 超时将自动取消");
        SpannableStringBuilder style = new SpannableStringBuilder(text.toString());
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFE5157")), position, position_max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), position, position_max, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
