/*
 * Groups the parts of one reply about a task: listdata, the users who took it; release_info, with
 * ssl_uid, the bounty unit and the pause, taken and cancel flags; and selfdata, an avatar,
 * nickname and auth_type. total sits beside them as text. Every value is a String or a nested
 * bean, with no parsing or checks, and any part that is never set stays null, so callers test
 * release_info and selfdata before reading them.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * Who took a task, with the task's state and the publisher.
 */
public class OrderReceiverBean {
    /**
     * A count kept as text; it is set separately and nothing makes it match the size of listdata.
     */
    private String total;
    /**
     * Null until set and returned without copying, so edits made through the getter change this
     * object.
     */
    private List<ListdataBean> listdata;
    private ReleaseInfoBean release_info;
    private SelfdataBean selfdata;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public void setListdata(List<ListdataBean> listdata) {
        this.listdata = listdata;
    }

    public ReleaseInfoBean getRelease_info() {
        return release_info;
    }

    public void setRelease_info(ReleaseInfoBean release_info) {
        this.release_info = release_info;
    }

    public SelfdataBean getSelfdata() {
        return selfdata;
    }

    public void setSelfdata(SelfdataBean selfdata) {
        this.selfdata = selfdata;
    }

    public static class ListdataBean {
        private String u_id;
        private String avatar;
        private String nickname;
        private String auth_type;
        private String ctime;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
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
    }

    /**
     * The flags is_pause, is_took and took_cancel are Strings, not booleans, so callers compare
     * their text; calling equals on a null flag throws NullPointerException.
     */
    public static class ReleaseInfoBean {
        private String ssl_uid;
        private String bounty_unit;
        private String is_pause;
        private String is_took;
        private String took_cancel;

        public String getSsl_uid() {
            return ssl_uid;
        }

        public void setSsl_uid(String ssl_uid) {
            this.ssl_uid = ssl_uid;
        }

        public String getBounty_unit() {
            return bounty_unit;
        }

        public void setBounty_unit(String bounty_unit) {
            this.bounty_unit = bounty_unit;
        }

        public String getIs_pause() {
            return is_pause;
        }

        public void setIs_pause(String is_pause) {
            this.is_pause = is_pause;
        }

        public String getIs_took() {
            return is_took;
        }

        public void setIs_took(String is_took) {
            this.is_took = is_took;
        }

        public String getTook_cancel() {
            return took_cancel;
        }

        public void setTook_cancel(String took_cancel) {
            this.took_cancel = took_cancel;
        }
    }

    /**
     * Same avatar, nickname and auth_type shape as ListdataBean minus u_id and ctime, but a
     * separate class, so one cannot be passed where the other is expected.
     */
    public static class SelfdataBean {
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
