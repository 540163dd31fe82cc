/*
 * Static helpers for JPush alias registration and push navigation. Each alias call (set, get or
 * delete) takes a new number from a shared counter, and resetAlias sets the alias again from the
 * saved login user. dealPush maps a push's type to the activity it opens. getBase64 builds a
 * Base64 string of the app key and master secret joined by a colon.
 */
package com.quaviRo.bingo.common.push;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import cn.dujc.core.util.LogUtil;
import cn.jpush.android.api.JPushInterface;

import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.PushExtraEntity;
import com.quaviRo.bingo.ui.message.MessageHomeActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.message.AnnouncementMessageActivity;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;

public class PushHelper {

    private static String JPUSH_APP_KEY = "YOUR_JPUSH_APP_KEY";

    private static String JPUSH_MASTER_SECRET = "YOUR_JPUSH_MASTER_SECRET";


    /**
     * One-element array holding the next sequence number, starting at 1. sequence() returns the
     * value and then increments it, so successive calls get 1, 2, 3 and so on.
     */
    private static final int[] SEQUENCE = new int[]{1};

    private PushHelper() {

    }

    private static int sequence() {
        return SEQUENCE[0]++;
    }

    public static String getBase64() {
        return Base64.encodeToString(String.format("%s:%s",
                JPUSH_APP_KEY, JPUSH_MASTER_SECRET).getBytes(), Base64.DEFAULT);
    }

    public static void setupAlias(Context context, String alias) {
        LogUtil.d("setup alias = ", alias);
        if (context == null) {
            return;
        }
        JPushInterface.setAlias(context.getApplicationContext(), sequence(), alias);
    }

    public static void getAlias(Context context) {
        if (context == null) {
            return;
        }
        JPushInterface.getAlias(context, sequence());
    }

    public static void resetAlias(Context context) {
        LogUtil.d("clear alias");
        if (context == null) {
            return;
        }
        // Sets the alias back to the saved user's id. If no user is saved, no JPush call is made.
        LoginBean userEntity = PreferencesUtils.getLoginUser(context);
        if (userEntity != null)
            setupAlias(context, userEntity.getId());
    }

    public static void cleanAlias(Context context) {
        if (context == null) {
            return;
        }
        JPushInterface.deleteAlias(context.getApplicationContext(), sequence());
    }

    public static void dealPush(Context context, PushExtraEntity scheme) {
        if ((context == null)) {
            return;
        }
        if (scheme != null) {
            Context applicationContext = context.getApplicationContext();
            Intent intent;
            // Type "6" opens MessageHomeActivity and "7" opens MyPurseActivity2. Any other type,
            // including null, opens the announcement screen. FLAG_ACTIVITY_NEW_TASK is required
            // because the activity is started from the application context.
            if("6".equals(scheme.getType())){
                intent = new Intent(applicationContext, MessageHomeActivity.class);
            }else if("7".equals(scheme.getType())){
                intent = new Intent(applicationContext, MyPurseActivity2.class);
            }else {
                intent = new Intent(applicationContext, AnnouncementMessageActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
    }
}
