package com.melretia.artsigntk.ui.listener;

/**
 * Whether the network is up and whether the server answered with an error are separate flags
 * passed along with a message.
 */
public interface ResultCallback<T> {
    void onSuccess(T t);
    void onStatus(boolean isNetOk, boolean isServerErr, String errMsg);
}
