/*
 * Application subclass that runs the app's one-time library startup in onCreate and keeps itself
 * in a static field that getApp returns. Startup runs in this order: store the instance, set up
 * the WeChat helper, configure the core UI framework with its toolbar, list, permission and
 * root-view helper classes, turn off its debug flag, start crash reporting, register push, start
 * the X5 web engine setup, then initialize the Rangers utility.
 */
package com.pelvovio.bingo;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.dujc.core.app.Core;
import cn.jpush.android.api.JPushInterface;

import com.quaviRo.bingo.common.du.ListSetup;
import com.quaviRo.bingo.common.du.PermissionSetup;
import com.quaviRo.bingo.common.du.RootViewHelper;
import com.quaviRo.bingo.common.du.ToolbarHelper;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.WXTools;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

public class App extends MultiDexApplication {

    private static App sApp;

    public static App getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this line has run.
        sApp = this;
        WXTools.init(this);
        Core.init(this, new Class[]{ToolbarHelper.class}, ListSetup.class, PermissionSetup.class, null, RootViewHelper.class);

        Core.DEBUG = false;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initPush();

        //x5内核初始化支持
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // The callback only logs whether the web view part finished, and its core-finished hook
        // does nothing.
        QbSdk.initX5Environment(getApplicationContext(), cb);

        RangersAppUtils.initRangers(this);
    }

    private void initPush() {
        //极光Push
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The registration ID is logged right after init and may still be empty at this point.
        Log.d("APP", "initPush: registrationId = "+JPushInterface.getRegistrationID(this));
    }
}
