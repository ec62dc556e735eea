/*
 * Fetches a captcha image for a phone number and hands it to the attached CaptchaView.
 */
package com.melretia.artsigntk.presenter.api;

import android.graphics.Bitmap;

import com.melretia.artsigntk.presenter.BasePresenter;
import com.melretia.artsigntk.presenter.view.CaptchaView;
import com.melretia.artsigntk.ui.listener.ImageCallback;
import com.melretia.artsigntk.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码Presenter
 * 封装加载验证码图形的逻辑
 */
public class CaptchaPresenter extends BasePresenter<CaptchaView> {

    /**
     * 加载验证码
     */
    public void loadCaptcha(String phone) {
        final String url = "appuser/loginCaptcha";
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The request goes through HttpUtil's bitmap POST instead of the base requestPost, so the
        // reply is decoded as an image. A success shows it; any failure only calls
        // showRequestFailed, and the failure message is dropped.
        HttpUtil.getInstance().postBitmap(getContext(), url, params, new ImageCallback() {

            @Override
            public void onBitmap(Bitmap bitmap) {
                getView().showCaptcha(bitmap);
            }

            @Override
            public void onFailure(String message) {
                getView().showRequestFailed();
            }
        });
    }
}
