/*
 * Stand-in for com.zhangke.websocket's DefaultResponseDispatcher (that library is served by no
 * registry): passes every message on as it came, with no data made of it, and ignores pongs.
 */
package com.zhangke.websocket.dispatcher;

import org.java_websocket.framing.Framedata;

import java.nio.ByteBuffer;

public class DefaultResponseDispatcher implements IResponseDispatcher {

    @Override
    public void onMessage(String message, ResponseDelivery delivery) {
        delivery.onMessage(message, null);
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, ResponseDelivery delivery) {
        delivery.onMessage(byteBuffer, null);
    }

    @Override
    public void onPong(Framedata framedata, ResponseDelivery delivery) {
    }
}
