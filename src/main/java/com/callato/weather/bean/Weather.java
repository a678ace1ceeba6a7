/*
 * Gson model for a weather response. The JSON key "data" holds an object whose "observe" object
 * carries the current readings, so callers read getData().getObserve() and then a field such as
 * getDegree(). Each of the three classes prints itself back as JSON through toString, building a
 * new Gson on every call. All readings, numbers included, are kept as strings, so callers must
 * parse values such as degree or humidity before doing arithmetic.
 */
package com.callato.weather.bean;

import com.bumptech.glide.d;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     @file 天气信息 JSON 封装
 * </pre>
 */
public final class Weather {
    /**
     * None of these classes has a no-argument constructor, so Gson creates them without calling
     * the constructors shown here. Any key absent from the JSON leaves its field null.
     */
    @SerializedName("data")
    private Data data;

    public Weather(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields by default, so a Weather whose data is null prints as {}.
        String json = new Gson().toJson(this);
        d.s(json, "toJson(...)");
        return json;
    }

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Only the "observe" key is read, and Gson skips any other keys under "data".
     */
    public static final class Data {
        @SerializedName("observe")
        private Observe observe;

        public Data(Observe observe) {
            this.observe = observe;
        }

        @Override
        public String toString() {
            String json = new Gson().toJson(this);
            d.s(json, "toJson(...)");
            return json;
        }

        public final Observe getObserve() {
            return observe;
        }

        public final void setObserve(Observe observe) {
            this.observe = observe;
        }

        /**
         * Field names match the JSON keys one to one, underscores included, and getters such as
         * getUpdate_time keep that spelling.
         */
        public static final class Observe {
            @SerializedName("degree")
            private String degree;

            @SerializedName("humidity")
            private String humidity;

            @SerializedName("precipitation")
            private String precipitation;

            @SerializedName("pressure")
            private String pressure;

            /**
             * Kept as raw text with no date parsing here, so its format is whatever the source
             * sends.
             */
            @SerializedName("update_time")
            private String update_time;

            @SerializedName("weather")
            private String weather;

            @SerializedName("weather_short")
            private String weather_short;

            /**
             * wind_direction and wind_direction_name are separate keys, both kept as text, and
             * nothing here checks that they agree.
             */
            @SerializedName("wind_direction")
            private String wind_direction;

            @SerializedName("wind_direction_name")
            private String wind_direction_name;

            @SerializedName("wind_power")
            private String wind_power;

            /**
             * Arguments follow the field order. All ten are String, so swapping two of them still
             * compiles without error.
             */
            public Observe(String degree, String humidity, String precipitation, String pressure, String update_time, String weather, String weather_short, String wind_direction, String wind_direction_name, String wind_power) {
                this.degree = degree;
                this.humidity = humidity;
                this.precipitation = precipitation;
                this.pressure = pressure;
                this.update_time = update_time;
                this.weather = weather;
                this.weather_short = weather_short;
                this.wind_direction = wind_direction;
                this.wind_direction_name = wind_direction_name;
                this.wind_power = wind_power;
            }

            @Override
            public String toString() {
                // Uses the same Gson path as Weather.toString, so printing a parsed Weather nests
                // this output under data and then observe.
                String json = new Gson().toJson(this);
                d.s(json, "toJson(...)");
                return json;
            }

            public final String getDegree() {
                return degree;
            }

            public final String getHumidity() {
                return humidity;
            }

            public final String getPrecipitation() {
                return precipitation;
            }

            public final String getPressure() {
                return pressure;
            }

            public final String getUpdate_time() {
                return update_time;
            }

            public final String getWeather() {
                return weather;
            }

            public final String getWeather_short() {
                return weather_short;
            }

            public final String getWind_direction() {
                return wind_direction;
            }

            public final String getWind_direction_name() {
                return wind_direction_name;
            }

            public final String getWind_power() {
                return wind_power;
            }

            public final void setDegree(String str) {
                this.degree = str;
            }

            public final void setHumidity(String str) {
                this.humidity = str;
            }

            public final void setPrecipitation(String str) {
                this.precipitation = str;
            }

            public final void setPressure(String str) {
                this.pressure = str;
            }

            public final void setUpdate_time(String str) {
                this.update_time = str;
            }

            public final void setWeather(String str) {
                this.weather = str;
            }

            public final void setWeather_short(String str) {
                this.weather_short = str;
            }

            public final void setWind_direction(String str) {
                this.wind_direction = str;
            }

            public final void setWind_direction_name(String str) {
                this.wind_direction_name = str;
            }

            public final void setWind_power(String str) {
                this.wind_power = str;
            }
        }

    }

}
