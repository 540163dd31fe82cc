// Stand-in (test scope) for AMap's POI web service, which the search SDK's PoiSearch asks over
// the network and which can't be had here: a Robolectric shadow of
// com.amap.api.services.poisearch.PoiSearch, set by the tests that search (@Config shadows).
package bingo.geo;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quaviRo.bingo.util.AddressHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for AMap's POI web service (not reachable offline): answers from the shipped
 * China.db, the districts of the query's city (all of them when it names none, as the service
 * does) whose names hold the keyword, a page at a time. China.db carries no coordinates, so the
 * search bound is not applied.
 */
@Implements(PoiSearch.class)
public class ShadowPoiSearch {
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
