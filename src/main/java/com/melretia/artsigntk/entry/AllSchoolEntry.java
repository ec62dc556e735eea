/*
 * Plain data holder for a status code, four text fields and a list of MonitorWechatsBean pairs;
 * getters and setters only read and write fields, with no validation or copying.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class AllSchoolEntry {
    /**
     * Defaults to 0 until set, so a 0 here cannot be told apart from a value that was never
     * assigned.
     */
    private int code;
    private String buttonText;
    private String title;
    private String content;
    private String footer;
    /**
     * Null until set; the getter hands back the same list object, so a caller's changes to it show
     * up here.
     */
    private List<MonitorWechatsBean> monitorWechats;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public List<MonitorWechatsBean> getMonitorWechats() {
        return monitorWechats;
    }

    public void setMonitorWechats(List<MonitorWechatsBean> monitorWechats) {
        this.monitorWechats = monitorWechats;
    }

    /**
     * Static nested, so it can be created without an AllSchoolEntry; both strings, wechat and
     * wechatLabel, stay null until set.
     */
    public static class MonitorWechatsBean {
        private String wechat;
        private String wechatLabel;

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechatLabel() {
            return wechatLabel;
        }

        public void setWechatLabel(String wechatLabel) {
            this.wechatLabel = wechatLabel;
        }
    }
}
