/*
 * Carries the reply shown after a share red packet is opened: a message, the packet count and
 * price, a time, and the sending user's avatar, nickname and auth type. All values are text, held
 * and returned as is.
 */
package com.quaviRo.bingo.entity;

/**
 * The result of opening a share red packet; user is the one who sent it.
 */
public class GetRedBean {
    private String msg;
    /**
     * Both red_num and red_price are kept as text. A caller doing arithmetic must parse them and
     * handle null.
     */
    private String red_num;
    private String red_price;
    private String rtime;
    /**
     * Null when no sender was set. Check it before reading the avatar or nickname.
     */
    private UserX user;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRed_num() {
        return red_num;
    }

    public void setRed_num(String red_num) {
        this.red_num = red_num;
    }

    public String getRed_price() {
        return red_price;
    }

    public void setRed_price(String red_price) {
        this.red_price = red_price;
    }

    public String getRtime() {
        return rtime;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public UserX getUser() {
        return user;
    }

    public void setUser(UserX user) {
        this.user = user;
    }

    /**
     * Holds only what a sender card shows: avatar, nickname and auth type, without any id.
     */
    public static class UserX {
        private String avatar;
        private String nickname;
        private String auth_type;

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
    }
}
