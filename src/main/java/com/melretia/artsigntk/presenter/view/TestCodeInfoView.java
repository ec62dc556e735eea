package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * One entry type serves the reset code check, the SMS send and the register code check.
 */
public interface TestCodeInfoView extends BaseView {
    void showResetCodeChecked(TestCodeInfoEntry testCodeInfoEntry);
    void showSmsSent(TestCodeInfoEntry testCodeInfoEntry);
    void showRegisterCodeChecked(TestCodeInfoEntry testCodeInfoEntry);
}
