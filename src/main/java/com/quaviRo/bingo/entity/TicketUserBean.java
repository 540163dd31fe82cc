/*
 * Holds a people count and total price as Strings with a list of ListsBean rows, each carrying
 * user details, a ctime, a price, a type and the int flags status and is_give. Values pass through
 * getters and setters unchanged. No method relates the totals to the rows.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class TicketUserBean {
    private String people;
    /**
     * total_price is text, so checking it against the rows means parsing each ListsBean price, for
     * example "5" and "7" give 12, and skipping nulls.
     */
    private String total_price;
    private List<ListsBean> lists;

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Stores the caller's list object; null is kept and then returned by getLists().
     */
    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private String avatar;
        private String nickname;
        /**
         * auth_type is a String here, unlike the int in TicketGetGiftBean.GiftlistBean.
         */
        private String auth_type;
        private String ctime;
        private String price;
        private String type;
        /**
         * status and is_give are ints defaulting to 0 when never set, so 0 cannot signal absence.
         */
        private int status;
        private int is_give;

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_give() {
            return is_give;
        }

        public void setIs_give(int is_give) {
            this.is_give = is_give;
        }
    }
}
