/*
 * Holds a membership price offer read with Gson: a title, an id and flag strings, a normal price
 * and countdown end time, a list of DefaultBean options under the key "default", and a list of
 * ActPriceBean values. Gson fills fields by reflection, matching each key to the field of the same
 * name unless @SerializedName gives another. Every member is a plain field with a getter and
 * setter.
 */
package com.quaviRo.bingo.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The membership offer: plain prices and, during an activity, the activity prices.
 */
public class VipInfoBean {
    private String title;
    private String as_id;
    /**
     * is_act and is_display are Strings, not booleans; compare them with a literal on the left of
     * equals so that a null field returns false instead of throwing.
     */
    private String is_act;
    private String is_display;
    private String member_count;
    private String normal_price;
    /**
     * countdown_etime is kept as text and is not parsed or compared against the clock here.
     */
    private String countdown_etime;
    /**
     * "default" is a Java keyword and cannot be a field name, so the annotation maps that key onto
     * defaultX; renaming defaultX is harmless, but renaming any unannotated field changes which
     * key fills it.
     */
    @SerializedName("default")
    private List<DefaultBean> defaultX;
    private List<ActPriceBean> act_price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAs_id() {
        return as_id;
    }

    public void setAs_id(String as_id) {
        this.as_id = as_id;
    }

    public String getIs_act() {
        return is_act;
    }

    public void setIs_act(String is_act) {
        this.is_act = is_act;
    }

    public String getIs_display() {
        return is_display;
    }

    public void setIs_display(String is_display) {
        this.is_display = is_display;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public String getCountdown_etime() {
        return countdown_etime;
    }

    public void setCountdown_etime(String countdown_etime) {
        this.countdown_etime = countdown_etime;
    }

    public List<DefaultBean> getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(List<DefaultBean> defaultX) {
        this.defaultX = defaultX;
    }

    public List<ActPriceBean> getAct_price() {
        return act_price;
    }

    public void setAct_price(List<ActPriceBean> act_price) {
        this.act_price = act_price;
    }

    public static class DefaultBean {
        private String name;
        private String desc;
        private String value;
        private String is_act;
        /**
         * Each option carries its own is_act beside the top-level one, and the two are not linked
         * here; discountValue, unlike the snake_case fields, matches a key of exactly that
         * camelCase spelling.
         */
        private String discountValue;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIs_act() {
            return is_act;
        }

        public void setIs_act(String is_act) {
            this.is_act = is_act;
        }

        public String getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(String discountValue) {
            this.discountValue = discountValue;
        }
    }

    /**
     * Wraps a single value String; nothing in this code ties an act_price entry by index to a
     * defaultX entry.
     */
    public static class ActPriceBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
