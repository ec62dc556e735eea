/*
 * Passes a single string value back to the caller.
 */
package com.melretia.artsigntk.ui.listener;

public interface TextCallback {
    void onText(String value);
}
