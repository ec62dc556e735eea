/*
 * Drives an order detail screen: it loads the order, cancels or deletes it, loads the product of
 * one order item, and formats the countdown text shown until automatic cancellation. Each network
 * method posts one id and sends the parsed reply, or a failure signal, to DealDetailView.
 * loadProductDeal also checks the reply code and copies the nested deal fields into an
 * OtherServiceEntry.DealProductsBean. buildCancelHint calls formatDuration, which replaces the
 * mTimer field on each call, so the field only holds the text of the latest call.
 */
package com.melretia.artsigntk.presenter.api;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.melretia.artsigntk.entry.DealDetailEntry;
import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.entry.ProductItemEntry;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.DealDetailView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情页Presenter。
 * <p>
 * 负责订单详情、取消订单、删除订单、产品信息以及详情页的倒计时提示。
 * </p>
 */
public class OrderDetailPresenter extends BasePresenter<DealDetailView> {

    /**
     * Scratch buffer for formatDuration, replaced with a new builder on every call.
     */
    private StringBuilder mTimer;

    /**
     * 拉取订单详情。
     */
    public void loadOrderDetail(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        requestPost("xk/order/getOrderDetail", map, DealDetailEntry.class, new ResultCallback<DealDetailEntry>() {
            @Override
            public void onSuccess(DealDetailEntry dealDetailEntry) {
                getView().showDealDetail(dealDetailEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // The view receives the raw flags and message, so it decides how each kind of
                // failure is shown.
                getView().showDealFailure(isNetOk, isServerErr, errMsg);
            }
        });
    }

    /**
     * 调用取消订单接口。
     */
    public void cancelOrder(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        // Cancel and delete both parse the reply as TestCodeInfoEntry and pass it to the view
        // without checking its code.
        requestPost("xk/order/cancelOrder", map, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry testCodeInfoEntry) {
                getView().showCancelResult(testCodeInfoEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // Any failure of the cancel request is reported the same way, whatever the flags.
                getView().showCancelFailed();
            }
        });
    }

    /**
     * 删除订单。
     */
    public void deleteOrder(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        requestPost("xk/order/deleteOrder", map, TestCodeInfoEntry.class, new ResultCallback<TestCodeInfoEntry>() {
            @Override
            public void onSuccess(TestCodeInfoEntry testCodeInfoEntry) {
                getView().showDeleteResult(testCodeInfoEntry);
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                // On failure the view is told through showDeleteFailed, with no error to show.
                getView().showDeleteFailed();
            }
        });
    }

    /**
     * 拉取订单项对应的产品信息。
     */
    public void loadProductDeal(String orderItemId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderItemId", orderItemId);
        requestPost("xk/product/getProductDeal", map, ProductItemEntry.class,
                new ResultCallback<ProductItemEntry>() {
                    @Override
                    public void onSuccess(ProductItemEntry productItemEntry) {
                        // A reply whose code is not 1 is shown the same way as a failed request
                        // with isNetOk true.
                        if (productItemEntry.getCode() == 1) {
                            getView().showDealProduct(toDealProductsBean(productItemEntry));
                        } else {
                            getView().showProductLoadFailed(true);
                        }
                    }

                    @Override
                    public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                        // Only isNetOk is passed, so the view can tell a network failure from a
                        // server-side one.
                        getView().showProductLoadFailed(isNetOk);
                    }
                });
    }

    /**
     * 将产品详情接口返回结构映射为 DealProductsBean。
     */
    private OtherServiceEntry.DealProductsBean toDealProductsBean(ProductItemEntry productItemEntry) {
        // Copies six fields from getDeal() into a new bean; getDeal() must return a non-null
        // object, since each copy calls through it.
        OtherServiceEntry.DealProductsBean bean = new OtherServiceEntry.DealProductsBean();
        bean.setLicense(productItemEntry.getDeal().getLicense());
        bean.setNeedLicense(productItemEntry.getDeal().getNeedLicense());
        bean.setPastPeriod(productItemEntry.getDeal().getPastPeriod());
        bean.setProductDetail(productItemEntry.getDeal().getProductDetail());
        bean.setProductId(productItemEntry.getDeal().getProductId());
        bean.setProductName(productItemEntry.getDeal().getProductName());
        return bean;
    }

    /**
     * 将倒计时毫秒值格式化为“N时M分Z秒”。
     */
    private String formatDuration(long timeMillis) {
        // Hours and minutes are left out when they are zero, but seconds are always appended. For
        // example, 59000 ms gives "59秒" and 3600000 ms gives "1时0秒".
        mTimer = new StringBuilder();
        // Whole minutes: 125000 ms gives 2, so no hours, "2分", then 5 seconds:
        // "2分5秒".
        int totalMinutes = (int) (timeMillis / 1000 / 60);
        int hours = totalMinutes / 60;
        if (hours > 0) {
            mTimer.append(hours + "时");
        }
        int minutes = totalMinutes % 60;
        if (minutes > 0) {
            mTimer.append(minutes + "分");
        }
        // Seconds are what remains after the whole minutes are subtracted. Integer division drops
        // any sub-second part, so 125999 ms still gives 5 seconds.
        int seconds = (int) ((timeMillis - (totalMinutes * 60) * 1000) / 1000);
        mTimer.append(seconds + "秒");
        return mTimer.toString();
    }

    /**
     * 构建详情页倒计时提示文案。
     */
    public SpannableStringBuilder buildCancelHint(long timeMillis) {
        StringBuilder text = new StringBuilder();
        text.append("剩 " + formatDuration(timeMillis) + " 自动取消订单");
        SpannableStringBuilder style = new SpannableStringBuilder(text.toString());
        // Index 2 skips "剩" and the space after it, so the span starts at the first character of
        // the duration.
        int position = 2;
        // The end index is the space that begins the suffix, so the span covers exactly the
        // duration. For "剩 2分5秒 自动取消订单" the span runs from 2 to 6.
        int position_max = text.indexOf(" 自动取消订单");
        style.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#FFFE5157")), position, position_max, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), position, position_max, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
