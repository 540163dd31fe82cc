/*
 * Plain data holder for the content block of a post: description, contact details, company and
 * location, all as Strings. It is Serializable so the whole bean can travel inside a serialized
 * InfoDetailBean.
 */
package com.quaviRo.bingo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The content block of a demand/supply or help post. Serializable because InfoDetailBean holds it.
 */
public class ContentListBean implements Serializable {
    private String content;
    private String spec;
    private String contacts;
    private String phone;
    private String email;
    private String address;
    private String company_name;
    private String company_type;
    private String country_name;
    private String buy_list;
    /**
     * SerializedName keeps the JSON keys province, city and district while the Java fields use an
     * X suffix, so renaming these fields does not change the keys Gson reads or writes.
     */
    @SerializedName("province")
    private String provinceX;
    @SerializedName("city")
    private String cityX;
    @SerializedName("district")
    private String districtX;

    /**
     * A fixed value keeps earlier serialized copies readable after compatible changes. Changing it
     * makes older copies fail to deserialize with InvalidClassException. Every field must itself
     * be serializable; all of them are Strings now.
     */
    private static final long serialVersionUID = 1L;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getBuy_list() {
        return buy_list;
    }

    public void setBuy_list(String buy_list) {
        this.buy_list = buy_list;
    }

    public String getProvinceX() {
        return provinceX;
    }

    public void setProvinceX(String provinceX) {
        this.provinceX = provinceX;
    }

    public String getCityX() {
        return cityX;
    }

    public void setCityX(String cityX) {
        this.cityX = cityX;
    }

    public String getDistrictX() {
        return districtX;
    }

    public void setDistrictX(String districtX) {
        this.districtX = districtX;
    }
}
