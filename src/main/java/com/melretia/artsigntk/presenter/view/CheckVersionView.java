package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.CheckVersionEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View for version info, an update apk path with its log, and the version code.
 */
public interface CheckVersionView extends BaseView {
    void showVersion(CheckVersionEntry checkVersionEntry);

    void showVersionUpdate(String apkPath, String updateLog);

    void showVersionCode(int versionCode);

    void showTicketError(int errorCode);
}
