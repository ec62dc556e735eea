/*
 * Holds one user's profile record as plain mutable fields that are read and written only through
 * getter and setter pairs, and can be written out through Java serialization. The one method that
 * derives anything is getKSKLName, which maps the numeric KSKL code to a display label. The boxed
 * Integer fields YYZK and ZXZL can be null, while every int and long field starts at 0. A caller
 * reading an unset record therefore sees null for those two fields and zero for the other numbers.
 * Nothing is validated or copied on the way in or out.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;

/**
 * Every field is a primitive, a boxed Integer or a String, so the default serialization form
 * covers each of them without extra code.
 */
public class MineInfoEntry implements Serializable {

    private int userId;
    /**
     * YYZK is boxed so that "not set" (null) stays distinct from 0. It has two setters, one taking
     * Integer and one taking int.
     */
    private Integer YYZK;
    private Integer ZXZL;
    private String token;
    private String auditComments;
    private String phone;
    private String selfPhone;
    private String region;
    private String regionName;
    private String province;
    private String provinceName;
    private String BMXH;
    private String BMXXDM;
    private String BMXXMC;
    /**
     * auditStatus is a plain int, so a record that never received it reads 0 rather than null.
     */
    private int auditStatus;
    private String emergentPhone;
    private String holdIdCardUrl;
    private String idCardFaceUrl;
    /**
     * intime and uptime are kept as raw longs; nothing in this class converts, checks or compares
     * them.
     */
    private long intime;
    private int isInit;
    private String KSH;
    /**
     * KSKL is the only field another method reads; getKSKLName turns it into text.
     */
    private int KSKL;
    private int KSLX;
    private int status;
    private String unionCertificateUrl;
    private long uptime;
    private String SFZH;
    private String TX;
    private String TXM;
    private int XBDM;
    private String XM;
    private String YSTKKM;
    private String YSTKKM_STR;
    private String qq;

    /**
     * The default label sits in the same branch as cases 0 and 5 because default falls through
     * into them. So KSKL 1 gives the second label, and 0, 5, 2 or -1 all give the first. An unset
     * record, with KSKL at 0, also gets the first label. A new code therefore needs its own case,
     * or it silently shows the first label.
     */
    public String getKSKLName() {
        switch (KSKL) {
            default:
            case 0:
            case 5:
                return "文理综合";
            case 1:
                return "文科";
        }
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSelfPhone() {
        return selfPhone;
    }

    public void setSelfPhone(String selfPhone) {
        this.selfPhone = selfPhone;
    }


    /**
     * This overload stores the reference as given, including null. A call with an Integer argument
     * binds here, while a call with an int value binds to the int overload further down.
     */
    public void setYYZK(Integer YYZK) {
        this.YYZK = YYZK;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuditComments() {
        return auditComments;
    }

    public void setAuditComments(String auditComments) {
        this.auditComments = auditComments;
    }

    public Integer getZXZL() {
        return ZXZL;
    }

    public void setZXZL(Integer ZXZL) {
        this.ZXZL = ZXZL;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBMXH() {
        return BMXH;
    }

    public void setBMXH(String BMXH) {
        this.BMXH = BMXH;
    }

    public String getBMXXDM() {
        return BMXXDM;
    }

    public void setBMXXDM(String BMXXDM) {
        this.BMXXDM = BMXXDM;
    }

    public String getBMXXMC() {
        return BMXXMC;
    }

    public void setBMXXMC(String BMXXMC) {
        this.BMXXMC = BMXXMC;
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

    public String getTXM() {
        return TXM;
    }

    public void setTXM(String TXM) {
        this.TXM = TXM;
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

    public String getYSTKKM_STR() {
        return YSTKKM_STR;
    }

    public void setYSTKKM_STR(String YSTKKM_STR) {
        this.YSTKKM_STR = YSTKKM_STR;
    }

    /**
     * The return value can be null. A caller that assigns it to an int unboxes it and gets a
     * NullPointerException when no value was set.
     */
    public Integer getYYZK() {
        return YYZK;
    }

    /**
     * This overload autoboxes its argument, so through this path YYZK never becomes null.
     */
    public void setYYZK(int YYZK) {
        this.YYZK = YYZK;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getEmergentPhone() {
        return emergentPhone;
    }

    public void setEmergentPhone(String emergentPhone) {
        this.emergentPhone = emergentPhone;
    }

    public String getHoldIdCardUrl() {
        return holdIdCardUrl;
    }

    public void setHoldIdCardUrl(String holdIdCardUrl) {
        this.holdIdCardUrl = holdIdCardUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public void setIdCardFaceUrl(String idCardFaceUrl) {
        this.idCardFaceUrl = idCardFaceUrl;
    }

    public long getIntime() {
        return intime;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    public int getIsInit() {
        return isInit;
    }

    public void setIsInit(int isInit) {
        this.isInit = isInit;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnionCertificateUrl() {
        return unionCertificateUrl;
    }

    public void setUnionCertificateUrl(String unionCertificateUrl) {
        this.unionCertificateUrl = unionCertificateUrl;
    }

    public long getUptime() {
        return uptime;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


}
