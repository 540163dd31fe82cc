package com.quaviRo.bingo.ui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.util.AddressHelper;
import com.quaviRo.bingo.view.mylabel.MyLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import bingo.server.Store;
import bingo.server.StubServer;

/**
 * Set my location: the city title opens the address picker, which lists places around my fix;
 * the one I pick becomes my city on the home page and on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = {AddressTest.ShadowLocationClient.class, AddressTest.ShadowPoiSearch.class})
public class AddressTest {

    @Test
    public void pickAPlaceAndItBecomesMyCityThenRelocateToMyFix() {
        MainActivity main = login("13240000001");
        AddressPickerActivity picker = openPicker(main);
        View list = picker.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("长安区"));
        assertEquals("当前城市:杭州市", ((TextView) picker.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) picker.findViewById(R.id.et_keyword)).setText("滨江");
        Flow.await(() -> !Flow.texts(list).contains("长安区") && Flow.texts(list).contains("滨江区"));
        FeedTest.tap(list, "滨江区");
        returnTo(main, picker);
        Flow.await(() -> "滨江区".equals(Store.str(me("13240000001"), "district")));
        assertEquals("杭州市", Store.str(me("13240000001"), "city"));
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.core_toolbar_title_id)).getText().toString());

        // "重新定位" returns where the phone is (West Lake district)
        AddressPickerActivity again = openPicker(main);
        Flow.click(again, R.id.tv_relocation);
        Flow.await(again::isFinishing);
        returnTo(main, again);
        Flow.await(() -> "西湖区".equals(Store.str(me("13240000001"), "district")));
    }

    /** A keyword nothing matches says so. */
    @Test
    public void aPlaceNothingMatchesFindsNothing() {
        MainActivity main = login("13240000002");
        AddressPickerActivity picker = openPicker(main);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("不存在的地方");
        Flow.await(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Flow.texts(picker.findViewById(R.id.core_list_view_id)).trim());
    }

    /** Logs in; a new user is first sent to choose labels, which this one leaves unchosen (back). */
    private static MainActivity login(String phone) {
        MainActivity main = Flow.login(phone);
        shadowOf(main).receiveResult(new Intent(main, MyLabelActivity.class), Activity.RESULT_CANCELED, null);
        Flow.idle();
        return main;
    }

    private static AddressPickerActivity openPicker(MainActivity main) {
        Flow.click(main, R.id.core_toolbar_title_id);
        return Flow.next(main, AddressPickerActivity.class);
    }

    /** Hands the picker's result to the home page that asked for it, as the host does. */
    private static void returnTo(MainActivity main, AddressPickerActivity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, AddressPickerActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        Flow.idle();
    }

    private static JsonObject me(String phone) {
        return StubServer.store().userByPhone(phone);
    }

    /**
     * Stand-in for the device's location fix (AMap's location service can't be had offline): the
     * phone is in Hangzhou's West Lake district.
     */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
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

    /**
     * Stand-in for AMap's POI web service (not reachable offline): answers from the shipped
     * China.db, the districts of the query's city (all of them when it names none, as the service
     * does) whose names hold the keyword, a page at a time. China.db carries no coordinates, so the
     * search bound is not applied.
     */
    @Implements(PoiSearch.class)
    public static class ShadowPoiSearch {
        private Context mContext;
        private PoiSearch.Query mQuery;
        private PoiSearch.OnPoiSearchListener mListener;

        @Implementation
        protected void __constructor__(Context context, PoiSearch.Query query) {
            mContext = context;
            mQuery = query;
        }

        @Implementation
        protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
            mListener = listener;
        }

        @Implementation
        protected void setBound(PoiSearch.SearchBound bound) {
        }

        @Implementation
        protected void searchPOIAsyn() {
            String keyword = mQuery.getQueryString() == null ? "" : mQuery.getQueryString();
            int size = mQuery.getPageSize();
            LatLonPoint at = mQuery.getLocation() != null ? mQuery.getLocation() : new LatLonPoint(0, 0);
            ArrayList<PoiItem> pois = new ArrayList<>();
            String city = mQuery.getCity() == null ? "" : mQuery.getCity();
            AddressHelper db = new AddressHelper(mContext);
            Cursor c = db.getReadableDatabase().query("China",
                    new String[]{"name", "cityCode", "adCode", "center", "parentName"},
                    "level = 'district' AND (? = '' OR cityCode = ?) AND name LIKE ?", new String[]{city, city, "%" + keyword + "%"},
                    null, null, "adCode", (mQuery.getPageNum() - 1) * size + "," + size);
            while (c.moveToNext()) {
                String[] center = TextUtils.isEmpty(c.getString(3)) ? null : c.getString(3).split(",");
                LatLonPoint point = center == null ? at : new LatLonPoint(Double.parseDouble(center[0]), Double.parseDouble(center[1]));
                PoiItem poi = new PoiItem(c.getString(2), point, c.getString(0), c.getString(4));
                poi.setProvinceName(provinceOf(db, c.getString(4)));
                poi.setCityName(c.getString(4));
                poi.setAdName(c.getString(0));
                poi.setAdCode(c.getString(2));
                poi.setCityCode(c.getString(1));
                pois.add(poi);
            }
            c.close();
            db.close();
            PoiResult result = PoiResult.createPagedResult(mQuery, null, Collections.emptyList(), Collections.emptyList(), size, 1, pois);
            new Handler(Looper.getMainLooper()).post(() -> mListener.onPoiSearched(result, 1000));
        }

        private static String provinceOf(AddressHelper db, String city) {
            Cursor c = db.getReadableDatabase().query("China", new String[]{"parentName"},
                    "level = 'city' AND name = ?", new String[]{city}, null, null, null);
            String province = c.moveToFirst() ? c.getString(0) : "";
            c.close();
            return province;
        }
    }
}
