package com.melretia.artsigntk.presenter.view;

import android.graphics.Bitmap;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a generated QR code Bitmap, with detachView.
 */
public interface QrCodeView extends BaseView {
    void detachView();

    void showQrCode(Bitmap code);
}
