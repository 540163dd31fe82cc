/*
 * Shows the user's own demand or supply posts in a paged list, filtered by a release-status tab
 * and a demand/supply radio choice. Tab changes, radio changes, later resumes and a successful
 * shelve toggle all call reload, which goes back to page 1 and calls loadData; loadMore calls
 * loadData for the page after the last one received. Each request carries a sequence number, so
 * only the newest response may change demandSupplyBeanList, the list shared with the adapter.
 * Tapping a phone number opens a confirm dialog and then asks for the call permission. onGranted
 * dials the number kept in mPhone, and onDenied offers a link to the app settings.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.DemandSupplyBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.adapter.DemandSupplyAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布类别: 供需发布
 */
public class DemandSupplyFragment extends BaseListFragment {

    /**
     * Holds the number from the last phone tap, because the call is only placed later, in
     * onGranted, after the permission result arrives.
     */
    private String mPhone;
    private PermissionDialog mPermissionDialog;
    private DemandSupplyAdapter mSupplyAdapter;
    /**
     * This is the same list instance the adapter shows, so loadData changes it in place; replacing
     * it would detach the adapter from the data.
     */
    private List<DemandSupplyBean> demandSupplyBeanList = new ArrayList<>();

    /**
     * Sent as info_type in every list request and passed to the adapter.
     */
    private int info_type = 5;//5是需求 6是供应
    /**
     * Next page to request: it is reset to 1 by reload and advanced only by a response with code
     * "0".
     */
    private int mPage = 1;
    /**
     * Raised by every loadData call; a callback compares its captured value with it. Two quick
     * calls take 3 and 4, so a late reply for 3 is dropped.
     */
    private int mRequestSeq;
    /**
     * Holds the selected tab index. Index 0 ("全部") sends no release_status filter; indexes 1 to 3
     * are sent as the release_status value.
     */
    private int mReleaseStatus = 0;
    /**
     * Lets the first onTabSelected call pass without storing the index or reloading; every later
     * call does both.
     */
    private boolean isFirst = true;
    /**
     * The first resume does not load. Later resumes call reload, which resets mPage to 1.
     */
    private boolean isFirstResume = true;
    /**
     * The order matters: a tab's index is what mReleaseStatus stores and what loadTabNum
     * addresses.
     */
    private static final String[] TAB_TITLE = {"全部", "待发布", "进行中", "已下架"};

    @BindView(R.id.tabs_publish_tickete_type)
    QMUITabSegment mTabsPublishTicketeType;
    @BindView(R.id.rb_demand)
    RadioButton rbDemand;
    @BindView(R.id.rb_supply)
    RadioButton rbSupply;
    @BindView(R.id.rg_choose_demand_supply)
    RadioGroup rgChooseDemandSupply;

    @Override
    public void initBasic(Bundle arguments) {
        // Only the values 5 and 6 change the type and check the matching button; any other value
        // keeps the default 5. The radio listener is attached further down, so checking a button
        // here does not trigger a reload.
        if(extras() != null && extras().get(MyPublishActivity.EXTRA_INFO_TYPE) != null) {
            int info_type = (int) extras().get(MyPublishActivity.EXTRA_INFO_TYPE);
            if(info_type == 5) {       //需求
                this.info_type = info_type;
                rbDemand.setChecked(true);
            }else if(info_type == 6) {  //供应
                this.info_type = info_type;
                rbSupply.setChecked(true);
            }
        }
        super.initBasic(arguments);
        ActivityStackUtil.getInstance().finishSameButThis(mActivity);
        QMUIUtils.initTab(mActivity, mTabsPublishTicketeType,
                new OnTabSelectedListenerImpl() {
                    @Override
                    public void onTabSelected(int index) {
                        if(!isFirst) {
                            mReleaseStatus = index;
                            reload();
                        }
                        isFirst = false;
                    }
                }, TAB_TITLE);

        rgChooseDemandSupply.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_demand counts as supply (6). The null check skips the
                // adapter if initAdapter has not yet created it.
                info_type = checkedId == R.id.rb_demand ? 5 : 6;
                if(mSupplyAdapter != null)
                    mSupplyAdapter.setInfoType(info_type);
                reload();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter receives the list that loadData fills.
        mSupplyAdapter = new DemandSupplyAdapter(demandSupplyBeanList);
        mSupplyAdapter.setOnPhoneClick(new DemandSupplyAdapter.OnPhoneClick() {
            @Override
            public void onPhoneClick(final String phone) {
                // Kept in a field because the dial step runs later, in onGranted.
                mPhone = phone;
                CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog
                        .setMessage(phone)
                        .setPositive("呼叫")
                        .setNegtive("取消")
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // The result arrives in onGranted or onDenied with this request
                                // code.
                                permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CALL_PHONE, Manifest.permission.CALL_PHONE);
                            }

                            @Override
                            public void onNegtiveClick() {
                                commonDialog.dismiss();
                            }
                        }).show();
            }
        });
        mSupplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is fetched by position from the adapter's data.
                DemandSupplyBean demandSupplyBean = (DemandSupplyBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Both buttons send the same request, carrying only the order code. On code
                    // "0" the local is_pause flips: 1 becomes 2, and 2 or any other value becomes
                    // 1. Then reload fetches page 1 again.
                    case R.id.btn_put_away://上架
                    case R.id.btn_sold_down://下架
                        Map<String, String> param = new HashMap<>();
                        param.put("token", PreferencesUtils.getToken(mActivity));
                        param.put("orders_code", demandSupplyBean.getOrders_code());
                        HttpHelper.getApi().ncovPauseUpdate(PreferencesUtils.getToken(mActivity), HttpHelper.buildBody(param))
                                .enqueue(new SingleCallback<Result>() {
                                    @Override
                                    public void onSuccess(Result result) {
                                        if(TextUtils.equals(result.getCode(), "0")) {
                                            demandSupplyBean.setIs_pause(demandSupplyBean.getIs_pause() == 1 ? 2 : 1);
                                            reload();
                                        }else {
                                            QToast.showToast(result.getMsg());
                                        }
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        // Gives the adapter the type from the start, including a value taken from the extras in
        // initBasic.
        mSupplyAdapter.setInfoType(info_type);
        return mSupplyAdapter;
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        super.onGranted(requestCode, perms);
        if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE) {
            // Both branches build the same ACTION_CALL intent for "tel:" + mPhone. On API 23 and
            // above, CALL_PHONE is checked again first, and the call is skipped if it is not
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                //将拨打的号码赋给Intent
                intent.setData(Uri.parse("tel:" + mPhone));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                //将拨打的号码赋给Intent
                intent.setData(Uri.parse("tel:" + mPhone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {
        super.onDenied(requestCode, perms);

        // A new dialog is built on every denial; its positive button opens this app's details
        // settings page, using request code APP_SETTINGS_RC.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                startActivityForResult(intent, Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(perms);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result closes the permission dialog if it is still showing, which covers
        // the return from the settings page.
        if (mPermissionDialog != null && mPermissionDialog.isShowing())
            mPermissionDialog.dismiss();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_demand_supply_list;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void loadMore() {
        // No reset here: mPage is the page number as last advanced by a successful response.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume) {
            reload();
        }
        isFirstResume = false;
        // The tab badge is refreshed on every resume from the last value set through
        // setTotal_numc_1, which is 0 until something sets it.
        setRedSign(total_numc_1);
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    private void loadData() {
        Map<String, String> param = new HashMap<>();
        // Example: tab 2 sends release_status "2"; tab 0 leaves the key out and so requests all
        // statuses.
        if (mReleaseStatus != 0)
            param.put("release_status", String.valueOf(mReleaseStatus));
        param.put("info_type", String.valueOf(info_type));
        param.put("token", PreferencesUtils.getToken(mActivity));
        // The value is captured before the call, so the callback can tell whether a newer request
        // started while this one was in flight.
        final int requestSeq = ++mRequestSeq;
        HttpHelper.getApi().orderListNcov(PreferencesUtils.getToken(mActivity), HttpHelper.buildBody(param), mPage)
                .enqueue(new SingleCallback<Result<List<DemandSupplyBean>>>() {
                    @Override
                    public void onSuccess(Result<List<DemandSupplyBean>> result) {
                        // Only the most recent page request may change the list.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        try {
                            // After reload mPage is 1, so the list is cleared, even when the
                            // server returns an error code. The page advances only on code 0,
                            // so mPage becomes 2 and loadMore then asks for page 2.
                            if (mPage == 1) {
                                demandSupplyBeanList.clear();
                            }
                            if (TextUtils.equals(result.getCode(), "0")) {
                                mPage++;
                                if (result.getData() != null && result.getData().size() > 0) {
                                    demandSupplyBeanList.addAll(result.getData());
                                    // The first flag is false only when rows were added; an empty
                                    // page or an error code passes true.
                                    notifyDataSetChanged(false, false);
                                } else {
                                    notifyDataSetChanged(true, false);
                                }
                            } else {
                                QToast.showToast("加载失败");
                                notifyDataSetChanged(true, false);
                            }
                        } catch (Exception e) {
                            Log.e("DemandSupply", "onResponse: " + e.getMessage(), e);
                            QToast.showToast("网络开小差了");
                        }
                    }
                });
    }

    /**
     * Set from outside the fragment, but shown only on the next onResume or on a direct setRedSign
     * call.
     */
    private int total_numc_1;
    public void setTotal_numc_1(int total_numc_1) {
        this.total_numc_1 = total_numc_1;
    }

    public void setRedSign(int total_numc_1) {
        // The badge always goes on tab 1, "待发布".
        loadTabNum(1, total_numc_1);
    }

    /**
     * A positive num is shown as a sign count, offset by 8 dp and -5 dp; zero or a negative number
     * hides it. notifyDataChanged then redraws the segment so the change appears.
     */
    private void loadTabNum(int index, int num) {
        QMUITabSegment.Tab tab1 = mTabsPublishTicketeType.getTab(index);
        if (num > 0) {
            tab1.setSignCountMargin(QMUIDisplayHelper.dp2px(mActivity, 8), -QMUIDisplayHelper.dp2px(mActivity, 5));
            tab1.showSignCountView(mActivity, num);
        } else {
            tab1.hideSignCountView();
        }
        mTabsPublishTicketeType.notifyDataChanged();
    }
}
