/*
 * Sets a fixed decode size on a Glide request before the default setup runs. Sizes arrive either
 * as pixels or as dimension resource ids, which are resolved once, at construction, through the
 * application context.
 */
package com.quaviRo.bingo.common.image.options;

import android.content.Context;
import android.content.res.Resources;

import com.quaviRo.bingo.common.image.GlideRequest;

/**
 * @desc 指定图片大小加载选项
 */
public class SizeOptions extends DefaultOptions {

    public static SizeOptions get(int width, int height) {
        return new SizeOptions(width, height);
    }

    public static SizeOptions get(Context context, int widthId, int heightId) {
        return new SizeOptions(context, widthId, heightId);
    }

    private final int mWidth;
    private final int mHeight;

    public SizeOptions(Context context, int width, int height) {
        super();

        final Resources resources = context.getApplicationContext().getResources();

        // A zero id is skipped, and an id that cannot be found is logged; in both cases that side
        // stays 0.
        int widthInteger = 0;
        if (width != 0) {
            try {
                widthInteger = resources.getDimensionPixelOffset(width);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        int heightInteger = 0;
        if (height != 0) {
            try {
                heightInteger = resources.getDimensionPixelOffset(height);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        mWidth = widthInteger;
        mHeight = heightInteger;
    }

    public SizeOptions(int width, int height) {
        super();

        mWidth = width;
        mHeight = height;
    }

    @Override
    public GlideRequest custom(GlideRequest requestBuilder) {
        // The override is set only when both sides are positive, so a 0 from a missing resource
        // keeps the natural size; for example, width 200 and height 0 skips it.
        if (requestBuilder != null && mWidth > 0 && mHeight > 0) {
            requestBuilder = requestBuilder.override(mWidth, mHeight);
        }
        return super.custom(requestBuilder);
    }
}
