/*
 * Serializable flat category record of String fields with plain getters and setters; toString
 * returns cat_name so a list of these shows each item's name. Numeric-looking values such as
 * publish_num, hot_hit, sort and is_del are kept as text and never parsed here, so any comparison
 * or arithmetic on them happens outside this class.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape and any change to
 * fields or methods alters it.
 */
public class ClassfySubBean implements Serializable {
    
    private String id;
    private String cat_name;
    private String module;
    private String level; //类目层级
    private String is_whole;
    private String ctime;
    private String publish_num;
    private String hot_hit;
    private String sort;
    private String is_del;
    private String dtime;
    private String push_setting;
    
    
    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getCat_name() {
        return cat_name;
    }
    
    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
    
    public String getModule() {
        return module;
    }
    
    public void setModule(String module) {
        this.module = module;
    }
    
    public String getLevel() {
        return level;
    }
    
    public void setLevel(String level) {
        this.level = level;
    }
    
    public String getIs_whole() {
        return is_whole;
    }
    
    public void setIs_whole(String is_whole) {
        this.is_whole = is_whole;
    }
    
    public String getCtime() {
        return ctime;
    }
    
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
    
    public String getPublish_num() {
        return publish_num;
    }
    
    public void setPublish_num(String publish_num) {
        this.publish_num = publish_num;
    }
    
    public String getHot_hit() {
        return hot_hit;
    }
    
    public void setHot_hit(String hot_hit) {
        this.hot_hit = hot_hit;
    }
    
    public String getSort() {
        return sort;
    }
    
    public void setSort(String sort) {
        this.sort = sort;
    }
    
    public String getIs_del() {
        return is_del;
    }
    
    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }
    
    /**
     * Declared to return Object although the field is a String, so callers get the same value
     * typed as Object.
     */
    public Object getDtime() {
        return dtime;
    }
    
    public void setDtime(String dtime) {
        this.dtime = dtime;
    }
    
    public String getPush_setting() {
        return push_setting;
    }
    
    public void setPush_setting(String push_setting) {
        this.push_setting = push_setting;
    }
    
    /**
     * Returns null when cat_name is unset, not an empty string.
     */
    @Override
    public String toString() {
        return cat_name;
    }
}
