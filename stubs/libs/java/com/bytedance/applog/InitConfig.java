/*
 * Stand-in for ByteDance AppLog's InitConfig (the AppLog SDK is served by no registry).
 * Plain analytics stand-in: it only holds the settings the app gives it.
 */
package com.bytedance.applog;

public class InitConfig {

    private final String mAppId;
    private final String mChannel;
    private int mUriConfig;
    private boolean mEnablePlay;

    public InitConfig(String appId, String channel) {
        mAppId = appId;
        mChannel = channel;
    }

    public void setUriConfig(int uriConfig) {
        mUriConfig = uriConfig;
    }

    public void setEnablePlay(boolean enablePlay) {
        mEnablePlay = enablePlay;
    }

    @Override
    public String toString() {
        return "InitConfig{appId='" + mAppId + "', channel='" + mChannel + "', uriConfig=" + mUriConfig
                + ", enablePlay=" + mEnablePlay + "}";
    }
}
