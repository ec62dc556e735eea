package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TkCheckEnroll;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a TkCheckEnroll for the option step, or that its request failed.
 */
public interface CheckEnrollOptionView extends BaseView {
    void showOptionEnroll(TkCheckEnroll tkCheckEnroll);

    void showRequestFailed();

}
