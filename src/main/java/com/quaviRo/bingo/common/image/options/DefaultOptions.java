/*
 * Gives one shared instance that makes any Glide request fit-center, skip animation, and use one
 * mipmap image as placeholder, error and null-model fallback. Subclasses build on it by calling
 * super.custom.
 */
package com.quaviRo.bingo.common.image.options;

import com.quaviRo.bingo.common.image.GlideRequest;
import com.pelvovio.bingo.R;

/**
 * @desc 默认图片加载选项
 */
public class DefaultOptions implements Options {

    public static final int DEFAULT_PLACEHOLDER = R.mipmap.default_image;

    private static final DefaultOptions OPTIONS = new DefaultOptions();

    public static DefaultOptions get() {
        return OPTIONS;
    }

    @Override
    public GlideRequest custom(GlideRequest requestBuilder) {
        return requestBuilder != null ? requestBuilder.fitCenter().dontAnimate().error(DEFAULT_PLACEHOLDER)
                .placeholder(DEFAULT_PLACEHOLDER).fallback(DEFAULT_PLACEHOLDER) : null;
    }
}
