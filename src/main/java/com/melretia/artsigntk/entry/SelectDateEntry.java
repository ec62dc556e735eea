/*
 * Carries a response made of a numeric code, a message and a list of ExamDatesBean entries. Each
 * entry holds one exam date's id, batch, day, weekday text and reservable count. Both the outer
 * and the nested class implement Serializable, so the list travels with the outer object whenever
 * the List implementation itself is serializable.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;
import java.util.List;

public class SelectDateEntry implements Serializable {

    private int code;
    private String msg;
    /**
     * The list is null until set. The getter hands back the same list reference that was stored,
     * with no copy, so changes through it show up in this object.
     */
    private List<ExamDatesBean> examDates;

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

    public List<ExamDatesBean> getExamDates() {
        return examDates;
    }

    public void setExamDates(List<ExamDatesBean> examDates) {
        this.examDates = examDates;
    }

    public static class ExamDatesBean implements Serializable{

        /**
         * examId is boxed and reads null when absent, whereas reservableNum is a primitive that
         * reads 0. Zero seats and a missing count therefore look the same.
         */
        private Integer examId;
        private String examBatch;
        private String examDay;
        private int reservableNum;
        private String week;


        public Integer getExamId() {
            return examId;
        }

        public void setExamId(Integer examId) {
            this.examId = examId;
        }

        public String getExamBatch() {
            return examBatch;
        }

        public void setExamBatch(String examBatch) {
            this.examBatch = examBatch;
        }

        public String getExamDay() {
            return examDay;
        }

        public void setExamDay(String examDay) {
            this.examDay = examDay;
        }

        public int getReservableNum() {
            return reservableNum;
        }

        public void setReservableNum(int reservableNum) {
            this.reservableNum = reservableNum;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
