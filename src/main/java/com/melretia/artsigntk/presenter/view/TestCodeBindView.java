package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.TestCodeInfoEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View for the results of registering and of modifying the password.
 */
public interface TestCodeBindView extends BaseView {
    void showRegistered(TestCodeInfoEntry result);

    void showPasswordModified(TestCodeInfoEntry result);
}
