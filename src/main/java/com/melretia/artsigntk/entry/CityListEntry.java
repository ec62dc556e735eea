/*
 * Only a namespace for CitysBean, whose single field, cityName, stays null until set.
 */
package com.melretia.artsigntk.entry;

public class CityListEntry {
    public static class CitysBean {
        private String cityName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
