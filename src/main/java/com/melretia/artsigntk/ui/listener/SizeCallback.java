package com.melretia.artsigntk.ui.listener;

/**
 * Single method: width and height always arrive together in one call.
 */
public interface SizeCallback {
    void onSize(int width, int height);
}
