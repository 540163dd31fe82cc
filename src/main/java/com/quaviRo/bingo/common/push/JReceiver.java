/*
 * Receives JPush callbacks and turns a tapped notification into navigation. When a notification is
 * opened, its extras JSON is parsed into a PushExtraEntity. If MainActivity is not on the activity
 * stack, the app is launched with that entity attached; otherwise PushHelper.dealPush opens the
 * matching screen. Alias results and custom messages are only logged before being passed to the
 * base receiver.
 */
package com.quaviRo.bingo.common.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.GsonUtil;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.quaviRo.bingo.entity.PushExtraEntity;
import com.quaviRo.bingo.ui.MainActivity;

public class JReceiver extends JPushMessageReceiver {
    private static final String TAG = "JReceiver";
    private Context context;

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        PushExtraEntity scheme = GsonUtil.fromJson(notificationMessage.notificationExtras, PushExtraEntity.class);

        // On a cold start the app goes through MainActivity, which receives the parsed entity
        // under "PUSH_EXTRA" even when parsing gave null. A running app skips MainActivity and
        // routes only a non-null entity.
        if (!ActivityStackUtil.getInstance().contains(MainActivity.class)) {
            Context applicationContext = context.getApplicationContext();
            Intent intent = new Intent(applicationContext, MainActivity.class);
            intent.putExtra("PUSH_EXTRA", scheme);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        } else if (scheme != null) {
            PushHelper.dealPush(context, scheme);
        }
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        jPushMessage.getSequence();
        Log.i("JReceiver", "action - onAliasOperatorResult, jPushMessage:" + jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.d(TAG, "onMessage: customMessage::" + customMessage);
        super.onMessage(context, customMessage);
    }
}
