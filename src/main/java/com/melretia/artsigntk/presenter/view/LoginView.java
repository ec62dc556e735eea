package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.entry.LoginEntry;
import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a LoginEntry after login, with detachView.
 */
public interface LoginView extends BaseView {
    void detachView();

    void showLogin(LoginEntry loginEntry);
}
