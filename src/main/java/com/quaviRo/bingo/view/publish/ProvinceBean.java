/*
 * Gson model of a three-level region tree: a province name with its cities, and each city with its
 * districts. The JSON keys are province, city_list, city, district_list and district. Gson leaves
 * a field null when its key is missing, so the list getters can return null.
 */
package com.quaviRo.bingo.view.publish;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceBean {
    @SerializedName("province")
    private String provinceName;
    @SerializedName("city_list")
    private List<City> mCityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<City> getCityList() {
        return mCityList;
    }

    public void setCityList(List<City> mCityList) {
        this.mCityList = mCityList;
    }

    /**
     * One city from city_list, holding its name and its districts.
     */
    public static class City {
        @SerializedName("city")
        private String cityName;
        @SerializedName("district_list")
        private List<Distract> mDistractList;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<Distract> getDistractList() {
            return mDistractList;
        }

        public void setDistractList(List<Distract> mDistractList) {
            this.mDistractList = mDistractList;
        }

        /**
         * One district entry, holding only its name.
         */
        public static class Distract {
            @SerializedName("district")
            private String distractName;

            public String getDistractName() {
                return distractName;
            }

            public void setDistractName(String distractName) {
                this.distractName = distractName;
            }
        }
    }
}
