/*
 * Resizes a TextView's compound drawables so one side matches the text size times a scale, keeping
 * the aspect ratio. The view reapplies this on every draw, and the static methods work on any
 * TextView. adjustDrawable reports whether it changed a drawable's bounds. adjustIcon passes the
 * drawables back to the TextView only when at least one changed. Once a side matches the target
 * size, later calls skip that drawable. The scale and the long-or-short rule come from XML
 * attributes.
 */
package com.quaviRo.bingo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvovio.bingo.R;

import java.math.BigDecimal;

/**
 * 调整icon大小
 */
public class AdjustIconTextView extends AppCompatTextView {
    /**
     * With the default 1.0, the target side equals the text size in pixels.
     */
    private float mIconScale = 1.0f;
    private boolean mReferLong = true;    //当长短边不一致时参照长边还是短边

    public static void adjustIcon(TextView target, float iconScale, boolean referLong) {
        // Truncates the pixel text size; for example, 42.7 becomes 42.
        int textSize = new BigDecimal(target.getTextSize()).intValue();
        boolean hasDrawable = false;

        Drawable[] compoundDrawables = target.getCompoundDrawables();
        Drawable leftDrawable = compoundDrawables[0];
        // The call is placed before the ||, so every drawable is adjusted and none is skipped by
        // short-circuiting.
        hasDrawable = adjustDrawable(leftDrawable, textSize, iconScale, referLong) || hasDrawable;
        Drawable topDrawable = compoundDrawables[1];
        hasDrawable = adjustDrawable(topDrawable, textSize, iconScale, referLong) || hasDrawable;
        Drawable rightDrawable = compoundDrawables[2];
        hasDrawable = adjustDrawable(rightDrawable, textSize, iconScale, referLong) || hasDrawable;
        Drawable bottomDrawable = compoundDrawables[3];
        hasDrawable = adjustDrawable(bottomDrawable, textSize, iconScale, referLong) || hasDrawable;
        // Setting the drawables requests a new layout and draw, so doing it when nothing changed
        // would repeat on every frame.
        if (hasDrawable) {
            target.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        }
    }

    public static boolean adjustDrawable(Drawable target, int size, float iconScale, boolean referLong) {
        boolean hit = false;
        // Rounds to the nearest pixel: size 42 at scale 0.8 gives 33.6 + 0.5, which is 34.
        int sizeAfterScale = (int) (size * iconScale + 0.5f);
        // Skips a scale of zero or less, a null drawable, or bounds whose bottom or right already
        // equals the target; a matching side is what stops repeat work on later draws.
        if (iconScale > 0 && target != null &&
                target.getBounds().bottom != sizeAfterScale &&
                target.getBounds().right != sizeAfterScale) {
            hit = true;
            // Here the longer intrinsic side is set to the target. For a 20×40 icon and a target
            // of 34, the height becomes 34 and the width 17.
            if (referLong) {
                if (target.getIntrinsicHeight() > target.getIntrinsicWidth()) {
                    //height 做为目标边放大
                    target.setBounds(0, 0,
                            (int) (target.getIntrinsicWidth() * 1.0 / target.getIntrinsicHeight() * sizeAfterScale),
                            sizeAfterScale);
                } else {
                    target.setBounds(0, 0,
                            sizeAfterScale,
                            (int) (target.getIntrinsicHeight() * 1.0 / target.getIntrinsicWidth() * sizeAfterScale));
                }
            } else {
                // Here the shorter side is set to the target. For a 20×40 icon and a target of 34,
                // the width becomes 34 and the height 68.
                if (target.getIntrinsicHeight() > target.getIntrinsicWidth()) {
                    //width 做为目标边放大
                    target.setBounds(0, 0,
                            sizeAfterScale,
                            (int) (target.getIntrinsicHeight() * 1.0 / target.getIntrinsicWidth() * sizeAfterScale));
                } else {
                    target.setBounds(0, 0,
                            (int) (target.getIntrinsicWidth() * 1.0 / target.getIntrinsicHeight() * sizeAfterScale),
                            sizeAfterScale);
                }
            }
        }

        return hit;
    }

    public AdjustIconTextView(Context context) {
        this(context, null);
    }

    public AdjustIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdjustIconTextView);
            // The attributes are read by their position in the styleable array, and the defaults
            // are kept when an attribute is absent.
            mIconScale = typedArray.getFloat(0, mIconScale);
            mReferLong = typedArray.getBoolean(1, mReferLong);
            // TypedArray must be recycled after use.
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the text is drawn, so the new bounds take effect on a later draw.
        adjustIcon(this, mIconScale, mReferLong);
    }
}
