/*
 * View that receives the list of product beans from OtherServiceEntry, or an int error code
 * through showError.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.presenter.BaseView;

import java.util.List;

public interface OtherServiceView extends BaseView {
    void showServiceProducts(List<OtherServiceEntry.DealProductsBean> productsBeans);
    void showError(int errorCode) ;

}
