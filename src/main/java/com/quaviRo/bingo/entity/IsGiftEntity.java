/*
 * Carries one gift record as string fields, each with a plain getter and setter, and
 * InformationSearch holds one and returns it through getIs_gift. It implements Serializable with a
 * fixed serialVersionUID, so instances can go through Java serialization as one object holding
 * only strings.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

/**
 * All fields are Strings with no defaults, so each getter returns null until its setter or a
 * deserializer fills it, and nothing here parses or checks the values.
 */
public class IsGiftEntity implements Serializable{

    /**
     * A fixed id keeps earlier serialized instances readable after compatible field changes;
     * changing it makes those instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2902845732164246062L;
    private String id;
    private String title;
    private String start_time;
    private String end_time;
    private String drogue_img;
    private String img;
    private String receive_condition;
    private String gift_title;
    private String gift_img;
    private String public_status;
    private String limit_per;
    private String ctime;
    private String b_uid;
    private String vg_id;
    private String del_time;
    /**
     * Kept as text; nothing in this class interprets it, so any check on it is left to callers.
     */
    private String is_del;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDrogue_img() {
        return drogue_img;
    }

    public void setDrogue_img(String drogue_img) {
        this.drogue_img = drogue_img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getReceive_condition() {
        return receive_condition;
    }

    public void setReceive_condition(String receive_condition) {
        this.receive_condition = receive_condition;
    }

    public String getGift_title() {
        return gift_title;
    }

    public void setGift_title(String gift_title) {
        this.gift_title = gift_title;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public String getPublic_status() {
        return public_status;
    }

    public void setPublic_status(String public_status) {
        this.public_status = public_status;
    }

    public String getLimit_per() {
        return limit_per;
    }

    public void setLimit_per(String limit_per) {
        this.limit_per = limit_per;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getB_uid() {
        return b_uid;
    }

    public void setB_uid(String b_uid) {
        this.b_uid = b_uid;
    }

    public String getVg_id() {
        return vg_id;
    }

    public void setVg_id(String vg_id) {
        this.vg_id = vg_id;
    }

    public String getDel_time() {
        return del_time;
    }

    public void setDel_time(String del_time) {
        this.del_time = del_time;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }
}
