/*
 * Holds gift totals and a voucher price as Strings with a list of GiftlistBean rows. Each row
 * names a user by avatar and nickname and carries a ctime, a gift title and a used_voucher_num.
 * The totals sit beside the rows and are not computed from them.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class TicketGetGiftBean {
    /**
     * gift_count and the size of giftlist are independent; use giftlist.size() after a null check
     * when the rows themselves must be counted.
     */
    private String gift_count;
    private String gift_total_num;
    private String voucher_price;
    private List<GiftlistBean> giftlist;

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getGift_total_num() {
        return gift_total_num;
    }

    public void setGift_total_num(String gift_total_num) {
        this.gift_total_num = gift_total_num;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public List<GiftlistBean> getGiftlist() {
        return giftlist;
    }

    public void setGiftlist(List<GiftlistBean> giftlist) {
        this.giftlist = giftlist;
    }

    public static class GiftlistBean {
        private String avatar;
        private String nickname;
        /**
         * auth_type is an int, so an unset value reads as 0; TicketUserBean's rows keep the same
         * field as a String.
         */
        private int auth_type;
        /**
         * ctime is left as text and not parsed here.
         */
        private String ctime;
        private String gift_title;
        /**
         * used_voucher_num is a String; Integer.parseInt("3") gives 3, while parsing null throws
         * NumberFormatException.
         */
        private String used_voucher_num;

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getGift_title() {
            return gift_title;
        }

        public void setGift_title(String gift_title) {
            this.gift_title = gift_title;
        }

        public String getUsed_voucher_num() {
            return used_voucher_num;
        }

        public void setUsed_voucher_num(String used_voucher_num) {
            this.used_voucher_num = used_voucher_num;
        }
    }
}
