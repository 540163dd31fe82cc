/*
 * Extends Result with its data type fixed to a list of MessageEntity and adds four counts, kept as
 * strings and returned unchanged by plain getters and setters.
 */
package com.quaviRo.bingo.entity;

import java.util.List;

public class MessageResult extends Result<List<MessageEntity>> {

    /**
     * Null until set; nothing here parses these counts into numbers.
     */
    private String chatunread;
    private String msgread;
    private String noticeread;
    private String total;


    public String getChatunread() {
        return chatunread;
    }

    public void setChatunread(String chatunread) {
        this.chatunread = chatunread;
    }

    public String getMsgread() {
        return msgread;
    }

    public void setMsgread(String msgread) {
        this.msgread = msgread;
    }

    public String getNoticeread() {
        return noticeread;
    }

    public void setNoticeread(String noticeread) {
        this.noticeread = noticeread;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
