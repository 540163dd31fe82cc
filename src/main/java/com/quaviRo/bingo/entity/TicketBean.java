/*
 * A serializable data holder for one ticket record: a set of String fields, one nested
 * IsGiftEntity, and two transient flags for selection state that exist only in memory. All
 * persistent fields go through plain getters and setters, with no parsing, validation or defaults,
 * so null or empty values are stored and returned unchanged. Java serialization writes fields by
 * name, so renaming a field changes the serialized form even when the accessors keep their names.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

public class TicketBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps streams written by earlier builds readable after compatible
     * changes; changing it makes those streams fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -924480538476646095L;
    private String id;

    private String title;
    /**
     * The spelling "conditon" is used in both the field and its accessor pair, so anything that
     * maps fields or properties by name sees that exact spelling.
     */
    private String conditon;
    /**
     * Price and the time fields below are kept as text; nothing in this class parses or compares
     * them.
     */
    private String price;
    /**
     * These two names keep their spelling as they stand, and their getters and setters repeat it.
     */
    private String use_start_setion;
    private String use_end_setion;
    private String status;
    private String check_status;
    private String start_time;
    private String end_time;
    private String day;
    private String daily_issue;
    private String code;
    private String expire_time;
    private String business_name;
    private String orders_code;
    /**
     * This is the only field that is not a String; if IsGiftEntity is not Serializable, writing a
     * TicketBean whose is_gift is non-null throws NotSerializableException.
     */
    private IsGiftEntity is_gift;
    private String use_time;
    private String v_id;
    private String type;
    private String from_id;
    private String from_avatar;
    private String from_nickname;
    private String b_uid;



    /**
     * Because this flag is transient, Java serialization skips it, so a deserialized ticket always
     * comes back with both local flags false.
     */
    private transient boolean mLocalSelected;
    /**
     * This flag is independent of mLocalSelected; neither setter checks or changes the other flag.
     */
    private transient boolean mLocalSelectable;

    public boolean isLocalSelected() {
        return mLocalSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        mLocalSelected = localSelected;
    }

    public boolean isLocalSelectable() {
        return mLocalSelectable;
    }

    public void setLocalSelectable(boolean localSelectable) {
        mLocalSelectable = localSelectable;
    }

    /**
     * The reference is stored as given, so later changes to that IsGiftEntity are visible through
     * getIs_gift.
     */
    public void setIs_gift(IsGiftEntity is_gift) {
        this.is_gift = is_gift;
    }

    public IsGiftEntity getIs_gift() {

        return is_gift;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConditon() {
        return conditon;
    }

    public void setConditon(String conditon) {
        this.conditon = conditon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDaily_issue() {
        return daily_issue;
    }

    public void setDaily_issue(String daily_issue) {
        this.daily_issue = daily_issue;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public String getB_uid() {
        return b_uid;
    }

    public void setB_uid(String b_uid) {
        this.b_uid = b_uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
