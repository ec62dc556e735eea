package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives the TestCodeInfoEntry returned by sending the SMS code.
 */
public interface TestCodeDetailView extends BaseView {
    void showSmsSent(TestCodeInfoEntry testCode);
}
