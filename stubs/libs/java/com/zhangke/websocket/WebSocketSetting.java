/*
 * Stand-in for com.zhangke.websocket's WebSocketSetting (that library is served by no registry):
 * the settings a WebSocketManager connects with.
 */
package com.zhangke.websocket;

import com.zhangke.websocket.dispatcher.DefaultResponseDispatcher;
import com.zhangke.websocket.dispatcher.IResponseDispatcher;

public class WebSocketSetting {

    private String mConnectUrl;
    /**
     * Seconds between the pings that find a dead connection; 0 turns them off.
     */
    private int mConnectionLostTimeout = 60;
    private boolean mReconnectWithNetworkChanged;
    /**
     * How many times a lost connection is tried again before giving up.
     */
    private int mReconnectFrequency = 5;
    private IResponseDispatcher mResponseDispatcher = new DefaultResponseDispatcher();

    public String getConnectUrl() {
        return mConnectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        mConnectUrl = connectUrl;
    }

    public int getConnectionLostTimeout() {
        return mConnectionLostTimeout;
    }

    public void setConnectionLostTimeout(int connectionLostTimeout) {
        mConnectionLostTimeout = connectionLostTimeout;
    }

    public boolean reconnectWithNetworkChanged() {
        return mReconnectWithNetworkChanged;
    }

    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        mReconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }

    public int getReconnectFrequency() {
        return mReconnectFrequency;
    }

    public void setReconnectFrequency(int reconnectFrequency) {
        mReconnectFrequency = reconnectFrequency;
    }

    public IResponseDispatcher getResponseDispatcher() {
        return mResponseDispatcher;
    }

    public void setResponseProcessDispatcher(IResponseDispatcher responseDispatcher) {
        mResponseDispatcher = responseDispatcher;
    }
}
