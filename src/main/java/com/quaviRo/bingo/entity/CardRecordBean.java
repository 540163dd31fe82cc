/*
 * Plain data holder for one card record: the user's avatar, nickname and auth_type, the card name
 * and the time of the record.
 */
package com.quaviRo.bingo.entity;

public class CardRecordBean {
    private String avatar;
    private String nickname;
    /**
     * An int here, unlike the String auth_type in CollectInfoBean, so the two cannot be compared
     * without conversion.
     */
    private int auth_type;
    /**
     * Card name.
     */
    private String name;
    /**
     * Kept as the text received; nothing here parses it as a date.
     */
    private String create_time;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
