package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * Single callback carrying an error code and a failure message.
 */
public interface PayErrorView extends BaseView {

    void showTip(int errorCode, String failMsg);
}
