/*
 * Starts a view animation loaded from a resource and leaves the view in its final animated state.
 */
package com.quaviRo.bingo.ui.index;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationUtil {


    private static Animation sAnimation;


    /**
     * 通过配置文件对View的偏移
     *
     * @param context 上下文
     * @param animId  动画Id
     * @param view    需要偏移的view
     */
    public static void moveViewByConfig(Context context, int animId, View view) {
        sAnimation = AnimationUtils.loadAnimation(context, animId);
        // Keeps the end transform once the animation finishes; without it the view snaps back.
        // Only drawing moves, not layout bounds or touch area.
        sAnimation.setFillAfter(true);
        if (view != null) {
            view.startAnimation(sAnimation);
        }

    }
}
