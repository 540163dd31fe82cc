// Stand-in for the cn.dujc base library, written from the app's calls: debug log, silent unless Core.DEBUG.
package cn.dujc.core.util;

import android.util.Log;

import cn.dujc.core.app.Core;

public final class LogUtil {

    private static final String TAG = "dujc";

    private LogUtil() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Core.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void d2(Object... values) {
        if (Core.DEBUG) Log.d(TAG, StringUtil.concatWithSeparate(' ', values));
    }
}
