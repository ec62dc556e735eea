/*
 * Reports which of a dialog's two buttons was tapped, with true meaning left.
 */
package com.melretia.artsigntk.ui.listener;

public interface DialogClickCallback {
    void onDialogClick(boolean isLeft);
}
