/*
 * Holds the detail of one share: its ri_id and orders_code, plus click_list, whose ClickListBean
 * entries each give an avatar, nickname and ctime.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class MyShareDetailBean {
    private String ri_id;
    private String orders_code;
    /**
     * Null until set; the getter returns this same list rather than a copy, so edits through it
     * change this object.
     */
    private List<ClickListBean> click_list;

    public String getRi_id() {
        return ri_id;
    }

    public void setRi_id(String ri_id) {
        this.ri_id = ri_id;
    }

    public String getOrders_code() {
        return orders_code;
    }

    public void setOrders_code(String orders_code) {
        this.orders_code = orders_code;
    }

    public List<ClickListBean> getClick_list() {
        return click_list;
    }

    public void setClick_list(List<ClickListBean> click_list) {
        this.click_list = click_list;
    }

    /**
     * Static nested, so entries need no outer instance; ctime stays as text with no format
     * applied.
     */
    public static class ClickListBean {
        private String avatar;
        private String nickname;
        private String ctime;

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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
