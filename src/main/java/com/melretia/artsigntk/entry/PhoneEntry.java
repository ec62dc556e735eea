/*
 * Holds a status code, a message and a list of ServicePhoneEntry items, each wrapping one phone
 * number string; the list is null until set and is stored and returned by reference.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class PhoneEntry {
    private int code;
    private String msg;
    private List<ServicePhoneEntry> servicePhoneList;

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

    public List<ServicePhoneEntry> getServicePhoneList() {
        return servicePhoneList;
    }

    public void setServicePhoneList(List<ServicePhoneEntry> servicePhoneList) {
        this.servicePhoneList = servicePhoneList;
    }
}
