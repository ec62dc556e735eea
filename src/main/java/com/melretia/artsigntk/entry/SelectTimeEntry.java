package com.melretia.artsigntk.entry;

import java.util.List;

/**
 * Holds a status code and a list of ExamTimesBean slots, each with a long exam id, a time string,
 * an int reqSex, a reservable count and a select flag.
 */
public class SelectTimeEntry {
    private int code;
    private List<ExamTimesBean> examTimes;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExamTimesBean> getExamTimes() {
        return examTimes;
    }

    public void setExamTimes(List<ExamTimesBean> examTimes) {
        this.examTimes = examTimes;
    }

    public static class ExamTimesBean {
        private long examId;
        private String examTime;
        private int reqSex;
        /**
         * An int count that is not decremented or range-checked here.
         */
        private int reservableNum;
        /**
         * Starts false; nothing here keeps at most one entry of the list selected, so a caller
         * that needs a single choice must clear the others itself.
         */
        private boolean select;

        public long getExamId() {
            return examId;
        }

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public int getReqSex() {
            return reqSex;
        }

        public void setReqSex(int reqSex) {
            this.reqSex = reqSex;
        }

        public int getReservableNum() {
            return reservableNum;
        }

        public void setReservableNum(int reservableNum) {
            this.reservableNum = reservableNum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
