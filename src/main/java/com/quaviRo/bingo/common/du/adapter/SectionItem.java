/*
 * Links a list item to its section header, which is itself a SectionItem.
 */
package com.quaviRo.bingo.common.du.adapter;

public interface SectionItem {
    SectionItem getHeader();
    void setHeader(SectionItem header);
}
