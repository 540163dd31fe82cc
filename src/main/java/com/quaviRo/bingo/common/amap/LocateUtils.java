/*
 * Wraps the AMap location client in one shared instance. start builds a listener that turns each
 * AMapLocation into either a Location or an error code and message for the caller's Callback,
 * destroys any client left from an earlier start, then creates and starts a fresh client with the
 * shared option. stop pauses updates on the current client, and onDestroy stops and releases it.
 */
package com.quaviRo.bingo.common.amap;

import android.content.Context;

import cn.dujc.core.util.StringUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quaviRo.bingo.common.toast.QToast;

public class LocateUtils {
    private static final LocateUtils LOCATE_UTILS = new LocateUtils();

    public static LocateUtils getInstance() {
        return LOCATE_UTILS;
    }

    public interface Callback {
        void onSuccess(Location location);

        void onFailure(int code, String errorInfo);
    }

    public static class SimpleCallback implements Callback {

        @Override
        public void onSuccess(Location location) {

        }

        @Override
        public void onFailure(int code, String errorInfo) {
            // Default callback: successes are dropped and each failure shows a toast with the
            // SDK's error info appended to the message.
            QToast.showToast(StringUtil.concat("定位失败，失败原因：", errorInfo));
        }
    }

    private AMapLocationClientOption mLocationOption;

    private AMapLocationClient mLocationClient = null;

    private LocateUtils() {

    }

    public void start(Context context, Callback callback) {
        // Defaults to a single fix by passing isOnceLocation as true.
        start(context, true, callback);
    }

    public void start(Context context, boolean isOnceLocation, final Callback callback) {

        AMapLocationListener mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                if (callback != null) {
                    // Error code 0 is treated as success; any other code goes to onFailure
                    // together with the SDK's error text.
                    if (aMapLocation.getErrorCode() == 0) {

                        callback.onSuccess(new Location(aMapLocation));
                    } else {
                        callback.onFailure(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        // The option is built only once; only isOnceLocation follows each call.
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setNeedAddress(true);
        }
        //设置是否只定位一次
        mLocationOption.setOnceLocation(isOnceLocation);
        // Releasing the previous client first keeps the singleton holding one client at a time;
        // because the listener is rebuilt on each call, only the latest callback is attached to
        // the live client.
        onDestroy();
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Unlike onDestroy, this keeps the client and the field set, so a later onDestroy still
     * releases it.
     */
    public void stop(){
        if(mLocationClient!=null){
            mLocationClient.stopLocation();
        }
    }
}
