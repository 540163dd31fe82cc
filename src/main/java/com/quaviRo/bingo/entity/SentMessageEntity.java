/*
 * Carries two String values, is_read and time, through plain getters and setters; neither is
 * parsed here, and an unset one stays null.
 */
package com.quaviRo.bingo.entity;

/**
 * The answer to a sent chat message.
 */
public class SentMessageEntity {
    private String is_read;
    private String time;

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
