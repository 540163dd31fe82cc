/*
 * Holds one listing record with owner details, category, review status and remark, counters, a
 * nested content object and int status codes, all read and written through plain accessors. Three
 * int constants name status values, but no field or method in the class uses them. The is_pause
 * field is bound to the is_del key through Gson's SerializedName, so the Java name and the
 * serialized key differ. Counters and times are Strings, while id and the status codes are ints
 * that default to 0.
 */
package com.quaviRo.bingo.entity;

import com.google.gson.annotations.SerializedName;

public class DemandSupplyBean {


    public static final int TO_RELEASE = 1; // 待发布
    public static final int ON_GOING = 2; // 进行中
    public static final int SOLD_DOWN = 3;// 已下架
    private String avatar;
    private String cat_name;
    private String check_remark;
    private int check_status;
    private String ctime;
    /**
     * Counters are text, like hit_num and comment_num, so "3" must be parsed before adding one to
     * it.
     */
    private String forward_num;
    private String hit_num;
    /**
     * Numeric id that stays 0 when absent, which callers cannot tell from a real 0. u_id, by
     * contrast, is a String.
     */
    private int id;
    private String img;
    private int info_status;
    private int info_type;
    /**
     * Gson reads and writes this field under the key is_del. Renaming the Java field is harmless,
     * but changing the annotation string breaks the mapping. An absent key leaves the field at 0.
     */
    @SerializedName("is_del") //is_del不只是删除除外，还是下架（暂停）
    private int is_pause;
    private String nickname;
    private String orders_code;
    private String title;
    private String u_id;
    /**
     * Nested object that stays null when not set, so callers must check it before dereferencing.
     */
    private ContentListBean content;
    private String comment_num;
    private String deal_word;
    private String info_source;
    private String time;
    private int auth_type;

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getDeal_word() {
        return deal_word;
    }

    public void setDeal_word(String deal_word) {
        this.deal_word = deal_word;
    }

    public String getInfo_source() {
        return info_source;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    public String getHit_num() {
        return hit_num;
    }

    public void setHit_num(String hit_num) {
        this.hit_num = hit_num;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int getInfo_type() {
        return info_type;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ContentListBean getContent() {
        return content;
    }

    public void setContent(ContentListBean content) {
        this.content = content;
    }

    public int getInfo_status() {
        return info_status;
    }

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns the value bound to is_del; the accessor names follow the Java field, not the key.
     */
    public int getIs_pause() {
        return is_pause;
    }

    public void setIs_pause(int is_pause) {
        this.is_pause = is_pause;
    }
}
