/*
 * Carries three string values, type, tip_type and from_client, with getters and setters. It
 * implements Serializable so instances can pass through Java object serialization.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

public class PushExtraEntity implements Serializable {
    /**
     * Keep this value unchanged when fields change compatibly. If it differs, instances serialized
     * earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 706232073250821099L;
    private String type;
    private String tip_type;
    private String from_client;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTip_type() {
        return tip_type;
    }

    public void setTip_type(String tip_type) {
        this.tip_type = tip_type;
    }

    public String getFrom_client() {
        return from_client;
    }

    public void setFrom_client(String from_client) {
        this.from_client = from_client;
    }
}
