/*
 * Stand-in for com.zhangke.websocket's WebSocketManager (that library is served by no registry),
 * written from the app's calls and handing on to the served Java-WebSocket client.
 *
 * One connection to the setting's URL. What arrives goes through the setting's response
 * dispatcher (on the socket's thread) and reaches the listeners on the main thread, as do
 * connect, connect failure and disconnect. A connection lost without disConnect() is tried
 * again every few seconds, up to the setting's reconnect frequency.
 */
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhangke.websocket.dispatcher.ResponseDelivery;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebSocketManager {

    private static final String TAG = "WebSocketManager";
    private static final long RECONNECT_DELAY_MS = 3000;

    private final WebSocketSetting mSetting;
    private final List<SocketListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ResponseDelivery mDelivery = new MainThreadDelivery();
    private final Runnable mReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            reconnect();
        }
    };
    private volatile Client mClient;
    /**
     * Set by disConnect: a closed connection is then not tried again.
     */
    private volatile boolean mStopped;
    private int mReconnectCount;

    WebSocketManager(WebSocketSetting setting) {
        mSetting = setting;
    }

    /**
     * Connects, unless a connection is already open or being opened.
     */
    public synchronized void start() {
        mStopped = false;
        if (mClient == null || mClient.isClosed()) {
            open();
        }
    }

    /**
     * Drops the current connection, if any, and opens a new one.
     */
    public synchronized void reconnect() {
        mStopped = false;
        mMainHandler.removeCallbacks(mReconnectRunnable);
        Client old = mClient;
        mClient = null;
        if (old != null) {
            old.close();
        }
        open();
    }

    public synchronized void disConnect() {
        mStopped = true;
        mMainHandler.removeCallbacks(mReconnectRunnable);
        if (mClient != null) {
            mClient.close();
        }
    }

    /**
     * Sends the text on the open connection; without one it is dropped and logged.
     */
    public void send(String text) {
        Client client = mClient;
        if (client != null && client.isOpen()) {
            client.send(text);
        } else {
            Log.w(TAG, "not connected, dropped: " + text);
        }
    }

    public void addListener(SocketListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The network came back: a connection that should be up and isn't is opened again.
     */
    void onNetworkConnected() {
        Client client = mClient;
        if (mSetting.reconnectWithNetworkChanged() && !mStopped && (client == null || client.isClosed())) {
            reconnect();
        }
    }

    /**
     * Ends this manager for good and gives its listeners to the one replacing it.
     */
    List<SocketListener> release() {
        disConnect();
        List<SocketListener> listeners = new ArrayList<>(mListeners);
        mListeners.clear();
        return listeners;
    }

    private void open() {
        try {
            Client client = new Client(new URI(mSetting.getConnectUrl()));
            client.setConnectionLostTimeout(mSetting.getConnectionLostTimeout());
            mClient = client;
            client.connect();
        } catch (Exception e) {
            Log.e(TAG, "cannot connect to " + mSetting.getConnectUrl(), e);
            mDelivery.onConnectFailed(e);
        }
    }

    private synchronized void onClosed(Client client) {
        if (client != mClient || mStopped) {
            return;
        }
        if (mReconnectCount < mSetting.getReconnectFrequency()) {
            mReconnectCount++;
            mMainHandler.postDelayed(mReconnectRunnable, RECONNECT_DELAY_MS);
        }
    }

    private class Client extends WebSocketClient {

        private boolean mOpened;

        Client(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            if (this != mClient) {
                return;
            }
            mOpened = true;
            mReconnectCount = 0;
            mDelivery.onConnected();
        }

        @Override
        public void onMessage(String message) {
            if (this == mClient) {
                mSetting.getResponseDispatcher().onMessage(message, mDelivery);
            }
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            if (this == mClient) {
                mSetting.getResponseDispatcher().onMessage(bytes, mDelivery);
            }
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata f) {
            super.onWebsocketPong(conn, f);
            if (this == mClient) {
                mSetting.getResponseDispatcher().onPong(f, mDelivery);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (this != mClient) {
                return;
            }
            if (mOpened) {
                mDelivery.onDisconnect();
            }
            onClosed(this);
        }

        @Override
        public void onError(Exception ex) {
            Log.w(TAG, "socket error", ex);
            if (this == mClient && !mOpened) {
                mDelivery.onConnectFailed(ex);
            }
        }
    }

    /**
     * Hands each call to every listener on the main thread.
     */
    private class MainThreadDelivery implements ResponseDelivery {

        @Override
        public void onConnected() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : mListeners) {
                        listener.onConnected();
                    }
                }
            });
        }

        @Override
        public void onConnectFailed(final Throwable e) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : mListeners) {
                        listener.onConnectFailed(e);
                    }
                }
            });
        }

        @Override
        public void onDisconnect() {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : mListeners) {
                        listener.onDisconnect();
                    }
                }
            });
        }

        @Override
        public <T> void onMessage(final String message, final T data) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : mListeners) {
                        listener.onMessage(message, data);
                    }
                }
            });
        }

        @Override
        public <T> void onMessage(final ByteBuffer bytes, final T data) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketListener listener : mListeners) {
                        listener.onMessage(bytes, data);
                    }
                }
            });
        }
    }
}
