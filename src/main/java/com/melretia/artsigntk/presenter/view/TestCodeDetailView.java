package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a TestCodeInfoEntry to show its details.
 */
public interface TestCodeDetailView extends BaseView {
    void showTestCodeDetail(TestCodeInfoEntry testCode);
}
