/*
 * Holds one user entry of a fans list: who the user is, their profile, their fan count and whether
 * they are followed. Every value is plain text passed through the getters and setters unchanged.
 */
package com.quaviRo.bingo.entity;

public class FansBean {
    private String u_id;
    /**
     * Kept next to u_id as a separate id. Nothing in this class relates the two.
     */
    private String a_uid;
    private String avatar;
    private String nickname;
    private String auth_type;
    private String profile;
    /**
     * Held as text, so it is null when missing rather than zero.
     */
    private String fans_num;
    /**
     * A raw string with no boolean helper. Callers compare its text themselves and update it
     * locally after following or unfollowing.
     */
    private String is_follow;

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getA_uid() {
        return a_uid;
    }

    public void setA_uid(String a_uid) {
        this.a_uid = a_uid;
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

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
