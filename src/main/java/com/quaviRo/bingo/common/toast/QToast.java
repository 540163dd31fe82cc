/*
 * Shows centered toasts through ToastUtil, with no offset. The message is attached to the top
 * activity on the activity stack, or to the application when the stack has none.
 */
package com.quaviRo.bingo.common.toast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.ToastUtil;

import com.pelvovio.bingo.App;

/**
 * 吐司工具类
 */

public class QToast {

    public final static long INTERNAL = 1500;

    private QToast() {}

    /**
     * 展示吐司
     * @param msg   展示的信息
     */
    public static void showToast(CharSequence msg) {
        Activity activity = ActivityStackUtil.getInstance().topActivity(); // 获得栈顶的Activity
        if(activity != null) {
            showToast(activity, msg);
        } else {
            showToast(App.getApp(), msg); // 展示应用级别
        }
    }

    /**
     * 展示吐司
     * @param context   上下文对象
     * @param msg       展示的信息
     */
    public static void showToast(Context context, CharSequence msg) {
        // TextUtils.isEmpty is true for both null and "", so neither produces a toast.
        if(TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.showToast(context, msg, Gravity.CENTER, 0, 0);
    }
}
