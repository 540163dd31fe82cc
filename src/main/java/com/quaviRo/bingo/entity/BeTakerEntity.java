/*
 * Holder for a single ssl_uid String with a getter and setter; null until set.
 */
package com.quaviRo.bingo.entity;

public class BeTakerEntity {
    private String ssl_uid;

    public String getSsl_uid() {
        return ssl_uid;
    }

    public void setSsl_uid(String ssl_uid) {
        this.ssl_uid = ssl_uid;
    }
}
