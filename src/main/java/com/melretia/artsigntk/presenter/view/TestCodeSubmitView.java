package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives the TestCodeInfoEntry returned after a submit.
 */
public interface TestCodeSubmitView extends BaseView {
    void showTestCodeSubmit(TestCodeInfoEntry testCode);
}
