/*
 * Runs the default setup, then replaces the default placeholder, error and fallback images with a
 * resource the caller chooses; get builds a new instance on every call.
 */
package com.quaviRo.bingo.common.image.options;

import com.quaviRo.bingo.common.image.GlideRequest;

/**
 * @desc 特定占位图片配置选项
 */
public class PlaceholderOptions extends DefaultOptions {

    public static PlaceholderOptions get(int placeholder) {
        return new PlaceholderOptions(placeholder);
    }

    private final int mPlaceholderId;

    public PlaceholderOptions(int placeholderId) {
        super();

        mPlaceholderId = placeholderId;
    }

    @Override
    public GlideRequest custom(GlideRequest requestBuilder) {
        requestBuilder = super.custom(requestBuilder);
        // A zero id or the default resource keeps the images the default setup already set.
        if (requestBuilder != null && mPlaceholderId != 0 && mPlaceholderId != DEFAULT_PLACEHOLDER) {
            return requestBuilder.error(mPlaceholderId).placeholder(mPlaceholderId).fallback(mPlaceholderId);
        } else {
            return requestBuilder;
        }
    }
}
