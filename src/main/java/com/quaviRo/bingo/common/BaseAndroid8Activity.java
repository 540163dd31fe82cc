package com.quaviRo.bingo.common;

import android.content.res.TypedArray;
import android.os.Build;

import cn.dujc.core.ui.BaseActivity;

/**
 * Base of translucent, dialog-like activities. Android 8.0 throws "Only fullscreen opaque
 * activities can request orientation" when such an activity asks for an orientation, so on 8.0 a
 * translucent or floating activity leaves the orientation alone. Its manifest entry must not set
 * screenOrientation either.
 */
public abstract class BaseAndroid8Activity extends BaseActivity {

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucentOrFloating() {
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return a.getBoolean(0, false) || a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }
}
