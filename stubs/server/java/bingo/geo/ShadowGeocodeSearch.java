// Stand-in (test scope) for AMap's reverse-geocode web service, which the search SDK's
// GeocodeSearch asks over the network and which can't be had here: a Robolectric shadow of
// com.amap.api.services.geocoder.GeocodeSearch (registered in robolectric.properties). For the
// query point it takes the district whose centre lies nearest (centres by adCode: the
// "region_centres" of stubs/server/data/regions.json) and names it, its city and its province as
// the app's own assets/databases/China.db does; the answer reaches the app's listener on the main
// thread, as the SDK's does. Only what the app calls (reverse geocoding) is there.
package bingo.geo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quaviRo.bingo.util.AddressHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

import bingo.server.StubServer;

@Implements(GeocodeSearch.class)
public class ShadowGeocodeSearch {

    /** AMap's code of an answered search. */
    private static final int SUCCESS = 1000;
    /** A point farther than this from every district centre lies in none (sea, abroad). */
    private static final double MAX_KM = 100;

    private Context mContext;
    private GeocodeSearch.OnGeocodeSearchListener mListener;

    @Implementation
    protected void __constructor__(Context context) {
        mContext = context;
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = regeocode(query.getPoint());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) mListener.onRegeocodeSearched(new RegeocodeResult(query, address), SUCCESS);
        });
    }

    private RegeocodeAddress regeocode(LatLonPoint point) {
        RegeocodeAddress address = new RegeocodeAddress();
        String nearest = null;
        double best = MAX_KM;
        for (Map.Entry<String, JsonElement> e : StubServer.store().data.getAsJsonObject("region_centres").entrySet()) {
            JsonArray c = e.getValue().getAsJsonArray();
            double km = km(point.getLatitude(), point.getLongitude(), c.get(1).getAsDouble(), c.get(0).getAsDouble());
            if (km < best) {
                best = km;
                nearest = e.getKey();
            }
        }
        if (nearest == null) return address;
        AddressHelper helper = new AddressHelper(mContext);
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            // the district, then its parent: a city, or the province of a city-level district
            // (Beijing's districts); a code standing twice is taken at its lower level
            String[] district = row(db, nearest, "district");
            String[] parent = row(db, district[2], "city");
            boolean city = "city".equals(parent[3]);
            address.setCountry("中国");
            address.setProvince(city ? parent[4] : parent[0]);
            address.setCity(parent[0]);
            address.setCityCode(city ? parent[1] : district[1]);
            address.setDistrict(district[0]);
            address.setAdCode(nearest);
            address.setFormatAddress(address.getProvince() + (city ? address.getCity() : "") + address.getDistrict());
        } finally {
            helper.close();
        }
        return address;
    }

    /** name, cityCode, parentAdCode, level, parentName of the row of this code, at the given level first. */
    private static String[] row(SQLiteDatabase db, String adCode, String level) {
        try (Cursor c = db.rawQuery("SELECT name, cityCode, parentAdCode, level, parentName FROM China WHERE adCode = ? ORDER BY level = ? DESC",
                new String[]{adCode, level})) {
            if (!c.moveToFirst()) throw new IllegalStateException("China.db has no region " + adCode);
            return new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)};
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6371;
    }
}
