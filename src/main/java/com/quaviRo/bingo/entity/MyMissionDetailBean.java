/*
 * Holds the full record for a single mission order as one flat mutable object. It carries ids, a
 * status code and name, title, image, bounty and income text, several event timestamps,
 * recommender split values, timer differences, and a nickname, phone and avatar. Each getter
 * returns exactly what its setter last stored, with no conversion or validation, and unset fields
 * keep Java defaults of 0 or null. Unlike MyMissionBean.DataBean, this class declares u_id, pfid
 * and auth_type as int.
 */
package com.quaviRo.bingo.entity;

public class MyMissionDetailBean {

    /**
     * ssl_uid is a String while id and u_id are int, so these identifiers cannot be swapped for
     * one another without converting between text and numbers.
     */
    private String ssl_uid;
    /**
     * id, u_id, ri_id and pfid default to 0 when unset, so code reading them cannot tell an
     * explicit 0 from a value that was never assigned.
     */
    private int id;
    private int u_id;
    private int ri_id;
    private int pfid;
    private String orders_code;
    /**
     * status and status_name are stored independently; changing the int code does not refresh the
     * display text, so both must be set together to stay consistent.
     */
    private int status;
    private String ctime;
    private String recommend_id;
    private String recommend_divide;
    private String title;
    private String img;
    private String bounty_unit;
    /**
     * auth_type is int here but String in MyMissionBean.DataBean, so values crossing between the
     * two need Integer.parseInt or String.valueOf, and parseInt fails on null or non-numeric text.
     */
    private int auth_type;
    private String status_name;
    private String income;
    private String personal_title;
    /**
     * All time-like fields from complaint_ctime to order_inq_rtime are plain strings. This class
     * neither parses them nor checks their order, for example that confirm_time comes after
     * sent_time, so format and ordering depend entirely on whoever fills them.
     */
    private String complaint_ctime;
    private String complaint_etime;
    private String cancel_time;
    private String sent_time;
    private String confirm_time;
    private String complete_time;
    private String order_inq_ctime;
    private String order_inq_rtime;
    private String idtaker;
    /**
     * recommend_divide and recommender_divide are two distinct fields with near-identical names,
     * as are income and recommender_income; each has its own accessor pair, so setting one leaves
     * the other null.
     */
    private String recommender_divide;
    private String recommender_income;
    /**
     * The *_tmp_diff strings are held verbatim; no arithmetic or comparison is done on them here,
     * so callers must parse them before using them as numbers.
     */
    private String auto_complaint_tmp_diff;
    private String auto_cancel_tmp_diff;
    private String auto_reward_tmp_diff;
    /**
     * had_complaint is text, not a boolean, so a check on it must compare strings, and null means
     * it was never set.
     */
    private String had_complaint;
    private String avatar;

    /**
     * nickname and phone are declared apart from the other fields but behave the same way: plain
     * String holders that read null until their setters run.
     */
    private String nickname;
    private String phone;

    public String getSsl_uid() {
        return ssl_uid;
    }

    public void setSsl_uid(String ssl_uid) {
        this.ssl_uid = ssl_uid;
    }

    public String getHad_complaint() {
        return had_complaint;
    }

    public void setHad_complaint(String had_complaint) {
        this.had_complaint = had_complaint;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getOrder_inq_rtime() {
        return order_inq_rtime;
    }

    public void setOrder_inq_rtime(String order_inq_rtime) {
        this.order_inq_rtime = order_inq_rtime;
    }

    public String getIdtaker() {
        return idtaker;
    }

    public void setIdtaker(String idtaker) {
        this.idtaker = idtaker;
    }

    public String getAuto_complaint_tmp_diff() {
        return auto_complaint_tmp_diff;
    }

    public void setAuto_complaint_tmp_diff(String auto_complaint_tmp_diff) {
        this.auto_complaint_tmp_diff = auto_complaint_tmp_diff;
    }

    public String getAuto_reward_tmp_diff() {
        return auto_reward_tmp_diff;
    }

    public void setAuto_reward_tmp_diff(String auto_reward_tmp_diff) {
        this.auto_reward_tmp_diff = auto_reward_tmp_diff;
    }

    public String getAuto_cancel_tmp_diff() {
        return auto_cancel_tmp_diff;
    }

    public void setAuto_cancel_tmp_diff(String auto_cancel_tmp_diff) {
        this.auto_cancel_tmp_diff = auto_cancel_tmp_diff;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getU_id() {
        return u_id;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

    public int getRi_id() {
        return ri_id;
    }

    public void setRi_id(int ri_id) {
        this.ri_id = ri_id;
    }

    public int getPfid() {
        return pfid;
    }

    public void setPfid(int pfid) {
        this.pfid = pfid;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getRecommend_divide() {
        return recommend_divide;
    }

    public void setRecommend_divide(String recommend_divide) {
        this.recommend_divide = recommend_divide;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBounty_unit() {
        return bounty_unit;
    }

    public void setBounty_unit(String bounty_unit) {
        this.bounty_unit = bounty_unit;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getComplaint_ctime() {
        return complaint_ctime;
    }

    public void setComplaint_ctime(String complaint_ctime) {
        this.complaint_ctime = complaint_ctime;
    }

    public String getComplaint_etime() {
        return complaint_etime;
    }

    public void setComplaint_etime(String complaint_etime) {
        this.complaint_etime = complaint_etime;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getOrder_inq_ctime() {
        return order_inq_ctime;
    }

    public void setOrder_inq_ctime(String order_inq_ctime) {
        this.order_inq_ctime = order_inq_ctime;
    }

    public String getSent_time() {
        return sent_time;
    }

    public void setSent_time(String sent_time) {
        this.sent_time = sent_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRecommender_divide() {
        return recommender_divide;
    }

    public void setRecommender_divide(String recommender_divide) {
        this.recommender_divide = recommender_divide;
    }


    /**
     * recommender_income is returned as the stored text, not a number, so any sum or comparison
     * needs parsing by the caller, and a never-set value returns null.
     */
    public String getRecommender_income() {
        return recommender_income;
    }

    public void setRecommender_income(String recommender_income) {
        this.recommender_income = recommender_income;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonal_title() {
        return personal_title;
    }

    public void setPersonal_title(String personal_title) {
        this.personal_title = personal_title;
    }
}
