package com.melretia.artsigntk.entry;

/**
 * The answer of appuser/saveEmergentPerson; no member of it is read yet.
 */
public class SosPhoneEntry {
}
