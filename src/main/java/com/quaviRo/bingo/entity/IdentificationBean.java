/*
 * Holds one certification record that can describe a person, a company or both. It has a personal
 * group (real name, card, personal check time) and a company group (company name, legal person
 * name and card, license number, business check time), plus shared auth type, phone, check times
 * and re-check fields. Nothing in the class ties a group to auth_type, so callers decide which
 * group to read.
 */
package com.quaviRo.bingo.entity;

/**
 * A certification record (personal or company).
 */
public class IdentificationBean {
    /**
     * Kept as text. Nothing here maps it to the personal or company group.
     */
    private String auth_type;
    private String realname;
    private String personal_card;
    private String phone;
    /**
     * Three check times are kept apart: check_time, personal_check_time and bus_check_time. Each
     * stays null unless set.
     */
    private String check_time;
    private String personal_check_time;
    /**
     * The re-check flag and its remark are kept as separate strings. The remark may be null even
     * when the flag is set.
     */
    private String check_again;
    private String check_again_remark;
    /**
     * The only primitive field in this class. When it is never set it reads as 0 rather than null,
     * so 0 cannot be told apart from "missing".
     */
    private int source;
    private String company_name;
    private String legal_name;
    private String legal_card;
    private String license_num;
    private String bus_check_time;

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

    public String getPersonal_card() {
        return personal_card;
    }

    public void setPersonal_card(String personal_card) {
        this.personal_card = personal_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getPersonal_check_time() {
        return personal_check_time;
    }

    public void setPersonal_check_time(String personal_check_time) {
        this.personal_check_time = personal_check_time;
    }

    public String getCheck_again() {
        return check_again;
    }

    public void setCheck_again(String check_again) {
        this.check_again = check_again;
    }

    public String getCheck_again_remark() {
        return check_again_remark;
    }

    public void setCheck_again_remark(String check_again_remark) {
        this.check_again_remark = check_again_remark;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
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

    public String getBus_check_time() {
        return bus_check_time;
    }

    public void setBus_check_time(String bus_check_time) {
        this.bus_check_time = bus_check_time;
    }
}
