package com.melretia.artsigntk.ui.listener;

/**
 * Single method: the previous and the newly selected tab position always arrive together in one
 * call.
 */
public interface TabChangeListener {
    void onTabChange(int oldPos, int newPos);
}
