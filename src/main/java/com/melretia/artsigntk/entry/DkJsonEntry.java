/*
 * Mutable holder of several Long ids, a song string, an Integer pianoNeed and a list of name/value
 * ExtraProp pairs, with plain accessors. Every field uses a wrapper type, so an unset value reads
 * as null rather than 0, which lets callers tell a missing id from an id of zero. The class does
 * not implement Serializable.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class DkJsonEntry {
    private Long majorId;

    private Long examId;

    private String song;

    private Long instrumentId;

    private Integer pianoNeed;

    private Long danceGenreId;

    private Long extraMajorId;

    private List<ExtraProp> extraProps;

    /**
     * Behaves like the other Long ids: it returns null when unset, so unboxing it into a long at a
     * call site throws NullPointerException.
     */
    private Long solfeggioLevelId;        //视唱练耳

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

    public Long getExtraMajorId() { return extraMajorId;
    }

    public void setExtraMajorId(Long extraMajorId) { this.extraMajorId = extraMajorId;
    }

    public List<ExtraProp> getExtraProps() {
        return extraProps;
    }

    public void setExtraProps(List<ExtraProp> extraProps) {
        this.extraProps = extraProps;
    }

    /**
     * Static nested, so an ExtraProp can be built without a DkJsonEntry; both strings start null,
     * and nothing requires a name to have a value.
     */
    public static class ExtraProp{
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
