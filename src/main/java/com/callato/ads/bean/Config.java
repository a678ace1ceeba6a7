/*
 * Holds an ad configuration that Gson maps from JSON: an app-level id, name and show flag, plus a
 * list of Data entries. Each entry describes one ad slot with a type, id, tag, show flag, show
 * count, width, height and remark. Every field has a nullable boxed or reference type, so a key
 * absent from the JSON reads back as null. Both classes render themselves as single-line JSON in
 * toString.
 */
package com.callato.ads.bean;

import com.bumptech.glide.d;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.text.StringsKt;

public final class Config {

    @SerializedName("appId")
    private String appId;
    @SerializedName("appName")
    private String appName;
    @SerializedName("show")
    private Boolean show;
    @SerializedName("data")
    private List<Data> data;

    /**
     * Gson cannot use this constructor while parsing, because the class has no no-argument
     * constructor. Gson therefore allocates instances directly and sets only the fields present in
     * the JSON.
     */
    public Config(String appId, String appName, Boolean show, List<Data> data) {
        this.appId = appId;
        this.appName = appName;
        this.show = show;
        this.data = data;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call and gives compact JSON keyed by the SerializedName
        // names; null fields are omitted by default. Example: Config("a", null, true, null) gives
        // {"appId":"a","show":true}. Nested Data entries are serialized field by field, not
        // through Data.toString.
        String json = new Gson().toJson(this);
        d.s(json, "toJson(...)");
        return StringsKt.replace(json, "\n", "", false);
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final List<Data> getData() {
        return data;
    }

    public final Boolean getShow() {
        return show;
    }

    public final void setAppId(String str) {
        appId = str;
    }

    public final void setAppName(String str) {
        appName = str;
    }

    public final void setData(List<Data> list) {
        data = list;
    }

    public final void setShow(Boolean bool) {
        show = bool;
    }

    /**
     * Describes one ad slot; its keys are read from each element of the data array.
     */
    public static final class Data {

        @SerializedName("type")
        private String type;
        @SerializedName("id")
        private String id;
        @SerializedName("tag")
        private String tag;
        @SerializedName("show")
        private Boolean show;
        @SerializedName("showCount")
        private Integer showCount;
        @SerializedName("width")
        private Integer width;
        @SerializedName("height")
        private Integer height;
        @SerializedName("remark")
        private String remark;

        public Data(String type, String id, String tag, Boolean show, Integer showCount, Integer width, Integer height, String remark) {
            this.type = type;
            this.id = id;
            this.tag = tag;
            this.show = show;
            this.showCount = showCount;
            this.width = width;
            this.height = height;
            this.remark = remark;
        }

        @Override
        public String toString() {
            // Gives the same single-line JSON as Config.toString, limited to this entry's non-null
            // fields.
            String json = new Gson().toJson(this);
            d.s(json, "toJson(...)");
            return StringsKt.replace(json, "\n", "", false);
        }

        public final Integer getHeight() {
            return height;
        }

        public final String getId() {
            return id;
        }

        public final String getRemark() {
            return remark;
        }

        public final Boolean getShow() {
            return show;
        }

        public final Integer getShowCount() {
            return showCount;
        }

        public final String getTag() {
            return tag;
        }

        public final String getType() {
            return type;
        }

        public final Integer getWidth() {
            return width;
        }

        public final void setHeight(Integer num) {
            height = num;
        }

        public final void setId(String str) {
            id = str;
        }

        public final void setRemark(String str) {
            remark = str;
        }

        public final void setShow(Boolean bool) {
            show = bool;
        }

        public final void setShowCount(Integer num) {
            showCount = num;
        }

        public final void setTag(String str) {
            tag = str;
        }

        public final void setType(String str) {
            type = str;
        }

        public final void setWidth(Integer num) {
            width = num;
        }
    }
}
