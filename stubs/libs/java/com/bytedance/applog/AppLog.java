/*
 * Stand-in for ByteDance AppLog (the AppLog SDK is served by no registry).
 * Plain analytics stand-in: nothing is sent anywhere; events are written to logcat when logging
 * is enabled.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppLog {

    private static final String TAG = "AppLog";
    private static boolean sEnableLog = false;

    private AppLog() {
    }

    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    public static void init(Context context, InitConfig config) {
        log("init " + config);
    }

    public static void onEventV3(String event, JSONObject params) {
        log("event " + event + " " + params);
    }

    static void log(String message) {
        if (sEnableLog) {
            Log.d(TAG, message);
        }
    }
}
