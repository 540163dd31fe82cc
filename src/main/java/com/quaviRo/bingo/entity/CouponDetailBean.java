/*
 * Holds the detail of one voucher as it is shown before the user takes it. It carries the
 * voucher's terms, the business behind it, its images, counters and flags, and a list of users who
 * already took it. Every scalar value is kept as text and passed through unchanged. The one
 * derived value is isComment, which turns is_comment into a boolean. The nested user type renders
 * itself as its avatar string.
 */
package com.quaviRo.bingo.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * A voucher as a user sees it before taking it (voucher preview).
 */
public class CouponDetailBean {
    private String id;
    private String u_id;
    private String title;
    private String type;
    /**
     * Kept as text like every other scalar field here. Nothing in this class parses it, so a
     * caller that needs a number must parse it itself and handle null or malformed text.
     */
    private String price;
    private String conditon;
    private String business_name;
    private String address;
    private String contacts;
    private String phone;
    private String publish_avatar;
    private String publish_auth_type;
    /**
     * Null until set. Callers that read it should check for null before iterating.
     */
    private List<String> img;
    private String start_time;
    private String end_time;
    private String use_start_setion;
    private String use_end_setion;
    private String daily_issue;
    private String receive_limit;
    private String singlestore_coupon_exceed;
    private String unreceive_coupon_day;
    /**
     * The counters and limits around here (daily_issue, receive_limit, count, persent) are raw
     * strings with no range checks. A missing value stays null rather than becoming zero.
     */
    private String count;
    private String persent;
    private String status;
    private String show_btn;
    private String pre_btn;
    private String collect;
    /**
     * Unlike is_comment, no boolean helper exists for this flag or for collect, so callers compare
     * the raw text themselves.
     */
    private String is_collect;
    private String comment_num;
    private String forward_num;
    /**
     * Read only through isComment below. Any value other than exactly "on" counts as off,
     * including null, an empty string or "ON".
     */
    private String is_comment;
    private IsGiftEntity is_gift;
    /**
     * The users who took the voucher. Each element renders as its avatar through toString.
     */
    private List<GetCouponUserBean> user;

    /**
     * True only when is_comment is "on", as in InfoDetailBean.
     */
    public boolean isComment() {
        // TextUtils.equals is null-safe, so a missing is_comment gives false instead of throwing.
        // The comparison is case-sensitive: "on" gives true and "On" gives false.
        return TextUtils.equals(is_comment, "on");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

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

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getPublish_avatar() {
        return publish_avatar;
    }

    public void setPublish_avatar(String publish_avatar) {
        this.publish_avatar = publish_avatar;
    }

    public String getPublish_auth_type() {
        return publish_auth_type;
    }

    public void setPublish_auth_type(String publish_auth_type) {
        this.publish_auth_type = publish_auth_type;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through the result also change this
     * bean.
     */
    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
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

    public void setUnreceive_coupon_day(String unreceive_coupon_day) {
        this.unreceive_coupon_day = unreceive_coupon_day;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPersent() {
        return persent;
    }

    public void setPersent(String persent) {
        this.persent = persent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShow_btn() {
        return show_btn;
    }

    public void setShow_btn(String show_btn) {
        this.show_btn = show_btn;
    }

    public String getPre_btn() {
        return pre_btn;
    }

    public void setPre_btn(String pre_btn) {
        this.pre_btn = pre_btn;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public IsGiftEntity getIs_gift() {
        return is_gift;
    }

    public void setIs_gift(IsGiftEntity is_gift) {
        this.is_gift = is_gift;
    }

    /**
     * Returns the stored list itself. It may be null when no users were set.
     */
    public List<GetCouponUserBean> getUser() {
        return user;
    }

    public void setUser(List<GetCouponUserBean> user) {
        this.user = user;
    }

    /**
     * A user who took the voucher. Shown as an avatar, so toString gives the avatar address.
     */
    public static class GetCouponUserBean {
        /**
         * Only the id and avatar of the taker are kept.
         */
        private String u_id;
        private String avatar;

        @Override
        public String toString() {
            // Returns the avatar as is. Unlike IndexBannerText, a null avatar is not replaced by
            // an empty string, so string concatenation shows "null".
            return avatar;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
