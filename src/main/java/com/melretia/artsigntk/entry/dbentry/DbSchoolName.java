/*
 * Plain entity with a nullable Long id and a school name. DbSchoolNameDao fills in the id after an
 * insert, and the empty constructor leaves both fields null.
 */
package com.melretia.artsigntk.entry.dbentry;

/**
 * 学校名称本地数据库实体
 */
public class DbSchoolName {
    private Long id;
    private String schoolName;

    public DbSchoolName(Long id, String schoolName) {
        this.id = id;
        this.schoolName = schoolName;
    }

    public DbSchoolName() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
