/*
 * Serializable address record with public mutable fields and no accessors; toString returns only
 * name.
 */
package com.quaviRo.bingo.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2486730956076949029L;
    public int headerPosition;
    public String pinyinShort;
    public String adcode;
    public String citycode;
    public String name;
    public String parentName;
    public String parentAdCode;
    public String level;
    public String center;

    @Override
    public String toString() {
        return name;
    }
}
