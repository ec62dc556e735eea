package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.DealDetailEntry;
import com.melretia.artsigntk.entry.OtherServiceEntry;
import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * Order detail view. It covers the detail, the submitting state, a product, test codes and request
 * failures.
 */
public interface DealDetailView extends BaseView  {
    void detachView();

    void showDealDetail(DealDetailEntry bindInfoEntry);

    void showDealSubmitting(boolean b);

    void showDealProduct(OtherServiceEntry.DealProductsBean productsBean);

    /**
     * Receives the same network and server flags as ResultCallback.onStatus.
     */
    void showDealFailure(boolean isNetOk, boolean isServerErr, String errMsg);

    void showDealTestCode(TestCodeInfoEntry bindInfoEntry);

    void isViewAttached();

    void showDealTestCodeSaved(TestCodeInfoEntry bindInfoEntry);
}
