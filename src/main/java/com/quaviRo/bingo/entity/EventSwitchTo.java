/*
 * Immutable holder for an index that is set once in the constructor.
 */
package com.quaviRo.bingo.entity;

public class EventSwitchTo {

    private final int mIndex;

    public EventSwitchTo(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
