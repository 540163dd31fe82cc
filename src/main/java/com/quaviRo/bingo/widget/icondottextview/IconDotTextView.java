package com.quaviRo.bingo.widget.icondottextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An entry of the "mine" page: an icon with its label. The layout gives the icon as a compound
 * drawable; the count beside it is a separate view.
 */
public class IconDotTextView extends AppCompatTextView {

    public IconDotTextView(Context context) {
        super(context);
    }

    public IconDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconDotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
