/*
 * Holds one keyword with its num, both as Strings, so num must be parsed before any arithmetic and
 * either may be null.
 */
package com.quaviRo.bingo.entity;

public class SearchTopBean {
    private String keyword;
    private String num;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
