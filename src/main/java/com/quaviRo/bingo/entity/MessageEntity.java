/*
 * Holds one row of the message list or the unread-total reply, and every field is a String kept
 * exactly as set. Fields a given reply does not fill stay null, so a total-only instance has null
 * peer fields and a list row may have a null total.
 */
package com.quaviRo.bingo.entity;

/**
 * A conversation of the message list, or (getMsgNum) only the unread total.
 */
public class MessageEntity {
    /**
     * Unread messages in all.
     */
    private String total;
    /**
     * The peer's chat account.
     */
    private String to_client;
    private String nickname;
    private String avatar;
    private String auth_type;
    private String content;
    /**
     * No date format is applied or checked here.
     */
    private String time;
    /**
     * Per-conversation unread count as text, separate from total; parse it before comparing with
     * zero.
     */
    private String unread;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTo_client() {
        return to_client;
    }

    public void setTo_client(String to_client) {
        this.to_client = to_client;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
}
