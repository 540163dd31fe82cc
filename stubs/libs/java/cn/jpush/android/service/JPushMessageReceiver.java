/*
 * Stand-in for JPush's JPushMessageReceiver (the JPush SDK is served by no registry).
 * Written from the app's overrides: it turns a broadcast into the callback the app overrides.
 *
 * Intent: action ACTION ("cn.jpush.android.intent.RECEIVE_MESSAGE"), package = the app, extra
 * EXTRA_KIND =
 *   KIND_ALIAS   -> onAliasOperatorResult (EXTRA_SEQUENCE, EXTRA_ALIAS, EXTRA_ERROR_CODE);
 *                   sent by JPushInterface for each alias operation;
 *   KIND_OPENED  -> onNotifyMessageOpened (EXTRA_EXTRAS = the notification's extras JSON);
 *   KIND_MESSAGE -> onMessage (EXTRA_MESSAGE, EXTRA_EXTRAS).
 * The last two are what a push server would send; a test plays that part with sendBroadcast.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ALIAS = "alias";
    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_EXTRAS = "extras";
    public static final String EXTRA_MESSAGE = "message";
    public static final String KIND_ALIAS = "alias";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_ALIAS.equals(kind)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0),
                    intent.getStringExtra(EXTRA_ALIAS), intent.getIntExtra(EXTRA_ERROR_CODE, 0)));
        } else if (KIND_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra(EXTRA_EXTRAS)));
        } else if (KIND_MESSAGE.equals(kind)) {
            onMessage(context, new CustomMessage(intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_EXTRAS)));
        }
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
