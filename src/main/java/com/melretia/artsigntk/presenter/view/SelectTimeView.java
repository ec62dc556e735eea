package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.SelectTimeEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a SelectTimeEntry to choose from, or that its request failed.
 */
public interface SelectTimeView extends BaseView {
    void showSelectTime(SelectTimeEntry selectTimeEntry);
    void showRequestFailed();
}
