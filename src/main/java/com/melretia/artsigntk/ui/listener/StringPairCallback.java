/*
 * Delivers a body string on success or a message on failure.
 */
package com.melretia.artsigntk.ui.listener;

public interface StringPairCallback {
    void onSuccess(String body);
    void onFailure(String message);
}
