/*
 * Holds a code, a message, an order number and a single clientBody string. The body is stored as
 * given and is never split, parsed or checked here, unlike the structured ClientBodyBean in
 * WxPayEntry.
 */
package com.melretia.artsigntk.entry;

public class ZfbPayEntry {
    private int code;
    private String msg;
    private String orderNum;
    private String clientBody;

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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getClientBody() {
        return clientBody;
    }

    public void setClientBody(String clientBody) {
        this.clientBody = clientBody;
    }
}
