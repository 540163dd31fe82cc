/*
 * Lets the user pick a point of interest near a city and returns it as a PoiItem result. The city
 * starts from the Location saved under select_location and can be filled by a location fix once
 * permissions are granted. A city chosen in AddressActivity replaces it. search queries
 * PoiGeoUtils in pages of 20 using the keyword, the city code and the coordinates, appending each
 * page as it arrives. mSearchSeq drops answers from searches that a newer one has replaced.
 */
package com.quaviRo.bingo.ui.global;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.impl.BaseListActivity;
import cn.dujc.core.util.GsonUtil;
import cn.dujc.core.util.LogUtil;
import cn.dujc.core.util.StringUtil;

import com.amap.api.services.core.PoiItem;
import com.quaviRo.bingo.common.amap.LocateUtils;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.amap.PoiGeoUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.ui.global.adapter.AddressPickerAdapter;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerActivity extends BaseListActivity {

    public static final String EXTRA_POI = "EXTRA_POI";
    private static final String KEY_SELECT_LOCATION = "select_location";
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.tv_current_selected)
    AdjustIconTextView mTvCurrentSelected;

    private final List<PoiItem> mList = new ArrayList<>(32);
    private AddressPickerAdapter mPickerAdapter;

    private String mKeyword;
    /**
     * Next page to request; reload resets it to 1, and only an accepted answer advances it.
     */
    private int mPage = 1;
    /**
     * Number of the latest POI search. Only the result of that search is applied.
     */
    private int mSearchSeq = 0;
    /**
     * City picked in AddressActivity; when set, it takes the place of mLastLocation as the search
     * center.
     */
    private Location mLocation;
    private Location mLastLocation;
    private PermissionDialog mPermissionDialog;
    /**
     * Set by the relocate button, so that the next successful fix is returned at once as the
     * result.
     */
    private boolean isSelectLocation = false;

    @Override
    public int getViewId() {
        return R.layout.activity_address_picker;
    }

    /**
     * If nothing was saved, the city label reads "当前城市:" with an empty city, which is the case
     * onGranted looks for before filling it. Every keyword edit restarts the search from page 1.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        mLastLocation = PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);

        ActivityStackUtil.getInstance().finishSameButThis(this);
        super.initBasic(savedInstanceState);
        setTitle("选择地址");
        requestLocation();
        updateLastLocation();

        mEtKeyword.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                mKeyword = s.toString();
                reload();
            }
        });

        Location location =  PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);
        mTvLocation.setText(StringUtil.concat("当前城市:",location!=null?location.getCity():""));
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mPickerAdapter = new AddressPickerAdapter(mList);
        return mPickerAdapter;
    }

    /**
     * Starts a location fix once permissions are granted. The label is filled only if it still
     * holds no city. A first fix becomes mLastLocation and triggers a search, since search stops
     * early while mLastLocation is null.
     */
    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        LocateUtils.getInstance().start(mActivity, new LocateUtils.SimpleCallback() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {

                    //判断定位地址
                    if(TextUtils.equals("当前城市:",mTvLocation.getText().toString().trim())){
                        mTvLocation.setText(StringUtil.concat("当前城市:", location.getCity()));
                    }

                    if (isSelectLocation){
                        returnPoiAndFinish(location.toPoi());
                    }
                }
                if (mLastLocation == null) {
                    mLastLocation = location;
                    reload();
                    updateLastLocation();
                }
            }
        });
    }

    /**
     * On denial, shows a dialog whose positive button opens this app's system settings page;
     * returning from that page dismisses the dialog in onActivityResult.
     */
    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        super.onDenied(requestCode, permissions);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // 7534 is matched in onActivityResult to dismiss the dialog when settings returns.
                startActivityForResult(intent, Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    /**
     * Stops the shared location helper together with the activity.
     */
    @Override
    protected void onDestroy() {
        LocateUtils.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        PoiItem item = getItem(position);
        returnPoiAndFinish(item);
    }

    /**
     * Requests mPage, which the previous accepted answer has already advanced.
     */
    @Override
    public void loadMore() {
        search();
    }

    @Override
    public void reload() {
        mPage = 1;
        search();
    }

    /**
     * Handles two results. A city from AddressActivity, matched by the request code that starter()
     * used to open it, becomes mLocation and restarts the search. Any return from the settings
     * page closes the permission dialog if it is still showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK || requestCode == Constants.APP_SETTINGS_RC) {
            if (resultCode == Activity.RESULT_OK && requestCode == starter().getRequestCode(AddressActivity.class)) {
                Location location = (Location) data.getSerializableExtra(AddressActivity.EXTRA_LOCATION);
                if (location != null) {
                    mLocation = location;
                    mTvCurrentSelected.setText(location.getCity());
                    reload();
                }
            } else if (requestCode == Constants.APP_SETTINGS_RC) {
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        }
    }

    @OnClick({R.id.tv_relocation, R.id.tv_current_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_relocation:
                isSelectLocation = true;
                requestLocation();
                break;

            case R.id.tv_current_selected:
                starter().go(AddressActivity.class);
                break;
        }
    }

    /**
     * Shows the saved or first-located city on the selector; does nothing while there is none.
     */
    private void updateLastLocation() {
        if (mLastLocation != null) {
            mTvCurrentSelected.setText(mLastLocation.getCity());
        }
    }

    private void requestLocation() {
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Puts the POI into the intent that started this activity and returns it with RESULT_OK. A
     * null item is ignored and the activity stays open.
     */
    private void returnPoiAndFinish(PoiItem item) {
        if (item != null) {
            Intent i = getIntent();
            i.putExtra(EXTRA_POI, item);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
    }

    private void search() {
        if (mLastLocation == null) {
            notifyDataSetChanged(false);
            return;
        }
        String city = "";
        double latitude;
        double longitude;
        if (mLocation == null) {
            city = mLastLocation.getCityCode();
            latitude = mLastLocation.getLatitude();
            longitude = mLastLocation.getLongitude();
        } else {
            city = mLocation.getCityCode();
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();
        }
        // The callback returns early unless seq still equals mSearchSeq, so text typed during a
        // search discards the older answer.
        final int seq = ++mSearchSeq;
        PoiGeoUtils.search(mActivity, mKeyword, "", city, mPage, 20, latitude, longitude, new PoiGeoUtils.SimpleSearchListener() {
            @Override
            public void onPoiSearched(List<PoiItem> poiItems) {
                if (seq != mSearchSeq) {
                    return;
                }
                // This is a post-increment. The first page's answer sees 1, clears the list and
                // sets mPage to 2; the page-2 answer sees 2 and appends. An empty page still
                // advances mPage.
                if (mPage++ <= 1) {
                    mList.clear();
                }
                if (poiItems == null || poiItems.isEmpty()) {
                    // The toast appears only when nothing at all is listed, not when a later page
                    // comes back empty.
                    if (mList.size() == 0) {
                        QToast.showToast("无搜索结果");

                    }
                    notifyDataSetChanged(true);
                    return;
                } else {
                    mList.addAll(poiItems);
                    LogUtil.d(GsonUtil.toJsonString(poiItems));
                }
                // Passes true once 100 items, five full pages of 20, are held (an empty page has
                // ended loading above).
                notifyDataSetChanged(mList.size() >= 100);
            }
        });
    }
}
