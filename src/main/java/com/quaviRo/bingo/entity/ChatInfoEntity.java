/*
 * Serializable pair of info_type and info Strings, built empty or with both values at once.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

public class ChatInfoEntity implements Serializable {
    private static final long serialVersionUID = -8383149834690526879L;
    
    private String info_type;
    private String info;
    
    /**
     * Leaves both fields null until the setters are called.
     */
    public ChatInfoEntity() {
    }
    
    public ChatInfoEntity(String info_type, String info) {
        this.info_type = info_type;
        this.info = info;
    }
    
    public String getInfo_type() {
        return info_type;
    }
    
    public void setInfo_type(String info_type) {
        this.info_type = info_type;
    }
    
    public String getInfo() {
        return info;
    }
    
    public void setInfo(String info) {
        this.info = info;
    }
}
