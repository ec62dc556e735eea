/*
 * View with a single callback that receives a SosPhoneEntry.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.SosPhoneEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface SosPhoneView extends BaseView {
    void showSosPhone(SosPhoneEntry sosPhoneEntry);

}
