/*
 * Holds one page of a user's mission list as a plain mutable object: an integer complaint total
 * plus a list of DataBean rows. Each row carries per-order ids, a status code and its display
 * name, a title, an image, bounty and income text, an avatar and timing values. No method computes
 * anything; every getter returns its field exactly as the matching setter stored it. Values never
 * set keep Java defaults, so int fields read 0 and String and list fields read null.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class MyMissionBean {

    /**
     * complaint_total is a standalone int kept apart from the list, so it is not derived from
     * data.size() or from the had_complaint strings in the rows; a caller must set it explicitly,
     * otherwise it reads 0.
     */
    private int complaint_total;

    /**
     * setData stores the caller's list reference directly, with no copy or null check, so later
     * changes the caller makes to that list show through getData, and getData returns null until
     * setData is called.
     */
    private List<DataBean> data;

    public int getComplaint_total() {
        return complaint_total;
    }

    public void setComplaint_total(int complaint_total) {
        this.complaint_total = complaint_total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static, so rows can be created without an enclosing MyMissionBean; each row's
     * fields are independent of complaint_total and of every other row.
     */
    public static class DataBean {
        private int id;
        /**
         * u_id, pfid and auth_type are Strings here while MyMissionDetailBean declares the same
         * names as int, so copying a row into a detail object needs an explicit Integer.parseInt,
         * which throws NumberFormatException for null or for non-numeric text such as "abc".
         */
        private String u_id;
        private int ri_id;
        private String pfid;
        private String orders_code;
        /**
         * status is an int code and status_name is separate text; nothing here keeps them in step,
         * so setting one does not update the other.
         */
        private int status;
        private String ctime;
        private String recommend_id;
        private String recommend_divide;
        private String title;
        private String img;
        private String bounty_unit;
        private String status_name;
        private String income;
        /**
         * had_complaint is text rather than a boolean, so callers must compare its string value,
         * and a null result means it was never set.
         */
        private String had_complaint;
        private String avatar;
        private String auth_type;
        private String personal_title;
        /**
         * The three *_tmp_diff values are kept as strings and are never parsed or compared in this
         * class; any arithmetic on them has to happen in the caller after parsing.
         */
        private String auto_complaint_tmp_diff;
        private String auto_cancel_tmp_diff;
        private String auto_reward_tmp_diff;

        public String getHad_complaint() {
            return had_complaint;
        }

        public void setHad_complaint(String had_complaint) {
            this.had_complaint = had_complaint;
        }

        public String getAuto_cancel_tmp_diff() {
            return auto_cancel_tmp_diff;
        }

        public void setAuto_cancel_tmp_diff(String auto_cancel_tmp_diff) {
            this.auto_cancel_tmp_diff = auto_cancel_tmp_diff;
        }

        public String getAuto_reward_tmp_diff() {
            return auto_reward_tmp_diff;
        }

        public void setAuto_reward_tmp_diff(String auto_reward_tmp_diff) {
            this.auto_reward_tmp_diff = auto_reward_tmp_diff;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getAuto_complaint_tmp_diff() {
            return auto_complaint_tmp_diff;
        }

        public void setAuto_complaint_tmp_diff(String auto_complaint_tmp_diff) {
            this.auto_complaint_tmp_diff = auto_complaint_tmp_diff;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public int getRi_id() {
            return ri_id;
        }

        public void setRi_id(int ri_id) {
            this.ri_id = ri_id;
        }

        public String getPfid() {
            return pfid;
        }

        public void setPfid(String pfid) {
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
}
