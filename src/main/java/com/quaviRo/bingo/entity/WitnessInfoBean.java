/*
 * Carries one response made of four scalar values and three lists, each list holding its own
 * nested holder type. ListdataBean rows hold per-person display fields such as avatar, nickname
 * and content. RelatedContentBean and WitContentBean override toString to return their text.
 * Because of that, a list of them can be handed to any widget that renders items through toString.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

/**
 * The witnesses of a task and the choices of the witness form.
 */
public class WitnessInfoBean {
    /**
     * Both ints are stored as given; no code in this class gives meaning to their values.
     */
    private int btn_type;
    private int is_normal;
    /**
     * A count kept as a String, so it can be shown directly and needs parsing before any
     * arithmetic.
     */
    private String total;
    private String share_title;
    /**
     * Any of the three lists is null until its setter runs, so callers must check before iterating
     * or reading a size.
     */
    private List<ListdataBean> listdata;
    private List<RelatedContentBean> related_content;
    private List<WitContentBean> wit_content;

    public int getBtn_type() {
        return btn_type;
    }

    public void setBtn_type(int btn_type) {
        this.btn_type = btn_type;
    }

    public int getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(int is_normal) {
        this.is_normal = is_normal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public List<ListdataBean> getListdata() {
        return listdata;
    }

    public void setListdata(List<ListdataBean> listdata) {
        this.listdata = listdata;
    }

    public List<RelatedContentBean> getRelated_content() {
        return related_content;
    }

    public void setRelated_content(List<RelatedContentBean> related_content) {
        this.related_content = related_content;
    }

    public List<WitContentBean> getWit_content() {
        return wit_content;
    }

    public void setWit_content(List<WitContentBean> wit_content) {
        this.wit_content = wit_content;
    }

    /**
     * One row of the person list; all its fields except auth_type are strings copied as received,
     * with no formatting here.
     */
    public static class ListdataBean {
        private String avatar;
        private String nickname;
        private int auth_type;
        private String content;
        /**
         * The time is an unparsed string, so any ordering or formatting of rows happens outside
         * this class.
         */
        private String ctime;
        private String related_status;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getRelated_status() {
            return related_status;
        }

        public void setRelated_status(String related_status) {
            this.related_status = related_status;
        }
    }

    /**
     * Pairs an int id with display text. Since toString yields only the text, code that shows
     * these as choices must call getId on the picked item to learn which one it was.
     */
    public static class RelatedContentBean {
        private int id;
        private String value;

        @Override
        public String toString() {
            // Returns value unchanged, which is null when setValue was never called.
            return value;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Holds text only, with no id, so a choice of one of these can be told apart only by its text.
     */
    public static class WitContentBean {
        private String value;

        @Override
        public String toString() {
            return value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
