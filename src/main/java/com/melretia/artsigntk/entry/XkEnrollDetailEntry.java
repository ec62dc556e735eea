/*
 * Wraps a response code, a message and one MajorInfoEntry.MajorInfoBean. majorInfo is null until
 * set, and its getter returns the stored reference unchanged.
 */
package com.melretia.artsigntk.entry;

public class XkEnrollDetailEntry {


    private int code;
    private String msg;
    private MajorInfoEntry.MajorInfoBean majorInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MajorInfoEntry.MajorInfoBean getMajorInfo() {
        return majorInfo;
    }

    public void setMajorInfo(MajorInfoEntry.MajorInfoBean majorInfo) {
        this.majorInfo = majorInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
