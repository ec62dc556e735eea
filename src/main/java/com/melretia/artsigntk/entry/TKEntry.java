/*
 * Holds a response with an int code and a list of MajorInfosBean items. Each item is a flat record
 * of strings and ints, read and written through getters and setters that have no logic of their
 * own. Only MajorInfosBean implements Serializable, and because its fields are all String or int,
 * Java serialization of an item needs nothing further.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;
import java.util.List;

public class TKEntry {
    /**
     * Stays 0 until setCode runs, and the class gives no value a special meaning.
     */
    private int code;
    /**
     * Stays null until setMajorInfos runs; the setter keeps the caller's own list, so later
     * changes to that list show through getMajorInfos.
     */
    private List<MajorInfosBean> majorInfos;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MajorInfosBean> getMajorInfos() {
        return majorInfos;
    }

    public void setMajorInfos(List<MajorInfosBean> majorInfos) {
        this.majorInfos = majorInfos;
    }

    /**
     * Being a static nested class, it holds no reference to a TKEntry instance, so it can be
     * created and serialized on its own.
     */
    public static class MajorInfosBean implements Serializable {
        private int majorId;
        private String majorName;
        private String majorImageUrl;
        /**
         * A plain int, so an item whose status was never set reads 0.
         */
        private int status;
        private String msg;
        /**
         * The three date fields stay as raw strings, and nothing here parses or compares them, so
         * any format check falls to the code that reads them.
         */
        private String enrollDate;
        private String examDate;
        private String enrollEndDate;
        private String enrollNotice;
        private String pointName;
        private String specialCatagory;

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getMajorImageUrl() {
            return majorImageUrl;
        }

        public void setMajorImageUrl(String majorImageUrl) {
            this.majorImageUrl = majorImageUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getEnrollDate() {
            return enrollDate;
        }

        public void setEnrollDate(String enrollDate) {
            this.enrollDate = enrollDate;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getEnrollEndDate() {
            return enrollEndDate;
        }

        public void setEnrollEndDate(String enrollEndDate) {
            this.enrollEndDate = enrollEndDate;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getSpecialCatagory() {
            return specialCatagory;
        }

        public void setSpecialCatagory(String specialCatagory) {
            this.specialCatagory = specialCatagory;
        }
    }
}
