package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.CheckVersionEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View for version info, a failed version check, and the home ad or its absence.
 */
public interface CheckVersionView extends BaseView {
    void showVersion(CheckVersionEntry checkVersionEntry);

    void showAd(String adUrl, String adLink);

    void showVersionError(int errorCode);

    void showAdError(int errorCode);
}
