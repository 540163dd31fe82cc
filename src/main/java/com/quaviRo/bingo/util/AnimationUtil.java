/*
 * Plays a view animation loaded from a resource and keeps its end state, then clears it later.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtil {

    /**
     * Shared across all views. Each moveViewByConfig call replaces it, so clearAnimation cancels
     * only the most recently loaded animation.
     */
    private static Animation sAnimation;

    //通过配置文件来定义动画
    public static void moveViewByConfig(Context context, int resID, View view) {
        sAnimation = AnimationUtils.loadAnimation(context, resID);
        sAnimation.setFillAfter(true);
        if (view != null)
            view.startAnimation(sAnimation);
    }

    public static void clearAnimation(View view) {
        if (view != null) {
            view.setAnimation(null);
            view.clearAnimation();
        }
        if (sAnimation != null) {
            sAnimation.setFillAfter(false);
            sAnimation.cancel();
        }
    }
}
