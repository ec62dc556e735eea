package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * One entry type serves the info, submit and check results.
 */
public interface TestCodeInfoView extends BaseView {
    void showTestCodeInfo(TestCodeInfoEntry testCodeInfoEntry);
    void showTestCodeSubmit(TestCodeInfoEntry testCodeInfoEntry);
    void showTestCodeCheck(TestCodeInfoEntry testCodeInfoEntry);
}
