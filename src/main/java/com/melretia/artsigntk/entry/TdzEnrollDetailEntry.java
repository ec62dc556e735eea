/*
 * Wraps a response code, a message and one nested TdzEnrollEntry that holds enrolment details,
 * mostly as strings. Unlike SelectDateEntry, neither class implements Serializable. The nested
 * class is static, so it can be created and filled on its own without an outer instance.
 */
package com.melretia.artsigntk.entry;

public class TdzEnrollDetailEntry {

    /**
     * enroll stays null until setEnroll is called. Code that reads its fields must check for null
     * first, because the getter returns the stored reference unchanged.
     */
    private TdzEnrollEntry enroll;
    private int code;
    private String msg;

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

    public TdzEnrollEntry getEnroll() {
        return enroll;
    }

    public void setEnroll(TdzEnrollEntry enroll) {
        this.enroll = enroll;
    }

    /**
     * Every field is a reference type, so an unset field reads null rather than a default number.
     * The fields song, pianoNeed, originalTone, studentTone and majorId match TkJsonEntry in name
     * and type. Dance genre, dance and solfeggio level appear here as String names, but there as
     * Long ids.
     */
    public static class TdzEnrollEntry {

        private String danceGenre;
        private String danceName;
        /**
         * examDay and examTime are separate strings that are never parsed or combined here.
         */
        private String examDay;
        private String extraMajorName;
        /**
         * extraProp is a single String, while ZsbJsonEntry carries a list of ExtraProp name/value
         * pairs. Moving data between the two needs explicit conversion.
         */
        private String extraProp;
        /**
         * majorId is a Long, the same type as in TkJsonEntry and ZsbJsonEntry, so it copies across
         * without conversion. XkEnrollJsonEntry uses a primitive long, so passing a null here into
         * its setter throws on unboxing.
         */
        private Long majorId;
        private String majorName;
        private String originalTone;
        /**
         * pianoNeed is boxed, so a missing value is null rather than 0.
         */
        private Integer pianoNeed;
        private String pointName;
        private String solfeggioLevel;
        private String song;
        private String studentTone;
        private String examTime;

        public String getExtraProp() {
            return extraProp;
        }

        public void setExtraProp(String extraProp) {
            this.extraProp = extraProp;
        }

        public String getExtraMajorName() {
            return extraMajorName;
        }

        public void setExtraMajorName(String extraMajorName) {
            this.extraMajorName = extraMajorName;
        }

        public Long getMajorId() {
            return majorId;
        }

        public void setMajorId(Long majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public String getSong() {
            return song;
        }

        public void setSong(String song) {
            this.song = song;
        }

        public String getSolfeggioLevel() {
            return solfeggioLevel;
        }

        public void setSolfeggioLevel(String solfeggioLevel) {
            this.solfeggioLevel = solfeggioLevel;
        }

        public Integer getPianoNeed() {
            return pianoNeed;
        }

        public void setPianoNeed(Integer pianoNeed) {
            this.pianoNeed = pianoNeed;
        }

        public String getOriginalTone() {
            return originalTone;
        }

        public void setOriginalTone(String originalTone) {
            this.originalTone = originalTone;
        }

        public String getStudentTone() {
            return studentTone;
        }

        public void setStudentTone(String studentTone) {
            this.studentTone = studentTone;
        }

        public String getDanceGenre() {
            return danceGenre;
        }

        public void setDanceGenre(String danceGenre) {
            this.danceGenre = danceGenre;
        }

        public String getDanceName() {
            return danceName;
        }

        public void setDanceName(String danceName) {
            this.danceName = danceName;
        }

        public String getExamDay() {
            return examDay;
        }

        public void setExamDay(String examDay) {
            this.examDay = examDay;
        }

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }
    }
}
