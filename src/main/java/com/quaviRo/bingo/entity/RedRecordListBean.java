/*
 * Top-level container for a red-packet record list: an owner block with an avatar, a send_text
 * string and a list of RedRecordParent records. Each object and list is held by reference and is
 * null until set.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class RedRecordListBean {

    private Ower_arr ower_arr;
    private String send_text;
    private List<RedRecordParent> record_arr;

    /**
     * Despite its name this is a single nested object, not a list, and it holds only the owner's
     * avatar string.
     */
    public static class Ower_arr {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }


    public Ower_arr getOwer_arr() {
        return ower_arr;
    }

    public void setOwer_arr(Ower_arr ower_arr) {
        this.ower_arr = ower_arr;
    }

    public String getSend_text() {
        return send_text;
    }

    public void setSend_text(String send_text) {
        this.send_text = send_text;
    }

    /**
     * Returns the stored list itself, so each RedRecordParent in it is the same instance that the
     * node tree uses.
     */
    public List<RedRecordParent> getRecord_arr() {
        return record_arr;
    }

    public void setRecord_arr(List<RedRecordParent> record_arr) {
        this.record_arr = record_arr;
    }


}
