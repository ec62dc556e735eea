/*
 * View that receives a list of order beans from DealEntry, or an int error code instead.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.DealEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface DealView extends BaseView {
    void showOrderList(List<DealEntry.OrderInfoListBean> orders);

    void showError(int errorCode) ;
}
