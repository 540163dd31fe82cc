/*
 * Holds a user profile as mutable fields with getters and setters and no other logic. Almost every
 * value is a String, including counts such as release_num and collect_num and the auth fields, so
 * callers must parse them before comparing or adding. Two KeyValBean lists sit alongside the plain
 * age_label and industry strings and their separate *_name strings. Every field starts as null
 * until its setter is called.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class OtherUserBean {

    /**
     * The phone, personal_card, legal_card and license_num fields hold identity data. toString is
     * not overridden, so printing the bean shows only the default class name and hash form, not
     * these values.
     */
    private String phone;
    private String realname;
    private String nickname;
    private String sex;
    private String industry;
    /**
     * The plain value, its *_name string and its *_arr list are separate fields. Nothing here
     * derives one from another, so setting one leaves the other two as they were.
     */
    private String age_label;
    private String profession;
    private String company;
    private String avatar;
    private String create_time;
    private String personal_card;
    private String company_name;
    private String legal_name;
    private String legal_card;
    private String license_num;
    /**
     * The WeChat avatar and nickname are kept apart from avatar and nickname, and the bean does
     * not choose between them.
     */
    private String wechat_headimgurl;
    private String wechat_nickname;
    /**
     * Here auth_type is a String, whereas OrderBean and RedRecordChild store auth_type as an int.
     * Values copied between these beans need conversion.
     */
    private String personal_auth;
    private String auth_type;
    private String bus_auth;
    private String age_label_name;
    private String industry_name;
    private String times;
    private String register;
    /**
     * release_num through tip_num are counts stored as text: adding "3" and "4" with + gives "34".
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so guard before
     * parsing.
     */
    private String release_num;
    private String forward_num;
    private String receipt_num;
    /**
     * The money amount is also text and needs parsing before any arithmetic.
     */
    private String get_money;
    private String collect_num;
    private String coupon_num;
    private String witness_num;
    private String tip_num;
    private String user_key;
    private String id;
    /**
     * Both lists are held by reference and are null until set. The getters return the same list
     * objects, so changes made through them alter this bean.
     */
    private List<KeyValBean> age_label_arr;
    private List<KeyValBean> industry_arr;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getAge_label() {
        return age_label;
    }

    public void setAge_label(String age_label) {
        this.age_label = age_label;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPersonal_card() {
        return personal_card;
    }

    public void setPersonal_card(String personal_card) {
        this.personal_card = personal_card;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getLegal_card() {
        return legal_card;
    }

    public void setLegal_card(String legal_card) {
        this.legal_card = legal_card;
    }

    public String getLicense_num() {
        return license_num;
    }

    public void setLicense_num(String license_num) {
        this.license_num = license_num;
    }

    public String getWechat_headimgurl() {
        return wechat_headimgurl;
    }

    public void setWechat_headimgurl(String wechat_headimgurl) {
        this.wechat_headimgurl = wechat_headimgurl;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public String getPersonal_auth() {
        return personal_auth;
    }

    public void setPersonal_auth(String personal_auth) {
        this.personal_auth = personal_auth;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getBus_auth() {
        return bus_auth;
    }

    public void setBus_auth(String bus_auth) {
        this.bus_auth = bus_auth;
    }

    public String getAge_label_name() {
        return age_label_name;
    }

    public void setAge_label_name(String age_label_name) {
        this.age_label_name = age_label_name;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getRelease_num() {
        return release_num;
    }

    public void setRelease_num(String release_num) {
        this.release_num = release_num;
    }

    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    public String getReceipt_num() {
        return receipt_num;
    }

    public void setReceipt_num(String receipt_num) {
        this.receipt_num = receipt_num;
    }

    public String getGet_money() {
        return get_money;
    }

    public void setGet_money(String get_money) {
        this.get_money = get_money;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getWitness_num() {
        return witness_num;
    }

    public void setWitness_num(String witness_num) {
        this.witness_num = witness_num;
    }

    public String getTip_num() {
        return tip_num;
    }

    public void setTip_num(String tip_num) {
        this.tip_num = tip_num;
    }

    public String getUser_key() {
        return user_key;
    }

    public void setUser_key(String user_key) {
        this.user_key = user_key;
    }

    public List<KeyValBean> getAge_label_arr() {
        return age_label_arr;
    }

    public void setAge_label_arr(List<KeyValBean> age_label_arr) {
        this.age_label_arr = age_label_arr;
    }

    public List<KeyValBean> getIndustry_arr() {
        return industry_arr;
    }

    public void setIndustry_arr(List<KeyValBean> industry_arr) {
        this.industry_arr = industry_arr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
