/*
 * View with a single callback that takes a TkCheckEnroll for the detail.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BaseView;

public interface CheckEnrollDetailView extends BaseView {
    void showCheckEnrollDetail(TkCheckEnroll tkCheckEnroll);
}
