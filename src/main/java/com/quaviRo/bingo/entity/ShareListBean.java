/*
 * Holds three share totals as Strings and a list of per-user rows in the nested ListBean. Data
 * moves only through getters and setters, which assign or return fields with no conversion. The
 * totals are stored apart from the rows and are not derived from them.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class ShareListBean {
    /**
     * Counts are Strings, so parse them before comparing or adding; Integer.parseInt(null) throws
     * NumberFormatException when a total was never set.
     */
    private String total_share_count;
    private String total_read_num;
    private String total_click_num;
    private List<ListBean> list;

    public String getTotal_share_count() {
        return total_share_count;
    }

    public void setTotal_share_count(String total_share_count) {
        this.total_share_count = total_share_count;
    }

    public String getTotal_read_num() {
        return total_read_num;
    }

    public void setTotal_read_num(String total_read_num) {
        this.total_read_num = total_read_num;
    }

    public String getTotal_click_num() {
        return total_click_num;
    }

    public void setTotal_click_num(String total_click_num) {
        this.total_click_num = total_click_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to that list show
     * through getList(); null is stored as given.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String avatar;
        private String nickname;
        /**
         * auth_type is an int here, so an unset value reads as 0, not null.
         */
        private int auth_type;
        private String pep_num;
        private String total_num;
        private String total_read_num;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }

        public String getPep_num() {
            return pep_num;
        }

        public void setPep_num(String pep_num) {
            this.pep_num = pep_num;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getTotal_read_num() {
            return total_read_num;
        }

        public void setTotal_read_num(String total_read_num) {
            this.total_read_num = total_read_num;
        }
    }
}
