/*
 * Carries two strings, strRes and msg, with plain accessors; both stay null until set.
 */
package com.melretia.artsigntk.entry;

public class EventBusEntry {
    private String strRes;
    private String msg;

    public String getStrRes() {
        return strRes;
    }

    public void setStrRes(String strRes) {
        this.strRes = strRes;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
