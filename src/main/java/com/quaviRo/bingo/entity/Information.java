/*
 * Holds one information record, mostly as text fields behind the InformationInterface getters.
 * Most getters return their field unchanged. Amount getters route the stored value through
 * Utils.price. getCoordinate replaces null with "0". Three getters, the receive count, loot-all
 * flag and valid-time text, switch on the transient isCollect flag, so setCollect must run before
 * they are read. equals and hashCode use only id and u_id, and update copies most fields from
 * another record into this one.
 */
package com.quaviRo.bingo.entity;

import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.util.Utils;

/**
 * Every field is a String except info_type, isCollect, content_list and is_gift, so numbers and
 * flags are held as text and compared as strings, as getLoot_all does with "1".
 */
public class Information implements InformationInterface {
    /**
     * Together with u_id, the only field that equals and hashCode look at.
     */
    private String id;
    private String u_id;
    private String auth_type;
    private String orders_code;
    private String title;
    private String content;
    private String img;
    private String ad_total_price;
    private String bounty_total_price;
    private String bounty_unit;
    private String bounty_status;
    private String bounty_num;
    private String bounty_Balance; //剩余赏金金额
    private String latitude;
    private String longitude;
    private String last_top_time;
    private String collect_num;
    private String forward_num;
    private String city;
    private String district;
    private String price; //价格
    private String province; //省
    private String charge_price; //资讯课付费金额
    private String paid_num; //咨询课已支付数量
    private String conditon;
    private String nickname;
    private String avatar;
    private String distance;
    private String pfid;
    private String is_collect;
    private String start_time;
    private String end_time;
    private String use_start_setion;
    private String use_end_setion;
    private String business_name;
    private String receive_num;//优惠券数量
    private ContentListBean content_list; //商业精华列表
    private String daily_issue;
    private String receive_count;
    private String country_name;
    private String coordinate;
    private String info_status;
    private String is_random;
    /**
     * Being transient, this is left out of Java serialization, and update does not copy it either,
     * so it is only set through setModule.
     */
    public transient String module;
    /**
     * Unlike the other fields this is a primitive int, so a record whose type was never set reads
     * as 0, which matches none of the InfoType codes 1 to 7.
     */
    private int info_type; //资讯类型
    private String cat_name; //资讯类型描述
    private String hit_num;//服务浏览量(招募)
    private String bounty_num_remain; //剩余赏金名额（招募）
    private IsGiftEntity is_gift; //红包

    private String v_id;//发布人身份 v_id 大于 0 的为风云榜人物
    private String ri_id;//风云榜人物ID
    private String remaining_time; //剩余时间

    private String ad_unit_price;//广告单价

    public String info_source;   //资讯来源 
    private String show_watermark;
    private String loot_all;//全部抢完可显示水印0.不可显示1.可显示
    private String recommender_income;//推荐赚金额

    /**
     * Transient, so it is false after Java deserialization until setCollect is called; update does
     * not copy it.
     */
    public transient boolean isCollect; //是否是收藏的商业精华

    private String share_code; //商业精华码  code

    private String share_bounty_title; //分享赏金标题

    /**
     * Returned by getReceive_count in place of receive_count when isCollect is true.
     */
    private String count;//商业精华领取人数

    public String getModule() {
        return module;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public boolean isCollect() {
        return isCollect;
    }

    /**
     * Switches getReceive_count, getLoot_all and getCompleteValidTime to their collected-record
     * branches, so call it before reading those; a later update leaves this flag as it is.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * Returns the same field as getInfoType, which is the name the interface declares.
     */
    public int getInfo_type() {
        return info_type;
    }

    @Override
    public String getInfo_source() {
        return info_source;
    }

    public void setInfo_source(String info_source) {
        this.info_source = info_source;
    }

    @Override
    public ContentListBean getContent_list() {
        return content_list;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    private String comment_num; //评论数量

    @Override
    public String getComment_num() {
        return comment_num;
    }

    public void setContent_list(ContentListBean content_list) {
        this.content_list = content_list;
    }

    /**
     * Two records are equal when both id and u_id match, with null equal only to null; all other
     * fields are ignored, so two copies of one record with different counts or titles compare
     * equal. Because getClass is compared, an instance of a subclass is never equal to a plain
     * Information.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Information that = (Information) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return u_id != null ? u_id.equals(that.u_id) : that.u_id == null;

    }

    /**
     * Hashes only id and u_id, the same fields equals compares, so equal records hash alike; a
     * null field counts as 0, e.g. both null gives 31 * 0 + 0 = 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (u_id != null ? u_id.hashCode() : 0);
        return result;
    }

    /**
     * Copies the other record's values into this object, so holders of this reference see the new
     * data; a null argument returns at once and changes nothing. Only references are copied, so
     * content_list afterwards points to the same object in both records. Fields not assigned here
     * keep their old values: province, charge_price, paid_num, is_collect, coordinate,
     * info_status, is_random, is_gift, v_id, ri_id, ad_unit_price, show_watermark, count, module
     * and isCollect. Since id and u_id are overwritten, hashCode can change, so an object held in
     * a hash-based collection should be removed before the call and added back after.
     */
    public void update(Information information) {
        if (information == null) {
            return;
        }
        this.id = information.id;
        this.u_id = information.u_id;
        this.auth_type = information.auth_type;
        this.orders_code = information.orders_code;
        this.title = information.title;
        this.content = information.content;
        this.img = information.img;
        this.ad_total_price = information.ad_total_price;
        this.bounty_total_price = information.bounty_total_price;
        this.bounty_unit = information.bounty_unit;
        this.bounty_status = information.bounty_status;
        this.bounty_num = information.bounty_num;
        this.bounty_Balance = information.bounty_Balance;
        this.latitude = information.latitude;
        this.longitude = information.longitude;
        this.last_top_time = information.last_top_time;
        this.collect_num = information.collect_num;
        this.forward_num = information.forward_num;
        this.city = information.city;
        this.district = information.district;
        this.hit_num = information.hit_num;
        this.remaining_time = information.remaining_time;
        this.price = information.price;
        this.conditon = information.conditon;
        this.share_code = information.share_code;
        this.share_bounty_title = information.share_bounty_title;
        this.start_time = information.start_time;
        this.nickname = information.nickname;
        this.avatar = information.avatar;
        this.distance = information.distance;
        this.pfid = information.pfid;
        this.end_time = information.end_time;
        this.use_start_setion = information.use_start_setion;
        this.use_end_setion = information.use_end_setion;
        this.business_name = information.business_name;
        this.receive_num = information.receive_num;
        this.daily_issue = information.daily_issue;
        this.receive_count = information.receive_count;
        this.loot_all = information.loot_all;
        this.bounty_num_remain = information.bounty_num_remain;
        this.recommender_income = information.recommender_income;
        this.comment_num = information.comment_num;
        this.info_type = information.info_type;
        this.cat_name = information.cat_name;
        this.content_list = information.content_list;
        this.info_source = information.info_source;
        this.country_name = information.country_name;

    }

    public void setIs_gift(IsGiftEntity is_gift) {
        this.is_gift = is_gift;
    }

    @Override
    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    @Override
    public String getRi_id() {
        return ri_id;
    }

    public void setRi_id(String ri_id) {
        this.ri_id = ri_id;
    }

    @Override
    public String getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(String remaining_time) {
        this.remaining_time = remaining_time;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    @Override
    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    @Override
    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The field keeps the raw string given to the setter; what this getter returns is the result
     * of Utils.price on it, not the field itself.
     */
    @Override
    public String getAd_total_price() {
        return Utils.price(ad_total_price);
    }

    public void setAd_total_price(String ad_total_price) {
        this.ad_total_price = ad_total_price;
    }

    /**
     * Like getAd_total_price, formatted through Utils.price on every read.
     */
    @Override
    public String getBounty_total_price() {
        return Utils.price(bounty_total_price);
    }

    public void setBounty_total_price(String bounty_total_price) {
        this.bounty_total_price = bounty_total_price;
    }

    /**
     * Also passed through Utils.price; the setter below stores the unformatted text.
     */
    @Override
    public String getPrice() {
        return Utils.price(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Treated as an amount: returned through Utils.price rather than raw.
     */
    @Override
    public String getConditon() {
        return Utils.price(conditon);
    }

    public void setConditon(String conditon) {
        this.conditon = conditon;
    }

    @Override
    public String getBounty_unit() {
        return bounty_unit;
    }

    public void setBounty_unit(String bounty_unit) {
        this.bounty_unit = bounty_unit;
    }

    @Override
    public String getBounty_status() {
        return bounty_status;
    }

    public void setBounty_status(String bounty_status) {
        this.bounty_status = bounty_status;
    }

    @Override
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getLast_top_time() {
        return last_top_time;
    }

    public void setLast_top_time(String last_top_time) {
        this.last_top_time = last_top_time;
    }

    @Override
    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    @Override
    public String getForward_num() {
        return forward_num;
    }

    public void setForward_num(String forward_num) {
        this.forward_num = forward_num;
    }

    @Override
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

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

    @Override
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    @Override
    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    @Override
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    @Override
    public String getUse_start_setion() {
        return use_start_setion;
    }

    public void setUse_start_setion(String use_start_setion) {
        this.use_start_setion = use_start_setion;
    }

    @Override
    public String getUse_end_setion() {
        return use_end_setion;
    }

    public void setUse_end_setion(String use_end_setion) {
        this.use_end_setion = use_end_setion;
    }

    @Override
    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    @Override
    public String getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

    @Override
    public String getInfo_status() {
        return info_status;
    }

    public void setInfo_status(String info_status) {
        this.info_status = info_status;
    }

    @Override
    public String getIs_random() {
        return is_random;
    }

    public void setIs_random(String is_random) {
        this.is_random = is_random;
    }

    /**
     * Formatted through Utils.price like the other amount getters.
     */
    @Override
    public String getAd_unit_price() {
        return Utils.price(ad_unit_price);
    }

    public void setAd_unit_price(String ad_unit_price) {
        this.ad_unit_price = ad_unit_price;
    }

    @Override
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * A null coordinate reads as "0", so this getter never returns null; an empty string is
     * returned unchanged.
     */
    @Override
    public String getCoordinate() {
        return coordinate == null ? "0" : coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public String getBounty_num() {
        return bounty_num;
    }

    public void setBounty_num(String bounty_num) {
        this.bounty_num = bounty_num;
    }

    @Override
    public String getBounty_Balance() {
        return bounty_Balance;
    }

    public void setBounty_Balance(String bounty_Balance) {
        this.bounty_Balance = bounty_Balance;
    }

    @Override
    public String getHit_num() {
        return hit_num;
    }

    public void setHit_num(String hit_num) {
        this.hit_num = hit_num;
    }

    @Override
    public String getBounty_num_remain() {
        return bounty_num_remain;
    }

    public void setBounty_num_remain(String bounty_num_remain) {
        this.bounty_num_remain = bounty_num_remain;
    }

    @Override
    public String getDaily_issue() {
        return daily_issue;
    }

    public void setDaily_issue(String daily_issue) {
        this.daily_issue = daily_issue;
    }

    /**
     * The value set here is returned by getReceive_count only while isCollect is true.
     */
    public void setCount(String count) {
        this.count = count;
    }

    /**
     * With isCollect true the count field is returned, otherwise receive_count; e.g. isCollect
     * true, count "5" and receive_count "9" give "5", and with isCollect false the same record
     * gives "9".
     */
    @Override
    public String getReceive_count() {
        return isCollect ? count : receive_count;
    }

    public void setReceive_count(String receive_count) {
        this.receive_count = receive_count;
    }

    /**
     * For a collected record the result is derived from show_watermark: "1" gives "2", and any
     * other value, null included, gives "1". For other records loot_all is returned as stored,
     * null included.
     */
    @Override
    public String getLoot_all() {
        return isCollect ? ("1".equals(show_watermark) ? "2" : "1") : loot_all; //收藏无抢完字段，按水印字段取值
    }

    public void setLoot_all(String loot_all) {
        this.loot_all = loot_all;
    }

    @Override
    public String getShare_code() {
        return share_code;
    }

    public void setShare_code(String share_code) {
        this.share_code = share_code;
    }

    @Override
    public String getShare_bounty_title() {
        return share_bounty_title;
    }

    public void setShare_bounty_title(String share_bounty_title) {
        this.share_bounty_title = share_bounty_title;
    }


    @Override
    public String getPfid() {
        return pfid;
    }

    public void setPfid(String pfid) {
        this.pfid = pfid;
    }

    /**
     * Picks one date by the collected flag: collected records show end_time after 截止：, others
     * start_time after 有效期：, and both end with 当天; e.g. isCollect true and end_time "X" give
     * 截止：X当天. It reads through the getters, so any override of getEnd_time or getStart_time
     * changes this text too.
     */
    @Override
    public String getCompleteValidTime() {
      return   isCollect ? StringUtil.concat("截止：", getEnd_time(), "当天") : StringUtil.concat("有效期：", getStart_time(), "当天");
    }

    public void setRecommender_income(String recommender_income) {
        this.recommender_income = recommender_income;
    }



    /**
     * Returns the raw count whatever isCollect says; getReceive_count is the accessor that
     * switches between count and receive_count.
     */
    public String getCount() {
        return count;
    }

    /**
     * Besides this getter, it is read by getLoot_all for collected records, where "1" turns into
     * "2".
     */
    public String getShow_watermark() {
        return show_watermark;
    }

    public void setShow_watermark(String show_watermark) {
        this.show_watermark = show_watermark;
    }

    @Override
    public String getRecommender_income() {
        return recommender_income;
    }

    @Override
    public IsGiftEntity getIs_gift() {
        return is_gift;
    }

    /**
     * Same value as getInfo_type; compare it against the InfoType constants.
     */
    @Override
    public int getInfoType() {
        return info_type;
    }

    @Override
    public String getCat_name() {
        return cat_name;
    }

    public void setInfo_type(int info_type) {
        this.info_type = info_type;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    /**
     * Returned as stored, without the Utils.price step the other amount getters apply.
     */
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

}
