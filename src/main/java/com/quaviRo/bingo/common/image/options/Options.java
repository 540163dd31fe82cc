/*
 * Contract for one step that adjusts a Glide request and returns it.
 */
package com.quaviRo.bingo.common.image.options;

import com.quaviRo.bingo.common.image.GlideRequest;

/**
 * @desc glide 定制配置选项
 */
public interface Options {

    GlideRequest custom(GlideRequest requestBuilder);
}
