package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a TkCheckEnroll result, with its own detachView.
 */
public interface CheckEnrollView extends BaseView {
    void showCheckEnroll(TkCheckEnroll tkCheckEnroll);
    void detachView();
}
