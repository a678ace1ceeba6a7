/*
 * Gson model for a three-level place list. The top-level "data" array holds provinces, each
 * province's "data" holds cities, each city's "data" holds counties, and every level stores its
 * own name under "value". A caller walks the tree by chaining getters. For example,
 * {"data":[{"value":"A","data":[{"value":"B","data":[{"value":"C"}]}]}]} gives "C" from
 * getProvinceList().get(0).getCityList().get(0).getCountyList().get(0).getCounty(). Every field
 * may be null, so each step of that walk needs a null check whenever a key is missing from the
 * JSON.
 */
package com.callato.timeclock.bean;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <pre>
 *     @file 城市 JSON 解析类
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class CityBean {
    public static final int $stable = 8;

    /**
     * Bound to the JSON key "data" rather than to the field name, so renaming the field keeps
     * parsing intact but changing the annotation does not.
     */
    @SerializedName("data")
    private @Nullable List<Province> provinceList;

    public CityBean(@Nullable List<Province> list) {
        this.provinceList = list;
    }

    public final @Nullable List<Province> getProvinceList() {
        return provinceList;
    }

    public final void setProvinceList(@Nullable List<Province> list) {
        this.provinceList = list;
    }

    @StabilityInferred(parameters = 0)
    public static final class City {
        public static final int $stable = 8;

        @SerializedName("value")
        private @Nullable String city;

        /**
         * Uses the same key "data" as Province and the root, so the nesting levels are told apart
         * only by which class Gson is filling.
         */
        @SerializedName("data")
        private @Nullable List<County> countyList;

        public City(@Nullable String str, @Nullable List<County> list) {
            this.city = str;
            this.countyList = list;
        }

        public final @Nullable String getCity() {
            return city;
        }

        public final @Nullable List<County> getCountyList() {
            return countyList;
        }

        public final void setCity(@Nullable String str) {
            this.city = str;
        }

        public final void setCountyList(@Nullable List<County> list) {
            this.countyList = list;
        }
    }

    /**
     * Leaf of the tree with no "data" child list, so Gson skips any deeper array it finds in the
     * JSON.
     */
    @StabilityInferred(parameters = 0)
    public static final class County {
        public static final int $stable = 8;

        @SerializedName("value")
        private @Nullable String county;

        public County(@Nullable String str) {
            this.county = str;
        }

        public final @Nullable String getCounty() {
            return county;
        }

        public final void setCounty(@Nullable String str) {
            this.county = str;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Province {
        public static final int $stable = 8;

        @SerializedName("value")
        private @Nullable String province;

        @SerializedName("data")
        private @Nullable List<City> cityList;

        public Province(@Nullable String str, @Nullable List<City> list) {
            this.province = str;
            this.cityList = list;
        }

        public final @Nullable List<City> getCityList() {
            return cityList;
        }

        public final @Nullable String getProvince() {
            return province;
        }

        public final void setCityList(@Nullable List<City> list) {
            this.cityList = list;
        }

        public final void setProvince(@Nullable String str) {
            this.province = str;
        }
    }
}
