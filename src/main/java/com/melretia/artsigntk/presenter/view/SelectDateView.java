package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.SelectDateEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a SelectDateEntry to choose from, or that its request failed.
 */
public interface SelectDateView extends BaseView {
    void showSelectDate(SelectDateEntry selectDateEntry);
    void showRequestFailed();

}
