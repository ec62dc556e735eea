/*
 * View that receives a KeFuEntry, or an int error code through showError.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.KeFuEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface KeFuView extends BaseView {
    void showKeFu(KeFuEntry keFuEntry);

    void showError(int errorCode);
}
