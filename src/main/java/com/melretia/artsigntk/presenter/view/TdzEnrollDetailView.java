/*
 * View with a single callback that receives a TdzEnrollDetailEntry.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TdzEnrollDetailEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface TdzEnrollDetailView extends BaseView {
    void showTdzEnrollDetail(TdzEnrollDetailEntry tdzEnrollDetailEntry);
}
