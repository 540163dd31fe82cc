/*
 * Stand-in for com.zhangke.websocket's SocketListener (that library is served by no registry).
 * What a listener of the socket hears; WebSocketManager calls it on the main thread.
 * onMessage carries the raw text and what the response dispatcher made of it.
 */
package com.zhangke.websocket;

import java.nio.ByteBuffer;

public interface SocketListener {

    void onConnected();

    void onConnectFailed(Throwable e);

    void onDisconnect();

    <T> void onMessage(String message, T data);

    <T> void onMessage(ByteBuffer bytes, T data);
}
