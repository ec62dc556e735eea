/*
 * Delivers enrollment entries under a type string, or signals that there are none.
 */
package com.melretia.artsigntk.ui.listener;

import com.melretia.artsigntk.entry.EnrollInfoEntry;

import java.util.List;

public interface EnrollListCallback {
    void onEmpty();
    void onEnrollList(String type, List<EnrollInfoEntry> enrollInfoEntries);
}
