/*
 * Holds the values of one ticket for editing: title, type and category, price and conditon,
 * company and contact fields, an image list, address parts with coordinates, time windows and
 * issue limits. Every field, numeric-looking ones included, is a String, so values pass through
 * without parsing and a missing one is null rather than 0. Only getters and setters exist, and
 * nothing is validated or derived here.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * A voucher as the edit form loads it.
 */
public class TicketEditBean {
    private String title;
    private String type;
    /**
     * cat_id and cat_name are set separately; nothing here keeps the name matching the id.
     */
    private String cat_id;
    private String cat_name;
    private String price;
    private String conditon;
    private String company_name;
    private String contacts;
    /**
     * phone is stored as text, so leading zeros and symbols such as "+" survive, which an int
     * field would lose.
     */
    private String phone;
    private String domain;
    private List<String> img;
    /**
     * img is stored by reference; setImg keeps the caller's list, so adding to it later changes
     * what getImg returns.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * longitude and latitude are Strings; parse them, for instance Double.parseDouble("116.4")
     * gives 116.4, before any distance math, and check for null first.
     */
    private String longitude;
    private String latitude;
    /**
     * start_time and end_time are compared nowhere here; comparing them as text only orders
     * correctly if both share one fixed-width format.
     */
    private String start_time;
    private String end_time;
    private String use_start_setion;
    private String use_end_setion;
    /**
     * daily_issue and day are Strings here but ints in TicketDetailBean; a String keeps null for
     * an unset field, whereas the int there would read 0.
     */
    private String daily_issue;
    private String day;
    /**
     * receive_limit, singlestore_coupon_exceed and unreceive_coupon_day are all Strings with no
     * range checks, so a negative or non-numeric value is stored as given.
     */
    private String receive_limit;
    private String singlestore_coupon_exceed;
    private String unreceive_coupon_day;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConditon() {
        return conditon;
    }

    public void setConditon(String conditon) {
        this.conditon = conditon;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUse_start_setion() {
        return use_start_setion;
    }

    public void setUse_start_setion(String use_start_setion) {
        this.use_start_setion = use_start_setion;
    }

    public String getUse_end_setion() {
        return use_end_setion;
    }

    public void setUse_end_setion(String use_end_setion) {
        this.use_end_setion = use_end_setion;
    }

    public String getDaily_issue() {
        return daily_issue;
    }

    public void setDaily_issue(String daily_issue) {
        this.daily_issue = daily_issue;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getReceive_limit() {
        return receive_limit;
    }

    public void setReceive_limit(String receive_limit) {
        this.receive_limit = receive_limit;
    }

    public String getSinglestore_coupon_exceed() {
        return singlestore_coupon_exceed;
    }

    public void setSinglestore_coupon_exceed(String singlestore_coupon_exceed) {
        this.singlestore_coupon_exceed = singlestore_coupon_exceed;
    }

    public String getUnreceive_coupon_day() {
        return unreceive_coupon_day;
    }

    /**
     * A null here is stored as-is; the setter does no trimming or defaulting, the same as every
     * other setter in the class.
     */
    public void setUnreceive_coupon_day(String unreceive_coupon_day) {
        this.unreceive_coupon_day = unreceive_coupon_day;
    }
}
