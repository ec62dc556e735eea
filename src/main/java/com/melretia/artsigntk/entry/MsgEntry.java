/*
 * Holds a status code, an int message count and a list of MsgDataBean entries, each keyed by
 * schoolId with a school name, role type, title, update time, unread count and picture string. The
 * snake_case getters and setters follow the field names as written.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class MsgEntry {
    private int code;
    /**
     * Stored apart from msg_data, so it is not kept equal to that list's size or to the sum of its
     * unread_count values.
     */
    private int msg_count;
    /**
     * Null until set; a null list and an empty one are different states for code that reads it.
     */
    private List<MsgDataBean> msg_data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(int msg_count) {
        this.msg_count = msg_count;
    }

    public List<MsgDataBean> getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(List<MsgDataBean> msg_data) {
        this.msg_data = msg_data;
    }

    public static class MsgDataBean {
        private int schoolId;
        private String school_name;
        private int roleType;
        private String title;
        /**
         * Kept as a String; no parsing or time zone handling happens here.
         */
        private String uptime;
        private int unread_count;
        private String school_head_pic;

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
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

        public int getUnread_count() {
            return unread_count;
        }

        public void setUnread_count(int unread_count) {
            this.unread_count = unread_count;
        }

        public String getSchool_head_pic() {
            return school_head_pic;
        }

        public void setSchool_head_pic(String school_head_pic) {
            this.school_head_pic = school_head_pic;
        }
    }
}
