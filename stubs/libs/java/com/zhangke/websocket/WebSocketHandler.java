/*
 * Stand-in for com.zhangke.websocket's WebSocketHandler (that library is served by no registry):
 * keeps the app's one WebSocketManager and reopens its connection when the network comes back.
 */
package com.zhangke.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WebSocketHandler {

    private static WebSocketManager sDefault;
    private static BroadcastReceiver sNetworkReceiver;

    private WebSocketHandler() {
    }

    /**
     * Makes the manager for these settings the default one. A manager made before is disconnected
     * and its listeners move to the new one.
     */
    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        WebSocketManager manager = new WebSocketManager(setting);
        if (sDefault != null) {
            for (SocketListener listener : sDefault.release()) {
                manager.addListener(listener);
            }
        }
        sDefault = manager;
        return manager;
    }

    /**
     * The manager made by the last init, or null before any.
     */
    public static synchronized WebSocketManager getDefault() {
        return sDefault;
    }

    public static synchronized void registerNetworkChangedReceiver(Context context) {
        if (sNetworkReceiver != null) {
            return;
        }
        sNetworkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                WebSocketManager socketManager = getDefault();
                if (info != null && info.isConnected() && socketManager != null) {
                    socketManager.onNetworkConnected();
                }
            }
        };
        context.registerReceiver(sNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
