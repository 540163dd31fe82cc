/*
 * Reads the screen height and converts dp to pixels from the context's display metrics.
 */
package com.quaviRo.bingo.util;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dip) {
        // Adding 0.5 before the cast rounds to nearest, so 3 dp at density 1.5 gives 4.5 + 0.5,
        // which is 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
