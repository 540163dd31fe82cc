/*
 * Holds a set of red packets: num and total_price as text, and data, a list of DataBean entries,
 * each with an avatar, nickname, price and rtime.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class RedPacketBean {
    private String num;
    /**
     * Not computed from data; total_price is kept as set, so it can differ from the sum of the
     * entries' prices.
     */
    private String total_price;
    /**
     * Null until set and returned without copying.
     */
    private List<DataBean> data;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        /**
         * Each price is text; parse it before summing.
         */
        private String price;
        private String rtime;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRtime() {
            return rtime;
        }

        public void setRtime(String rtime) {
            this.rtime = rtime;
        }
    }
}
