/*
 * Drives a home screen that combines a map, a sliding list of information items, category tabs and
 * a demand/supply child view, all filtered by a location the user picks. reload resets paging and
 * calls loadData. loadData sends the current module, sort order, category id and page to the
 * server and adds the results to mList. Tab listeners, filter pickers and location updates change
 * those fields and then call reload. The first reload also fetches the main categories, which
 * build the tabs and select an initial one, and the banner text. Locations are kept in preferences
 * under two keys: the device's real position, and the selected one that the map, the title and the
 * server use.
 */
package com.quaviRo.bingo.ui.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.util.Numbers;
import cn.dujc.zxing.R;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.quaviRo.bingo.common.BaseHttpListFragment;
import com.quaviRo.bingo.common.amap.LocateUtils;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.ClassfySubBean;
import com.quaviRo.bingo.entity.IndexBannerText;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.MessageEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.AddressPickerActivity;
import com.quaviRo.bingo.ui.global.pop.AllTypePop;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.index.pop.PublishPopup;
import com.quaviRo.bingo.ui.index.pop.SelectedInformationDialog;
import com.quaviRo.bingo.ui.message.MessageHomeActivity;
import com.quaviRo.bingo.ui.qrcode.QRCodeActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.ScreenUtil;
import com.quaviRo.bingo.view.mylabel.MyLabelActivity;
import com.quaviRo.bingo.view.search.SearchActivity;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.scrolllayout.ScrollLayout;
import com.quaviRo.bingo.widget.scrolllayout.content.ContentRecyclerView;
import com.quaviRo.bingo.widget.switcher.ADHolder;
import com.quaviRo.bingo.widget.switcher.ADSwitcher;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the hooks of BaseHttpListFragment (initBasic, initAdapter, loadMore, reload,
 * notifyDataSetChanged). The list sits inside mSlMainList, a ScrollLayout whose open and exit
 * states are set in initBasic and loadData.
 */
public class IndexFragment extends BaseHttpListFragment {

    /**
     * Preferences key for the location the screen shows and sends to the server. toLocation,
     * updateLocationUI and the location-change dialog write it.
     */
    private static final String KEY_SELECT_LOCATION = "select_location";
    /**
     * Preferences key for the last device position. Each onLocationChanged call saves it, and it
     * is copied into KEY_SELECT_LOCATION when the user accepts the switch or taps the location
     * button.
     */
    private static final String KEY_REAL_LOCATION = "real_location";

    /**
     * Child fragment hosted in fl_demand_supply; changeFragment shows it only while the PNEUMONIA
     * tab is selected.
     */
    private DemandSupplyMainFragment mDemandSupplyMainFragment = new DemandSupplyMainFragment();
    /**
     * Child map hosted in fl_map_container. It receives camera moves, and the module whenever a
     * tab changes it.
     */
    private final MapFragment mMapFragment = new MapFragment();
    private final static String EXTRA_INDEX = "EXTRA_INDEX";
    /**
     * Backing list of the adapter. It is cleared when a first-page response arrives and appended
     * to for later pages.
     */
    private final List<Information> mList = new ArrayList<>();
    /**
     * Main tabs in display order, filled by loadCategory("2"). While it is empty, reload fetches
     * them again.
     */
    private final List<ClassfyBean> mCategoryList = new ArrayList<>();
    private final List<ClassfySubBean> mCategorySubList = new ArrayList<>();
    private View mHeaderView;
    private ADSwitcher mAdsSwitcher;
    private final List<IndexBannerText> mBannerTextList = new ArrayList<>();

    /**
     * mCurrentIndex is the main tab position. Until a tab is selected, values 5 and 127 also make
     * loadData send module "2".
     * mCurrentSubIndex stays -1 while no sub tab is chosen.
     */
    private int mCurrentIndex = 0;
    // 二级分类单选下标
    private int mCurrentSubIndex = -1;
    /**
     * True while a getOrderInfo request is outstanding. loadData refuses to start another, and
     * only reload clears it early.
     */
    private boolean mLoading = false;
    /**
     * Incremented for each request. A response whose captured number no longer matches this one
     * belongs to a replaced request and is dropped.
     */
    private int mRequestSeq = 0;
    /**
     * Page to request next. A response that finds it at 1 replaces mList, and every successful
     * response increments it.
     */
    private int mPage = 1;
    /**
     * 优惠券还是信息
     */
    private String mModule = "1";
    /**
     * Sort key sent to the server: the one-based position of the chosen label in
     * FILTER_INFORMATION or FILTER_COUPON. Every main tab change resets it to "1".
     */
    private String mOrderBy = "1";
    /**
     * Category id sent with each list request. Null means no category filter, as set for the ALL
     * and COUPON tabs.
     */
    private String mCId = null;
    /**
     * Sort picker and coupon-category picker, each built on first use and then reused.
     */
    private SinglePickUtil mFilterDialog, mFilterCouponDialog;
    /**
     * Header views assigned in initHeader, so they stay null until the adapter has been built.
     */
    private AdjustIconTextView mTvFilter, mTvCouponFilter;
    private CommonDialog mLocationChangeDialog;
    /**
     * Popups created on first use. Once mAllTypePop exists, tab selection keeps it in step.
     */
    private AllTypePop mAllTypePop = null;
    private PublishPopup mPublishPopup = null;
    /**
     * Sort labels for module "1". Their positions line up with FILTER_COUPON, so the same index
     * gives the same order key in either list.
     */
    private static final List<String> FILTER_INFORMATION = Arrays.asList("最新发布", "红包最大", "分享最多", "距离最近");
    private static final List<String> FILTER_COUPON = Arrays.asList("最新发布", "优惠最大", "领取最多", "距离最近");

    @BindView(R.id.core_toolbar_title_id)
    TextView mTvTitle;
    @BindView(R.id.core_list_view_id)
    ContentRecyclerView mCoreListViewId;
    @BindView(com.pelvovio.bingo.R.id.sl_main_list)
    ScrollLayout mSlMainList;
    /**
     * Header views found in initHeader; loadData uses their heights for the exit offset.
     */
    LinearLayout mlLdown;
    ImageView ivLocation;
    @BindView(com.pelvovio.bingo.R.id.qts_types)
    QMUITabSegment mQtsTypes;
    @BindView(com.pelvovio.bingo.R.id.qts_sub_types)
    QMUITabSegment mQtsSubTypes;
    @BindView(com.pelvovio.bingo.R.id.tv_mine_num)
    TextView mTvMineNum;
    @BindView(com.pelvovio.bingo.R.id.qmui_fl_msg_unread)
    View mQmuiFlMsgUnread;  //消息小红点
    @BindView(com.pelvovio.bingo.R.id.ll_sub_types)
    LinearLayout mLlSubTypes;


    @BindView(com.pelvovio.bingo.R.id.fl_demand_supply)
    FrameLayout mFlDemandSupply;
    /**
     * Last bean picked in the main and sub tab bars. A non-null mTabSelected ends the index 5 and
     * 127 special case in loadData.
     */
    private ClassfyBean mTabSelected;
    private ClassfySubBean mSubTabSelected;
    private SelectedInformationDialog mSelectedDialog;
    /**
     * While set, loadData adds the b_uid from MainActivity.getB_id to the request.
     * updateSelected(int, boolean) sets it; tab clicks and updateSelected(Information) clear it.
     */
    private boolean isFloat = false;
    private PermissionDialog mPermissionDialog;

    @BindView(com.pelvovio.bingo.R.id.ll_layer)
    RelativeLayout mLlLayer;


    public IndexFragment() {
    }

    /**
     * Stores the initial tab position under EXTRA_INDEX. initBasic reads it back to choose the
     * first tab and the module of the first request.
     */
    public static IndexFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_INDEX, index);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return com.pelvovio.bingo.R.layout.fragment_index;
    }

    @Override
    public void loadAtFirst() {

    }

    @Override
    public void doubleClickTitleToTop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the shared LocateUtils instance together with this fragment.
        LocateUtils.getInstance().onDestroy();
    }

    @Override
    public void onGranted(int requestCode, List<String> grantedPermissions) {
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_LOCATION) {
            starter().go(AddressPickerActivity.class);
        } else if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE) {
            if (null != mDemandSupplyMainFragment) {
                mDemandSupplyMainFragment.onGranted(requestCode, grantedPermissions);
            }
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> deniedPermissions) {
        super.onDenied(requestCode, deniedPermissions);
    }

    @Override
    public void initBasic(Bundle bundle) {
        mCurrentIndex = (Integer) extras().get(EXTRA_INDEX);
        mCurrentSubIndex = -1;
        super.initBasic(bundle);
        isUserLabel();
        // commitAllowingStateLoss lets these replacements go through even after the state has been
        // saved.
        getChildFragmentManager().beginTransaction().replace(com.pelvovio.bingo.R.id.fl_map_container, mMapFragment).commitAllowingStateLoss();

        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction().replace(com.pelvovio.bingo.R.id.fl_demand_supply, mDemandSupplyMainFragment).commitAllowingStateLoss();

        refreshEnable(false);
        mSlMainList.setMinOffset(0);
        ScreenUtil.getScreenHeight(mActivity);
        // The list can be pulled from offset 0 down to 400dp. The 90dp exit offset is only a
        // starting value; loadData replaces it with the measured header heights.
        int offset = ScreenUtil.dip2px(mActivity, 400);
        mSlMainList.setMaxOffset(offset);
        int exitOffset = ScreenUtil.dip2px(mActivity, 90);
        mSlMainList.setExitOffset(exitOffset);
        mSlMainList.setIsSupportExit(true);
        mSlMainList.setAllowHorizontalScroll(true);

        mSlMainList.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {
                // Fades the list background as the layout moves. Progress 0 keeps alpha 255;
                // progress 0.4 gives 255*0.4 = 102 and alpha 153; anything at or above 1 clamps to
                // alpha 0. Negative progress leaves the alpha unchanged.
                if (currentProgress >= 0) {
                    float precent = 255 * currentProgress;
                    if (precent > 255) {
                        precent = 255;
                    } else if (precent < 0) {
                        precent = 0;
                    }

                    mSlMainList.getBackground().setAlpha(255 - (int) precent);
                }
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                } else if (currentStatus.equals(ScrollLayout.Status.OPENED)) {
                    // Reopening the panel also scrolls the list view back to its origin.
                    mCoreListViewId.scrollTo(0, 0);
                }
            }

            @Override
            public void onChildScroll(int top) {
            }
        });

        mSlMainList.setToOpen();

        reload();
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The empty view is shown together with the header, so the filter and banner controls stay
        // reachable when a page returns no items.
        InformationAdapter adapter = new InformationAdapter(mList);
        View view = LayoutInflater.from(mActivity).inflate(com.pelvovio.bingo.R.layout.layout_list_empty, null, false);
        adapter.setEmptyView(view);
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(initHeader());
        return adapter;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void recyclerViewOtherSetup() {
        super.recyclerViewOtherSetup();
        BaseQuickAdapter adapter = getAdapter();
        if (null != adapter) {
            adapter.closeLoadAnimation();
            // Load-more is turned off while the first page does not fill the screen.
            adapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also writes the title into the toolbar text view, which doubles as the tap target for
        // picking an address.
        super.setTitle(title);
        if (null != mTvTitle) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings page is handled whatever it returns.
        if (resultCode == Activity.RESULT_OK || requestCode == Constants.APP_SETTINGS_RC) {
            if (requestCode == starter().getRequestCode(AddressPickerActivity.class)) {
                // The picker returns a PoiItem under EXTRA_POI. It is turned into a Location,
                // saved as the selected location and sent to the server, whose success triggers
                // reload.
                PoiItem poi = data.getParcelableExtra("EXTRA_POI");
                if (null != poi) {
                    updateLocationUI(new Location(poi), true);
                }
            } else if (requestCode == starter().getRequestCode(MyLabelActivity.class)) {
                // Repeats the check after the label page closes, so the page opens again if the
                // server still reports no label.
                isUserLabel();
            } else if (requestCode == Constants.APP_SETTINGS_RC) {
                //判断权限对话框是否显示中
                if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                    mPermissionDialog.dismiss();
                }
            }
        }
    }

    private void changeFragment(boolean isDemandSupply) {
        // The demand/supply container and the list layer are never visible at the same time.
        // Whenever the list side is shown, the child is told it is hidden.
        mLlLayer.setVisibility(isDemandSupply ? View.GONE : View.VISIBLE);
        mFlDemandSupply.setVisibility(isDemandSupply ? View.VISIBLE : View.GONE);

        mDemandSupplyMainFragment.onHiddenChanged(!isDemandSupply);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the stored selected location on every resume. This moves the map and the
        // title without contacting the server.
        toLocation(KEY_SELECT_LOCATION, false);
    }

    @Override
    public void loadMore() {
        // Relies on the previous response having already advanced mPage. A call made during a
        // request is dropped by loadData.
        loadData();
    }

    @Override
    public void reload() {
        // The order matters. mLoading is cleared before loadData so the in-flight guard never
        // drops a reload, and the new request number then discards the older response.
        Loading.show(mActivity, false);
        mPage = 1;
        mLoading = false;
        getAdapter().resetLoadMore();
        loadData();
        getMsgNum();
        // Categories and banner text are fetched only while their lists are empty. They load once
        // unless an earlier attempt left them empty.
        if (mCategoryList.size() == 0) {
            loadCategory("2");
        }
        if (mBannerTextList.size() == 0) {
            loadBannerText();
        }
    }

    @OnClick({R.id.core_toolbar_title_id, com.pelvovio.bingo.R.id.iv_message, com.pelvovio.bingo.R.id.iv_scan, com.pelvovio.bingo.R.id.iv_mine, com.pelvovio.bingo.R.id.iv_search, com.pelvovio.bingo.R.id.iv_all_type, com.pelvovio.bingo.R.id.iv_publish})
    public void onViewClicked(View view) {
        // A title tap starts address picking through the permission request. The mine button opens
        // the drawer only when the host is MainActivity.
        switch (view.getId()) {
            case R.id.core_toolbar_title_id:
                goPickAddress();
                break;
            case com.pelvovio.bingo.R.id.iv_message:
                starter().go(MessageHomeActivity.class);
                break;
            case com.pelvovio.bingo.R.id.iv_scan:
                starter().go(QRCodeActivity.class);
                break;
            case com.pelvovio.bingo.R.id.iv_mine:
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).openDrawer();
                }
                break;
            case com.pelvovio.bingo.R.id.iv_search:
                startActivity(new Intent(mActivity, SearchActivity.class));
                break;
            case com.pelvovio.bingo.R.id.iv_all_type:
                showAllType(view);
                break;
            case com.pelvovio.bingo.R.id.iv_publish:
                // The publish popup is created once and reused; a tap while it is showing does
                // nothing.
                if (mPublishPopup == null) {
                    mPublishPopup = new PublishPopup(mActivity);
                }
                if (!mPublishPopup.isShowing()) {
                    mPublishPopup.showAsDropDown(view);
                }
                break;
        }
    }

    /**
     * 设置我的红点
     */
    public void setMineNum(int num) {
        // Counts above 99 are capped in the text: 150 shows "99+" and 7 shows "7". Zero or a
        // negative number hides the badge.
        mTvMineNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        mTvMineNum.setText(num > 99 ? "99+" : num + "");

    }

    /**
     * Called with each new device position. It always records the position under KEY_REAL_LOCATION
     * but acts only when a selected location already exists. That selected location is re-applied
     * and sent to the server again. If the new district differs, the user is asked whether to
     * switch. A null position starts address picking instead.
     */
    public void onLocationChanged(Location location) {
        Location selectLocation = PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);
        PreferencesUtils.saveObject(mActivity, KEY_REAL_LOCATION, location);
        if (selectLocation != null) {
            updateLocationUI(selectLocation, true);
            if (location != null) {
                if (!TextUtils.isEmpty(location.getDistrict())) {
                    // 切换了区县
                    if (!location.getDistrict().equals(selectLocation.getDistrict())) {
                        if (mLocationChangeDialog == null) {
                            // Built once and kept; later district changes only show it again.
                            // Confirming copies the real location into the selected one and sends
                            // it to the server.
                            mLocationChangeDialog = new CommonDialog(mActivity).setTitle("定位发生变化").setMessage("定位发生变化，是否切换到当前位置？").setPositive("确定").setNegtive("取消")
                                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            mLocationChangeDialog.dismiss();
                                            toLocation(KEY_REAL_LOCATION, true);
                                        }

                                        @Override
                                        public void onNegtiveClick() {
                                            mLocationChangeDialog.dismiss();
                                        }
                                    });
                        }
                        if (!mLocationChangeDialog.isShowing()) {
                            mLocationChangeDialog.show();
                        }
                    }
                }
            } else {
                goPickAddress();
            }
        }
    }


    /**
     * Clears the float flag so the next list request leaves out b_uid, then shows the item in a
     * reused dialog. A null item only creates the dialog.
     */
    public void updateSelected(Information information) {
        isFloat = false;
        if (mSelectedDialog == null) {
            mSelectedDialog = new SelectedInformationDialog(mActivity);
        }
        if (information != null) {
            if (!mSelectedDialog.isShowing()) {
                mSelectedDialog.show();
            }
            mSelectedDialog.updateSelected(information);
        }
    }

    private void goPickAddress() {
        // When this request is granted, onGranted opens AddressPickerActivity; a denial goes to
        // the base class.
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private void updateCategoryTab() {

        // Clicks are handled apart from selection. On COUPON with the float flag still set, a
        // click reloads. On an ordinary category while a sub tab is chosen, it clears the sub
        // choice, fetches that category's sub tabs again and reloads.
        mQtsTypes.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                ClassfyBean classfyBean = mCategoryList.get(index);
                mTabSelected = classfyBean;
                if (isFloat && mTabSelected == ClassfyBean.COUPON) {
                    reload();
                }
                isFloat = false;
                if (mTabSelected != ClassfyBean.ALL && mTabSelected != ClassfyBean.COUPON && mTabSelected != ClassfyBean.PNEUMONIA && mCurrentSubIndex != -1) {
                    mCId = mTabSelected.getId();
                    mCurrentSubIndex = -1;
                    classifySubAjax(mCId);
                    reload();
                }

                if (mTabSelected == ClassfyBean.ALL || mTabSelected == ClassfyBean.COUPON || mTabSelected == ClassfyBean.PNEUMONIA) {
                    hideSubTab();
                }
            }
        });

        mQtsTypes.setDefaultTabIconPosition(2);

        int iconSize = QMUIDisplayHelper.dp2px(mActivity, 8);
        Drawable hotDrawable = ContextCompat.getDrawable(mActivity, com.pelvovio.bingo.R.mipmap.icon_hot);
        // The hot icon is an 8dp square with its top edge moved up by 8 pixels.
        hotDrawable.setBounds(0, -8, iconSize, iconSize);
        // 添加 tab
        QMUIUtils.initTabListWithAnyIcon(mActivity, mQtsTypes, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                mCurrentIndex = index;

                mTvCouponFilter.setVisibility(View.GONE);
                // Out-of-range positions are ignored, which leaves the previous filter in place.
                if (index >= 0 && index < mCategoryList.size()) {
                    mTabSelected = mCategoryList.get(index);
                    if (mTabSelected == ClassfyBean.PNEUMONIA) {
                        showDemandSupplyFragment();
                        changeFragment(true);
                    } else if (mTabSelected == ClassfyBean.ALL) {
                        RangersAppUtils.shouye_lingquanEvent(mActivity);
                        mTvFilter.setText(FILTER_INFORMATION.get(0));
                        mOrderBy = "1";
                        mModule = "1";
                        mCId = null;
                        mCurrentSubIndex = -1;
                        hideSubTab();
                        mMapFragment.setModule(mModule);

                        if (mAllTypePop != null) {
                            mAllTypePop.setSelected(mTabSelected);
                        }
                        reload();
                        changeFragment(false);
                    } else if (mTabSelected == ClassfyBean.COUPON) {
                        RangersAppUtils.shouye_lingquanEvent(mActivity);
                        mTvFilter.setText(FILTER_COUPON.get(0));
                        mOrderBy = "1";
                        mModule = "2";
                        mCId = null;
                        mCurrentSubIndex = -1;
                        mTvCouponFilter.setVisibility(View.VISIBLE);
                        hideSubTab();
                        mMapFragment.setModule(mModule);
                        if (mAllTypePop != null) {
                            mAllTypePop.setSelected(mTabSelected);
                        }
                        reload();
                        changeFragment(false);
                    } else {
                        RangersAppUtils.shouyeEvent(mActivity, "首页-" + String.valueOf(mTabSelected));
                        mTvFilter.setText(FILTER_INFORMATION.get(0));
                        mOrderBy = "1";
                        mModule = "1";
                        mCId = mTabSelected.getId();
                        mCurrentSubIndex = -1;
                        classifySubAjax(mCId);
                        mMapFragment.setModule(mModule);

                        if (mAllTypePop != null) {
                            mAllTypePop.setSelected(mTabSelected);
                        }
                        reload();
                        changeFragment(false);
                    }
                }
            }
        }, mCategoryList, mCurrentIndex, 1, hotDrawable);

        // 选中初始 tab
        if (mCurrentIndex != 5 && mCurrentIndex != 127) {
            mQtsTypes.selectTab(1);
        } else {
            mQtsTypes.selectTab(5);
        }
    }

    /**
     * 需求供应刷新
     */
    private void demandSupplyReload() {
        // Reloads only the child; the list in this fragment is not reloaded.
        if (null != mDemandSupplyMainFragment) {
            mDemandSupplyMainFragment.reload();
        }
    }

    private void updateSubCategoryTab() {
        // A sub tab click clears the float flag; the listener below handles the selection itself.
        mQtsSubTypes.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                isFloat = false;
            }
        });
        // 添加 tab
        QMUIUtils.initTabListLeft(mActivity, mQtsSubTypes, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // Sub tab selection always uses module "1" and replaces mCId with the sub category
                // id. The list narrows from the parent category to the chosen sub category.
                mCurrentSubIndex = index;
                mTvCouponFilter.setVisibility(View.GONE);
                if (index >= 0 && index < mCategorySubList.size()) {
                    mSubTabSelected = mCategorySubList.get(index);
                    mModule = "1";
                    mCId = mCategorySubList.get(index).getId();
                    mMapFragment.setModule(mModule);
                    reload();
                }
            }
        }, mCategorySubList, mCurrentSubIndex);
    }

    /**
     * Maps a category bean to its tab. A null bean, or one missing from mCategoryList, falls back
     * to tab 0, the ALL entry.
     */
    private void updateSelectedCategory(ClassfyBean classfyBean) {
        int selectedIndex;
        if (classfyBean != null) {
            selectedIndex = mCategoryList.indexOf(classfyBean);
        } else {
            selectedIndex = 0;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        mQtsTypes.selectTab(selectedIndex);
    }

    public void updateSelected(int index, boolean isCoupon) {
        // isLast is read before selectTab moves the selection.
        boolean isLast = mQtsTypes.getSelectedIndex() == mCategoryList.size() - 1;

        // Clamps the position into range: with 8 categories, 10 becomes 7 and -2 becomes 0.
        if (index >= mCategoryList.size()) {
            index = mCategoryList.size() - 1;
        } else if (index < 0) {
            index = 0;
        }
        mQtsTypes.selectTab(index);
        // isFloat is assigned after selectTab. When the previous selection was the last tab,
        // reload is called again so that a request reads the new value.
        isFloat = isCoupon;
        if (isLast) {
            reload();
        }
    }

    private void showAllType(View view) {
        // The popup and its listener are built once. A choice sets mCId, selects the matching tab
        // and reloads.
        if (mAllTypePop == null) {
            mAllTypePop = new AllTypePop(mActivity);
            mAllTypePop.setOnSelectedListener(new AllTypePop.OnSelectedListener() {
                @Override
                public void onSelected(ClassfyBean bean) {
                    mCId = bean.getId();
                    mAllTypePop.dismiss();
                    updateSelectedCategory(bean);
                    reload();
                }
            });
        }
        if (!mAllTypePop.isShowing()) {
            mAllTypePop.show(view);
        }
    }

    private View initHeader() {
        // Built once and cached; later calls return the same view with the same listeners.
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(com.pelvovio.bingo.R.layout.header_index, null);
            mTvFilter = mHeaderView.findViewById(com.pelvovio.bingo.R.id.tv_filter);
            mTvCouponFilter = mHeaderView.findViewById(com.pelvovio.bingo.R.id.tv_coupon_filter);
            mAdsSwitcher = mHeaderView.findViewById(com.pelvovio.bingo.R.id.ads_switcher);
            ivLocation = mHeaderView.findViewById(com.pelvovio.bingo.R.id.iv_location);
            mlLdown = mHeaderView.findViewById(com.pelvovio.bingo.R.id.ll_down);

            View.OnClickListener clickListener;
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case com.pelvovio.bingo.R.id.tv_coupon_filter:
                            // A null cid makes loadCategory build the coupon category picker
                            // instead of the main tabs.
                            loadCategory(null);
                            break;
                        case com.pelvovio.bingo.R.id.tv_filter:
                            showFilter();
                            break;
                        case com.pelvovio.bingo.R.id.iv_location:
                            // Switches back to the device's real position and sends it to the
                            // server.
                            toLocation(KEY_REAL_LOCATION, true);
                            break;
                    }
                }
            };
            mTvFilter.setOnClickListener(clickListener);
            mTvCouponFilter.setOnClickListener(clickListener);
            ivLocation.setOnClickListener(clickListener);

            // Each banner view comes from a new ADHolder layout.
            mAdsSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    ADHolder holder = new ADHolder(mActivity);
                    return holder.getLayout();
                }
            });
        }
        return mHeaderView;
    }

    /**
     * Recenters the map on the location stored under key and shows its city as the title. A
     * location with a zero latitude or longitude stops before that. With save set, the location is
     * also posted to the server, whose success calls reload.
     */
    private void toLocation(String key, boolean save) {
        Location selectLocation = PreferencesUtils.getObject(mActivity, key, Location.class);
        // Whatever non-null value is stored under key overwrites the selected location before the
        // check below.
        if (selectLocation != null) {
            PreferencesUtils.saveObject(mActivity, KEY_SELECT_LOCATION, selectLocation);
        }

        if (selectLocation == null || selectLocation.getLatitude() == 0.0 || selectLocation.getLongitude() == 0.0) {
            return;
        }

        LatLng latLng = new LatLng(selectLocation.getLatitude(), selectLocation.getLongitude());
        mMapFragment.moveCamera(latLng);
        mTvTitle.setText(selectLocation.getCity());

        if (save) {
            saveUserLocation(selectLocation);
        }
    }

    /**
     * 筛选
     */
    private void showFilter() {
        if (mFilterDialog == null) {
            mFilterDialog = new SinglePickUtil(mActivity);
            mFilterDialog.setTitle("选择排序");
            mFilterDialog.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                @Override
                public void onSelected(Object selectedObject) {
                    // Looks the picked label up in both lists and turns its one-based position
                    // into the sort key. For example, "分享最多" is index 2, so mOrderBy becomes "3".
                    // An unknown label changes nothing.
                    String s = String.valueOf(selectedObject);
                    int indexOf = FILTER_INFORMATION.indexOf(s);
                    if (indexOf == -1) {
                        indexOf = FILTER_COUPON.indexOf(s);
                    }
                    if (indexOf != -1) {
                        mOrderBy = "" + (indexOf + 1);
                        mTvFilter.setText(s);
                        reload();
                    }
                }
            });
            // Position 0 is preselected only when the dialog is first built.
            mFilterDialog.selectItemByPosition(0);
        }
        if (!mFilterDialog.isShowing()) {
            // The items are swapped before each showing so the labels match the current module.
            if ("1".equals(mModule)) {
                mFilterDialog.resetData(FILTER_INFORMATION);
            } else {
                mFilterDialog.resetData(FILTER_COUPON);
            }
            mFilterDialog.show();
        }
    }

    private void showFilterCoupon(final List<ClassfyBean> categoryList) {
        if (mFilterCouponDialog == null) {
            mFilterCouponDialog = new SinglePickUtil(mActivity);
            mFilterCouponDialog.setTitle("选择分类");
            mFilterCouponDialog.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
                @Override
                public void onSelected(Object selectedObject) {
                    // ClassfyBean.ALL clears the category filter. Any other bean filters the
                    // coupon list by its id and shows its name on the button.
                    if (selectedObject == ClassfyBean.ALL) {
                        mCId = null;
                        mTvCouponFilter.setText(ClassfyBean.ALL.getCat_name());
                        reload();
                    } else if (selectedObject instanceof ClassfyBean) {
                        ClassfyBean homeInfoBean = (ClassfyBean) selectedObject;
                        mCId = homeInfoBean.getId();
                        mTvCouponFilter.setText(homeInfoBean.getCat_name());
                        reload();
                    }
                }
            });
            mFilterCouponDialog.selectItemByPosition(0);
        }
        if (!mFilterCouponDialog.isShowing()) {
            mFilterCouponDialog.resetData(categoryList);
            mFilterCouponDialog.show();
        }
    }

    private void updateLocationUI(Location location, boolean isSave) {
        // Sets the title and the map from the location. With isSave, the location also becomes the
        // selected location and is posted to the server.
        if (location != null) {
            setTitle(location.getCity());
            mMapFragment.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            if (isSave) {
                PreferencesUtils.saveObject(mActivity, KEY_SELECT_LOCATION, location);
                saveUserLocation(location);
            }
        }
    }

    /**
     * Posts the province, city, district and coordinates to the user profile. A successful reply
     * reloads the list, so every saved location change refreshes the data.
     */
    private void saveUserLocation(Location location) {
        if (location != null) {
            HttpHelper.getApi().updateUser(PreferencesUtils.getToken(mActivity), location.getProvince(), location.getCity(), location.getDistrict(), location.getLongitude(), location.getLatitude())
                    .enqueue(new SingleCallback<Result<Object>>() {
                @Override
                public void onSuccess(Result<Object> t) {
                    reload();
                }
            });
        }
    }

    private void loadCategory(final String cid) {
        // The request carries the current module and cid; the response is handled in one of two
        // ways, depending on cid.
        HttpHelper.getApi().classifyAjax(PreferencesUtils.getToken(mActivity), mModule, cid)
                .enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
            @Override
            public void onSuccess(Result<List<ClassfyBean>> t) {
                // With cid "2", the main tabs are rebuilt in a fixed order: ALL, PNEUMONIA, the
                // server's categories, then COUPON. COUPON is therefore always last, and the tab
                // bar is rebuilt afterwards.
                if ("2".equals(cid)) {
                    mCategoryList.clear();
                    mCategoryList.add(ClassfyBean.ALL);
                    mCategoryList.add(ClassfyBean.PNEUMONIA);
                    if (t != null) {
                        List<ClassfyBean> list = t.getData();
                        if (list != null) {
                            mCategoryList.addAll(list);
                        }
                    }
                    mCategoryList.add(ClassfyBean.COUPON);
                    updateCategoryTab();
                } else {
                    // Any other cid, including null from the coupon filter button, builds a new
                    // list starting with ALL for the coupon category picker. The main tabs stay
                    // untouched.
                    final List<ClassfyBean> categoryList = new ArrayList<>();
                    categoryList.add(ClassfyBean.ALL);
                    if (t != null) {
                        List<ClassfyBean> list = t.getData();
                        if (list != null) {
                            categoryList.addAll(list);
                        }
                    }
                    showFilterCoupon(categoryList);
                }
            }
        });
    }

    public void classifySubAjax(final String classfyBeanId) {
        HttpHelper.getApi().classifySubAjax(PreferencesUtils.getToken(mActivity), classfyBeanId)
                .enqueue(new SingleCallback<Result<List<ClassfySubBean>>>() {
            @Override
            public void onSuccess(Result<List<ClassfySubBean>> t) {
                // The sub tab row is shown before the data is checked, and hidden again if the
                // category has no sub categories.
                showSubTab();
                mCategorySubList.clear();
                List<ClassfySubBean> list = t.getData();
                if (null != list && list.size() > 0) {
                    mCategorySubList.addAll(list);
                    updateSubCategoryTab();
                } else {
                    hideSubTab();
                }
            }

            @Override public void onFailure(String errorCode, String errorMsg, Result<List<ClassfySubBean>> rawData) {
                super.onFailure(errorCode, errorMsg, rawData);
            }
        });

    }


    private void showSubTab() {
        // bringToFront keeps the sub tab row above its sibling views once it is shown.
        if (mLlSubTypes.getVisibility() == View.GONE) {
            mLlSubTypes.setVisibility(View.VISIBLE);
            mLlSubTypes.bringToFront();
        }

    }

    private void hideSubTab() {
        if (mLlSubTypes.getVisibility() == View.VISIBLE) {
            mLlSubTypes.setVisibility(View.GONE);
            // Hiding the row also resets its tab segment, so no sub tab stays highlighted.
            mQtsSubTypes.reset();
        }


    }

    private void loadBannerText() {
        Location location = PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);
        // Without a selected province there is nothing to ask for. The banner list stays empty, so
        // the next reload tries again.
        if (location == null || TextUtils.isEmpty(location.getProvince())) {
            return;
        }
        HttpHelper.getApi().getTitleBar(PreferencesUtils.getToken(mActivity), location.getProvince(), location.getCity(), location.getDistrict())
                .enqueue(new SingleCallback<Result<List<IndexBannerText>>>() {
            @Override
            public void onSuccess(Result<List<IndexBannerText>> t) {
                // Each success replaces the banner list and restarts the switcher with it. A
                // failure leaves the current banners as they are.
                mBannerTextList.clear();
                if (t != null) {
                    List<IndexBannerText> list = t.getData();
                    if (list != null) {
                        mBannerTextList.addAll(list);
                    }
                }

                mAdsSwitcher.setList(mBannerTextList);
                mAdsSwitcher.start();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Result<List<IndexBannerText>> rawData) {

            }
        });
    }

    private void loadData() {
        // A call made while a request is in flight is dropped. A reload during a request starts a
        // new one, and the response of the replaced request is ignored.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // The number is captured for the callbacks below, which compare it with mRequestSeq.
        final int requestSeq = ++mRequestSeq;

        Map<String, String> optionMap = new HashMap<>();
        if (mActivity instanceof MainActivity) {
            // b_uid is added only while the float flag is set and the host is MainActivity.
            if (isFloat) {
                String bId = ((MainActivity) mActivity).getB_id();
                optionMap.put("b_uid", bId);
            }
        }
        // Until a tab is selected, indexes 5 and 127 request module "2", whatever mModule holds.
        HttpHelper.getApi().getOrderInfo(PreferencesUtils.getToken(mActivity), (mTabSelected != null || (mCurrentIndex != 5 && mCurrentIndex != 127)) ? mModule : "2", mOrderBy, mCId, mPage, optionMap)
                .enqueue(new SingleCallback<Result<List<Information>>>() {
            @Override
            public void onSuccess(Result<List<Information>> t) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                boolean notify = false;
                // Post-increment: a first-page response sees 1, clears mList and hides the loading
                // indicator, leaving mPage at 2 for the next loadMore.
                if (mPage++ == 1) {
                    Loading.hide(mActivity);
                    mList.clear();
                }
                List<Information> list = t.getData();
                // An empty or missing page sets notify, which is passed to notifyDataSetChanged.
                if (list == null || list.isEmpty()) {
                    notify = true;
                } else {
                    for (Information information : list) {
                        // Each item is tagged with the module in force when the response arrives.
                        information.module = mModule;
                        mList.add(information);
                    }
                }

                // mPage <= 2 holds only right after a first-page response. If the title is still
                // blank, the user's city from that response fills the stored selected location, or
                // a new one. It is then saved, which posts it to the server again.
                if (null != mTvTitle && TextUtils.isEmpty(mTvTitle.getText()) && mPage <= 2) {
                    LoginBean loginBean = t.getUser();
                    if (loginBean != null && !TextUtils.isEmpty(loginBean.getCity())) {
                        Location location = PreferencesUtils.getObject(mActivity, KEY_SELECT_LOCATION, Location.class);
                        if (location == null) {
                            location = new Location();
                        }
                        location.setCity(loginBean.getCity());
                        location.setProvince(loginBean.getProvince());
                        location.setDistrict(loginBean.getDistrict());
                        location.setLatitude(Numbers.stringToDouble(loginBean.getLatitude(), location.getLatitude()));
                        location.setLongitude(Numbers.stringToDouble(loginBean.getLongitude(), location.getLongitude()));
                        updateLocationUI(location, true);
                    }
                }

                notifyDataSetChanged(notify);
                // A list that was pushed to the exit state is reopened once data arrives. The exit
                // offset is then recalculated from the measured header heights.
                if (null != mSlMainList && mSlMainList.getCurrentStatus() == ScrollLayout.Status.EXIT) {
                    mSlMainList.setToOpen();
                }
                int exitOffset = mlLdown.getHeight() + ivLocation.getHeight() + ivLocation.getPaddingBottom();
                mSlMainList.setExitOffset(exitOffset);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Result<List<Information>> rawData) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                Loading.hide(mActivity);
                // Error code "10" shows the server's message and restarts address picking; other
                // codes get the default handling.
                if ("10".equals(errorCode)) {
                    QToast.showToast(errorMsg);
                    goPickAddress();
                } else {
                    super.onFailure(errorCode, errorMsg, rawData);
                }
            }
        });

    }

    /**
     * 查看用户是否有标签
     */
    private void isUserLabel() {
        HttpHelper.getApi().homePageIsUserLabel(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> t) {
                // Data "1" sends the user to the label page; onActivityResult repeats this check
                // when that page closes.
                if ("1".equals(t.getData())) {
                    QToast.showToast("请先设置标签");
                    starter().go(MyLabelActivity.class);
                }
            }
        });
    }

    /**
     * 获取我的消息数量
     */
    private void getMsgNum() {
        HttpHelper.getApi().getMsgNum(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<MessageEntity>>() {
            @Override
            public void onSuccess(Result<MessageEntity> t) {
                MessageEntity messageEntity = t.getData();
                String total = null;
                if (null != messageEntity) {
                    total = messageEntity.getTotal();
                }

                // INVISIBLE rather than GONE keeps the dot's layout space. A missing, empty or "0"
                // total hides the dot, as does a failed request.
                if (TextUtils.isEmpty(total) || total.equals("0")) {
                    mQmuiFlMsgUnread.setVisibility(View.INVISIBLE);
                } else {
                    mQmuiFlMsgUnread.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Result<MessageEntity> rawData) {
                mQmuiFlMsgUnread.setVisibility(View.INVISIBLE);
            }
        });
    }


    private void showDemandSupplyFragment() {
    }
}
