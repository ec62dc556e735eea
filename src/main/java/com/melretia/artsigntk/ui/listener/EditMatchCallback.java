/*
 * Reports, as one boolean, whether an edited value matches.
 */
package com.melretia.artsigntk.ui.listener;

public interface EditMatchCallback {
    // 是否修改一致
    void verifyEditIsMatch(boolean isMatch);
}
