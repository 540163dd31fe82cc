/*
 * Wraps the websocket library's default manager in static methods for the chat feature. connect
 * installs a dispatcher that handles "init" messages from the server: it records the client id
 * and, if a login token is stored, binds that id over HTTP through either the chat or the voucher
 * endpoint. Every other parsed message is saved through ChatDBHelper and then delivered to
 * listeners. Listeners added before a manager exists are queued and attached once a bind succeeds.
 * The expected order is connect, then the server's init, then the bind, then the queued listeners
 * are attached.
 */
package com.quaviRo.bingo.common.chat;

import android.content.Context;
import android.text.TextUtils;

import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.LogUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.CacheHelper;
import com.quaviRo.bingo.entity.ChatEntity;
import com.quaviRo.bingo.entity.MyMissionBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.App;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.dispatcher.DefaultResponseDispatcher;
import com.zhangke.websocket.dispatcher.ResponseDelivery;

import java.nio.ByteBuffer;
import java.util.Stack;

import org.java_websocket.framing.Framedata;

public class ChatHelper {

    /**
     * Chooses which HTTP bind call an init message triggers.
     */
    public enum BindType {CHAT, VOUCHER}

    /**
     * Holds listeners added while getDefault returned null. A successful bind drains them in
     * last-in, first-out order.
     */
    private static final Stack<SocketListener> CACHE_LISTENERS = new Stack<>();
    /**
     * The client id from the latest init message; both bind calls do nothing while it is empty.
     */
    private static String mClientId = null;
    /**
     * Holds one of three states: null means no bind yet or it was reset, TRUE makes later bind
     * calls return at once, and FALSE means the last bind failed, so the next call retries.
     */
    private static Boolean mBinded = null;

    private ChatHelper() {
    }

    private static WebSocketManager getDefault() {
        return WebSocketHandler.getDefault();
    }

    /**
     * type is used as the target client only in CHAT mode and is ignored for VOUCHER. Each call
     * builds fresh settings and starts the connection through WebSocketHandler.init.
     */
    public static void connect(String type, BindType bindType) {
        WebSocketSetting setting = new WebSocketSetting();
        setting.setConnectUrl(HttpHelper.WS_URL);
        setting.setConnectionLostTimeout(0x1e);
        setting.setReconnectWithNetworkChanged(true);
        setting.setReconnectFrequency(0x1fffffff);
        setting.setResponseProcessDispatcher(new DefaultResponseDispatcher() {
            @Override
            public void onMessage(String message, ResponseDelivery respond) {
                LogUtil.d(message);
                ChatEntity entity = GsonUtil.fromJson(message, ChatEntity.class);
                // A message that does not parse into a ChatEntity is dropped without reaching
                // storage or listeners.
                if (entity == null) {
                    return;
                }
                if ("init".equals(entity.getType())) {
                    // Resetting the flag lets the bind run again for the new client id, for
                    // example after a reconnect. With no stored token, the id is kept but no bind
                    // happens.
                    mBinded = null;
                    mClientId = entity.getClient_id();
                    String token = PreferencesUtils.getToken(App.getApp());
                    if (!TextUtils.isEmpty(token)) {
                        if (bindType == BindType.CHAT) {
                            bindClientId(token, type);
                        } else if (bindType == BindType.VOUCHER) {
                            voucherBindSocket(token);
                        }
                    }
                } else {
                    // Each message is stored before it is delivered. The parsed entity, not the
                    // raw text, is what listeners receive, and ChatListener casts it back to
                    // ChatEntity.
                    ChatDBHelper.get(App.getApp()).receive(entity);
                    respond.onMessage(message, entity);
                }
            }

            @Override
            public void onMessage(ByteBuffer byteBuffer, ResponseDelivery respond) {
                super.onMessage(byteBuffer, respond);
                LogUtil.d(byteBuffer.toString());
            }

            @Override
            public void onPong(Framedata fd, ResponseDelivery respond) {
                // Every pong is answered by sending a JSON ping as a text message through send.
                send("{\"type\":\"ping\"}");
            }
        });
        WebSocketHandler.init(setting).start();
    }

    public static void disconnect() {
        // Cleared so that the init message on the next connection binds again.
        mBinded = null;
        WebSocketManager manager = getDefault();
        if (manager != null) {
            manager.disConnect();
        }
    }

    public static void restart() {
        WebSocketManager manager = getDefault();
        if (manager != null) {
            manager.reconnect();
        }
    }

    public static void send(String msg) {
        WebSocketManager manager = getDefault();
        if (manager != null) {
            manager.send(msg);
        }
    }

    public static void removeListener(SocketListener listener) {
        if (listener != null) {
            WebSocketManager manager = getDefault();
            if (manager != null) {
                manager.removeListener(listener);
            }
        }
    }

    public static void addListener(SocketListener listener) {
        // A null listener is ignored both here and in removeListener.
        if (listener != null) {
            WebSocketManager manager = getDefault();
            if (manager != null) {
                manager.addListener(listener);
            } else {
                synchronized (CacheHelper.class) {
                    CACHE_LISTENERS.add(listener);
                }
            }
        }
    }

    public static void registerNetworkChangedReceiver(Context context) {
        if (context == null) {
            return;
        }
        WebSocketHandler.registerNetworkChangedReceiver(context.getApplicationContext());
    }

    /**
     * Returns at once when already bound. If the token or client id is empty, it does nothing and
     * leaves mBinded unchanged. On success it marks the connection bound and attaches the queued
     * listeners.
     */
    public static void bindClientId(String token, String toClient) {
        if (mBinded == Boolean.TRUE) {
            return;
        }
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mClientId)) {
            HttpHelper.getApi().chatBind(token, mClientId, toClient).enqueue(new SingleCallback<Result<Object>>() {
                @Override
                public void onSuccess(Result<Object> result) {
                    mBinded = true;
                    if (!CACHE_LISTENERS.isEmpty()) {
                        synchronized (ChatHelper.class) {
                            while (!CACHE_LISTENERS.isEmpty()) {
                                addListener(CACHE_LISTENERS.pop());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg, Result<Object> result) {
                    // Setting FALSE rather than TRUE lets the next init or a direct call try the
                    // bind again.
                    mBinded = false;
                }
            });
        }
    }

    /**
     * Follows the same flow as bindClientId, but calls the voucher endpoint and sends no target
     * client.
     */
    public static void voucherBindSocket(String token) {
        if (mBinded == Boolean.TRUE) {
            return;
        }
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mClientId)) {
            HttpHelper.getApi().voucherBindSocket(token, mClientId).enqueue(new SingleCallback<Result<Object>>() {
                @Override
                public void onSuccess(Result<Object> result) {
                    mBinded = true;
                    if (!CACHE_LISTENERS.isEmpty()) {
                        synchronized (ChatHelper.class) {
                            while (!CACHE_LISTENERS.isEmpty()) {
                                addListener(CACHE_LISTENERS.pop());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg, Result<Object> result) {
                    mBinded = false;
                }
            });
        }
    }

    /**
     * 完成并中断对话
     */
    public static void closeAndDisconnect(String type) {
        // disconnect runs in both callbacks, so the socket is closed once the close request
        // finishes, whatever its outcome.
        HttpHelper.getApi().close(type).enqueue(new SingleCallback<Result<MyMissionBean>>() {
            @Override
            public void onSuccess(Result<MyMissionBean> result) {
                disconnect();
            }

            @Override
            public void onFailure(String code, String msg, Result<MyMissionBean> result) {
                disconnect();
            }
        });
    }
}
