package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * Single callback carrying the status code and message of the user info request.
 */
public interface UserInfoStatusView extends BaseView {

    void showUserInfoStatus(int statusCode, String message);
}
