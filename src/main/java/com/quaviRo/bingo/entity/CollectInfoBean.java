/*
 * Plain data holder for one collected item, with ten String fields for the item, its poster and
 * the time. Nothing is parsed or derived here, so each value is shown as received.
 */
package com.quaviRo.bingo.entity;

public class CollectInfoBean {
    private String r_id;
    private String orders_code;
    private String u_id;
    private String type;
    private String title;
    private String img;
    private String avatar;
    private String nickname;
    /**
     * A String here, while CommentItemBean and CardRecordBean use an int, so code shared between
     * them must convert it.
     */
    private String auth_type;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String time;

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
