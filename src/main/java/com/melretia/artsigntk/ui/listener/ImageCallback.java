/*
 * Delivers either a loaded Bitmap or a failure message.
 */
package com.melretia.artsigntk.ui.listener;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onFailure(String message);
    void onBitmap(Bitmap bitmap);
}
