/*
 * Holds a list of ExamareasBean entries, each with three strings, apiDomain, fsDomain and areaId;
 * unlike most entries here it has no status code field.
 */
package com.melretia.artsigntk.entry;

import java.util.List;

public class SelectProvinceEntry {
    private List<ExamareasBean> examareas;

    public List<ExamareasBean> getExamareas() {
        return examareas;
    }

    public void setExamareas(List<ExamareasBean> examareas) {
        this.examareas = examareas;
    }

    public static class ExamareasBean {
        private String apiDomain;
        private String fsDomain;
        /**
         * areaId is a String, not an int; no domain or id is trimmed or validated here.
         */
        private String areaId;

        public String getApiDomain() {
            return apiDomain;
        }

        public void setApiDomain(String apiDomain) {
            this.apiDomain = apiDomain;
        }

        public String getFsDomain() {
            return fsDomain;
        }

        public void setFsDomain(String fsDomain) {
            this.fsDomain = fsDomain;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
