/*
 * Wraps two asynchronous AMap searches behind plain listeners: a keyword POI search, optionally
 * centred on a point and sorted by distance, that hands back a list of PoiItems, and a reverse
 * geocode that turns a coordinate into a Location. Both build the request, attach a listener and
 * return at once; results arrive later through the listener.
 */
package com.quaviRo.bingo.common.amap;

import android.content.Context;
import android.text.TextUtils;

import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.LogUtil;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.Collections;
import java.util.List;

public class PoiGeoUtils {

    public interface SimpleSearchListener {
        void onPoiSearched(List<PoiItem> pois);
    }

    public interface SimpleGeoListener {
        void onGeoResult(Location location);
    }

    public static void search(Context context, String keyword, String type, String city, int pageIndex, int pageSize, SimpleSearchListener listener) {
        // Passes no coordinates, so the search is neither bounded nor distance-sorted.
        search(context, keyword, type, city, pageIndex, pageSize, null, null, listener);
    }

    public static void search(final Context context, String keyword, String type, String city, int pageIndex, int pageSize, Double latitude, Double longitude, final SimpleSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, type, city);
        query.setPageSize(pageSize);
        query.setPageNum(pageIndex);

        PoiSearch poiSearch = new PoiSearch(context.getApplicationContext(), query);
        // Both coordinates must be non-null and nonzero; for example (0, 121.5) counts as no
        // position. When a position is given, the search is bounded by a circle of radius 10000
        // around it and results are sorted by distance from it.
        if (latitude != null && longitude != null && latitude != 0 && longitude != 0) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
            query.setLocation(new LatLonPoint(latitude, longitude));
            query.setDistanceSort(true);
        }
        LogUtil.d2(keyword,type,city,pageIndex,latitude,longitude);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                if (listener != null) {
                    // resultCode is not checked; a null result becomes an empty list, otherwise
                    // the result's own POI list is passed through.
                    listener.onPoiSearched(poiResult != null ? poiResult.getPois() : Collections.<PoiItem>emptyList());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
                // Only searchPOIAsyn is started here, so this single-item callback just logs
                // whatever it receives.
                LogUtil.d2(resultCode,GsonUtil.toJsonString(poiItem));
            }
        });
        poiSearch.searchPOIAsyn();
    }

    public static void search(Context context, double latitude, double longitude, SimpleGeoListener listener) {
        // Default reverse-geocode radius is 2000.
        search(context, latitude, longitude, 2000, listener);
    }

    public static void search(Context context, double latitude, double longitude, float radius, final SimpleGeoListener listener) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context.getApplicationContext());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                // The listener is called only when the result has an address with a non-empty
                // city; any other outcome, including an error code, produces no callback at all,
                // so callers cannot rely on hearing back.
                if (listener != null && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getCity())) {
                    listener.onGeoResult(new Location(regeocodeResult));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

            }
        });
        // The query names GeocodeSearch.AMAP as the coordinate type of the given point.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), radius, GeocodeSearch.AMAP));
    }
}
