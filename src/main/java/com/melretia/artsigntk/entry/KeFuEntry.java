/*
 * Holds a description string, an int code, a message, a list of CssBean records and a list of
 * ServicePhoneEntry items, exposed through plain accessors with no logic. Neither class here
 * implements Serializable.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class KeFuEntry {

    private String customerServiceDesc;
    private int code;
    private String msg;
    private List<CssBean> css;
    /**
     * Both lists start null rather than empty, and the setters keep the caller's list reference
     * instead of copying it.
     */
    private List<ServicePhoneEntry> servicePhoneList;

    public List<ServicePhoneEntry> getServicePhoneList() {
        return servicePhoneList;
    }

    public void setServicePhoneList(List<ServicePhoneEntry> servicePhoneList) {
        this.servicePhoneList = servicePhoneList;
    }

    public String getCustomerServiceDesc() {
        return customerServiceDesc;
    }

    public void setCustomerServiceDesc(String customerServiceDesc) {
        this.customerServiceDesc = customerServiceDesc;
    }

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

    public List<CssBean> getCss() {
        return css;
    }

    public void setCss(List<CssBean> css) {
        this.css = css;
    }

    /**
     * Static nested, so it is created without a KeFuEntry; state is an int, so an absent value
     * reads as 0.
     */
    public static class CssBean {

        private String wechat;
        private int state;
        private String wecharQRcode;


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getWecharQRcode() {
            return wecharQRcode;
        }

        public void setWecharQRcode(String wecharQRcode) {
            this.wecharQRcode = wecharQRcode;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
