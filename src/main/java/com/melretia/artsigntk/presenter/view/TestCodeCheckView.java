package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives the TestCodeInfoEntry returned by a check.
 */
public interface TestCodeCheckView extends BaseView {
    void showTestCodeCheck(TestCodeInfoEntry result);
}
