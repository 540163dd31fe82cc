package com.quaviRo.bingo.entity;

import java.io.File;

/**
 * One chat record. type "1" is mine, "2" the peer's; send_type is text, enmoji, images or info.
 */
public class ChatListEntity {
    private String record_id;
    private String type;
    private String send_type;
    /**
     * Empty while sending, one character when sending failed.
     */
    private String send_time;
    private String is_read;
    private ChatEntity.DataEntity content;

    /**
     * The local picture of a message being sent. Not part of the record.
     */
    public transient File imageFile;

    public ChatListEntity() {
    }

    /**
     * A record made from a message the peer sent over the socket.
     */
    public ChatListEntity(ChatEntity chatEntity) {
        type = "2";
        send_type = chatEntity.getSub_type();
        send_time = chatEntity.getTime();
        content = chatEntity.getData();
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public ChatEntity.DataEntity getContent() {
        return content;
    }

    public void setContent(ChatEntity.DataEntity content) {
        this.content = content;
    }
}
