/*
 * Holds four picture strings with plain accessors, all null until set.
 */
package com.melretia.artsigntk.entry;

public class ExtraProvinceUserInfoEntry {
    /**
     * The field starts with a capital T, but getTxPic yields the bean property txPic, so
     * field-based and accessor-based mapping see different names.
     */
    private String TxPic;//头像
    private String idCardPic;//身份证
    private String holdIdCardPic;//手持身份证
    private String tkPic;//准考证

    public String getTxPic() {
        return TxPic;
    }

    public void setTxPic(String txPic) {
        TxPic = txPic;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public String getHoldIdCardPic() {
        return holdIdCardPic;
    }

    public void setHoldIdCardPic(String holdIdCardPic) {
        this.holdIdCardPic = holdIdCardPic;
    }

    public String getTkPic() {
        return tkPic;
    }

    public void setTkPic(String tkPic) {
        this.tkPic = tkPic;
    }
}
