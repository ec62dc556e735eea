package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.DealDetailEntry;
import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * Order detail view. It covers the detail, a product or its failed load, the results of cancel and
 * delete, and request failures.
 */
public interface DealDetailView extends BaseView  {
    void showCancelFailed();

    void showDealDetail(DealDetailEntry dealDetailEntry);

    void showProductLoadFailed(boolean isNetOk);

    void showDealProduct(OtherServiceEntry.DealProductsBean productsBean);

    /**
     * Receives the same network and server flags as ResultCallback.onStatus.
     */
    void showDealFailure(boolean isNetOk, boolean isServerErr, String errMsg);

    void showCancelResult(TestCodeInfoEntry result);

    void showDeleteFailed();

    void showDeleteResult(TestCodeInfoEntry result);
}
