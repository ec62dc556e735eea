/*
 * Loads the order list for one status, and separately filters an already loaded list by tab in
 * memory. loadOrderList turns toasts off before posting. It then sends a non-empty list to the
 * view, and turns a failed request, a code other than 1 or an empty list into an error code from
 * getErrorCode. filterOrders makes no request and does not depend on loadOrderList having run.
 */
package com.melretia.artsigntk.presenter.api;

import com.melretia.artsigntk.entry.DealEntry;
import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.DealView;
import com.melretia.artsigntk.ui.listener.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表页Presenter。
 * <p>
 * 负责拉取订单列表与按分类过滤。
 * </p>
 */
public class OrderListPresenter extends BasePresenter<DealView> {

    /**
     * 拉取订单列表。
     * 网络异常与空列表统一转为错误码交给 DealView。
     */
    public void loadOrderList(String orderType) {
        // showToastEnabled is set to false before the request and is not set back in this class,
        // so errors reach the user only through showError.
        showToastEnabled = false;
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", orderType);
        requestPost("xk/order/getOrderList", map, DealEntry.class, new ResultCallback<DealEntry>() {
            @Override
            public void onSuccess(DealEntry orderList) {
                if (orderList.getCode() == 1 && orderList.getOrderInfoList() != null && orderList.getOrderInfoList().size() > 0) {
                    getView().showOrderList(orderList.getOrderInfoList());
                } else {
                    // An empty list or a code other than 1 is reported with both flags true, which
                    // is the same code as a server error on a working network.
                    getView().showError(getErrorCode(true, true));
                }
            }

            @Override
            public void onStatus(boolean isNetOk, boolean isServerErr, String errMsg) {
                getView().showError(getErrorCode(isNetOk, isServerErr));
            }
        });
    }

    /**
     * 根据当前Tab在内存中过滤订单列表。
     * type 为 0 时返回全部；3 对应状态 3/4/5，1 对应状态 0，2 对应状态 1。
     */
    public List<DealEntry.OrderInfoListBean> filterOrders(List<DealEntry.OrderInfoListBean> orderInfoList, int type) {
        List<DealEntry.OrderInfoListBean> filtered = new ArrayList<>();
        if (orderInfoList == null) {
            return filtered;
        }
        // For type 0 the input list itself is returned, not a copy, so later changes to the result
        // also change the caller's list.
        if (type == 0) {
            return orderInfoList;
        }
        // Any other type value, or a status that is not listed, adds nothing, so type 7 returns an
        // empty list. Example: statuses [0, 1, 4] with type 3 give [4].
        for (DealEntry.OrderInfoListBean item : orderInfoList) {
            int state = item.getOrderStatus();
            if (type == 3 && (state == 3 || state == 4 || state == 5)) {
                filtered.add(item);
            } else if (type == 1 && state == 0) {
                filtered.add(item);
            } else if (type == 2 && state == 1) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
