package com.quaviRo.bingo.entity;

import java.io.Serializable;

/**
 * A choice of a profile list (age group, industry); the picker shows val.
 */
public class KeyValBean implements Serializable {
    private int key;
    private String val;

    private static final long serialVersionUID = 1L;
    @Override
    public String toString() {
        return val;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
