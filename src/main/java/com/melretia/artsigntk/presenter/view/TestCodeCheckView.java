package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives the TestCodeInfoEntry returned by a password reset.
 */
public interface TestCodeCheckView extends BaseView {
    void showPasswordReset(TestCodeInfoEntry result);
}
