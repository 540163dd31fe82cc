/*
 * Stand-in for com.zhangke.websocket's SimpleListener (that library is served by no registry):
 * a SocketListener whose callbacks do nothing, so a subclass overrides only what it needs.
 */
package com.zhangke.websocket;

import java.nio.ByteBuffer;

public abstract class SimpleListener implements SocketListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed(Throwable e) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public <T> void onMessage(String message, T data) {
    }

    @Override
    public <T> void onMessage(ByteBuffer bytes, T data) {
    }
}
