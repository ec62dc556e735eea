package com.melretia.artsigntk.presenter.view;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives an SMS result with a description, or a logout.
 */
public interface SmsCodeView extends BaseView {
    void showSmsResult(String str, String desc);
    void logout(String desc);
}
