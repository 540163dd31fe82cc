/*
 * Holds one marquee entry: an id, the shown title and a target address. toString supplies the text
 * the switcher displays.
 */
package com.quaviRo.bingo.entity;

/**
 * One line of the home marquee; the switcher shows toString().
 */
public class IndexBannerText {
    private String id;
    private String title;
    private String url;

    @Override
    public String toString() {
        // A null title becomes "" so the switcher shows a blank line instead of the word "null".
        return title == null ? "" : title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
