/*
 * Holds one user's profile and account fields: an id, names, contact and password strings, company
 * and profession, industry and age label as int codes with their names and KeyValBean option
 * lists, and int auth flags with remarks. It implements Serializable, so an instance can go
 * through Java object serialization with every field written, the two lists included. Only getters
 * and setters exist, so nothing keeps a code and its name in step.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's own data.
 */
public class UserBean implements Serializable {
    /**
     * id is a String, so compare ids with equals, not ==.
     */
    private String id;
    private String nickname;
    private String nickname_status;
    private String avatar;
    private String sex;
    private String phone;
    private String primary_phone;
    private String password;
    private String realname;
    private String profile;
    private String company;
    private String profession;
    /**
     * industry is an int code stored beside industry_name; setting one does not update the other,
     * so both must be set together, and unset it reads 0.
     */
    private int industry;
    private String industry_name;
    /**
     * The list is kept by reference and written with the object during serialization, so
     * KeyValBean elements must themselves be Serializable or writing throws
     * NotSerializableException.
     */
    private List<KeyValBean> industry_arr;
    /**
     * age_label, age_label_name and age_label_arr follow the same pattern as the industry trio:
     * code, name and option list held apart.
     */
    private int age_label;
    private String age_label_name;
    private List<KeyValBean> age_label_arr;
    /**
     * auth_type, personal_auth and bus_auth are ints defaulting to 0; each remark is a separate
     * String set independently of its flag.
     */
    private int auth_type;
    private int personal_auth;
    private String personal_remark;
    private int bus_auth;
    private String bus_remark;
    private String times;

    /**
     * Fixed at 1 so that adding or removing fields keeps older serialized data readable, with new
     * fields coming back as null or 0; changing this number makes old data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname_status() {
        return nickname_status;
    }

    public void setNickname_status(String nickname_status) {
        this.nickname_status = nickname_status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getPrimary_phone() {
        return primary_phone;
    }

    public void setPrimary_phone(String primary_phone) {
        this.primary_phone = primary_phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public int getIndustry() {
        return industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public List<KeyValBean> getIndustry_arr() {
        return industry_arr;
    }

    public void setIndustry_arr(List<KeyValBean> industry_arr) {
        this.industry_arr = industry_arr;
    }

    public int getAge_label() {
        return age_label;
    }

    public void setAge_label(int age_label) {
        this.age_label = age_label;
    }

    public String getAge_label_name() {
        return age_label_name;
    }

    public void setAge_label_name(String age_label_name) {
        this.age_label_name = age_label_name;
    }

    public List<KeyValBean> getAge_label_arr() {
        return age_label_arr;
    }

    public void setAge_label_arr(List<KeyValBean> age_label_arr) {
        this.age_label_arr = age_label_arr;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public int getPersonal_auth() {
        return personal_auth;
    }

    public void setPersonal_auth(int personal_auth) {
        this.personal_auth = personal_auth;
    }

    public String getPersonal_remark() {
        return personal_remark;
    }

    public void setPersonal_remark(String personal_remark) {
        this.personal_remark = personal_remark;
    }

    public int getBus_auth() {
        return bus_auth;
    }

    public void setBus_auth(int bus_auth) {
        this.bus_auth = bus_auth;
    }

    public String getBus_remark() {
        return bus_remark;
    }

    public void setBus_remark(String bus_remark) {
        this.bus_remark = bus_remark;
    }

    public String getTimes() {
        return times;
    }

    /**
     * Like every setter here, it assigns directly with no null or format check.
     */
    public void setTimes(String times) {
        this.times = times;
    }
}
