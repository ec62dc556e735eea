/*
 * Holds a status code and a list of MsgDataBean entries, each with a long message id, a title, an
 * update time string and an int isRead flag.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class MsgListEntry {
    private int code;
    private List<MsgDataBean> msg_data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MsgDataBean> getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(List<MsgDataBean> msg_data) {
        this.msg_data = msg_data;
    }

    /**
     * Distinct from MsgEntry.MsgDataBean despite the shared simple name; import or qualify the
     * right one.
     */
    public static class MsgDataBean {
        private long msg_id;
        private String title;
        private String uptime;
        /**
         * An int, not a boolean, so any value can be stored; it reads 0 until set.
         */
        private int isRead;

        public long getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(long msg_id) {
            this.msg_id = msg_id;
        }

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

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
