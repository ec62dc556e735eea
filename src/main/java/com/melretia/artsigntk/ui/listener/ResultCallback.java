package com.melretia.artsigntk.ui.listener;

/**
 * Success and cancellation are separate flags passed along with a message.
 */
public interface ResultCallback<T> {
    void onSuccess(T t);
    void onStatus(boolean success, boolean cancel, String msg);
}
