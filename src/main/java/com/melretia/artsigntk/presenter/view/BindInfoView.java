/*
 * View with a single callback that receives a BindInfoEntry.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.BindInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface BindInfoView extends BaseView {
    void showBindInfo(BindInfoEntry bindInfoEntry);
}
