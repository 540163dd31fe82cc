/*
 * Declares the read-only view of an information record that Information implements. Each accessor
 * returns a String except getInfoType, getIs_gift and getContent_list. The nested InfoType holds
 * the numeric codes 1 to 7 for the info type.
 */
package com.quaviRo.bingo.entity;

public interface InformationInterface {

    String getId();
    String getU_id();
    String getAuth_type();
    String getOrders_code();
    String getTitle();
    String getContent();
    String getImg();
    String getAd_total_price();
    String getBounty_total_price();
    String getBounty_unit();
    String getBounty_status();
    String getLatitude();
    String getLongitude();
    String getLast_top_time();
    String getCollect_num();

    String getForward_num();
    String getCity();
    String getDistrict();
    String getPrice();

    String getNickname();
    String getAvatar();

    String getDistance();
    String getIs_collect();

    String getConditon();
    String getStart_time();
    String getEnd_time();
    String getUse_start_setion();
    String getUse_end_setion();
    String getBusiness_name();
    String getReceive_num();
    String getInfo_status();
    String getIs_random();
    String getAd_unit_price();
    String getProvince();
    String getCoordinate();
    String getBounty_num();
    String getBounty_Balance();
    String getHit_num();
    String getBounty_num_remain();
    String getDaily_issue();
    String getReceive_count();
    String getLoot_all();
    String getShare_code();
    String getShare_bounty_title();
    String getPfid();
    /**
     * Returns built display text rather than a stored field; in Information its wording and date
     * depend on the collected flag.
     */
    String getCompleteValidTime();
    String getRecommender_income();
    IsGiftEntity getIs_gift();
    int getInfoType(); //资讯类型，取值见 InfoType
    String getCat_name();
    String getRemaining_time();
    String getRi_id();
    String getV_id();
    String getModule();
    String getCountry_name();
    /**
     * Fields of an interface are implicitly public static final, so these codes are compile-time
     * constants usable as switch labels, and no two share a value.
     */
    interface InfoType {
    int INFO_TYPE_SHARE_MSG = 1;
    int INFO_TYPE_TASK = 2;
    int INFO_TYPE_PUBLIC_WELFARE = 3;
    int IFO_TYPE_HELP = 4;
    int INFO_TYPE_DEMAND = 5;
    int INFO_TYPE_SUPPLY = 6;
    int INFO_TYPE_INFO_PAY = 7; //咨询课
}
    String getComment_num();
    ContentListBean getContent_list();
    String getInfo_source();
    String getCharge_price();//资讯课金额
    String getPaid_num();//咨询课购买数量

}
