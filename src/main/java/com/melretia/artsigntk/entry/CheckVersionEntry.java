/*
 * Holds a status code and a nested VersionBeanBean with an int update flag, a description and a
 * download URL string; the outer object only points at the bean, which is null until
 * setVersionBean runs.
 */
package com.melretia.artsigntk.entry;

public class CheckVersionEntry {
    private int code;
    private VersionBeanBean versionBean;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VersionBeanBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBeanBean versionBean) {
        this.versionBean = versionBean;
    }

    /**
     * updateFlag is not checked here; any int is kept as given, and 0 is both the default and a
     * possible real value.
     */
    public static class VersionBeanBean {
        private int updateFlag;
        private String updateDesc;
        private String downloadUrl;

        public int getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }
    }
}
