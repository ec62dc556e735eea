/*
 * Wraps a message string, an int code and a list of BaseMajorListBean records. Each record carries
 * names, a picture URL, a status, a province, date strings, an int id, a site name and a bmxz_url.
 * Only the nested record implements Serializable, so a single record can be serialized on its own
 * while DKEntry cannot. No method validates or converts anything: dates stay as strings, and unset
 * fields keep null or 0.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;
import java.util.List;

public class DKEntry {

    private String msg;
    private int code;
    /**
     * The field and its accessors share the snake_case name base_major_list, so bean-style
     * property lookup sees base_major_list; the field and both accessors have to be renamed
     * together to keep one property name.
     */
    private List<BaseMajorListBean> base_major_list;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BaseMajorListBean> getBase_major_list() {
        return base_major_list;
    }

    public void setBase_major_list(List<BaseMajorListBean> base_major_list) {
        this.base_major_list = base_major_list;
    }

    /**
     * Static nested, so instances exist without a DKEntry. Its fields are all String or int, so
     * Java serialization covers them, and with no serialVersionUID any field change invalidates
     * older serialized copies.
     */
    public static class BaseMajorListBean implements Serializable {

        private String base_major_name;
        private String major_pic_url;
        private String status;
        private String province;
        /**
         * Exam and enrollment dates are kept as raw strings; nothing here parses them or checks
         * that a start comes before its end.
         */
        private String exam_date_start;
        private String exam_date_end;
        private int major_id;
        private String site_name;
        private String enroll_date_start;
        private String enroll_date_end;
        private String bmxz_url;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExam_date_start() {
            return exam_date_start;
        }

        public void setExam_date_start(String exam_date_start) {
            this.exam_date_start = exam_date_start;
        }

        public String getExam_date_end() {
            return exam_date_end;
        }

        public void setExam_date_end(String exam_date_end) {
            this.exam_date_end = exam_date_end;
        }

        public String getSite_name() {
            return site_name;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public int getMajor_id() {
            return major_id;
        }

        public void setMajor_id(int major_id) {
            this.major_id = major_id;
        }

        public String getBmxz_url() {
            return bmxz_url;
        }

        public void setBmxz_url(String bmxz_url) {
            this.bmxz_url = bmxz_url;
        }

        public String getEnroll_date_start() {
            return enroll_date_start;
        }

        public void setEnroll_date_start(String enroll_date_start) {
            this.enroll_date_start = enroll_date_start;
        }

        public String getMajor_pic_url() {
            return major_pic_url;
        }

        public void setMajor_pic_url(String major_pic_url) {
            this.major_pic_url = major_pic_url;
        }

        public String getBase_major_name() {
            return base_major_name;
        }

        public void setBase_major_name(String base_major_name) {
            this.base_major_name = base_major_name;
        }

        public String getEnroll_date_end() {
            return enroll_date_end;
        }

        public void setEnroll_date_end(String enroll_date_end) {
            this.enroll_date_end = enroll_date_end;
        }
    }
}
