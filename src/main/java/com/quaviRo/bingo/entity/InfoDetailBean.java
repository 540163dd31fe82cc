/*
 * Holds one detail record as a flat set of mostly String fields, plus nested Serializable beans
 * for charge info, ad release, owner and three avatar lists, each read and written through plain
 * getters and setters. Setters store values exactly as given. On reads, only the three price
 * getters change the stored text, by passing it through Utils.price, and isComment turns the
 * is_comment text into a boolean. The nested avatar beans override toString to give one avatar
 * value, so a list of them can be turned into strings without touching each field. No method
 * checks its input or depends on an earlier call, so setters may run in any order and any field
 * may stay null.
 */
package com.quaviRo.bingo.entity;

import android.text.TextUtils;

import com.quaviRo.bingo.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class structure. Adding, removing or retyping a field changes that id, and instances serialized
 * before the change then fail to deserialize. Every non-transient field, nested beans and list
 * elements included, is written with the object, so each referenced type must itself be
 * Serializable for writeObject to succeed.
 */
public class InfoDetailBean implements Serializable {
    /**
     * The only field whose name starts with an upper-case letter. Its accessors are getDomain and
     * setDomain, and Java serialization records it under this exact name.
     */
    private String Domain;
    /**
     * Returned raw by getAd_Balance, unlike ad_unit_price and ad_total_price, whose getters pass
     * through Utils.price. A caller that needs the same formatting for this value has to apply it
     * itself.
     */
    private String ad_Balance;
    private String ad_hit;
    private String ad_hit_remain;
    private String ad_hot_hit;
    private String ad_status;
    /**
     * Kept as the raw text passed to the setter. Formatting through Utils.price happens on every
     * call to getAd_total_price, so the stored value and the returned value can differ.
     */
    private String ad_total_price;
    /**
     * Same raw-in, formatted-out rule as ad_total_price, applied by getAd_unit_price.
     */
    private String ad_unit_price;
    private String auth_type;
    private String bounty_Balance;
    private String bounty_num;
    private String bounty_num_remain;
    private String bounty_status;
    private String bounty_total_price;
    private String bounty_unit;
    private String btn_type;
    private String c_id;
    private String c_name;
    private String cancel_time;
    private String cat_name;
    private String chargeinfo_orders_code;
    private String check_remark;
    private String check_status;
    private String check_time;
    private String city;
    private String collect_num;
    private String collect_user;
    private String comment_num;
    private String complaint_num;
    private String contact_period;
    private String contact_phone;
    private String content;
    /**
     * A nested bean that is serialized together with this object. If it is null, only the
     * reference is written.
     */
    private ContentListBean content_list;
    private String count_inq;
    private String count_redpack;
    private String count_share;
    private String ctime;
    /**
     * This list and the two below hold beans whose toString yields an avatar value. Their getters
     * return the stored list itself, not a copy.
     */
    private List<DataInqBean> data_inq;
    private List<DataRankBean> data_rank;
    private List<DataWitBean> data_wit;
    private String deal_word;
    private String district;
    private String end_time;
    private String forward_num;
    private String had_witness;
    private String hit_num;
    private String id;
    private String img;
    /**
     * A list of plain strings, separate from the single String img field. Callers reach each
     * through its own accessor, and either can be null on its own.
     */
    private List<String> img_path;
    private String info_source;
    private String info_status;
    private String info_type;
    private String is_access;
    /**
     * One of only two int fields. Until setIs_ad is called it holds 0 rather than null, so a
     * caller cannot tell "never set" apart from an explicit 0.
     */
    private int is_ad;
    private String is_author;
    private String is_collect;
    /**
     * Read by isComment as well as by the plain getter. Only the exact text "on" makes isComment
     * return true.
     */
    private String is_comment;
    private String is_countdown;
    private String is_del;
    private String is_pause;
    private String is_pay;
    private String is_phone;
    private String is_random;
    private String is_refund;
    /**
     * An int like is_ad, so it defaults to 0 when never set. All the other flag-like is_ fields
     * are Strings and default to null.
     */
    private int is_share_chart;
    private String is_took;
    private String last_top_time;
    private String latitude;
    private String longitude;
    private String no_share_view;
    private String orders_code;
    /**
     * Nested owner bean. Its toString picks avatar first and falls back to wechat_headimgurl.
     */
    private OwnerInfoBean owner_info;
    private String pfid;
    private String province;
    private String recommender_income;
    private ReleaseAdBean release_ad;
    private ReleaseChargeinfoBean release_chargeinfo;
    private String share_bounty_title;
    private String share_code;
    private String share_title;
    private String ssl_uid;
    private String start_time;
    private String time;

    /**
     * Stored and returned as plain text. Nothing in this class parses it or updates it over time.
     */
    private String time_remain;
    private String title;
    private String took_cancel;
    private String u_id;
    private String urge_num;
    private String visit_uid;
    private String visitor_first;
    private String wechat_qrcode;
    private String witness;

    public String getChargeinfo_orders_code() {
        return chargeinfo_orders_code;
    }

    public void setChargeinfo_orders_code(String chargeinfo_orders_code) {
        this.chargeinfo_orders_code = chargeinfo_orders_code;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    /**
     * Relies on TextUtils.equals, which handles null on either side. A null is_comment gives
     * false, and the match is case-sensitive, so "On" or "ON" also give false. Any value other
     * than exactly "on" counts as off.
     */
    public boolean isComment() {
        return TextUtils.equals(is_comment, "on");
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getContact_period() {
        return contact_period;
    }

    public void setContact_period(String contact_period) {
        this.contact_period = contact_period;
    }

    public String getCollect_user() {
        return collect_user;
    }

    public void setCollect_user(String collect_user) {
        this.collect_user = collect_user;
    }

    public String getDeal_word() {
        return deal_word;
    }

    public void setDeal_word(String deal_word) {
        this.deal_word = deal_word;
    }

    public String getInfo_source() {
        return info_source;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNo_share_view() {
        return no_share_view;
    }

    public void setNo_share_view(String no_share_view) {
        this.no_share_view = no_share_view;
    }

    /**
     * Returns the int field directly, so a record whose value was never set reads as 0.
     */
    public int getIs_share_chart() {
        return is_share_chart;
    }

    public void setIs_share_chart(int is_share_chart) {
        this.is_share_chart = is_share_chart;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public ReleaseAdBean getRelease_ad() {
        return release_ad;
    }

    public void setRelease_ad(ReleaseAdBean release_ad) {
        this.release_ad = release_ad;
    }

    /**
     * Returns 0 when setIs_ad was never called, the same value as an explicit 0.
     */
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

    public ContentListBean getContent_list() {
        return content_list;
    }

    public void setContent_list(ContentListBean content_list) {
        this.content_list = content_list;
    }

    public String getBounty_num_remain() {
        return bounty_num_remain;
    }

    public void setBounty_num_remain(String bounty_num_remain) {
        this.bounty_num_remain = bounty_num_remain;
    }

    public String getCount_redpack() {
        return count_redpack;
    }

    public void setCount_redpack(String count_redpack) {
        this.count_redpack = count_redpack;
    }

    public String getSsl_uid() {
        return ssl_uid;
    }

    public void setSsl_uid(String ssl_uid) {
        this.ssl_uid = ssl_uid;
    }

    public String getIs_took() {
        return is_took;
    }

    public void setIs_took(String is_took) {
        this.is_took = is_took;
    }

    public String getIs_pause() {
        return is_pause;
    }

    public void setIs_pause(String is_pause) {
        this.is_pause = is_pause;
    }

    public String getIs_countdown() {
        return is_countdown;
    }

    public void setIs_countdown(String is_countdown) {
        this.is_countdown = is_countdown;
    }

    public String getRecommender_income() {
        return recommender_income;
    }

    public void setRecommender_income(String recommender_income) {
        this.recommender_income = recommender_income;
    }

    public String getIs_access() {
        return is_access;
    }

    public void setIs_access(String is_access) {
        this.is_access = is_access;
    }

    public String getIs_phone() {
        return is_phone;
    }

    public void setIs_phone(String is_phone) {
        this.is_phone = is_phone;
    }

    public String getTook_cancel() {
        return took_cancel;
    }

    public void setTook_cancel(String took_cancel) {
        this.took_cancel = took_cancel;
    }

    public String getVisit_uid() {
        return visit_uid;
    }

    public void setVisit_uid(String visit_uid) {
        this.visit_uid = visit_uid;
    }

    public String getShare_bounty_title() {
        return share_bounty_title;
    }

    public void setShare_bounty_title(String share_bounty_title) {
        this.share_bounty_title = share_bounty_title;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getVisitor_first() {
        return visitor_first;
    }

    public void setVisitor_first(String visitor_first) {
        this.visitor_first = visitor_first;
    }

    public String getPfid() {
        return pfid;
    }

    public void setPfid(String pfid) {
        this.pfid = pfid;
    }

    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    public String getIs_author() {
        return is_author;
    }

    public void setIs_author(String is_author) {
        this.is_author = is_author;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getBtn_type() {
        return btn_type;
    }

    public void setBtn_type(String btn_type) {
        this.btn_type = btn_type;
    }

    public OwnerInfoBean getOwner_info() {
        return owner_info;
    }

    public void setOwner_info(OwnerInfoBean owner_info) {
        this.owner_info = owner_info;
    }

    public String getTime_remain() {
        return time_remain;
    }

    public void setTime_remain(String time_remain) {
        this.time_remain = time_remain;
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

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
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

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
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

    public String getAd_status() {
        return ad_status;
    }

    public void setAd_status(String ad_status) {
        this.ad_status = ad_status;
    }

    public String getIs_random() {
        return is_random;
    }

    public void setIs_random(String is_random) {
        this.is_random = is_random;
    }

    public String getAd_hot_hit() {
        return ad_hot_hit;
    }

    public void setAd_hot_hit(String ad_hot_hit) {
        this.ad_hot_hit = ad_hot_hit;
    }

    /**
     * Does not return the stored field: the text goes through Utils.price on each call. Setting a
     * value and reading it back can therefore give a different string. For the stored text,
     * callers have no raw getter and must keep what they passed to the setter.
     */
    public String getAd_unit_price() {
        return Utils.price(ad_unit_price);
    }

    public void setAd_unit_price(String ad_unit_price) {
        this.ad_unit_price = ad_unit_price;
    }

    /**
     * Passes the stored total through Utils.price on each read, the same as getAd_unit_price. The
     * setter below stores the argument untouched.
     */
    public String getAd_total_price() {
        return Utils.price(ad_total_price);
    }

    public void setAd_total_price(String ad_total_price) {
        this.ad_total_price = ad_total_price;
    }

    public String getAd_Balance() {
        return ad_Balance;
    }

    public void setAd_Balance(String ad_Balance) {
        this.ad_Balance = ad_Balance;
    }

    public String getAd_hit_remain() {
        return ad_hit_remain;
    }

    public void setAd_hit_remain(String ad_hit_remain) {
        this.ad_hit_remain = ad_hit_remain;
    }

    public String getBounty_status() {
        return bounty_status;
    }

    public void setBounty_status(String bounty_status) {
        this.bounty_status = bounty_status;
    }

    public String getBounty_unit() {
        return bounty_unit;
    }

    public void setBounty_unit(String bounty_unit) {
        this.bounty_unit = bounty_unit;
    }

    public String getBounty_num() {
        return bounty_num;
    }

    public void setBounty_num(String bounty_num) {
        this.bounty_num = bounty_num;
    }

    /**
     * Formats the stored value through Utils.price, like the two ad price getters. The
     * neighbouring getBounty_Balance and getBounty_num return raw text.
     */
    public String getBounty_total_price() {
        return Utils.price(bounty_total_price);
    }

    public void setBounty_total_price(String bounty_total_price) {
        this.bounty_total_price = bounty_total_price;
    }

    /**
     * Returns the raw stored text with no Utils.price call, unlike getBounty_total_price above.
     */
    public String getBounty_Balance() {
        return bounty_Balance;
    }

    public void setBounty_Balance(String bounty_Balance) {
        this.bounty_Balance = bounty_Balance;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getInfo_status() {
        return info_status;
    }

    public void setInfo_status(String info_status) {
        this.info_status = info_status;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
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

    public String getWitness() {
        return witness;
    }

    public void setWitness(String witness) {
        this.witness = witness;
    }

    public String getHad_witness() {
        return had_witness;
    }

    public void setHad_witness(String had_witness) {
        this.had_witness = had_witness;
    }

    public String getUrge_num() {
        return urge_num;
    }

    public void setUrge_num(String urge_num) {
        this.urge_num = urge_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    public String getComplaint_num() {
        return complaint_num;
    }

    public void setComplaint_num(String complaint_num) {
        this.complaint_num = complaint_num;
    }

    public String getHit_num() {
        return hit_num;
    }

    public void setHit_num(String hit_num) {
        this.hit_num = hit_num;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getDomain() {
        return Domain;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the two names differ and a bare
     * assignment is enough without this.
     */
    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getCount_share() {
        return count_share;
    }

    public void setCount_share(String count_share) {
        this.count_share = count_share;
    }

    public String getCount_inq() {
        return count_inq;
    }

    public void setCount_inq(String count_inq) {
        this.count_inq = count_inq;
    }

    /**
     * Hands back the stored list reference. Adding to or removing from the result changes this
     * bean's contents, and the result is null if nothing was set.
     */
    public List<String> getImg_path() {
        return img_path;
    }

    public void setImg_path(List<String> img_path) {
        this.img_path = img_path;
    }

    /**
     * Returns the live list. Changes made through it show up in later reads from this bean.
     */
    public List<DataWitBean> getData_wit() {
        return data_wit;
    }

    public void setData_wit(List<DataWitBean> data_wit) {
        this.data_wit = data_wit;
    }

    public List<DataRankBean> getData_rank() {
        return data_rank;
    }

    public void setData_rank(List<DataRankBean> data_rank) {
        this.data_rank = data_rank;
    }

    public List<DataInqBean> getData_inq() {
        return data_inq;
    }

    public void setData_inq(List<DataInqBean> data_inq) {
        this.data_inq = data_inq;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public ReleaseChargeinfoBean getRelease_chargeinfo() {
        return release_chargeinfo;
    }

    /**
     * Stores the reference as given. Changes made later to the passed bean are visible through
     * getRelease_chargeinfo.
     */
    public void setRelease_chargeinfo(ReleaseChargeinfoBean release_chargeinfo) {
        this.release_chargeinfo = release_chargeinfo;
    }

    /**
     * Groups a price, charge content, file type and an attachment bean. When the outer object is
     * serialized, this bean and its attachment are written with it.
     */
    public static class ReleaseChargeinfoBean implements Serializable {

        /**
         * Returned by getPrice as raw text. Unlike the outer price getters, this one does not go
         * through Utils.price.
         */
        private String price;
        private String charge_content;
        private String file_type;
        private AttachmentBean attachment;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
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

        public AttachmentBean getAttachment() {
            return attachment;
        }

        public void setAttachment(AttachmentBean attachment) {
            this.attachment = attachment;
        }

        /**
         * Holds one file URL and password plus two lists whose element types are declared on
         * InfoPayBean. Serializing this bean writes those list elements too, so their types must
         * be Serializable.
         */
        public static class AttachmentBean implements Serializable {

            private String file_url;
            private String file_password;
            /**
             * The element type is InfoPayBean.ImgArrBean, so changing that class changes what this
             * list holds.
             */
            private List<InfoPayBean.ImgArrBean> img_arr;
            private List<InfoPayBean.FileArrBean> file_arr;

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            /**
             * Returns the stored text as set, with no transformation.
             */
            public String getFile_password() {
                return file_password;
            }

            public void setFile_password(String file_password) {
                this.file_password = file_password;
            }

            public List<InfoPayBean.ImgArrBean> getImg_arr() {
                return img_arr;
            }

            public void setImg_arr(List<InfoPayBean.ImgArrBean> img_arr) {
                this.img_arr = img_arr;
            }

            /**
             * Returns the stored list reference, so callers share it with this bean.
             */
            public List<InfoPayBean.FileArrBean> getFile_arr() {
                return file_arr;
            }

            public void setFile_arr(List<InfoPayBean.FileArrBean> file_arr) {
                this.file_arr = file_arr;
            }

        }
    }

    /**
     * Holds two possible avatar sources. Callers that only need one value can use toString, which
     * picks between them.
     */
    public static class DataInqBean implements Serializable {
        private String avatar;
        private String wechat_headimgurl;

        public String getWechat_headimgurl() {
            return wechat_headimgurl;
        }

        public void setWechat_headimgurl(String wechat_headimgurl) {
            this.wechat_headimgurl = wechat_headimgurl;
        }

        /**
         * Prefers avatar and uses wechat_headimgurl only when avatar is null. If both are null,
         * the result is null. An avatar that is set but blank is returned as is, without falling
         * back.
         */
        @Override
        public String toString() {
            return avatar == null ? wechat_headimgurl : avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Same fields and the same toString rule as DataInqBean, but declared as a separate class. A
     * change to one does not reach the other.
     */
    public static class DataRankBean implements Serializable {
        private String avatar;
        private String wechat_headimgurl;

        public String getWechat_headimgurl() {
            return wechat_headimgurl;
        }

        public void setWechat_headimgurl(String wechat_headimgurl) {
            this.wechat_headimgurl = wechat_headimgurl;
        }

        /**
         * avatar first, otherwise wechat_headimgurl. This can return null when both are unset,
         * unlike DataWitBean.toString.
         */
        @Override
        public String toString() {
            return avatar == null ? wechat_headimgurl : avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Carries a user's identity fields plus text content. Unlike the other avatar beans, it has no
     * wechat_headimgurl field to fall back on.
     */
    public static class DataWitBean implements Serializable {

        private String used_id;
        private String related_status;
        private String content;
        private String realname;
        private String avatar;
        private String auth_type;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Never returns null: a missing avatar gives the empty string. Callers that join or print
         * these values therefore need no null check.
         */
        @Override
        public String toString() {
            return avatar == null ? "" : avatar;
        }

        /**
         * Returns used_id as stored; it is not linked to any other field in this bean.
         */
        public String getUsed_id() {
            return used_id;
        }

        public void setUsed_id(String used_id) {
            this.used_id = used_id;
        }

        public String getRelated_status() {
            return related_status;
        }

        public void setRelated_status(String related_status) {
            this.related_status = related_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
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
    }

    /**
     * Holds a title, store_link and an image list. Here img is a List<String>, while the outer
     * class's img is a single String.
     */
    public static class ReleaseAdBean implements Serializable {

        private String title;
        private String store_link;
        private List<String> img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStore_link() {
            return store_link;
        }

        public void setStore_link(String store_link) {
            this.store_link = store_link;
        }

        /**
         * Returns the stored list reference, or null if setImg was never called.
         */
        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }

    /**
     * Holds the record owner's avatar sources, nickname and auth_type. Its auth_type is separate
     * from the outer and DataWitBean fields of the same name.
     */
    public static class OwnerInfoBean implements Serializable {

        private String auth_type;
        private String avatar;
        private String nickname;
        private String wechat_headimgurl;

        /**
         * Uses the same fallback as DataInqBean: avatar when non-null, otherwise
         * wechat_headimgurl. The result is null when both are unset.
         */
        @Override
        public String toString() {
            return avatar == null ? wechat_headimgurl : avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getWechat_headimgurl() {
            return wechat_headimgurl;
        }

        public void setWechat_headimgurl(String wechat_headimgurl) {
            this.wechat_headimgurl = wechat_headimgurl;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
