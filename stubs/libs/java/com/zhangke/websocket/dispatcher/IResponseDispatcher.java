/*
 * Stand-in for com.zhangke.websocket's IResponseDispatcher (that library is served by no
 * registry): turns what arrives on the socket into what the listeners are given.
 * Called on the socket's own thread.
 */
package com.zhangke.websocket.dispatcher;

import org.java_websocket.framing.Framedata;

import java.nio.ByteBuffer;

public interface IResponseDispatcher {

    void onMessage(String message, ResponseDelivery delivery);

    void onMessage(ByteBuffer byteBuffer, ResponseDelivery delivery);

    void onPong(Framedata framedata, ResponseDelivery delivery);
}
