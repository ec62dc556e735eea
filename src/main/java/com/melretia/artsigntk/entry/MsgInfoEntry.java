/*
 * Holds a status code and a nested MsgDetailBean with a title, an update time string and content;
 * msgDetail is null until set, so code reading its fields must check it first.
 */
package com.melretia.artsigntk.entry;

public class MsgInfoEntry {
    private int code;
    private MsgDetailBean msgDetail;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MsgDetailBean getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(MsgDetailBean msgDetail) {
        this.msgDetail = msgDetail;
    }

    /**
     * All three fields are strings and start as null; uptime is not parsed here.
     */
    public static class MsgDetailBean {
        private String title;
        private String uptime;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
