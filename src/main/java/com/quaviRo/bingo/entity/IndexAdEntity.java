/*
 * Holds the launch ad's title, image address, target address and display time. It is Serializable
 * with a fixed version id so it can be put into and read back from a Bundle.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

/**
 * The launch ad. Serializable: it is handed to LauncherFragment in a Bundle.
 */
public class IndexAdEntity implements Serializable {
    private String title;
    private String image_url;
    private String url;
    /**
     * Seconds the ad stays.
     */
    private String second;

    /**
     * Fixing the version id keeps it from being computed from the class shape, so a serialized
     * instance still reads back after small edits to the class.
     */
    private static final long serialVersionUID = 1L;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
