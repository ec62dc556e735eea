package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.LoginEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a LoginEntry after login, or that its request failed.
 */
public interface LoginView extends BaseView {
    void showRequestFailed();

    void showLogin(LoginEntry loginEntry);
}
