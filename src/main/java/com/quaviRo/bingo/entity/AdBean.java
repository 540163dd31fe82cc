/*
 * Plain data holder for one ad's hit list: a total plus one row per user, with every field kept as
 * a String.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * Ad hits of one published ad: who clicked and how often (PublicPageListAdHit).
 */
public class AdBean {
    /**
     * A String, so callers must parse it before using it as a number.
     */
    private String total;
    /**
     * Null until set; callers should check it before iterating.
     */
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One clicking user: the display fields plus the click count.
     */
    public static class DataBean {
        private String auth_type;
        private String avatar;
        private String nickname;
        /**
         * Kept as the text received; no date parsing happens here.
         */
        private String create_time;
        /**
         * Clicks by this user.
         */
        private String num;

        public String getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
