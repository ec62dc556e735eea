package com.melretia.artsigntk.presenter.view;

import android.graphics.Bitmap;

import com.melretia.artsigntk.presenter.BaseView;

/**
 * View that receives a generated QR code Bitmap, or that its request failed.
 */
public interface QrCodeView extends BaseView {
    void showRequestFailed();

    void showQrCode(Bitmap code);
}
