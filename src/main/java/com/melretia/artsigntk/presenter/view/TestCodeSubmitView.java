package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives the TestCodeInfoEntry returned by a password check.
 */
public interface TestCodeSubmitView extends BaseView {
    void showPasswordChecked(TestCodeInfoEntry testCode);
}
