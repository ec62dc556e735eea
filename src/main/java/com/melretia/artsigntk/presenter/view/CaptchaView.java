package com.melretia.artsigntk.presenter.view;

import android.graphics.Bitmap;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives the login captcha image, or that its request failed.
 */
public interface CaptchaView extends BaseView {
    void showRequestFailed();

    void showCaptcha(Bitmap captcha);
}
