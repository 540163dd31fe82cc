/*
 * Carries the account's id and token, its profile and contact fields, and its
 * province-to-coordinates location, each behind a plain getter and setter with no checks. Every
 * field except register is a String, so numeric values such as coordinates come in and go out as
 * text.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

/**
 * The signed-in user, as userLogin answers it. Saved whole in the preferences.
 */
public class LoginBean implements Serializable {
    private String id;
    /**
     * Held as given; this class never checks or clears it, so an old token stays until a caller
     * calls setToken or replaces the object.
     */
    private String token;
    /**
     * Masked for display.
     */
    private String phone;
    /**
     * The full number.
     */
    private String phone2;
    private String nickname;
    private String avatar;
    private String auth_type;
    private String realname;
    private String wechat_unionid;
    private String province;
    private String city;
    private String district;
    /**
     * Longitude and latitude stay as text; callers parse them before any math, and a null or empty
     * value makes that parse fail.
     */
    private String longitude;
    private String latitude;
    /**
     * True when this login created the account.
     */
    private boolean register;

    /**
     * Fixed at 1, so a serialized copy still reads back after fields are added or removed (new
     * ones take their defaults); changing the number makes older copies fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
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

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getWechat_unionid() {
        return wechat_unionid;
    }

    public void setWechat_unionid(String wechat_unionid) {
        this.wechat_unionid = wechat_unionid;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Backed by a primitive, so it is false unless set to true; an instance built without it reads
     * as an existing account.
     */
    public boolean isRegister() {
        return register;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }
}
