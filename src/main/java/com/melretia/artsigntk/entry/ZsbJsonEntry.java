/*
 * Holds ids for solfeggio level, major, exam, instrument, dance genre and an extra major, plus a
 * song, a pianoNeed flag and a list of ExtraProp name/value pairs. Most fields match TkJsonEntry
 * in name and type. It lacks the two tone strings and danceId, and adds extraMajorId and
 * extraProps. Every field is a reference type and reads null until set.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class ZsbJsonEntry {


    private Long solfeggioLevelId;
    private Long majorId;
    private Long examId;
    private String song;
    private Long instrumentId;
    private Integer pianoNeed;
    private Long danceGenreId;
    private Long extraMajorId;
    /**
     * The list is held by reference, and a null list stays distinct from an empty one.
     */
    private List<ExtraProp> extraProps;

    public Long getSolfeggioLevelId() {
        return solfeggioLevelId;
    }

    public void setSolfeggioLevelId(Long solfeggioLevelId) {
        this.solfeggioLevelId = solfeggioLevelId;
    }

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

    public Integer getPianoNeed() {
        return pianoNeed;
    }

    public void setPianoNeed(Integer pianoNeed) {
        this.pianoNeed = pianoNeed;
    }

    public Long getDanceGenreId() {
        return danceGenreId;
    }

    public void setDanceGenreId(Long danceGenreId) {
        this.danceGenreId = danceGenreId;
    }

    public Long getExtraMajorId() {
        return extraMajorId;
    }

    public void setExtraMajorId(Long extraMajorId) {
        this.extraMajorId = extraMajorId;
    }

    public List<ExtraProp> getExtraProps() {
        return extraProps;
    }

    public void setExtraProps(List<ExtraProp> extraProps) {
        this.extraProps = extraProps;
    }

    /**
     * Each ExtraProp pairs two strings. Nothing here enforces unique names, so the list may hold
     * the same propName more than once.
     */
    public static class ExtraProp {
        private String propName;
        private String propValue;

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public String getPropValue() {
            return propValue;
        }

        public void setPropValue(String propValue) {
            this.propValue = propValue;
        }
    }
}
