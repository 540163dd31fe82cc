/*
 * Holds one search result as flat string fields filled through setters, split into a group
 * prefixed r_ and a group prefixed v_, and exposes it through the InformationInterface getters.
 * The otype field picks which group the interface reads: getModule maps otype "3" to module "2"
 * and anything else to "1". Most shared getters test that module on every call and return the v_
 * field for "2" or the r_ field for "1". Other interface getters read one group whatever the
 * module, return fixed values or null, or fall back across three comment counts. Price getters
 * return the stored text only after passing it through Utils.price.
 */
package com.quaviRo.bingo.entity;

import android.text.TextUtils;

import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.util.Utils;

public class InformationSearch implements InformationInterface {

    /**
     * Drives getModule on every interface read, so it may be set before or after the other fields;
     * null or any value other than "3" gives module "1".
     */
    private String otype;

    /**
     * Returned by getU_id in both modules; getU_id never reads v_u_id.
     */
    private String u_id;
    /**
     * Returned by getId in module "1" and by getRi_id in both modules.
     */
    private String r_id;
    private String r_auth_type;
    private String r_title;
    private String r_content;
    private String r_img;
    /**
     * Stored raw; getR_ad_total_price, getAd_total_price and getAd_unit_price all return it only
     * after Utils.price.
     */
    private String r_ad_total_price;
    private String r_bounty_unit;
    /**
     * Stored raw and returned through Utils.price by both getR_bounty_total_price and
     * getBounty_total_price.
     */
    private String r_bounty_total_price;
    private String r_bounty_status;
    private String r_bounty_Balance;
    private String r_latitude;
    private String r_longitude;
    private String r_hit_num;
    private String r_bounty_num;
    private String r_last_top_time;
    private String r_collect_num;
    private String r_forward_num;
    private String r_city;
    private String r_district;
    /**
     * Distance returned by getDistance in module "1"; module "2" returns v_distance instead.
     */
    private String r_distance;
    private String r_bounty_num_remain;
    private String r_info_source;
    private String receive_count;
    private String loot_all;
    private String info_source;
    private String recommender_income;
    private String country_name;
    /**
     * Plain int, so it reads 0 until set; setR_info_type and setInfo_type both write it, and
     * getR_info_type and getInfoType both read it.
     */
    private int r_info_type;
    /**
     * Last choice in getComment_num, used only when comment_num and v_comment_num are both null or
     * empty.
     */
    private String r_comment_num;
    /**
     * Single storage behind setR_content_list and setContent_list and behind getR_content_list and
     * getContent_list, so whichever setter runs last wins.
     */
    private ContentListBean r_content_list;
    /**
     * Second choice in getComment_num; it has a setter but no getter of its own.
     */
    private String v_comment_num;
    private String comment_num;

    public void setV_comment_num(String v_comment_num) {
        this.v_comment_num = v_comment_num;
    }

    public String getR_comment_num() {
        return r_comment_num;
    }

    @Override
    public String getInfo_source() {
        return info_source;
    }

    @Override
    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    public int getR_info_type() {
        return r_info_type;
    }

    public void setR_info_type(int r_info_type) {
        this.r_info_type = r_info_type;
    }

    public ContentListBean getR_content_list() {
        return r_content_list;
    }

    public void setR_content_list(ContentListBean r_content_list) {
        this.r_content_list = r_content_list;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    /**
     * Returns the same object as getR_content_list; both read r_content_list.
     */
    @Override
    public ContentListBean getContent_list() {
        return r_content_list;
    }

    private String charge_price;

    @Override
    public String getCharge_price() {
        return charge_price;
    }

    public void setCharge_price(String charge_price) {
        this.charge_price = charge_price;
    }

    @Override
    public String getPaid_num() {
        return paid_num;
    }

    public void setPaid_num(String paid_num) {
        this.paid_num = paid_num;
    }

    private String paid_num;

    @Override
    public String getComment_num() {
        // TextUtils.isEmpty treats null and "" alike, so for comment_num "", v_comment_num "5" and
        // r_comment_num "9" the result is "5"; when the first two are both empty, r_comment_num is
        // returned as it is, even if it is null or "".
        return !TextUtils.isEmpty(comment_num) ? comment_num : !TextUtils.isEmpty(v_comment_num) ? v_comment_num : r_comment_num;
    }

    /**
     * Writes the same field as setR_content_list.
     */
    public void setContent_list(ContentListBean r_content_list) {
        this.r_content_list = r_content_list;
    }

    /**
     * Writes the same field as setR_info_type.
     */
    public void setInfo_type(int r_info_type) {
        this.r_info_type = r_info_type;
    }

    public void setIs_gift(IsGiftEntity is_gift) {
        this.is_gift = is_gift;
    }

    @Override
    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    private String orders_code;

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    @Override
    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getR_auth_type() {
        return r_auth_type;
    }

    public void setR_auth_type(String r_auth_type) {
        this.r_auth_type = r_auth_type;
    }

    public String getR_title() {
        return r_title;
    }

    public void setR_title(String r_title) {
        this.r_title = r_title;
    }

    public String getR_content() {
        return r_content;
    }

    public void setR_content(String r_content) {
        this.r_content = r_content;
    }

    public String getR_img() {
        return r_img;
    }

    public void setR_img(String r_img) {
        this.r_img = r_img;
    }

    /**
     * The field keeps the text exactly as set; only the value returned here goes through
     * Utils.price.
     */
    public String getR_ad_total_price() {
        return Utils.price(r_ad_total_price);
    }

    public void setR_ad_total_price(String r_ad_total_price) {
        this.r_ad_total_price = r_ad_total_price;
    }

    public String getR_bounty_unit() {
        return r_bounty_unit;
    }

    public void setR_bounty_unit(String r_bounty_unit) {
        this.r_bounty_unit = r_bounty_unit;
    }

    public String getR_bounty_total_price() {
        return Utils.price(r_bounty_total_price);
    }

    public void setR_bounty_total_price(String r_bounty_total_price) {
        this.r_bounty_total_price = r_bounty_total_price;
    }

    public String getR_bounty_status() {
        return r_bounty_status;
    }

    public void setR_bounty_status(String r_bounty_status) {
        this.r_bounty_status = r_bounty_status;
    }

    public String getR_bounty_Balance() {
        return r_bounty_Balance;
    }

    public void setR_bounty_Balance(String r_bounty_Balance) {
        this.r_bounty_Balance = r_bounty_Balance;
    }

    public String getR_latitude() {
        return r_latitude;
    }

    public void setR_latitude(String r_latitude) {
        this.r_latitude = r_latitude;
    }

    public String getR_longitude() {
        return r_longitude;
    }

    public void setR_longitude(String r_longitude) {
        this.r_longitude = r_longitude;
    }

    public String getR_hit_num() {
        return r_hit_num;
    }

    public void setR_hit_num(String r_hit_num) {
        this.r_hit_num = r_hit_num;
    }

    public String getR_bounty_num() {
        return r_bounty_num;
    }

    public void setR_bounty_num(String r_bounty_num) {
        this.r_bounty_num = r_bounty_num;
    }

    public String getR_last_top_time() {
        return r_last_top_time;
    }

    public void setR_last_top_time(String r_last_top_time) {
        this.r_last_top_time = r_last_top_time;
    }

    public String getR_collect_num() {
        return r_collect_num;
    }

    public void setR_collect_num(String r_collect_num) {
        this.r_collect_num = r_collect_num;
    }

    public String getR_forward_num() {
        return r_forward_num;
    }

    public void setR_forward_num(String r_forward_num) {
        this.r_forward_num = r_forward_num;
    }

    public String getR_city() {
        return r_city;
    }

    public void setR_city(String r_city) {
        this.r_city = r_city;
    }

    public String getR_district() {
        return r_district;
    }

    public void setR_district(String r_district) {
        this.r_district = r_district;
    }

    /**
     * The v_ fields below are read by the shared getters when getModule returns "2"; the price,
     * time, section, business-name, receive and daily-issue ones are read whatever the module.
     */
    private String v_id;
    private String v_u_id;
    private String v_price;
    private String v_title;
    private String v_start_time;
    private String v_end_time;
    private String v_use_start_setion;
    private String v_use_end_setion;
    private String v_img;
    private String v_business_name;
    private String v_city;
    private String v_district;
    private String v_collect_num;
    private String v_receive_num;
    private String v_longitude;
    private String v_latitude;
    private String v_hit_num;
    private String v_daily_issue;
    private String v_distance;

    private String is_collect;

    /**
     * Returned as is by getIs_gift in both modules; setIs_gift is the only writer here.
     */
    private IsGiftEntity is_gift;

    @Override
    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_u_id() {
        return v_u_id;
    }

    public void setV_u_id(String v_u_id) {
        this.v_u_id = v_u_id;
    }

    public String getV_price() {
        // Like the r_ prices, goes through Utils.price, and getPrice returns this formatted value.
        return Utils.price(v_price);
    }

    public void setV_price(String v_price) {
        this.v_price = v_price;
    }

    public String getV_title() {
        return v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_start_time() {
        return v_start_time;
    }

    public void setV_start_time(String v_start_time) {
        this.v_start_time = v_start_time;
    }

    public String getV_end_time() {
        return v_end_time;
    }

    public void setV_end_time(String v_end_time) {
        this.v_end_time = v_end_time;
    }

    public String getV_use_start_setion() {
        return v_use_start_setion;
    }

    public void setV_use_start_setion(String v_use_start_setion) {
        this.v_use_start_setion = v_use_start_setion;
    }

    public String getV_use_end_setion() {
        return v_use_end_setion;
    }

    public void setV_use_end_setion(String v_use_end_setion) {
        this.v_use_end_setion = v_use_end_setion;
    }

    public String getV_img() {
        return v_img;
    }

    public void setV_img(String v_img) {
        this.v_img = v_img;
    }

    public String getV_business_name() {
        return v_business_name;
    }

    public void setV_business_name(String v_business_name) {
        this.v_business_name = v_business_name;
    }

    public String getV_city() {
        return v_city;
    }

    public void setV_city(String v_city) {
        this.v_city = v_city;
    }

    public String getV_district() {
        return v_district;
    }

    public void setV_district(String v_district) {
        this.v_district = v_district;
    }

    public String getV_collect_num() {
        return v_collect_num;
    }

    public void setV_collect_num(String v_collect_num) {
        this.v_collect_num = v_collect_num;
    }

    public String getV_receive_num() {
        return v_receive_num;
    }

    public void setV_receive_num(String v_receive_num) {
        this.v_receive_num = v_receive_num;
    }

    public String getV_longitude() {
        return v_longitude;
    }

    public void setV_longitude(String v_longitude) {
        this.v_longitude = v_longitude;
    }

    public String getV_latitude() {
        return v_latitude;
    }

    public void setV_latitude(String v_latitude) {
        this.v_latitude = v_latitude;
    }

    public String getV_hit_num() {
        return v_hit_num;
    }

    public void setV_hit_num(String v_hit_num) {
        this.v_hit_num = v_hit_num;
    }

    public String getV_daily_issue() {
        return v_daily_issue;
    }

    public void setV_daily_issue(String v_daily_issue) {
        this.v_daily_issue = v_daily_issue;
    }

    public String getR_distance() {
        return r_distance;
    }

    public void setR_distance(String r_distance) {
        this.r_distance = r_distance;
    }

    @Override
    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    private String nickname;
    private String avatar;

    @Override
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    private String v_auth_type;

    public String getV_auth_type() {
        return v_auth_type;
    }

    public void setV_auth_type(String v_auth_type) {
        this.v_auth_type = v_auth_type;
    }

    /**
     * Returned by both getV_remaining_time and getRemaining_time whatever the module.
     */
    private String v_remaining_time;

    public String getV_remaining_time() {
        return v_remaining_time;
    }

    public void setV_remaining_time(String v_remaining_time) {
        this.v_remaining_time = v_remaining_time;
    }

    public String getV_distance() {
        return v_distance;
    }

    public void setV_distance(String v_distance) {
        this.v_distance = v_distance;
    }

    /**
     * "2" when otype is "3", otherwise "1".
     */
    @Override
    public String getModule() {
        // Evaluated again on each call, so changing otype later switches every module-dependent
        // getter at once; calling equals on the literal means a null otype yields "1" without an
        // exception.
        return "3".equals(getOtype()) ? "2" : "1";
    }

    /**
     * Returns r_id even in module "2", unlike getId.
     */
    @Override
    public String getRi_id() {
        return getR_id();
    }

    @Override
    public String getRemaining_time() {
        return v_remaining_time;
    }

    /**
     * With otype "3", v_id "10" and r_id "7" this returns "10"; with otype "1" or null it returns
     * "7".
     */
    @Override
    public String getId() {
        return "2".equals(getModule()) ? getV_id() : getR_id();
    }

    @Override
    public String getAuth_type() {
        return "2".equals(getModule()) ? getV_auth_type() : getR_auth_type();
    }

    @Override
    public String getTitle() {
        return "2".equals(getModule()) ? getV_title() : getR_title();
    }

    /**
     * Reads r_content in both modules; the v_ group has no content field.
     */
    @Override
    public String getContent() {
        return getR_content();
    }

    @Override
    public String getImg() {
        return "2".equals(getModule()) ? getV_img() : getR_img();
    }

    @Override
    public String getAd_total_price() {
        return getR_ad_total_price();
    }

    @Override
    public String getBounty_total_price() {
        return getR_bounty_total_price();
    }

    /**
     * Returns the formatted v_price even in module "1".
     */
    @Override
    public String getPrice() {
        return getV_price();
    }

    @Override
    public String getBounty_unit() {
        return getR_bounty_unit();
    }

    @Override
    public String getBounty_status() {
        return getR_bounty_status();
    }

    /**
     * Latitude and longitude use the same module test, so one call of each always gives a pair
     * from the same group while otype is unchanged.
     */
    @Override
    public String getLatitude() {
        return "2".equals(getModule()) ? getV_latitude() : getR_latitude();
    }

    @Override
    public String getLongitude() {
        return "2".equals(getModule()) ? getV_longitude() : getR_longitude();
    }

    @Override
    public String getLast_top_time() {
        return getR_last_top_time();
    }

    @Override
    public String getCollect_num() {
        return "2".equals(getModule()) ? getV_collect_num() : getR_collect_num();
    }

    @Override
    public String getForward_num() {
        return getR_forward_num();
    }

    @Override
    public String getCity() {
        return "2".equals(getModule()) ? getV_city() : getR_city();
    }

    @Override
    public String getDistrict() {
        return "2".equals(getModule()) ? getV_district() : getR_district();
    }

    /**
     * Reads the v_distance field directly; getV_distance returns the same field unchanged, so the
     * result matches it.
     */
    @Override
    public String getDistance() {
        return "2".equals(getModule()) ? v_distance : getR_distance();
    }

    /**
     * The time, section, business-name and receive getters below read only v_ fields, so in module
     * "1" they still return v_ values, null if those were never set.
     */
    @Override
    public String getStart_time() {
        return getV_start_time();
    }

    @Override
    public String getEnd_time() {
        return getV_end_time();
    }

    @Override
    public String getUse_start_setion() {
        return getV_use_start_setion();
    }

    @Override
    public String getUse_end_setion() {
        return getV_use_end_setion();
    }

    @Override
    public String getBusiness_name() {
        return getV_business_name();
    }

    @Override
    public String getReceive_num() {
        return getV_receive_num();
    }

    /**
     * Returns the formatted r_ad_total_price, the same value as getAd_total_price.
     */
    @Override
    public String getAd_unit_price() {
        return getR_ad_total_price();
    }

    @Override
    @Deprecated
    public String getConditon() {
        // Fixed at "0" whatever the fields hold.
        return "0";
    }

    /**
     * This getter and the other fixed-null ones here (getIs_random, getPfid, getProvince,
     * getShare_code, getShare_bounty_title, getCoordinate) have no backing field, so callers get
     * null every time.
     */
    @Override
    public String getInfo_status() {
        return null;
    }

    @Override
    public String getIs_random() {
        return null;
    }

    @Override
    public String getPfid() {
        return null;
    }

    @Override
    public String getProvince() {
        return null;
    }

    public String getR_bounty_num_remain() {
        return r_bounty_num_remain;
    }

    public void setR_bounty_num_remain(String r_bounty_num_remain) {
        this.r_bounty_num_remain = r_bounty_num_remain;
    }

    @Override
    public String getShare_code() {
        return null;
    }

    @Override
    public String getBounty_num() {
        return getR_bounty_num();
    }

    @Override
    public String getShare_bounty_title() {
        return null;
    }

    @Override
    public String getBounty_Balance() {
        return getR_bounty_Balance();
    }

    /**
     * Switched by module like the id and title: v_hit_num for "2", r_hit_num otherwise.
     */
    @Override
    public String getHit_num() {
        return "2".equals(getModule()) ? getV_hit_num() : getR_hit_num();
    }

    @Override
    public String getBounty_num_remain() {
        return getR_bounty_num_remain();
    }

    @Override
    public String getReceive_count() {
        return receive_count;
    }

    @Override
    public String getDaily_issue() {
        return getV_daily_issue();
    }

    public void setReceive_count(String receive_count) {
        this.receive_count = receive_count;
    }

    @Override
    public String getLoot_all() {
        return loot_all;
    }

    public void setLoot_all(String loot_all) {
        this.loot_all = loot_all;
    }

    @Override
    public String getCompleteValidTime() {
        // Wraps getStart_time, which is v_start_time in both modules, between a fixed leading
        // label and a fixed trailing word.
        return StringUtil.concat("有效期：", getStart_time(), "当天");
    }

    public void setRecommender_income(String recommender_income) {
        this.recommender_income = recommender_income;
    }

    @Override
    public String getRecommender_income() {
        return recommender_income;
    }

    @Override
    public String getCoordinate() {
        return null;
    }

    @Override
    public IsGiftEntity getIs_gift() {
        return is_gift;
    }

    /**
     * Same value as getR_info_type, and 0 when never set.
     */
    @Override
    public int getInfoType() {
        return r_info_type;
    }

    @Override
    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    private String cat_name;
}
