/*
 * Holds a set of configuration limits and settings as one serializable object. It covers many
 * paired lower and upper bounds, several standalone values and a nested list of member price
 * entries. Every scalar value is kept as a String exactly as set, so callers parse it before use
 * and handle null or non-numeric text themselves. The class does no validation and no computation:
 * each getter returns the field as stored and each setter replaces it. Implementing Serializable
 * lets a whole instance, including the member price list, be written and restored in one step.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;
import java.util.List;

//静态配置内容
public class ConfigBean implements Serializable {


    /**
     * Fixed stream version for Java serialization. A stored instance is read back only while this
     * number matches, so changing it makes earlier saved data fail with InvalidClassException.
     * Adding new fields keeps streams compatible, and those fields come back null from older data.
     */
    private static final long serialVersionUID = -4629891821993577431L;
    /**
     * Upper end of a click range paired with click_low. As with every high/low pair here, nothing
     * in the class checks that the low value does not exceed the high one.
     */
    private String click_high;
    /**
     * Lower end of the click range. A value such as "3" is usable only after Integer.parseInt,
     * which rejects an empty string.
     */
    private String click_low;
    //分享商品限额
    private String share_price_high;
    /**
     * Lower bound for share_price_high. Being Strings, "9" sorts after "10" in a plain compareTo,
     * so compare these bounds only after parsing them to numbers.
     */
    private String share_price_low;
    //优惠券金额
    private String voucher_price_high;
    /**
     * Pairs with voucher_price_high. Both stay null until set, so a caller that reads the range
     * before any data is assigned gets null for each bound.
     */
    private String voucher_price_low;
    //适用金额
    private String full_use_high;
    /**
     * Lower end of the applicable amount range, read alongside full_use_high. An empty or missing
     * value reaches callers unchanged.
     */
    private String full_use_low;
    //每日发行量限额
    private String day_issue_high;
    /**
     * Lower daily issue limit. As text it needs Integer.parseInt or similar, which throws
     * NumberFormatException on empty or decimal input such as "1.5".
     */
    private String day_issue_low;
    //地图网页展示的店铺条数
    private String map_show_num;
    //查询距离
    private String search_distance_high;
    /**
     * Lower search distance. The unit is not stated in this class, so it must be agreed with
     * whatever consumes the value.
     */
    private String search_distance_low;
    /**
     * Distance setting with no paired bound, stored as text like the rest.
     */
    private String interval_distance;

    //订单线上付款支付有效期
    private String order_online_valid;
    //订单线下支付付款有效期
    private String order_pay_valid;
    //订单悬赏图片上传有效时限
    private String order_reward_valid;
    //订单仲裁处理时限
    private String order_arbitration_valid;


    //单笔任务金额限制
    private String single_task_reward_high;
    /**
     * Lower limit on a single task amount. Together with single_task_reward_high it forms a range
     * that a caller can check by parsing both values and testing low <= amount <= high; for
     * example, 5 <= 8 <= 20 passes.
     */
    private String single_task_reward_low;
    //用户任务次数限制
    private String task_times_high;
    /**
     * Lower bound on task counts, paired with task_times_high.
     */
    private String task_times_low;

    //理赔佣金比例
    private String recommender_divide;
    // 领取单章系数
    private String receipt_corresponding_time;
    //标签设置个数
    private String user_label_num_high;
    /**
     * Lower bound on how many labels may be set, paired with user_label_num_high.
     */
    private String user_label_num_low;
    //提现金额低限
    private String cash_withdrawal_low;
    //晒图次数
    private String witness_num_low;
    //警告次数
    private String warning_times_del;
    // 领取次数限额
    private String day_help_times;
    // 点击次数
    private String day_click_times;
    // 单月点击次数
    private String month_click_high;
    //定制充值最低金额
    private String custom_recharge_low;
    //定制充值提升最高额度
    private String custom_recharge_high;
    //单店铺优惠券展示数量上限
    private String singlestore_coupon_exceed;
    //优惠券未领取时间最大值
    private String unreceive_coupon_day;
    //审图超时次数最大值
    private String examine_urge_times;
    //催图间隔时间
    private String urge_interval_time;
    //活动上架截止时间
    private String activity_time_high;
    //提现金额最高限
    private String cash_withdrawal_high;
    //提现手续费
    private String withdrawal_service_charge;
    /**
     * Free text, unlike the numeric limits around it, so it is used as is rather than parsed.
     */
    private String welcome_msg;//欢迎发信息，语音聊天
    //会员等级价格
    private String member_price;
    //会员等级详细介绍
    private List<MemberPriceSettingBean> member_price_setting;
    /**
     * Limit with no paired low field. Its accessors are placed first, ahead of the order in which
     * the fields are declared.
     */
    private String red_max_price;

    /**
     * Each accessor below is a pass-through. Getters return the stored reference, and setters
     * overwrite it without checks, so passing null clears a value.
     */
    public String getRed_max_price() {
        return red_max_price;
    }

    public void setRed_max_price(String red_max_price) {
        this.red_max_price = red_max_price;
    }

    public String getClick_high() {
        return click_high;
    }

    public void setClick_high(String click_high) {
        this.click_high = click_high;
    }

    public String getClick_low() {
        return click_low;
    }

    public void setClick_low(String click_low) {
        this.click_low = click_low;
    }

    public String getShare_price_high() {
        return share_price_high;
    }

    public void setShare_price_high(String share_price_high) {
        this.share_price_high = share_price_high;
    }

    public String getShare_price_low() {
        return share_price_low;
    }

    public void setShare_price_low(String share_price_low) {
        this.share_price_low = share_price_low;
    }

    public String getVoucher_price_high() {
        return voucher_price_high;
    }

    public void setVoucher_price_high(String voucher_price_high) {
        this.voucher_price_high = voucher_price_high;
    }

    public String getVoucher_price_low() {
        return voucher_price_low;
    }

    public void setVoucher_price_low(String voucher_price_low) {
        this.voucher_price_low = voucher_price_low;
    }

    public String getFull_use_high() {
        return full_use_high;
    }

    public void setFull_use_high(String full_use_high) {
        this.full_use_high = full_use_high;
    }

    public String getFull_use_low() {
        return full_use_low;
    }

    public void setFull_use_low(String full_use_low) {
        this.full_use_low = full_use_low;
    }

    public String getDay_issue_high() {
        return day_issue_high;
    }

    public void setDay_issue_high(String day_issue_high) {
        this.day_issue_high = day_issue_high;
    }

    public String getDay_issue_low() {
        return day_issue_low;
    }

    public void setDay_issue_low(String day_issue_low) {
        this.day_issue_low = day_issue_low;
    }

    public String getMap_show_num() {
        return map_show_num;
    }

    public void setMap_show_num(String map_show_num) {
        this.map_show_num = map_show_num;
    }

    public String getSearch_distance_high() {
        return search_distance_high;
    }

    public void setSearch_distance_high(String search_distance_high) {
        this.search_distance_high = search_distance_high;
    }

    public String getSearch_distance_low() {
        return search_distance_low;
    }

    public void setSearch_distance_low(String search_distance_low) {
        this.search_distance_low = search_distance_low;
    }

    public String getInterval_distance() {
        return interval_distance;
    }

    public void setInterval_distance(String interval_distance) {
        this.interval_distance = interval_distance;
    }

    public String getOrder_online_valid() {
        return order_online_valid;
    }

    public void setOrder_online_valid(String order_online_valid) {
        this.order_online_valid = order_online_valid;
    }

    public String getOrder_pay_valid() {
        return order_pay_valid;
    }

    public void setOrder_pay_valid(String order_pay_valid) {
        this.order_pay_valid = order_pay_valid;
    }

    public String getOrder_reward_valid() {
        return order_reward_valid;
    }

    public void setOrder_reward_valid(String order_reward_valid) {
        this.order_reward_valid = order_reward_valid;
    }

    public String getOrder_arbitration_valid() {
        return order_arbitration_valid;
    }

    public void setOrder_arbitration_valid(String order_arbitration_valid) {
        this.order_arbitration_valid = order_arbitration_valid;
    }

    public String getSingle_task_reward_high() {
        return single_task_reward_high;
    }

    public void setSingle_task_reward_high(String single_task_reward_high) {
        this.single_task_reward_high = single_task_reward_high;
    }

    public String getSingle_task_reward_low() {
        return single_task_reward_low;
    }

    public void setSingle_task_reward_low(String single_task_reward_low) {
        this.single_task_reward_low = single_task_reward_low;
    }

    public String getTask_times_high() {
        return task_times_high;
    }

    public void setTask_times_high(String task_times_high) {
        this.task_times_high = task_times_high;
    }

    public String getTask_times_low() {
        return task_times_low;
    }

    public void setTask_times_low(String task_times_low) {
        this.task_times_low = task_times_low;
    }

    public String getRecommender_divide() {
        return recommender_divide;
    }

    public void setRecommender_divide(String recommender_divide) {
        this.recommender_divide = recommender_divide;
    }

    public String getReceipt_corresponding_time() {
        return receipt_corresponding_time;
    }

    public void setReceipt_corresponding_time(String receipt_corresponding_time) {
        this.receipt_corresponding_time = receipt_corresponding_time;
    }

    public String getUser_label_num_high() {
        return user_label_num_high;
    }

    public void setUser_label_num_high(String user_label_num_high) {
        this.user_label_num_high = user_label_num_high;
    }

    public String getUser_label_num_low() {
        return user_label_num_low;
    }

    public void setUser_label_num_low(String user_label_num_low) {
        this.user_label_num_low = user_label_num_low;
    }

    public String getCash_withdrawal_low() {
        return cash_withdrawal_low;
    }

    public void setCash_withdrawal_low(String cash_withdrawal_low) {
        this.cash_withdrawal_low = cash_withdrawal_low;
    }

    public String getWitness_num_low() {
        return witness_num_low;
    }

    public void setWitness_num_low(String witness_num_low) {
        this.witness_num_low = witness_num_low;
    }

    public String getWarning_times_del() {
        return warning_times_del;
    }

    public void setWarning_times_del(String warning_times_del) {
        this.warning_times_del = warning_times_del;
    }

    public String getDay_help_times() {
        return day_help_times;
    }

    public void setDay_help_times(String day_help_times) {
        this.day_help_times = day_help_times;
    }

    public String getDay_click_times() {
        return day_click_times;
    }

    public void setDay_click_times(String day_click_times) {
        this.day_click_times = day_click_times;
    }

    public String getMonth_click_high() {
        return month_click_high;
    }

    public void setMonth_click_high(String month_click_high) {
        this.month_click_high = month_click_high;
    }

    public String getCustom_recharge_low() {
        return custom_recharge_low;
    }

    public void setCustom_recharge_low(String custom_recharge_low) {
        this.custom_recharge_low = custom_recharge_low;
    }

    public String getCustom_recharge_high() {
        return custom_recharge_high;
    }

    public void setCustom_recharge_high(String custom_recharge_high) {
        this.custom_recharge_high = custom_recharge_high;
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

    public String getExamine_urge_times() {
        return examine_urge_times;
    }

    public void setExamine_urge_times(String examine_urge_times) {
        this.examine_urge_times = examine_urge_times;
    }

    public String getUrge_interval_time() {
        return urge_interval_time;
    }

    public void setUrge_interval_time(String urge_interval_time) {
        this.urge_interval_time = urge_interval_time;
    }

    public String getActivity_time_high() {
        return activity_time_high;
    }

    public void setActivity_time_high(String activity_time_high) {
        this.activity_time_high = activity_time_high;
    }

    /**
     * Upper withdrawal amount. It is declared apart from cash_withdrawal_low, so a range check
     * needs both getters.
     */
    public String getCash_withdrawal_high() {
        return cash_withdrawal_high;
    }

    public void setCash_withdrawal_high(String cash_withdrawal_high) {
        this.cash_withdrawal_high = cash_withdrawal_high;
    }

    /**
     * Returns the charge text untouched. Converting it with new BigDecimal rather than double
     * keeps money amounts exact.
     */
    public String getWithdrawal_service_charge() {
        return withdrawal_service_charge;
    }

    public void setWithdrawal_service_charge(String withdrawal_service_charge) {
        this.withdrawal_service_charge = withdrawal_service_charge;
    }

    public String getWelcome_msg() {
        return welcome_msg;
    }

    public void setWelcome_msg(String welcome_msg) {
        this.welcome_msg = welcome_msg;
    }

    /**
     * member_price is a single String kept apart from member_price_setting; setting one does not
     * update the other.
     */
    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    /**
     * Returns the list itself, not a copy. Edits made through the result change this bean and
     * appear in a later serialization.
     */
    public List<MemberPriceSettingBean> getMember_price_setting() {
        return member_price_setting;
    }

    /**
     * Keeps the given list reference and accepts null. A caller that later modifies its list also
     * modifies this configuration.
     */
    public void setMember_price_setting(List<MemberPriceSettingBean> member_price_setting) {
        this.member_price_setting = member_price_setting;
    }

    /**
     * One member price entry holding a name, a description and a value, all text. It must be
     * Serializable because serializing ConfigBean also writes this list, and a non-serializable
     * element would raise NotSerializableException. The list instance itself must be serializable
     * too. No serialVersionUID is declared, so the JVM derives one from the class shape, and
     * changing its members breaks reading earlier saved data.
     */
    public static class MemberPriceSettingBean implements Serializable {
        private String name;
        private String desc;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Value is text; parse it before any arithmetic.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
