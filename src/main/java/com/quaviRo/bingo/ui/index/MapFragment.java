/*
 * Shows a map with markers for items fetched from the server for the current module and for the
 * area under the camera. Each finished camera move reverse-geocodes the centre through
 * PoiGeoUtils. Once the map has loaded, that result triggers loadData, whose items become markers
 * grouped by module in mCachedMarker. Tapping a marker records the selection and fetches its
 * detail, which is then handed to the parent IndexFragment; tapping empty map clears the
 * selection. A moveCamera call that arrives before the map is ready is stored in mNeedToMove and
 * applied in onMapLoaded, and setModule hides other modules' markers and reloads for the last
 * geocoded location.
 */
package com.quaviRo.bingo.ui.index;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.BitmapUtil;
import cn.dujc.core.util.CacheMap;
import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.LogUtil;
import cn.dujc.core.util.Numbers;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.amap.PoiGeoUtils;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.CacheHelper;
import com.quaviRo.bingo.entity.EventShareWechat;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapFragment extends BaseFragment implements AMap.OnMarkerClickListener,
        AMap.OnMapClickListener, AMap.OnCameraChangeListener, IEvent, AMap.OnMapLoadedListener {
    @BindView(R.id.mv_map)
    MapView mMvMap;
    @BindView(R.id.iv_location_center)
    ImageView mIvLocationCenter;

    private AMap mMap;

    /**
     * Items that already have a marker, compared by Information's own equals/hashCode; addMarker
     * checks this set to choose between creating a marker and reusing one from the current
     * module's group.
     */
    private final Set<Information> mCachedInfo = new HashSet<>();
    /**
     * Bitmap cache keyed by string; this class only uses the key "-0.1", which holds the one
     * marker icon shared by all markers.
     */
    private final Map<String, Bitmap> mCachedBitmap = new CacheMap<>();
    /**
     * Markers grouped by the module that was current when each was added; setModule uses these
     * groups to show one module and hide the rest.
     */
    private final Map<String, Set<Marker>> mCachedMarker = new HashMap<>();
    /**
     * Camera target requested before the map could move; onMapLoaded uses it and then clears it.
     */
    private LatLng mNeedToMove = null;

    /**
     * Set only in onMapLoaded; until then geocode results are ignored and moveCamera only stores
     * its target.
     */
    private boolean mMapLoaded = false;
    /**
     * Last reverse-geocoded camera centre, reused by setModule to reload data for a new module
     * without waiting for a camera move.
     */
    private Location mLocation = null;
    /**
     * Item of the last marker tap; it is re-fetched on the share event and cleared by a tap on
     * empty map.
     */
    private Information mCurrentSelected;

    /**
     * Camera centre after the last finished move, sent with detail requests; both stay null until
     * the first camera move finishes.
     */
    private Double mCenterLatitude;
    private Double mCenterLongitude;
    /**
     * Current module id, "1" by default; it is sent with every request and is the key for
     * mCachedMarker.
     */
    private String mModule = "1";

    @Override
    public int getViewId() {
        return R.layout.fragment_map;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        initMap(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to receive the host's lifecycle calls, so resume, pause and destroy are
        // forwarded here and onCreate is forwarded in initMap.
        mMvMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMvMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMvMap.onDestroy();
    }


    @Override
    public void onMyEvent(int type, Object obj) {
        // Only the event payload type is checked; loadDetail returns at once when nothing is
        // selected.
        if (obj instanceof EventShareWechat) {
            loadDetail(mCurrentSelected);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers added by addMarkerToMap carry their Information; markers with any other object
        // are not acted on.
        Object obj = marker.getObject();
        if (obj instanceof Information) {
            Information information = (Information) obj;

            mCurrentSelected = information;

            loadDetail(information);
        }
        // Returning true for every marker tells the map the click has been handled.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // 点击空白地方
        mCurrentSelected = null;
        // The parent gets null so it clears whatever selection it is showing.
        Fragment parent = getParentFragment();
        if (parent instanceof IndexFragment) {
            ((IndexFragment) parent).updateSelected(null);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Each finished move records the centre for later detail requests, even before the map has
        // loaded.
        LatLng latLng = cameraPosition.target;
        LogUtil.d("------------ " + latLng);
        mCenterLatitude = latLng.latitude;
        mCenterLongitude = latLng.longitude;
        PoiGeoUtils.search(mActivity, latLng.latitude, latLng.longitude,
                new PoiGeoUtils.SimpleGeoListener() {
                    @Override
                    public void onGeoResult(Location location) {
                        // A result that arrives before the map has loaded is dropped, and
                        // mLocation is not updated.
                        if (mMapLoaded) {
                            mLocation = location;
                            loadData(location.getProvince(), location.getCity(), location.getDistrict(),
                                    location.getLongitude(), location.getLatitude());
                        }
                    }
                });
    }

    @Override
    public void onMapLoaded() {
        mMapLoaded = true;
        // The pending target is first shown at zoom 18. 600 ms later moveCamera runs again, now
        // with mMapLoaded true, so the point is shifted under the centre icon by
        // calcMapRealCenter. The target is copied because mNeedToMove is cleared before the
        // delayed task runs.
        if (mNeedToMove != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mNeedToMove, 18f));
            final LatLng copyLatLng = mNeedToMove;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveCamera(copyLatLng);
                }
            }, 600);

            mNeedToMove = null;
        } else {
            mMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        }
    }

    /**
     * When the map is ready, this moves to the shifted point at zoom 18. Otherwise it only stores
     * the target for onMapLoaded, and a null argument then clears any target that was already
     * pending.
     */
    public void moveCamera(LatLng latLng) {
        if (mMap != null && latLng != null && mMapLoaded) {
            LatLng latLng2 = calcMapRealCenter(latLng);
            mMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng2));
            mMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        } else {
            mNeedToMove = latLng;
        }
    }

    public void setModule(String module) {
        // An empty or null module is ignored. An unchanged module neither touches marker
        // visibility nor reloads.
        if (TextUtils.isEmpty(module)) {
            return;
        }
        // 只显示当前Module的标记
        boolean diff = !module.equals(mModule);
        if (diff) {
            Set<String> keySet = mCachedMarker.keySet();
            // A marker is shown only when its group key equals the new module. The new module may
            // have no group yet; its markers then come from the reload below.
            for (String key : keySet) {
                boolean visible = module.equals(key);
                Set<Marker> markers = mCachedMarker.get(key);
                if (markers != null && !markers.isEmpty()) {
                    for (Marker marker : markers) {
                        marker.setVisible(visible);
                    }
                }
            }
        }

        mModule = module;
        if (diff) {
            // There is no reload until at least one geocode result has arrived after the map
            // loaded.
            if (mLocation != null) {
                loadData(mLocation.getProvince(), mLocation.getCity(), mLocation.getDistrict(),
                        mLocation.getLongitude(), mLocation.getLatitude());
            }
        }
    }

    /**
     * Does nothing for null or before the map exists. A new item always gets a marker. For an item
     * seen before, a marker in the current module's group with the same id and the same coordinate
     * strings is made visible again. Failing that, a new marker is added, so one item can have
     * markers in several module groups.
     */
    public void addMarker(Information information) {
        if (information == null) {
            return;
        }
        if (mMap != null) {
            if (!mCachedInfo.contains(information)) {
                mCachedInfo.add(information);
                addMarkerToMap(information);
            } else {
                // 当前模块的缓存可以重复使用
                Set<Marker> markers = mCachedMarker.get(mModule);
                boolean exists = false;
                if (markers != null && !markers.isEmpty()) {
                    for (Marker marker : markers) {
                        Object object = marker.getObject();
                        if (object instanceof Information) {
                            Information _info = (Information) object;
                            if (_info.getId().equals(information.getId())
                                    && TextUtils.equals(_info.getLongitude(), information.getLongitude())
                                    && TextUtils.equals(_info.getLatitude(), information.getLatitude())
                            ) {
                                marker.setVisible(true);
                                exists = true;
                                break;
                            }
                        }
                    }
                    if (!exists) {
                        addMarkerToMap(information);
                    }
                } else {
                    addMarkerToMap(information);
                }
            }
        }
    }

    private void addMarkerToMap(Information information) {
        // The icon is rendered from layout_marker on first use and cached, so later markers reuse
        // the same bitmap.
        Bitmap bitmap = mCachedBitmap.get("-0.1");
        if (bitmap == null) {
            bitmap = createBitmap("-0.1");
            if (bitmap == null) {
                bitmap = createBitmap("-0.1");
                mCachedBitmap.put("-0.1", bitmap);
                CacheHelper.get(mActivity)
                        .saveBitmapFile("-0.1", bitmap);
            } else {
                mCachedBitmap.put("-0.1", bitmap);
            }
        }
        // zIndex grows with the number of cached items, so later markers draw above earlier ones:
        // with 5 items it is 5 × 0.01 + 0.1 = 0.15. Coordinates are parsed from the item's
        // strings.
        MarkerOptions markerOptions = new MarkerOptions()
                .zIndex(mCachedInfo.size() * 0.01f + 0.1f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(new LatLng(
                        Numbers.stringToDouble(information.getLatitude()),
                        Numbers.stringToDouble(information.getLongitude())));
        Marker marker = mMap.addMarker(markerOptions);
        // The item is attached so onMarkerClick can read it back, and the marker joins the current
        // module's group.
        marker.setObject(information);
        putMarkerInCache(marker);
    }

    /**
     * 获取地图可视区域的中心点
     *
     * @return LatLng
     */
    private LatLng calcMapVisibilityCenter() {
        // Converts a screen point to map coordinates: horizontally centred, and a fixed dimension
        // offset down from the top of the view.
        int x = mMvMap.getMeasuredWidth() / 2;
        int y = getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b300);
        LogUtil.d2("---------", x, y);
        Projection projection = mMap.getProjection();
        return projection.fromScreenLocation(new Point(x, y));
    }

    /**
     * 计算真正的地图中心积点
     *
     * @return LatLng
     */
    private LatLng calcMapRealCenter(LatLng addMarkerAt) {
        // The camera offset is the camera target minus the coordinate under the centre icon, and
        // adding it to the requested point gives a target that places that point under the icon.
        // Example: target latitude 30.000 and icon latitude 30.002 give an offset of -0.002, so a
        // request for 31.000 moves the camera to 30.998.
        int x = mMvMap.getMeasuredWidth() / 2;
        int y = (int) (mIvLocationCenter.getY() + mIvLocationCenter.getHeight() / 2);
        Projection projection = mMap.getProjection();
        LatLng realCenterLatLng = projection.fromScreenLocation(new Point(x, y));
        LatLng curCenterLatLng = mMap.getCameraPosition().target;
        double diffx = curCenterLatLng.latitude - realCenterLatLng.latitude;
        double diffy = curCenterLatLng.longitude - realCenterLatLng.longitude;
        return new LatLng(
                addMarkerAt.latitude + diffx,
                addMarkerAt.longitude + diffy);
    }


    private void initMap(Bundle savedInstanceState) {
        // The MapView receives the saved state before its map is fetched and configured.
        mMvMap.onCreate(savedInstanceState);
        mMap = mMvMap.getMap();
        // The fragment itself handles marker taps, map taps, camera changes and the load callback.
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setTrafficEnabled(false);
        mMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        mMap.setOnCameraChangeListener(this);
        mMap.setOnMapLoadedListener(this);
    }

    private void showInformation(Information information) {
        // The item only reaches the parent when this fragment is hosted in an IndexFragment.
        Fragment parent = getParentFragment();
        if (parent instanceof IndexFragment) {
            ((IndexFragment) parent).updateSelected(information);
        }
    }

    private void putMarkerInCache(Marker marker) {
        // The group key is the module current at the moment of adding, and a set is created for a
        // module's first marker.
        String key = String.valueOf(mModule);
        Set<Marker> markers = mCachedMarker.get(key);
        if (markers == null) {
            markers = new HashSet<>();
            mCachedMarker.put(key, markers);
        }
        markers.add(marker);
    }

    private Bitmap createBitmap(CharSequence title) {
        // The title argument is not used; every call renders the same layout to a bitmap.
        View view = getLayoutInflater().inflate(R.layout.layout_marker, null);
        return BitmapUtil.viewToBitmap(view);
    }

    /**
     * Only adds markers; an empty or null result leaves existing ones as they are. Each item is
     * tagged with the module it was requested for; a response that arrives after the module has
     * changed is dropped.
     */
    private void loadData(String province, String city, String district, double longitude, double latitude) {
        final String requestModule = mModule;
        HttpHelper.getApi()
                .getRedPacket(PreferencesUtils.getToken(mActivity),
                        mModule, province, city, district, longitude, latitude)
                .enqueue(new SingleCallback<Result<List<Information>>>() {
                    @Override
                    public void onSuccess(Result<List<Information>> data) {
                        if (!TextUtils.equals(requestModule, mModule)) {
                            return;
                        }
                        if (data != null) {
                            List<Information> result = data.getData();
                            if (result != null) {
                                if (!result.isEmpty()) {
                                    for (Information information : result) {
                                        // After the check above, mModule equals the module the
                                        // request was made for.
                                        information.module = mModule;
                                        addMarker(information);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void loadDetail(Information info) {
        if (info == null) {
            return;
        }
        // Sends the current module, the item id and the last camera centre, which may be null if
        // no camera move has finished yet.
        HttpHelper.getApi()
                .informationDetail(PreferencesUtils.getToken(mActivity),
                        mModule, info.getId(), mCenterLongitude, mCenterLatitude)
                .enqueue(new SingleCallback<Result<Information>>() {
                    @Override
                    public void onSuccess(Result<Information> data) {
                        if (data != null) {
                            Information result = data.getData();
                            if (result != null) {
                                LogUtil.d("before: " + GsonUtil.toJsonString(info));
                                // The response is applied through update on the same instance that
                                // the marker carries and mCurrentSelected holds, and that instance
                                // is what the parent receives.
                                info.update(result);
                                LogUtil.d("after: " + GsonUtil.toJsonString(info));
                                showInformation(info);
                            }
                        }
                    }
                });
    }

}
