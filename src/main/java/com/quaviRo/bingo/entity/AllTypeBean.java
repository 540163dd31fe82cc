/*
 * Selection flag, false by default, plus text produced per instance by StringUtil.random(10).
 */
package com.quaviRo.bingo.entity;

import cn.dujc.core.util.StringUtil;

public class AllTypeBean {
    public boolean selected = false;
    public String text = StringUtil.random(10).toString();
}
