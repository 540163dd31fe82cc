/*
 * Carries one published item's details as flat private fields, each with a getter and setter, plus
 * a nested ChargeInfoBean for charge data. Field names are snake_case with a few capitals (Domain,
 * ad_Balance, bounty_Balance). Gson by default fills each field from the JSON key of exactly the
 * same name, so renaming a field changes which key fills it. Nearly every accessor reads or writes
 * its field directly. The exceptions are getAd_unit_price, getAd_total_price,
 * getBounty_total_price and getTotal_price: they return the stored string passed through
 * Utils.price, while their setters store the value unchanged. There is no static or shared state
 * and no required call order.
 */
package com.quaviRo.bingo.entity;

import com.quaviRo.bingo.util.Utils;
import com.google.gson.annotations.SerializedName;

/**
 * Fields that are never set keep Java defaults: 0 for every int, and null for every String, for
 * collect_num and for charge_info. A missing key therefore reads the same as an explicit zero
 * count or flag.
 */
public class MyPublishDetailBean {

    /**
     * Every time value in this class (ctime, etime, check_time, start_time, end_time, pay_time,
     * cancel_time, last_top_time, complete_time) is kept as the String it was set to. Nothing here
     * parses or compares them.
     */
    private String ctime;
    private String etime;
    private int u_id;
    private int auth_type;
    private String check_content;
    private String check_remark;
    /**
     * Flags have mixed types. is_del, is_ad and is_pause are ints and compare with ==. is_edit and
     * is_refund are Strings, so they need equals and a null check for a missing value.
     */
    private int    is_del;
    private int complaint_total;
    private int complaint_num;
    private String orders_code;
    private String otype;
    private int c_id;
    private String title;
    private String content;
    private String img;
    private String field_6;
    private String field_7;
    /**
     * Some counts (share_count, click_num, read_num, ad_hit, joinCount, joinNoFlagCount) are
     * Strings, while others (complaint_num, forward_num, urge_num) are ints. A String count must
     * be parsed before arithmetic, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String share_count;
    //点击量
    private String click_num;
    //阅读量
    private String read_num;
    //是否是广告
    private int is_ad;
    //广告剩余转发量
    private String ad_hit;
    private String is_edit;

    private String Domain;
    private int is_pause;

    /**
     * These are six separate status fields, not an array, and each has its own accessor pair. The
     * class defines no ordering or relation between them.
     */
    private String orders_status01;
    private String orders_status02;
    private String orders_status03;
    private String orders_status04;
    private String orders_status05;
    private String orders_status06;

    private int witness;

    private int had_witness;

    /**
     * This accessor is declared before its field. Java allows that, and where a field sits in the
     * class has no effect on its default value or on binding.
     */
    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getCollect_user() {
        return collect_user;
    }

    public void setCollect_user(String collect_user) {
        this.collect_user = collect_user;
    }

    private String complete_time;
    private String collect_user;
    private String joinCount;
    private String joinNoFlagCount;
    private String check_time;
    private String start_time;
    private String end_time;
    private String coordinate;
    private String last_top_time;
    private String cancel_time;
    /**
     * Typed as Object, so the value keeps whatever JSON type arrived. Under Gson's default
     * handling a number becomes a Double and a string a String, so callers must check the runtime
     * type before converting.
     */
    private Object collect_num;

    /**
     * Stored raw; only the getter formats it. Setting x and reading it back gives Utils.price(x),
     * not x.
     */
    private String ad_unit_price;

    private String pay_time;

    private String is_refund;

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public String getJoinNoFlagCount() {
        return joinNoFlagCount;
    }

    public void setJoinNoFlagCount(String joinNoFlagCount) {
        this.joinNoFlagCount = joinNoFlagCount;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public String getAd_hit() {
        return ad_hit;
    }

    public void setAd_hit(String ad_hit) {
        this.ad_hit = ad_hit;
    }

    public String getInfo_type() {
        return info_type;
    }

    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public String getCheck_content() {
        return check_content;
    }

    public void setCheck_content(String check_content) {
        this.check_content = check_content;
    }

    private String info_type;

    public int getIs_pause() {
        return is_pause;
    }

    public void setIs_pause(int is_pause) {
        this.is_pause = is_pause;
    }

    public String getDomain() {
        return Domain;
    }

    /**
     * The assignment needs no this. because the lowercase parameter does not shadow the
     * capitalised field.
     */
    public void setDomain(String domain) {
        Domain = domain;
    }

    public int getHad_witness() {
        return had_witness;
    }

    public void setHad_witness(int had_witness) {
        this.had_witness = had_witness;
    }

    public String getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(String is_edit) {
        this.is_edit = is_edit;
    }

    public String getOrders_status01() {
        return orders_status01;
    }

    public void setOrders_status01(String orders_status01) {
        this.orders_status01 = orders_status01;
    }

    public String getOrders_status02() {
        return orders_status02;
    }

    public void setOrders_status02(String orders_status02) {
        this.orders_status02 = orders_status02;
    }

    public String getOrders_status03() {
        return orders_status03;
    }

    public void setOrders_status03(String orders_status03) {
        this.orders_status03 = orders_status03;
    }

    public String getOrders_status04() {
        return orders_status04;
    }

    public void setOrders_status04(String orders_status04) {
        this.orders_status04 = orders_status04;
    }

    public String getOrders_status05() {
        return orders_status05;
    }

    public void setOrders_status05(String orders_status05) {
        this.orders_status05 = orders_status05;
    }

    public String getOrders_status06() {
        return orders_status06;
    }

    public void setOrders_status06(String orders_status06) {
        this.orders_status06 = orders_status06;
    }

    public String getField_7() {
        return field_7;
    }

    public void setField_7(String field_7) {
        this.field_7 = field_7;
    }

    public String getField_6() {
        return field_6;
    }

    public void setField_6(String field_6) {
        this.field_6 = field_6;
    }

    public String getOtype() {
        return otype;
    }

    public void setOtype(String otype) {
        this.otype = otype;
    }

    private String timediff;

    public String getTimediff() {
        return timediff;
    }

    public void setTimediff(String timediff) {
        this.timediff = timediff;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getAd_status() {
        return ad_status;
    }

    public void setAd_status(int ad_status) {
        this.ad_status = ad_status;
    }

    public int getIs_random() {
        return is_random;
    }

    public void setIs_random(int is_random) {
        this.is_random = is_random;
    }

    public int getAd_hot_hit() {
        return ad_hot_hit;
    }

    public void setAd_hot_hit(int ad_hot_hit) {
        this.ad_hot_hit = ad_hot_hit;
    }

    private int ad_status;

    private int is_random;

    private int ad_hot_hit;

    /**
     * Utils.price runs on every call, including when the field is null, so callers get whatever
     * Utils.price returns for null rather than null itself.
     */
    public String getAd_unit_price() {
        return Utils.price(ad_unit_price);
    }

    public void setAd_unit_price(String ad_unit_price) {
        this.ad_unit_price = ad_unit_price;
    }

    /**
     * Gson reads fields, not getters, when it writes this object back out. The raw ad_total_price
     * is emitted, not this formatted result.
     */
    public String getAd_total_price() {
        return Utils.price(ad_total_price);
    }

    public void setAd_total_price(String ad_total_price) {
        this.ad_total_price = ad_total_price;
    }

    /**
     * Returned raw without Utils.price, unlike getAd_total_price, so the balance and the total may
     * appear in different number formats.
     */
    public String getAd_Balance() {
        return ad_Balance;
    }

    public void setAd_Balance(String ad_Balance) {
        this.ad_Balance = ad_Balance;
    }

    private String ad_total_price;

    public int getBounty_status() {
        return bounty_status;
    }

    public void setBounty_status(int bounty_status) {
        this.bounty_status = bounty_status;
    }

    public String getBounty_unit() {
        return bounty_unit;
    }

    public void setBounty_unit(String bounty_unit) {
        this.bounty_unit = bounty_unit;
    }

    public int getBounty_num() {
        return bounty_num;
    }

    public void setBounty_num(int bounty_num) {
        this.bounty_num = bounty_num;
    }

    /**
     * Formatted like the other totals, whereas getBounty_Balance below returns its field
     * unformatted.
     */
    public String getBounty_total_price() {
        return Utils.price(bounty_total_price);
    }

    public void setBounty_total_price(String bounty_total_price) {
        this.bounty_total_price = bounty_total_price;
    }

    public String getBounty_Balance() {
        return bounty_Balance;
    }

    public void setBounty_Balance(String bounty_Balance) {
        this.bounty_Balance = bounty_Balance;
    }

    private String ad_Balance;

    private int bounty_status;
    private String bounty_unit;
    private int bounty_num;
    private String bounty_total_price;
    private String bounty_Balance;

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getInfo_status() {
        return info_status;
    }

    public void setInfo_status(int info_status) {
        this.info_status = info_status;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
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

    public String getLast_top_time() {
        return last_top_time;
    }

    public void setLast_top_time(String last_top_time) {
        this.last_top_time = last_top_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public int getWitness() {
        return witness;
    }

    public void setWitness(int witness) {
        this.witness = witness;
    }

    public int getUrge_num() {
        return urge_num;
    }

    public void setUrge_num(int urge_num) {
        this.urge_num = urge_num;
    }

    /**
     * The caller receives the Object as stored and must cast it. For example, a Gson-parsed
     * numeric value arrives as a Double, and casting it to Integer throws ClassCastException.
     */
    public Object getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Object collect_num) {
        this.collect_num = collect_num;
    }

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getSent_red_num() {
        return sent_red_num;
    }

    public void setSent_red_num(int sent_red_num) {
        this.sent_red_num = sent_red_num;
    }

    /**
     * sent_red_total and unsent_red_total are returned unformatted. They may therefore read
     * differently from getTotal_price, which goes through Utils.price.
     */
    public String getSent_red_total() {
        return sent_red_total;
    }

    public void setSent_red_total(String sent_red_total) {
        this.sent_red_total = sent_red_total;
    }

    public String getUnsent_red_total() {
        return unsent_red_total;
    }

    public void setUnsent_red_total(String unsent_red_total) {
        this.unsent_red_total = unsent_red_total;
    }

    public String getTotal_price() {
        return Utils.price(total_price);
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * This text label is held separately from the numeric info_status, and nothing in the class
     * checks that the two agree.
     */
    public String getInfo_status_name() {
        return info_status_name;
    }

    public void setInfo_status_name(String info_status_name) {
        this.info_status_name = info_status_name;
    }

    private int info_status;
    private int check_status;
    private int urge_num;
    private int forward_num;
    private int sent_red_num;
    private String sent_red_total;
    private String unsent_red_total;
    private String total_price;

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    private String info_status_name;

    public int getOrders_inquire_num() {
        return orders_inquire_num;
    }

    public void setOrders_inquire_num(int orders_inquire_num) {
        this.orders_inquire_num = orders_inquire_num;
    }

    /**
     * orders_inquire_total is an int while bounty_inquire_total is a String, so the two totals are
     * read and compared differently.
     */
    public int getOrders_inquire_total() {
        return orders_inquire_total;
    }

    public void setOrders_inquire_total(int orders_inquire_total) {
        this.orders_inquire_total = orders_inquire_total;
    }

    public int getBounty_inquire_num() {
        return bounty_inquire_num;
    }

    public void setBounty_inquire_num(int bounty_inquire_num) {
        this.bounty_inquire_num = bounty_inquire_num;
    }

    public String getBounty_inquire_total() {
        return bounty_inquire_total;
    }

    public void setBounty_inquire_total(String bounty_inquire_total) {
        this.bounty_inquire_total = bounty_inquire_total;
    }

    public int getSent_bounty_num() {
        return sent_bounty_num;
    }

    public void setSent_bounty_num(int sent_bounty_num) {
        this.sent_bounty_num = sent_bounty_num;
    }

    public String getSent_bounty_total() {
        return sent_bounty_total;
    }

    public void setSent_bounty_total(String sent_bounty_total) {
        this.sent_bounty_total = sent_bounty_total;
    }

    public String getUnsent_bounty_total() {
        return unsent_bounty_total;
    }

    public void setUnsent_bounty_total(String unsent_bounty_total) {
        this.unsent_bounty_total = unsent_bounty_total;
    }

    private int orders_inquire_num;
    private int orders_inquire_total;
    private int bounty_inquire_num;
    private String bounty_inquire_total;
    private int sent_bounty_num;
    private String sent_bounty_total;
    private String unsent_bounty_total;

    public int getComplaint_num() {
        return complaint_num;
    }

    public void setComplaint_num(int complaint_num) {
        this.complaint_num = complaint_num;
    }

    public int getComplaint_total() {
        return complaint_total;
    }

    public void setComplaint_total(int complaint_total) {
        this.complaint_total = complaint_total;
    }

    /**
     * Returns the nested object as set, or null when no charge_info was supplied, so dereference
     * it only after a null check.
     */
    public ChargeInfoBean getCharge_info() {
        return charge_info;
    }

    public void setCharge_info(ChargeInfoBean charge_info) {
        this.charge_info = charge_info;
    }

    private ChargeInfoBean charge_info;

    /**
     * Being a static nested class, it can be created without an enclosing MyPublishDetailBean
     * instance.
     */
    public static class ChargeInfoBean {

        @SerializedName("id")
        private String itemId;
        private String ri_id;
        /**
         * These annotations repeat the field names, so they change nothing today. They keep the
         * JSON keys num, paid_num and price fixed if the fields are ever renamed.
         */
        @SerializedName("num")
        private String num;
        @SerializedName("paid_num")
        private String paid_num;
        @SerializedName("price")
        private String price;
        private String charge_content;
        private String file_type;
        private String attachment;

        /**
         * The accessors carry an X suffix (getIdX, getNumX, getPaid_numX, getPriceX) that the
         * fields lack. Gson binds by field, so these method names play no part in parsing.
         */
        public String getIdX() {
            return itemId;
        }

        public void setIdX(String itemId) {
            this.itemId = itemId;
        }

        public String getRi_id() {
            return ri_id;
        }

        public void setRi_id(String ri_id) {
            this.ri_id = ri_id;
        }

        public String getNumX() {
            return num;
        }

        public void setNumX(String num) {
            this.num = num;
        }

        public String getPaid_numX() {
            return paid_num;
        }

        public void setPaid_numX(String paid_num) {
            this.paid_num = paid_num;
        }

        public String getPriceX() {
            return price;
        }

        public void setPriceX(String price) {
            this.price = price;
        }

        public String getCharge_content() {
            return charge_content;
        }

        public void setCharge_content(String charge_content) {
            this.charge_content = charge_content;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }
    }
}
