/*
 * Clickable text span drawn in a fixed color with an optional underline; onClick does nothing
 * here, so subclasses provide the click behavior.
 */
package com.quaviRo.bingo.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字
 */
public abstract class ClickSpanView extends ClickableSpan {

    /**
     * The text color applied to the span, overriding the paint's link color.
     */
    private int color;
    private boolean isShowUnderline;

    public ClickSpanView(int color, boolean showUnderline) {
        this.color = color;
        isShowUnderline = showUnderline;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline; the next two lines override both.
        super.updateDrawState(ds);
        ds.setUnderlineText(isShowUnderline);
        ds.setColor(color);
    }
}
