/*
 * Plain data holder for one order's arbitration list: two counts kept as Strings for the header
 * and the rows of one page.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * Arbitrations of one order (complaint/lists): the counts shown above the list, and one page of rows.
 */
public class ArbitrationBean {
    /**
     * A String like undeal, so the header can show it as received; it must be parsed before any
     * arithmetic.
     */
    private String total;
    /**
     * Arbitrations still waiting for a result.
     */
    private String undeal;
    /**
     * Holds only the rows of the requested page, so its size can be smaller than total.
     */
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUndeal() {
        return undeal;
    }

    public void setUndeal(String undeal) {
        this.undeal = undeal;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One arbitration row: who raised it, the amount, two time strings and the status code with
     * its display text.
     */
    public static class DataBean {
        private int id;
        private String avatar;
        private String nickname;
        /**
         * An int here, while other beans in this package keep auth_type as a String.
         */
        private int auth_type;
        /**
         * Kept as text, so the amount reaches the screen without floating-point rounding.
         */
        private String price;
        private String ctime;
        private String etime;
        /**
         * 1, 2 pending; 3, 4, 5 finished.
         */
        private int status;
        /**
         * Display text sent alongside status; the code stores both and does not derive one from
         * the other.
         */
        private String status_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }
}
