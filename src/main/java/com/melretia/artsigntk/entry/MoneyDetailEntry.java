package com.melretia.artsigntk.entry;

/**
 * One row of EnrollDetailScrollView; no member of it is read yet.
 */
public class MoneyDetailEntry {
}
