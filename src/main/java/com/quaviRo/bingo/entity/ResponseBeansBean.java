package com.quaviRo.bingo.entity;

/**
 * A reply of the old response list (getResponse). Nothing reads its members.
 */
public class ResponseBeansBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
