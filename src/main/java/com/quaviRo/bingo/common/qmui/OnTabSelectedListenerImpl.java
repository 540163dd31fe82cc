/*
 * Supplies empty double-tap, reselect and unselect callbacks, so an abstract subclass need only
 * implement tab selection.
 */
package com.quaviRo.bingo.common.qmui;

import com.qmuiteam.qmui.widget.QMUITabSegment;

/**
 * Tab选择事件
 */

public abstract class OnTabSelectedListenerImpl implements QMUITabSegment.OnTabSelectedListener {

    @Override
    public void onDoubleTap(int index) {}

    @Override
    public void onTabReselected(int index) {}

    @Override
    public void onTabUnselected(int index) {}
}
