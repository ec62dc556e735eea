/*
 * Mutable holder for a set of ids and text values. The major, exam, instrument, solfeggio level,
 * dance genre and dance are held as Long ids, alongside a song string, a pianoNeed flag and two
 * tone strings. Every field is a reference type, so anything not set stays null and must be
 * checked before unboxing. The class has no logic; values go in and out unchanged.
 */
package com.melretia.artsigntk.entry;

public class TkJsonEntry {


    private Long majorId;
    /**
     * examId is a Long, but SelectDateEntry.ExamDatesBean.examId is an Integer. Copying one into
     * the other needs explicit conversion, such as longValue(), after a null check.
     */
    private Long examId;
    private String song;
    private Long instrumentId;
    private Long solfeggioLevelId;
    /**
     * pianoNeed is an Integer, the same type as in TdzEnrollEntry and ZsbJsonEntry, so values move
     * between them directly.
     */
    private Integer pianoNeed;
    private String originalTone;
    private String studentTone;
    private Long danceGenreId;
    private Long danceId;

    public Long getMajorId() {
        return majorId;
    }

    public void setMajorId(Long majorId) {
        this.majorId = majorId;
    }

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public Long getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Long instrumentId) {
        this.instrumentId = instrumentId;
    }

    public Long getSolfeggioLevelId() {
        return solfeggioLevelId;
    }

    public void setSolfeggioLevelId(Long solfeggioLevelId) {
        this.solfeggioLevelId = solfeggioLevelId;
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

    public Long getDanceGenreId() {
        return danceGenreId;
    }

    public void setDanceGenreId(Long danceGenreId) {
        this.danceGenreId = danceGenreId;
    }

    public Long getDanceId() {
        return danceId;
    }

    public void setDanceId(Long danceId) {
        this.danceId = danceId;
    }
}
