/*
 * Replaces a text range with a pill: a rounded rectangle in one color, with the same characters
 * redrawn on top in another color and size. getSize reserves the measured text width plus padding
 * on both sides and both margins. draw fills that slot with the rectangle, centered vertically on
 * the line, then draws the text inset by margin and padding. Both methods set the paint's size
 * from mTextSize through sp2px before measuring, so the reserved width and the drawn width agree.
 */
package com.quaviRo.bingo.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviRo.bingo.util.Utils;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int mBgColor; // 背景颜色
    /**
     * Used as both corner radii in drawRoundRect, passed through unconverted.
     */
    private int mRadius = 5; // 背景 Rect 角度
    private int mTextColor; // 字体颜色
    /**
     * In sp; converted with sp2px on every measure and draw.
     */
    private int mTextSize = 10; // 字体大小
    /**
     * Pixels added on each side of the text, inside the rectangle.
     */
    private int mPaddingHorizontal = 10; // 水平 Padding
    private int mPaddingV = 5; // 垂直 padding
    private String mText;
    private int mMarginLeft;
    private int mMarginRight;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        mBgColor = bgColor;
        mTextColor = textColor;
    }

    public RoundBackgroundColorSpan(int bgColor, int radius, int textColor,
                                    int textSize,
                                    int paddingHorizontal, String text) {
        mBgColor = bgColor;
        mRadius = radius;
        mTextColor = textColor;
        mTextSize = textSize;
        mPaddingHorizontal = paddingHorizontal;
        mText = text;
        // Only this constructor sets the 4dp margins; the two-argument one leaves both at 0.
        mMarginLeft = Utils.dp2px(4);
        mMarginRight = Utils.dp2px(4);
    }

    // 确定背景的范围大小
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        paint.setTextSize(Utils.sp2px(mTextSize));
        // Text 40px wide, padding 10 and margins 12 give 40 + 20 + 12 + 12 = 84.
        return (int) paint.measureText(text.toString(), start, end) + 2 * mPaddingHorizontal + mMarginLeft + mMarginRight;
    }

    /** 绘制背景
     * @param {Canvas} canvas  画布
     * @param {CharSequence} text 文本 (已经是截取过的文本)
     * @param {int} start - 第一个字的下标
     * @param {int} end - 文本最后一个字的下标的下一个    [start, end)
     * @param {float} x - 起始字符的左边坐标
     * @param {int} top - 这一行文本都的上边坐标
     * @param {int} y - baseLine
     * @param {int} bottom - 这一行文本的下边坐标（包括文字的下行间距）
     * @param {@NonNull Paint} paint 画笔
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int borderSize = Utils.dp2px(2);
        paint.setTextSize(Utils.sp2px(mTextSize));
        paint.setAntiAlias(true);
        final RectF rectF = new RectF();
        rectF.left = ((int) x) + mMarginLeft;
        final Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // fontMetrics.top is negative, so this halves the space left after the glyph box: a line
        // of 60 with top -40 and descent 10 gives (60 - 10 - 40) / 2 = 5, and the rectangle is
        // then raised by borderSize.
        final int offsetPadding = ((bottom - top) - fontMetrics.descent + fontMetrics.top) / 2;
        rectF.top = top + offsetPadding - borderSize;
        rectF.bottom = bottom - offsetPadding;
        rectF.right = rectF.left + (int) paint.measureText(text.toString(), start, end) + 2 * mPaddingHorizontal;
        paint.setColor(mBgColor);
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        // With ascent -30, descent 10 and a 4px border this is (20 - 30) / 2 - 2 = -7, lifting the
        // baseline to match the raised rectangle.
        final float base= ((fontMetrics.descent - fontMetrics.ascent) / 2f + fontMetrics.ascent) / 2f - borderSize / 2f;
        canvas.drawText(text.toString(), start, end, x + mPaddingHorizontal + mMarginLeft, y + base, paint);
    }
}
