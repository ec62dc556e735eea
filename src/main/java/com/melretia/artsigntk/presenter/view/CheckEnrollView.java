package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a TkCheckEnroll result, or that its request failed.
 */
public interface CheckEnrollView extends BaseView {
    void showCheckEnroll(TkCheckEnroll tkCheckEnroll);
    void showRequestFailed();
}
