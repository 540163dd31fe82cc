// Stand-in (test scope) for the device's location fix through AMap's location client, which
// can't answer offline: a Robolectric shadow of com.amap.api.location.AMapLocationClient, set by
// the tests that need a fix (@Config shadows).
package bingo.geo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's location fix (AMap's location service can't be had offline): the
 * phone is in Hangzhou's West Lake district.
 */
@Implements(AMapLocationClient.class)
public class ShadowLocationClient {
    private AMapLocationListener mListener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    @Implementation
    protected void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) return;
            AMapLocation fix = new AMapLocation("gps");
            fix.setErrorCode(0);
            fix.setCountry("中国");
            fix.setProvince("浙江省");
            fix.setCity("杭州市");
            fix.setDistrict("西湖区");
            fix.setCityCode("3301");
            fix.setLatitude(30.27);
            fix.setLongitude(120.13);
            mListener.onLocationChanged(fix);
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
        mListener = null;
    }
}
