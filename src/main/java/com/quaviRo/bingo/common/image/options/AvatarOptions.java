/*
 * Loads images with the default setup, then swaps in one fixed mipmap resource as the placeholder,
 * error and fallback image, and center-crops and clips the result to a circle.
 */
package com.quaviRo.bingo.common.image.options;

import com.quaviRo.bingo.common.image.GlideRequest;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.pelvovio.bingo.R;

/**
 * @desc 用户头像图片配置选项
 */

public class AvatarOptions extends PlaceholderOptions {

    public AvatarOptions() {
        super(R.mipmap.default_avatar);
    }

    @Override
    public GlideRequest custom(GlideRequest requestBuilder) {
        requestBuilder = super.custom(requestBuilder);
        return requestBuilder != null ? requestBuilder.centerCrop().transform(new CircleCrop()) : null;
    }
}
