/*
 * Shows a loading dialog with an optional hint, keeping at most one live instance per Context.
 * Every static show and hide call goes through get(), which reuses the last created dialog when
 * its context matches. Non-cancelable dialogs hold a Runnable on a main-looper Handler that
 * force-closes them after a delay. dismiss and window detach both remove that pending callback, so
 * it cannot fire on a closed dialog.
 */
package com.quaviRo.bingo.common.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.ContextUtil;

import com.pelvovio.bingo.R;

import java.lang.ref.WeakReference;

/**
 * 加载等待框
 */

public class Loading extends BaseDialog {

    /**
     * The default used by the show overloads that take no cancelable argument.
     */
    private static final boolean CANCELABLE = true; // 是否可取消
    private static final int DISMISS_LIMIT_SECOND = 10; // 多长时间后强制取消
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TextView mHint;
    private Runnable mRunnable = null;
    /**
     * Holds only the most recently created dialog, and weakly, so this static does not keep it
     * alive.
     */
    private static WeakReference<Loading> sLast = null;

    /**
     * Compares contexts by identity. A reused dialog keeps its original cancelable setting, so
     * show(ctx, false) after show(ctx, true) still gives the cancelable dialog.
     */
    private static Loading get(Context context, boolean cancelable) {
        if(sLast != null) {
            Loading last = sLast.get();
            if(last != null && last.mContext == context) {
                return last;
            }
        }
        Loading latest = new Loading(context, cancelable);
        sLast = new WeakReference<>(latest);
        return latest;
    }

    public static void show(Context context) {
        show(context, null, CANCELABLE);
    }

    public static void show(Context context, boolean cancelable) {
        show(context, null, cancelable);
    }

    public static void show(Context context, String hint) {
        show(context, hint, CANCELABLE);
    }

    /**
     * Does nothing while the dialog is already showing, so the hint is not updated then. A null or
     * empty hint leaves the text shown previously.
     */
    public static void show(Context context, String hint, boolean cancelable) {
        Loading loading = get(context, cancelable);
        if(loading != null && !loading.isShowing()) {
            loading.show();
            if(loading.mRunnable != null) {
                HANDLER.removeCallbacks(loading.mRunnable);
                HANDLER.postDelayed(loading.mRunnable, DISMISS_LIMIT_SECOND * 1000);
            }
            if(!TextUtils.isEmpty(hint)) {
                loading.mHint.setText(hint);
            }
        }
    }

    public static void hide(Context context) {
        // When no dialog matches this context, get() builds a new cancelable one, which replaces
        // sLast and is not showing, so nothing is dismissed.
        Loading loading = get(context, true);
        if(loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private Loading(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        if(!cancelable) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    dismissSync();
                }
            };
            // Only non-cancelable dialogs get a forced close. It fires 10 * 1000 = 10000 ms after
            // construction and again after each show.
            HANDLER.postDelayed(mRunnable, DISMISS_LIMIT_SECOND * 1000);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mHint = findViewById(R.id.tv_load_hint);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        removeDelay();
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        removeDelay();
        super.onDetachedFromWindow();
    }

    /**
     * Runs from the delayed callback. It skips dismissal when the context resolves to no activity,
     * or when that activity is finishing.
     */
    private void dismissSync() {
        synchronized (this) {
            if(mContext != null) {
                Activity activity = ContextUtil.getActivity(mContext);
                if(activity != null && !activity.isFinishing()) {
                    dismiss();
                }
            }
        }
    }

    /**
     * The outer null check avoids taking the lock for cancelable dialogs, which never have a
     * callback.
     */
    private void removeDelay() {
        if(mRunnable != null) {
            synchronized (this) {
                // Re-checked under the lock; the callback is kept so a later show can post it again.
                if(mRunnable != null) {
                    HANDLER.removeCallbacks(mRunnable);
                }
            }
        }
    }
}
