/*
 * Wraps one string, propValue, which stays null until set.
 */
package com.melretia.artsigntk.entry;

public class PropEntry {
    private String propValue;

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }
}
