package com.quaviRo.bingo.entity;

/**
 * The latest app version the server offers (AppVersion/lastVersion).
 */
public class AppVersionEntity {
    /**
     * Compared with the installed versionCode.
     */
    private int version_code;
    private String version_name;
    private String content;
    /**
     * Download page of the new version.
     */
    private String url;
    /**
     * 1: the update cannot be skipped.
     */
    private int is_force;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }
}
