/*
 * View that shows a SplashEntry or hides the splash. On failure it takes the network and server
 * flags with the message.
 */
package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.SplashEntry;
import com.melretia.artsigntk.presenter.BaseView;

public interface SplashView extends BaseView {
    void showSplash(SplashEntry splashEntry);

    void hideSplash();

    void showSplashFailure(boolean isNetOk, boolean isServerErr, String errMsg);
}
