package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View for the test code to bind and the bind result.
 */
public interface TestCodeBindView extends BaseView {
    void showBindTestCode(TestCodeInfoEntry bindTestCode);

    void showBindTestCodeResult(TestCodeInfoEntry result);
}
