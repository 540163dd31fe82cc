/*
 * Holds one user's home page: identity and profile text, follow state, counters for fans, follows,
 * collects, comments, coupons and releases, and the membership flag and end time. All fields
 * except is_vip are Strings, so counters come in and go out as text and must be parsed for
 * arithmetic. IsVip is the one method with logic and turns the int flag into a boolean. As a
 * Serializable class with a fixed serialVersionUID, an instance can be written out and read back.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

/**
 * A user's home page.
 */
public class PersonHomepageBean implements Serializable {
    private String id;
    private String avatar;
    private String nickname;
    private String auth_type;
    private String sex;
    private String phone;
    private String profile;
    /**
     * is_follow is text, not a boolean; callers compare its value, and it is null when never set.
     */
    private String is_follow;
    private String fans_num;
    private String follow_num;
    private String collect_num;
    private String comment_num;
    private String coupon_num;
    /**
     * release_num and release_num1 to release_num4 are five separate counters; nothing here sums
     * them or ties one to another.
     */
    private String release_num;
    private String release_num1;
    private String release_num2;
    private String release_num3;
    private String release_num4;
    /**
     * 1 while the membership runs.
     */
    private int is_vip;
    /**
     * End time of the membership as text; IsVip does not read it, so a past member_etime with
     * is_vip 1 still gives true.
     */
    private String member_etime;

    /**
     * Fixed at 1, so serialized copies stay readable after compatible field changes; changing it
     * breaks reading older copies.
     */
    private static final long serialVersionUID = 1L;
    public boolean IsVip() {
        return is_vip == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getRelease_num() {
        return release_num;
    }

    public void setRelease_num(String release_num) {
        this.release_num = release_num;
    }

    public String getRelease_num1() {
        return release_num1;
    }

    public void setRelease_num1(String release_num1) {
        this.release_num1 = release_num1;
    }

    public String getRelease_num2() {
        return release_num2;
    }

    public void setRelease_num2(String release_num2) {
        this.release_num2 = release_num2;
    }

    public String getRelease_num3() {
        return release_num3;
    }

    public void setRelease_num3(String release_num3) {
        this.release_num3 = release_num3;
    }

    public String getRelease_num4() {
        return release_num4;
    }

    public void setRelease_num4(String release_num4) {
        this.release_num4 = release_num4;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getMember_etime() {
        return member_etime;
    }

    public void setMember_etime(String member_etime) {
        this.member_etime = member_etime;
    }
}
