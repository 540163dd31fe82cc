/*
 * Applies the shared default setup, then center-crops the image and clips it to a circle; a null
 * request builder passes through as null.
 */
package com.quaviRo.bingo.common.image.options;

import com.quaviRo.bingo.common.image.GlideRequest;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * @desc 圆形图片配置选项
 */
public class CircleOptions extends DefaultOptions {

    @Override
    public GlideRequest custom(GlideRequest requestBuilder) {
        requestBuilder = super.custom(requestBuilder);
        return requestBuilder != null ? requestBuilder.centerCrop().transform(new CircleCrop()) : null;
    }

}
