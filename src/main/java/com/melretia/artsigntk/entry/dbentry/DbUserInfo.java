/*
 * Holds one DB_USER_INFO row in memory: a boxed id that stays null until the row is inserted,
 * nullable String fields and primitive int fields. DbUserInfoDao builds instances through the full
 * constructor or the setters and reads them back through the getters.
 */
package com.melretia.artsigntk.entry.dbentry;

/**
 * 用户信息（考生信息）本地数据库实体
 */
public class DbUserInfo {
    /** 主键 ID */
    private Long id;
    private String token;
    private String phone;
    private String KSH;
    /**
     * The int fields hold 0 when not set and match NOT NULL columns, so they have no null state.
     */
    private int KSKL;
    private int KSLX;
    private String SFZH;
    private String TX;
    private int XBDM;
    private String XM;
    private String YSTKKM;
    private int emergent_type;
    private String emergentPhone;

    /**
     * Parameter order is the table's column order that DbUserInfoDao.readEntity passes in; several
     * adjacent parameters share a type, so swapping two still compiles and silently stores values
     * in the wrong fields.
     */
    public DbUserInfo(Long id, String token, String phone, String KSH, int KSKL,
            int KSLX, String SFZH, String TX, int XBDM, String XM, String YSTKKM,
            int emergent_type, String emergentPhone) {
        this.id = id;
        this.token = token;
        this.phone = phone;
        this.KSH = KSH;
        this.KSKL = KSKL;
        this.KSLX = KSLX;
        this.SFZH = SFZH;
        this.TX = TX;
        this.XBDM = XBDM;
        this.XM = XM;
        this.YSTKKM = YSTKKM;
        this.emergent_type = emergent_type;
        this.emergentPhone = emergentPhone;
    }

    /**
     * Leaves id and every String field null and every int field 0; inserting such an instance
     * stores NULL and 0 and lets the database assign the id.
     */
    public DbUserInfo() {
    }

    public Long getId() {
        return id;
    }

    /**
     * DbUserInfoDao calls this after insert to store the generated row ID.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getKSH() {
        return KSH;
    }

    public void setKSH(String KSH) {
        this.KSH = KSH;
    }

    public int getKSKL() {
        return KSKL;
    }

    public void setKSKL(int KSKL) {
        this.KSKL = KSKL;
    }

    public int getKSLX() {
        return KSLX;
    }

    public void setKSLX(int KSLX) {
        this.KSLX = KSLX;
    }

    public String getSFZH() {
        return SFZH;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

    public String getTX() {
        return TX;
    }

    public void setTX(String TX) {
        this.TX = TX;
    }

    public int getXBDM() {
        return XBDM;
    }

    public void setXBDM(int XBDM) {
        this.XBDM = XBDM;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getYSTKKM() {
        return YSTKKM;
    }

    public void setYSTKKM(String YSTKKM) {
        this.YSTKKM = YSTKKM;
    }

    public int getEmergent_type() {
        return emergent_type;
    }

    public void setEmergent_type(int emergent_type) {
        this.emergent_type = emergent_type;
    }

    public String getEmergentPhone() {
        return emergentPhone;
    }

    public void setEmergentPhone(String emergentPhone) {
        this.emergentPhone = emergentPhone;
    }
}
