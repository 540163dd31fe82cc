/*
 * Holds a page of requests for a task's reward money: total and the counts status_1 to status_3 as
 * text, and data, a list of DataBean requests. Each request has the same fields as in
 * ReceiveOrderRequestBean, but id, auth_type and status are ints here, so code that handles both
 * classes cannot share its status comparisons between them.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * Requests for the reward money of a task, with the counts per status.
 */
public class RewardMoneyRequestBean {
    private String total;
    /**
     * The counts stay as text and are not tied to total or to the size of data.
     */
    private String status_1;
    private String status_2;
    private String status_3;
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStatus_1() {
        return status_1;
    }

    public void setStatus_1(String status_1) {
        this.status_1 = status_1;
    }

    public String getStatus_2() {
        return status_2;
    }

    public void setStatus_2(String status_2) {
        this.status_2 = status_2;
    }

    public String getStatus_3() {
        return status_3;
    }

    public void setStatus_3(String status_3) {
        this.status_3 = status_3;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive int, so it is 0 when never set and cannot be null.
         */
        private int id;
        private String avatar;
        private String nickname;
        /**
         * auth_type is an int here but a String in the other beans of this package.
         */
        private int auth_type;
        private String price;
        /**
         * status is an int code compared with ==, for example status == 2, while status_name
         * carries its label; an unset status reads 0, the same as an explicit 0.
         */
        private int status;
        private String status_name;
        private String ctime;
        private String rtime;
        /**
         * timediff is kept as given; nothing here computes it from ctime or rtime.
         */
        private String timediff;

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getRtime() {
            return rtime;
        }

        public void setRtime(String rtime) {
            this.rtime = rtime;
        }

        public String getTimediff() {
            return timediff;
        }

        public void setTimediff(String timediff) {
            this.timediff = timediff;
        }
    }
}
