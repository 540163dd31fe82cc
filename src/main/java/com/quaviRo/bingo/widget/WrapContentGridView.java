/*
 * Makes a GridView measure to the height of all its rows instead of scrolling within a bounded
 * height. Every measure pass swaps the parent's height constraint for an unbounded AT_MOST one.
 */
package com.quaviRo.bingo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrapContentGridView extends GridView {

    public WrapContentGridView(@NonNull Context context) {
        this(context, null);
    }

    public WrapContentGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapContentGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width constraints pass through unchanged; any height given by the parent, exact or bounded,
     * is discarded before measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest possible size lets the grid grow to show all its items
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0x1FFFFFFF, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
