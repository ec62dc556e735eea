/*
 * Carries four values together: exam_id as a String, majorId as an int, and type and time as
 * strings; nothing here converts exam_id to the long examId of SelectTimeEntry.ExamTimesBean.
 */
package com.melretia.artsigntk.entry;

public class SelectTimeEventEntry {
    private String exam_id;
    private int majorId;
    private String type;
    private String time;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
