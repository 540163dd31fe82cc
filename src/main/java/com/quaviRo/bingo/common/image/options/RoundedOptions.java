/*
 * Applies the default setup, then center-crops the image and rounds its corners by a radius in
 * pixels.
 */
package com.quaviRo.bingo.common.image.options;

import android.content.Context;

import com.quaviRo.bingo.common.image.GlideRequest;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * @desc 圆角图片配置选项
 */
public class RoundedOptions extends DefaultOptions {

    private final int mRadius;

    /**
     * Here radius is a dimension resource id, which is turned into a pixel offset; the int-only
     * constructor takes pixels directly.
     */
    public RoundedOptions(Context context, int radius) {
        this(context.getResources().getDimensionPixelOffset(radius));
    }

    public RoundedOptions(int radius) {
        super();

        mRadius = radius;
    }

    @Override
    public GlideRequest custom(GlideRequest requestBuilder) {
        requestBuilder = super.custom(requestBuilder);
        return requestBuilder != null ? requestBuilder.centerCrop().transform(new RoundedCorners(mRadius)) : null;
    }
}
