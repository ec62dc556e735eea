/*
 * Holds a status code, a message and a MineInfoEntry in userInfo; code reads 0 and the other two
 * read null until their setters run.
 */
package com.melretia.artsigntk.entry;

public class BindInfoEntry {
    private int code;
    private String msg;
    private MineInfoEntry userInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MineInfoEntry getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MineInfoEntry userInfo) {
        this.userInfo = userInfo;
    }
}
