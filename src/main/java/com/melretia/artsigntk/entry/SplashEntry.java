/*
 * Holds a status code and a list of AdTypeBean entries, each with a boxed adId, an image URL
 * string and a link string.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class SplashEntry {
    private int code;
    /**
     * Null until set; an empty list and a null one differ.
     */
    private List<AdTypeBean> adType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AdTypeBean> getAdType() {
        return adType;
    }

    public void setAdType(List<AdTypeBean> adType) {
        this.adType = adType;
    }

    public static class AdTypeBean {
        /**
         * Boxed Integer, so it is null when unset, and unboxing it then throws
         * NullPointerException.
         */
        private Integer adId;
        private String imageUrl;
        private String adLink;

        public Integer getAdId() {
            return adId;
        }

        public void setAdId(Integer adId) {
            this.adId = adId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAdLink() {
            return adLink;
        }

        public void setAdLink(String adLink) {
            this.adLink = adLink;
        }
    }
}
