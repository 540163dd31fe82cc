/*
 * Holds a compensation count and total price as Strings with a list of CompensListBean rows.
 * Getters and setters pass values straight through. Nothing here checks that compens_count matches
 * the list size.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class TicketCompenBean {
    private String compens_count;
    /**
     * A price kept as text: parse it, for example with new BigDecimal(compens_total_price), before
     * doing sums, and handle a null value first.
     */
    private String compens_total_price;
    private List<CompensListBean> compens_list;

    public String getCompens_count() {
        return compens_count;
    }

    public void setCompens_count(String compens_count) {
        this.compens_count = compens_count;
    }

    public String getCompens_total_price() {
        return compens_total_price;
    }

    public void setCompens_total_price(String compens_total_price) {
        this.compens_total_price = compens_total_price;
    }

    public List<CompensListBean> getCompens_list() {
        return compens_list;
    }

    /**
     * Stores the given list by reference; passing null leaves getCompens_list() returning null, so
     * callers that loop must check for it.
     */
    public void setCompens_list(List<CompensListBean> compens_list) {
        this.compens_list = compens_list;
    }

    public static class CompensListBean {
        private String avatar;
        private String nickname;
        /**
         * Unlike ShareListBean.ListBean, auth_type is a String here, so comparing the two needs a
         * conversion.
         */
        private String auth_type;
        private String mark;
        private String orders_price;
        private String expire_time;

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

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getOrders_price() {
            return orders_price;
        }

        public void setOrders_price(String orders_price) {
            this.orders_price = orders_price;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }
}
