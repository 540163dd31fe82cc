/*
 * Stand-in for com.zhangke.websocket's ResponseDelivery (that library is served by no registry):
 * what a response dispatcher hands its results to; calling it reaches every SocketListener of
 * the manager, on the main thread.
 */
package com.zhangke.websocket.dispatcher;

import com.zhangke.websocket.SocketListener;

public interface ResponseDelivery extends SocketListener {
}
