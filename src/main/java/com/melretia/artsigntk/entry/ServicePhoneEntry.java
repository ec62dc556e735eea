/*
 * Wraps one phone number string, null until set; its format is not checked.
 */
package com.melretia.artsigntk.entry;

public class ServicePhoneEntry {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
