/*
 * Holds a code, a message and one MajorInfoBean, which in turn carries ints, strings and three
 * lists of nested records: MajorItemListBean, LimitsBean and MajorWillListBean. All five classes
 * implement Serializable, so the whole tree can be written with Java serialization if each list
 * instance is serializable too. Nothing computes or validates; every value moves through plain
 * accessors, and unset lists are null rather than empty.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared anywhere in this tree, so adding, removing or retyping a field
 * in any class breaks reading copies serialized before the change.
 */
public class MajorInfoEntry implements Serializable{

    private int code;
    private MajorInfoBean majorInfo;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MajorInfoBean getMajorInfo() {
        return majorInfo;
    }

    public void setMajorInfo(MajorInfoBean majorInfo) {
        this.majorInfo = majorInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested inside MajorInfoEntry. The three record classes are nested inside this one, so
     * their full names run through it, as in MajorInfoEntry.MajorInfoBean.LimitsBean.
     */
    public static class MajorInfoBean implements Serializable{

        private int chooseType;
        /**
         * Held as an int, so an absent amount reads as 0 and cannot be told from a real zero; this
         * class does not define the unit.
         */
        private int enrollMoney;
        private String enrollNotice;
        private int enrollType;
        private String majorDesc;
        private int majorId;
        private String majorName;
        /**
         * reqSex, chooseType and enrollType are int codes whose meanings this class does not
         * define, and 0 is also what an unset one reads as.
         */
        private int reqSex;
        private List<MajorItemListBean> majorItemList;
        private List<LimitsBean> limits;
        private List<MajorWillListBean> majorWillList;

        public List<MajorWillListBean> getMajorWillList() {
            return majorWillList;
        }

        public void setMajorWillList(List<MajorWillListBean> majorWillList) {
            this.majorWillList = majorWillList;
        }

        public int getChooseType() {
            return chooseType;
        }

        public void setChooseType(int chooseType) {
            this.chooseType = chooseType;
        }

        public int getEnrollMoney() {
            return enrollMoney;
        }

        public void setEnrollMoney(int enrollMoney) {
            this.enrollMoney = enrollMoney;
        }

        public String getEnrollNotice() {
            return enrollNotice;
        }

        public void setEnrollNotice(String enrollNotice) {
            this.enrollNotice = enrollNotice;
        }

        public int getEnrollType() {
            return enrollType;
        }

        public void setEnrollType(int enrollType) {
            this.enrollType = enrollType;
        }

        public String getMajorDesc() {
            return majorDesc;
        }

        public void setMajorDesc(String majorDesc) {
            this.majorDesc = majorDesc;
        }

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public int getReqSex() {
            return reqSex;
        }

        public void setReqSex(int reqSex) {
            this.reqSex = reqSex;
        }

        public List<LimitsBean> getLimits() {
            return limits;
        }

        public void setLimits(List<LimitsBean> limits) {
            this.limits = limits;
        }

        public List<MajorItemListBean> getMajorItemList() {
            return majorItemList;
        }

        public void setMajorItemList(List<MajorItemListBean> majorItemList) {
            // The closing brace of this setter shares its line with the start of
            // MajorWillListBean, which is still a member of MajorInfoBean, not of the setter.
            this.majorItemList = majorItemList;
        }   public static class MajorWillListBean implements Serializable{

            /**
             * Because the field name starts with is, the accessors are isSelect and setSelect,
             * which gives a bean property named select; setSelect assigns without this. because
             * the parameter name differs.
             */
            private boolean isSelect;
            private int majorWillId;
            private String majorWillName;
            /**
             * A plain int with no range check, so zero or negative values pass through unchanged.
             */
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getMajorWillId() {
                return majorWillId;
            }

            public void setMajorWillId(int majorWillId) {
                this.majorWillId = majorWillId;
            }

            public String getMajorWillName() {
                return majorWillName;
            }

            public void setMajorWillName(String majorWillName) {
                this.majorWillName = majorWillName;
            }
        }
        /**
         * Static nested record of exam item details; its dates and time are raw strings that
         * nothing here parses or compares.
         */
        public static class MajorItemListBean implements Serializable{

            private String examDateEnd;
            private String examDateStart;
            private String itemDesc;
            private String majorItemName;
            private String examTime;

            public String getExamTime() {
                return examTime;
            }

            public void setExamTime(String examTime) {
                this.examTime = examTime;
            }

            public String getExamDateEnd() {
                return examDateEnd;
            }

            public void setExamDateEnd(String examDateEnd) {
                this.examDateEnd = examDateEnd;
            }

            public String getExamDateStart() {
                return examDateStart;
            }

            public void setExamDateStart(String examDateStart) {
                this.examDateStart = examDateStart;
            }

            public String getItemDesc() {
                return itemDesc;
            }

            public void setItemDesc(String itemDesc) {
                this.itemDesc = itemDesc;
            }

            public String getMajorItemName() {
                return majorItemName;
            }

            public void setMajorItemName(String majorItemName) {
                this.majorItemName = majorItemName;
            }
        }
        /**
         * Static nested record pairing limitName with the strings in limitReq and an int satisfy
         * code; the list may be null, and the code reads 0 when unset.
         */
        public static class LimitsBean implements Serializable{

            private String limitName;
            private int satisfy;
            /**
             * A List<String> serializes only if its runtime list type is serializable; String
             * elements themselves are.
             */
            private List<String> limitReq;

            public String getLimitName() {
                return limitName;
            }

            public void setLimitName(String limitName) {
                this.limitName = limitName;
            }

            public int getSatisfy() {
                return satisfy;
            }

            public void setSatisfy(int satisfy) {
                this.satisfy = satisfy;
            }

            public List<String> getLimitReq() {
                return limitReq;
            }

            public void setLimitReq(List<String> limitReq) {
                this.limitReq = limitReq;
            }
        }
    }
}
