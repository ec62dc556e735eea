/*
 * Holds a status code and a single DealBean product with an id, name, detail, period, licence text
 * and an int needLicense; the classes only store and return fields.
 */
package com.melretia.artsigntk.entry;

public class ProductItemEntry {
    private int code;
    /**
     * Null until set, so code reading deal's fields must check it first.
     */
    private DealBean deal;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DealBean getDeal() {
        return deal;
    }

    public void setDeal(DealBean deal) {
        this.deal = deal;
    }

    /**
     * Has the same first six fields as OtherServiceEntry.DealProductsBean, but is a separate class
     * and not Serializable, so one cannot stand in for the other without copying fields across.
     */
    public static class DealBean {
        private long productId;
        private String productName;
        private String productDetail;
        private String pastPeriod;
        private String license;
        private int needLicense;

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
    }
}
