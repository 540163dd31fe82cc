/*
 * Holds one notice, with its numeric id, title, content, ctime and read_time, behind plain getters
 * and setters.
 */
package com.quaviRo.bingo.entity;

public class NoticeBean {
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int id;
    private String title;
    private String content;
    private String ctime;
    /**
     * Empty while unread.
     */
    private String read_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getRead_time() {
        return read_time;
    }

    /**
     * Nothing here sets read_time on its own; callers tell read from unread by its value.
     */
    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }
}
