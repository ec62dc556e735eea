/*
 * Holds a status code and a list of DealProductsBean products, each with an id, name, detail,
 * period, licence text, two int rules and four more descriptive strings. Only the nested bean
 * implements Serializable, so a product can be serialized alone but the outer object cannot. Each
 * member only stores or returns a field, with no checks.
 */
package com.melretia.artsigntk.entry;

import java.io.Serializable;
import java.util.List;

public class OtherServiceEntry {
    private int code;
    /**
     * Null until set; stored by reference, so a caller that changes the list it passed in changes
     * this one too.
     */
    private List<DealProductsBean> dealProducts;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DealProductsBean> getDealProducts() {
        return dealProducts;
    }

    public void setDealProducts(List<DealProductsBean> dealProducts) {
        this.dealProducts = dealProducts;
    }

    /**
     * Declares no serialVersionUID, so Java derives one from the class shape, and adding or
     * removing a field makes older serialized forms fail to load.
     */
    public static class DealProductsBean implements Serializable {
        /**
         * Long id, so values past the int range fit.
         */
        private long productId;
        private String productName;
        private String productDetail;
        private String pastPeriod;
        private String license;
        /**
         * needLicense and buyRangeRule are raw ints whose values are not interpreted here; both
         * read 0 when unset.
         */
        private int needLicense;
        private int buyRangeRule;
        private String majorName;
        private String productSummary;
        private String schoolName;
        private String productProvider;

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductDetail() {
            return productDetail;
        }

        public void setProductDetail(String productDetail) {
            this.productDetail = productDetail;
        }

        public String getPastPeriod() {
            return pastPeriod;
        }

        public void setPastPeriod(String pastPeriod) {
            this.pastPeriod = pastPeriod;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public int getNeedLicense() {
            return needLicense;
        }

        public void setNeedLicense(int needLicense) {
            this.needLicense = needLicense;
        }

        public int getBuyRangeRule() {
            return buyRangeRule;
        }

        public void setBuyRangeRule(int buyRangeRule) {
            this.buyRangeRule = buyRangeRule;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getProductSummary() {
            return productSummary;
        }

        public void setProductSummary(String productSummary) {
            this.productSummary = productSummary;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getProductProvider() {
            return productProvider;
        }

        public void setProductProvider(String productProvider) {
            this.productProvider = productProvider;
        }
    }
}
