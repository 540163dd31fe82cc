/*
 * Plain data holder for one comment row: the comment text, the post fields it is attached to (ids,
 * type, title, image, text), the poster's display fields and location, and two counters. Nothing
 * is computed here; each getter returns the stored value.
 */
package com.quaviRo.bingo.entity;

/**
 * One of my comments, with the post it belongs to.
 */
public class CommentItemBean {
    private String id;
    private String r_id;
    private String orders_code;
    /**
     * An int, while type next to it is a String, so the two cannot be compared directly.
     */
    private int info_type;
    private String type;
    private String title;
    private String img;
    /**
     * The post's own text, kept apart from content, which holds the comment.
     */
    private String article_content;
    private String content;
    private String to_content;
    private String to_uname;
    private String avatar;
    private String nickname;
    /**
     * An int here, unlike the String auth_type in CollectInfoBean.
     */
    private int auth_type;
    /**
     * province and city are kept as two separate strings, and nothing here joins them.
     */
    private String province;
    private String city;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String time;
    /**
     * favor_num and reply_num are counts sent as Strings, so they must be parsed before being
     * incremented or compared.
     */
    private String favor_num;
    private String reply_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getInfo_type() {
        return info_type;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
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

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTo_content() {
        return to_content;
    }

    public void setTo_content(String to_content) {
        this.to_content = to_content;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public void setTo_uname(String to_uname) {
        this.to_uname = to_uname;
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

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFavor_num() {
        return favor_num;
    }

    public void setFavor_num(String favor_num) {
        this.favor_num = favor_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
