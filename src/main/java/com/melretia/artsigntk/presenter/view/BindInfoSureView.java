/*
 * View callback that receives a BindInfoSureEntry through its one method.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.BindInfoSureEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface BindInfoSureView extends BaseView {
    void showBindInfoSure(BindInfoSureEntry bindInfoSureEntry);
}
