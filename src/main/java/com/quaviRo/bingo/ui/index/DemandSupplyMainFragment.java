/*
 * Shows a paged, filterable list of demand and supply posts, with a floating button and a list
 * footer that lead to membership payment. Filters live in fields: side, category, continent,
 * domestic or overseas source, time range and search keyword. Each filter change calls reload,
 * which resets paging and calls loadData; that request's response refreshes the continent strip,
 * the counts on the radio buttons, the list and the footer. The category tabs come from a separate
 * request. Membership purchase opens a PayVipDialog, creates an order, then hands its code to a
 * PayDialog3, whose callbacks or an EventPayWechat event close the flow.
 */
package com.quaviRo.bingo.ui.index;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.Level3Picker;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.DemandSupplyBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.VipInfoBean;
import com.quaviRo.bingo.ui.global.pop.BeVipDialog;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.global.pop.PayVipDialog;
import com.quaviRo.bingo.ui.index.adapter.DemandSupplyMainAdapter;
import com.quaviRo.bingo.ui.index.adapter.DemandSupplyMainContinentAdapter;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.AnimationUtil;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.view.myticket.ListPopup;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends the base list fragment, which supplies the refresh layout, adapter plumbing and
 * load-more hooks; IEvent lets app-wide events reach onMyEvent.
 */
public
class DemandSupplyMainFragment extends BaseListFragment implements IEvent {

    @BindView(R.id.edit_main_search)
    EditText editMainSearch;
    @BindView(R.id.rg_choose_demand_supply)
    RadioGroup    rgChooseDemandSupply;
    @BindView(R.id.rb_supply)
    RadioButton   rbSupply;
    @BindView(R.id.rb_demand)
    RadioButton   rbDemand;
    @BindView(cn.dujc.zxing.R.id.core_list_refresh_id)
    SwipeRefreshLayout mCoreListRefreshId;
    @BindView(cn.dujc.zxing.R.id.core_list_view_id)
    RecyclerView       mCoreListViewId;
    @BindView(R.id.tv_select_demand_supply)
    TextView tvSelectDemandSupply;
    @BindView(R.id.tv_item_count)
    TextView mTvItemCount;
    @BindView(R.id.qts_sub_types)
    QMUITabSegment mQtsSubTypes;
    @BindView(R.id.iv_recharge_action)
    ImageView mIvRechargeAction;
    @BindView(R.id.ll_sub_types)
    LinearLayout mLlSubTypes;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_order_by)
    TextView mTvOrderBy;

    /**
     * Side filter sent as info_type: 5 for demand, 6 for supply, 0 when the popup's "全部" entry is
     * picked.
     */
    private TextView          tvTitle;
    private ListPopup         mListPopup;
    /**
     * Starts at 6 (supply); initBasic overwrites it from the radio state before the first load.
     */
    private int               infoType        = 6;
    /**
     * 1-based page index: reload and searchList set it to 1, and loadMore increments it before
     * each append.
     */
    private int               mPage           = 1;
    /**
     * Created in initAdapter and shared with the adapter, so clearing or filling it here changes
     * what the list shows.
     */
    private List<DemandSupplyBean> demandSupplyBeans;
    private DemandSupplyMainAdapter demandSupplyMainAdapter;
    private SinglePickUtil       singlePickUtil;

    private BeVipDialog   mBeVipDialog;
    private PayVipDialog  mPayVipDialog;
    private ClassfyBean   mTabSelected;
    private PermissionDialog mPermissionDialog;
    private String           mPhone;
    private final List<ClassfyBean.SubDataBean> mCategoryList = new ArrayList<>();
    /**
     * Index of the tapped category tab, with -1 for none; the tab listener stores it before
     * checking its range.
     */
    private       int                           mCurrentSubIndex = -1;
    /**
     * Category id sent as c_id; loadData omits the key when it is null or empty, which lists every
     * category.
     */
    private       String                        mCId            = null;
    private       String                        type            = "";
    /**
     * Kept after each search, so reloads started by other filters also send this keyword until a
     * new search replaces it.
     */
    private       String                        searchContent;
    private       boolean                       isHide;
    /**
     * Event code that makes onMyEvent re-query whether the recharge button should show.
     */
    public final static int IS_DISPLAY = 2058;
    private String mIsPayOrders_code;
    private List<Result.ContinentArrBean> mContient_arr;
    /**
     * Source sent with every list request: "1" for domestic ("国内"), "2" for overseas ("海外");
     * changeOrderType sets it, and selectSelection turns it into the picker's first-level
     * position.
     */
    private String mInfoSource = "1";
    private Level3Picker mLevelPicker;
    private List<Selection> selections;
    /**
     * Backing list of the continent adapter, mutated in place by loadData so the adapter always
     * holds the same instance.
     */
    private List<Result.ContinentArrBean> mContinents = new ArrayList<>();

    private DemandSupplyMainContinentAdapter mDemandSupplyMainContinentAdapter = null;

    /**
     * Continent sent with the request; null when "全部" is chosen or a filter resets it, so the
     * request is not limited by continent.
     */
    private String mContinentName = null;
    @BindView(R.id.rv_continent)
    RecyclerView mRvContinent;

    /**
     * Highlighted continent position, kept across reloads because loadData rebuilds the strip and
     * reapplies this index.
     */
    private int mContinentIndex = 0;
    private int mCurrentOrder;
    /**
     * Time-range id from the overseas sub-list; the ids "0".."6" equal their positions, so "0"
     * points at "全部".
     */
    private String time_type = "0";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void loadAtFirst() {
        // The first load is the one changeOrderType starts at the end of initBasic.
    }

    /**
     * Wires the scroll-driven button animation, the continent strip, the side popup and the search
     * box, then starts the category request and the first list load.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);

        // Only while the button is visible: idle (0) slides it back in, dragging (1) slides it
        // out, and settling leaves it where it is.
        mCoreListViewId.setOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(mIvRechargeAction.getVisibility() == View.VISIBLE){
                    if (newState == 0){
                        showActionImage();
                    }
                    if (newState == 1){
                        hideActionImage();
                    }
                }
            }
        });

        mIvRechargeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVipMsgDialog();
            }
        });

        // The continent adapter is built over mContinents, which is still empty here; it fills
        // after the first loadData response.
        mDemandSupplyMainContinentAdapter = new DemandSupplyMainContinentAdapter(mContinents);
        mDemandSupplyMainContinentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.qrb_continent) {
                    // Positions match mContinents, including the synthetic "全部" at index 0 that
                    // loadData adds first.
                    String contient_name = mContinents.get(position).getContient_name();
                    mContinentIndex = position;
                    if("全部".equals(contient_name)){
                        mContinentName = null;
                    }else{
                        mContinentName = contient_name;
                    }
                    // The highlight is set before the reload so it shows at once; loadData
                    // reapplies the same mContinentIndex when the response rebuilds the list.
                    mDemandSupplyMainContinentAdapter.setIndex(position);
                    mDemandSupplyMainContinentAdapter.notifyDataSetChanged();
                    reload();
                }
            }
        });
        mRvContinent.setAdapter(mDemandSupplyMainContinentAdapter);
        mRvContinent.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

        // Takes the side from the layout's checked radio so the first request matches what the
        // user sees.
        infoType = (rbDemand.isChecked() ? 5 : 6);
        initListPopupIfNeed();
        initListener();
        classifySubAjaxNcov();
        // Selecting overseas sets mInfoSource to "2", relabels the radio buttons and calls reload,
        // which is the first list request.
        changeOrderType("海外");
    }


    /**
     * The popup exists once initBasic has run initListPopupIfNeed; the null check covers a click
     * before that.
     */
    @OnClick(R.id.tv_select_demand_supply)
    public void onSelectTypeClick() {
        if (mListPopup != null) {
            mListPopup.setAnimStyle(3);
            mListPopup.setPreferredDirection(1);

            mListPopup.setPositionOffsetYWhenTop(0);
            mListPopup.show(tvSelectDemandSupply);
        }
    }

    /**
     * isHide guards both slide helpers, so each animation runs only on a real change of state, not
     * on every idle or drag event.
     */
    private void hideActionImage(){
        if(!isHide){
            AnimationUtil.moveViewByConfig(mActivity, R.anim.left_to_right, mIvRechargeAction);
            isHide = true;
        }
    }

    private void showActionImage(){
        if(isHide){
            AnimationUtil.moveViewByConfig(mActivity, R.anim.right_to_left, mIvRechargeAction);
            isHide = false;
        }
    }

    private void hideImage(){
        if(mIvRechargeAction != null){
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    AnimationUtil.moveViewByConfig(mActivity, R.anim.left_to_right, mIvRechargeAction);
                }
            }, 5000);
        }
    }

    /**
     * Builds the side-filter popup and the radio listener; both write infoType and then reload.
     */
    private void initListPopupIfNeed() {
        final List<String> data = Arrays.asList("全部", "需求方", "供应方");

        ArrayAdapter adapter = new ArrayAdapter<String>(mActivity, R.layout.item_ticket_operate, data);

        // The popup is sized to the b200 dimension wide and -2 high, the Android value for wrap
        // content.
        mListPopup = new ListPopup(getContext(), 2, adapter);
        mListPopup.create(getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b200), -2,
                          new AdapterView.OnItemClickListener() {
                              @Override
                              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                  TextView tvStr = ((TextView) view);
                                  CharSequence msg = tvStr.getText();

                                  tvSelectDemandSupply.setText(msg);
                                  // Maps the tapped label to infoType, e.g. "需求方" gives 5 and
                                  // "供应方" gives 6; any other text also gives 6.
                                  infoType = TextUtils.equals("全部", msg)
                                             ? 0 :
                                             TextUtils.equals("需求方", msg)
                                             ? 5
                                             : 6;
                                  reload();
                                  mListPopup.dismiss();
                              }
                          });


        // Switching the demand/supply radio also resets the continent filter to its first entry,
        // so a continent picked for one side is not applied to the other.
        rgChooseDemandSupply.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                infoType =
                        rbDemand.isChecked() ? 5 : 6;
                mContinentIndex = 0;
                mContinentName = null;

                // Demand lists never carry the membership footer (see setFooter), so it is removed
                // now instead of waiting for the response.
                if(infoType == 5){
                    if(getAdapter() != null){
                        getAdapter().removeAllFooterView();
                        notifyDataSetChanged(false);
                    }
                }
                // Logs the current order label and the checked button's text before the new list
                // is requested.
                RangersAppUtils.demandSupplyEvent(mActivity, mTvOrderBy.getText().toString(), (rbDemand.isChecked() ? rbDemand : rbSupply).getText().toString());
                reload();
                mListPopup.dismiss();
            }
        });
    }

    //判断是否显示充值按钮
    private void isDisplayActionImage() {
        // The server decides whether the recharge button shows; a null payload leaves its
        // visibility unchanged.
        HttpHelper.getApi()
                  .memberIcon(PreferencesUtils.getToken(mActivity))
                  .enqueue(new SingleCallback<Result<VipInfoBean>>() {
                      @Override
                      public void onSuccess(Result<VipInfoBean> vipInfoBeanResult) {
                          VipInfoBean vipInfo = vipInfoBeanResult.getData();
                          if (vipInfo != null) {
                              // Clearing the animation drops any leftover slide from the scroll
                              // helpers before the visibility is set.
                              mIvRechargeAction.clearAnimation();
                              mIvRechargeAction.setAnimation(null);
                              if ("1".equals(vipInfo.getIs_display())) {
                                  mIvRechargeAction.setVisibility(View.VISIBLE);
                              } else {
                                  // INVISIBLE rather than GONE keeps the button's space in the
                                  // layout.
                                  mIvRechargeAction.setVisibility(View.INVISIBLE);
                              }
                          }
                      }
                  });
    }

    private void initListener() {
        mTvOrderBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOrderBy();
            }
        });
        // Only the keyboard's search action triggers a search; it returns true to consume that
        // action and false so any other action keeps its default handling.
        editMainSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                 @Override
                 public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                     if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                         searchContent = editMainSearch.getText().toString().trim();
                         hideKeyboard(editMainSearch);
                         searchList();
                         return true;
                     }
                     return false;
                 }
             });
    }

    /**
     * Called after the CALL_PHONE request made from the phone dialog; it dials mPhone, the number
     * stored by the last onPhoneClick.
     */
    @Override
    public void onGranted(int requestCode, @NonNull List<String> permissions) {
        super.onGranted(requestCode, permissions);
        if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE) { //拨打电话
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and above the grant is checked again, and nothing is dialled if it is
                // still missing.
                if (mActivity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // ACTION_CALL places the call directly instead of opening the dialler with the
                // number filled in.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mPhone));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mPhone));
                startActivity(intent);
            }
        }
    }

    /**
     * For any denied request, shows a dialog whose positive button opens this app's system
     * settings page.
     */
    @Override
    public void onDenied(int requestCode, @NonNull List<String> permissions) {
        super.onDenied(requestCode, permissions);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", mActivity.getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    /**
     * Returning from any started activity, including the settings page, closes a permission dialog
     * that is still open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
    }

    /**
     * The list and its adapter are created together here, so reload and loadData always work on
     * the adapter's own list.
     */
    @Override
    public BaseQuickAdapter initAdapter() {
        demandSupplyMainAdapter =
                new DemandSupplyMainAdapter(demandSupplyBeans = new ArrayList<>());
        // A phone tap shows the number with call and cancel buttons; call only requests the
        // permission, and dialling happens in onGranted.
        demandSupplyMainAdapter.setOnPhoneClick(new DemandSupplyMainAdapter.OnPhoneClick() {
            @Override
            public void onPhoneClick(String Phone) {
                mPhone = Phone;
                CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setMessage(Phone)
                            .setPositive("呼叫")
                            .setNegtive("取消")
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CALL_PHONE,
                                                                                Manifest.permission.CALL_PHONE);
                                }

                                @Override
                                public void onNegtiveClick() {
                                    commonDialog.dismiss();
                                }
                            })
                            .show();
            }
        });
        return demandSupplyMainAdapter;
    }


    private void setOrderBy() {
            selectSelection();
    }

    /**
     * Builds the two-level picker once and reuses it; each time it opens, its selection is set
     * from the current mInfoSource and time_type.
     */
    private void selectSelection() {
        if (mLevelPicker == null) {
            initSelection();
            mLevelPicker = new Level3Picker(mActivity);
            mLevelPicker.setTitle("");
            mLevelPicker.setOnChangeListener(new Level3Picker.OnChangeListener(){
                @Override
                public void onSelected(Level3Picker.Level level, Level3Picker.Level second, Level3Picker.Level third) {
                    // Level is a Selection whose toString is its name, so orderType becomes "国内"
                    // or "海外", the exact strings changeOrderType tests.
                    String orderType = String.valueOf(level);
                    // Only overseas has a sub-list, so second is set only there and time_type
                    // keeps its old value after a domestic pick.
                    if(second != null){
                        time_type = ((Selection)second).getId();
                    }
                    changeOrderType(orderType);
                }
            });
            mLevelPicker.setList(selections);
        }
        mLevelPicker.showAtLocation(mTvOrderBy, Gravity.CENTER, 0, 0);
        // Converts the stored ids to picker positions, e.g. mInfoSource "2" and time_type "3"
        // select (1, 3, 0): "海外", then "3个月内".
        mLevelPicker.setSelectedPosition(Integer.parseInt(mInfoSource) - 1, Integer.parseInt(time_type), 0);
    }

    /**
     * Domestic has no sub-items (getNext returns null); overseas has seven time ranges whose ids
     * equal their list positions, as the picker positioning needs.
     */
    private void initSelection() {
        selections = new ArrayList<>();
        selections.add(new Selection("1","国内"));
        Selection selection = new Selection("2","海外");
        List<Selection> lists = new ArrayList<>();
        lists.add(new Selection("0","全部"));
        lists.add(new Selection("1","7天内"));
        lists.add(new Selection("2","1个月内"));
        lists.add(new Selection("3","3个月内"));
        lists.add(new Selection("4","半年内"));
        lists.add(new Selection("5","1年内"));
        lists.add(new Selection("6","1年以上"));
        selection.setSubItem(lists);
        selections.add(selection);
    }

    /**
     * Sets the source, the label's selected state, the radio labels and the continent strip for
     * the chosen scope, then reloads; any other string leaves those unchanged but still relabels
     * and reloads.
     */
    private void changeOrderType(String orderType) {
        if("国内".equals(orderType)){
            mInfoSource = "1";
            mTvOrderBy.setSelected(false);
            rbSupply.setText(R.string.supply);
            rbDemand.setText(R.string.demand);
            mRvContinent.setVisibility(View.GONE);
        }else if("海外".equals(orderType)){
            mInfoSource = "2";
            mTvOrderBy.setSelected(true);
            rbSupply.setText(R.string.supply_aboard);
            rbDemand.setText(R.string.demand_aboard);
            mRvContinent.setVisibility(View.VISIBLE);
        }
        // Runs before setText, so the event records the previous label, not the new one.
        RangersAppUtils.demandSupplyEvent(mActivity, mTvOrderBy.getText().toString());
        mTvOrderBy.setText(orderType);
        reload();
    }

    /**
     * Writes counts into the radio labels only when orderType is "国内" or "海外", e.g. "海外", "8",
     * "20" gives the overseas demand text plus "(8)" and the supply text plus "(20)".
     */
    public void setRbText(String orderType, String demandCount, String supplyCount) {
        String demandText = "(" + demandCount + ")";
        if("国内".equals(orderType)){
            rbDemand.setText(String.format("%s(%s)", getString(R.string.demand), demandCount));
            rbSupply.setText(String.format("%s(%s)", getString(R.string.supply), supplyCount));
        }else if("海外".equals(orderType)){
            rbDemand.setText(String.format("%s(%s)", getString(R.string.demand_aboard), demandCount));
            rbSupply.setText(String.format("%s(%s)", getString(R.string.supply_aboard), supplyCount));
        }
    }

    /**
     * Clears the category filter, fetches the category tabs again, checks the supply radio and
     * reloads the list.
     */
    public void resetData() {
        mCId = "";
        mCurrentSubIndex = -1;
        classifySubAjaxNcov();
        rbSupply.setChecked(true);
        reload();
    }

    /**
     * Requests the next page; loadData appends, because only page 1 clears the list in the
     * response handler.
     */
    @Override
    public void loadMore() {
        mPage++;
        loadData();
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Redraws rows already loaded when coming back, and asks again whether the recharge button
     * should show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (demandSupplyMainAdapter != null) {
            if (demandSupplyBeans != null && demandSupplyBeans.size() > 0) {
                demandSupplyMainAdapter.notifyDataSetChanged();
            }
        }
        isDisplayActionImage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RangersAppUtils.demandSupplyEvent(mActivity);
        }
    }

    /**
     * Order matters: the page goes to 1 and the list is emptied before loadData, so the response
     * fills a fresh list instead of appending.
     */
    @Override
    public void reload() {
        isDisplayActionImage();
        mPage = 1;
        demandSupplyBeans.clear();
        if (getAdapter() != null) {
            getAdapter().resetLoadMore();
        }
        notifyDataSetChanged(false);
        loadData();
    }

    private void loadData() {
        // Keyword, side, token and category travel in the body; page, source, continent and time
        // range go as separate arguments.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchContent)) {
            params.put("keyword", searchContent);
        }
        params.put("info_type", String.valueOf(infoType));
        params.put("token", PreferencesUtils.getToken(mActivity));

        if (!TextUtils.isEmpty(mCId)) {
            params.put("c_id", mCId);
        }

        HttpHelper.getApi()
                .getListNcov(PreferencesUtils.getToken(mActivity),
                        HttpHelper.buildBody(params),
                mPage,
                mInfoSource,
                mContinentName,
                time_type).enqueue(
                new SingleCallback<Result<List<DemandSupplyBean>>>() {
                    @Override
                    public void onSuccess(Result<List<DemandSupplyBean>> listResult) {
                        if(!TextUtils.isEmpty(listResult.getNcov_notice())){
                            ll_notice.setVisibility(View.VISIBLE);
                            tv_notice.setText(listResult.getNcov_notice());
                        }else{
                            ll_notice.setVisibility(View.GONE);
                        }
                        // mContinents is emptied on every response; it is filled again only in the
                        // branch below, with "全部" prepended, so adapter positions are one higher
                        // than those of the server array.
                        mContinents.clear();
                        mContient_arr = listResult.getContient_arr();
                        if(mContient_arr != null && mContient_arr.size() > 0 && mInfoSource == "2"){
                            Result.ContinentArrBean all = new Result.ContinentArrBean();
                            all.setContient_name("全部");
                            all.setNum("0");
                            mContinents.add(all);
                            mContinents.addAll(mContient_arr);
                            mRvContinent.setVisibility(View.VISIBLE);
                            mDemandSupplyMainContinentAdapter.setIndex(mContinentIndex);
                            mDemandSupplyMainContinentAdapter.notifyDataSetChanged();
                        }else{
                            mRvContinent.setVisibility(View.GONE);
                        }
                        try {
                            // searchList does not empty the list before requesting, so page 1 is
                            // cleared here; loadMore pages are appended.
                            if (mPage == 1) {
                                demandSupplyBeans.clear();
                            }

                            // count is the demand total and count2 the supply total, e.g. infoType
                            // 5 with count "12" shows "12条需求信息"; infoType 0 shows count2 with
                            // "供应".
                            setRbText(mTvOrderBy.getText().toString(), listResult.getCount(), listResult.getCount2());
                            mTvItemCount.setText(String.format("%s条%s信息",
                                                               infoType == 5
                                                               ? listResult.getCount() : listResult.getCount2(),
                                                               infoType == 5
                                                               ? "需求" : "供应"));
                            // loadNull is true for an empty page and for any code other than "0",
                            // so both cases end with the footer decision and the same notify flag.
                            boolean loadNull = true;
                            if (TextUtils.equals(listResult.getCode(), "0")) {
                                if (listResult.getData() != null && listResult.getData().size() > 0) {
                                    demandSupplyBeans.addAll(listResult.getData());
                                    loadNull = false;
                                } else {
                                    loadNull = true;
                                }
                            } else {
                                QToast.showToast("加载失败");
                                loadNull = true;
                            }
                            if (loadNull) {
                                // The footer shows only when the server sets is_show to 1 and the
                                // list is on the supply side; a page with data removes it.
                                setFooter(listResult.getIs_show() == 1);
                            } else {
                                if(getAdapter() != null){
                                    getAdapter().removeAllFooterView();
                                }
                            }
                            notifyDataSetChanged(loadNull);
                        } catch (Exception e) {
                            Log.e("DemandSupply", "onResponse: " + e.getMessage(), e);
                            QToast.showToast("网络开小差了");
                        }
                    }

                    @Override
                    public void onFailure(String errno,
                            String errmsg,
                            Result<List<DemandSupplyBean>> data) {
                        // On failure the base callback runs first, then the list is notified with
                        // true and the count text is cleared.
                        super.onFailure(errno, errmsg, data);
                        notifyDataSetChanged(true);
                        mTvItemCount.setText("");
                    }
                });
    }

    /**
     * Footer view inflated once and reused on later pages and reloads.
     */
    View footView;

    /**
     * Demand (infoType 5) always removes the footer; otherwise it is shown or removed according to
     * show.
     */
    private void setFooter(boolean show) {
        if (infoType == 5) {
            if(getAdapter() != null){
                getAdapter().removeAllFooterView();
            }
            return;
        }
        if (footView == null) {
            footView = View.inflate(mActivity, R.layout.layout_demand_supply_foot, null);
            footView.findViewById(R.id.btn_to_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMsgDialog();
                }
            });
        }
        if (getAdapter() != null && show) {
            // Old footers are removed before the new one is set, so a repeated call does not stack
            // footers.
            getAdapter().removeAllFooterView();
            getAdapter().setFooterView(footView);
        }else{
            if(getAdapter() != null){
                getAdapter().removeAllFooterView();
            }
        }
    }

    /**
     * Opened by the footer's more button: the single positive button opens the membership price
     * dialog, whose pay choice goes to vipPay.
     */
    private void showMsgDialog() {
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setCancelOnTouchOutside(true)
                .setMessage("")
                .setSingle(true)
                .setPositive("加入")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        mPayVipDialog = new PayVipDialog(mActivity);
                        mPayVipDialog.show();
                        mPayVipDialog.setCallback(new PayVipDialog.Callback() {
                            @Override
                            public void onClickPay(String type, String price, String extra) {
                                vipPay(type, price);
                            }
                        });
                        mPayVipDialog.show();
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {

                    }
                })
                .show();
    }

    /**
     * Creates a membership order without extra data; when data comes back, the price dialog closes
     * and PayDialog3 takes the order code.
     */
    private void vipPay(String type, String price) {
        HttpHelper.getApi()
                  .memberRechargeMemberOrder(PreferencesUtils.getToken(mActivity),
                                             type,
                                             price,
                                             "1",
                                             null)
                  .enqueue(new SingleCallback<Result<PayEntity>>() {
                      @Override
                      public void onSuccess(Result<PayEntity> result) {
                          if (result.getData() != null) {
                              mPayVipDialog.dismiss();
                              final PayDialog3 payDialog3 = new PayDialog3(mActivity, "1441");
                              payDialog3.goneTime(true);
                              // Closing the payment dialog reopens the price dialog if it is still
                              // held and hidden, so the user can pick again.
                              payDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                  @Override
                                  public void onDismiss(DialogInterface dialog) {
                                      if(mPayVipDialog != null && !mPayVipDialog.isShowing()){
                                          mPayVipDialog.show();
                                      }
                                  }
                              });
                              payDialog3.setCallback(new PayDialog3.Callback() {
                                  @Override
                                  public void onPaySuccess(Result<PayEntity> result) {
                                      // Price is cut to an int for logging, e.g. "99.9" becomes
                                      // 99; a price that is not a number throws
                                      // NumberFormatException here.
                                      RangersAppUtils.rangerPay(mActivity,"开通会员","开通会员","1", payDialog3.getPayType(), true, (int) Float.parseFloat(price), true);
                                      // 支付成功
                                      QToast.showToast("会员支付成功");
                                      // Setting the field to null keeps the dismiss listener above
                                      // from reopening the price dialog after a successful
                                      // payment.
                                      if (mPayVipDialog != null) {
                                          if (mPayVipDialog.isShowing()) {
                                              mPayVipDialog.dismiss();
                                          }
                                          mPayVipDialog = null;
                                      }
                                      // Reloads so the list and footer reflect the new membership.
                                      reload();
                                  }

                                  @Override
                                  public void onFailure(Result<PayEntity> result) {
                                      RangersAppUtils.rangerPay(mActivity,"开通会员","开通会员","1", payDialog3.getPayType(), false, (int) Float.parseFloat(price), true);
                                      if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                                          mPayVipDialog.show();
                                      }
                                  }
                              }).show(result.getData().getOrders_code());
                          }
                      }
                  });
    }

    /**
     * Opened from the floating recharge button; closing the dialog re-checks whether the button
     * should still show.
     */
    private void showVipMsgDialog() {
        mPayVipDialog = new PayVipDialog(mActivity);
        mPayVipDialog.setCloseCallBack(new PayVipDialog.CloseCallback(){

            @Override
            public void onClose() {
                isDisplayActionImage();
            }
        });
        mPayVipDialog.setCallback(new PayVipDialog.Callback() {
            @Override
            public void onClickPay(String type, String price, String extra) {
                vipActionPay(type, price, extra);
            }
        });
        mPayVipDialog.show();
    }

    /**
     * Same order flow as vipPay, but with extra passed on; on success it shows BeVipDialog instead
     * of reloading the list.
     */
    private void vipActionPay(String type, String price, String extra) {
        HttpHelper.getApi()
                .memberRechargeMemberOrder(PreferencesUtils.getToken(mActivity),
                        type,
                        price,
                        "1",
                        extra)
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        if (result.getData() != null) {
                            final PayDialog3 payDialog3 = new PayDialog3(mActivity, "1930");
                            payDialog3.goneTime(true);
                            payDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if(mPayVipDialog != null && !mPayVipDialog.isShowing()){
                                        mPayVipDialog.show();
                                    }
                                }
                            });
                            // The order code is stored in a field before being handed to the
                            // payment dialog.
                            mIsPayOrders_code = result.getData().getOrders_code();
                            payDialog3.setCallback(new PayDialog3.Callback() {
                                @Override
                                public void onPaySuccess(Result<PayEntity> result) {
                                    // 支付成功
                                    isDisplayActionImage();
                                    if (mPayVipDialog != null) {
                                        // The price dialog's timer is stopped before the dialog is
                                        // dismissed and dropped.
                                        mPayVipDialog.stopTime();
                                        if (mPayVipDialog.isShowing()) {
                                            mPayVipDialog.dismiss();
                                        }
                                        mPayVipDialog = null;
                                    }
                                    mBeVipDialog = new BeVipDialog(mActivity);
                                    mBeVipDialog.show();
                                }

                                @Override
                                public void onFailure(Result<PayEntity> result) {
                                    if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                                        mPayVipDialog.show();
                                    }
                                }
                            }).show(mIsPayOrders_code);
                        }
                    }
                });
    }

    /**
     * Fetches the category tree and builds the tab bar from the first group's sub-categories, with
     * a "全部" tab prepended.
     */
    public void classifySubAjaxNcov() {
        HttpHelper.getApi()
                .classifyAllAjaxNcov(PreferencesUtils.getToken(mActivity), "1")
                .enqueue(new SingleCallback<Result<List<ClassfyBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ClassfyBean>> listResult) {
                        // The bar is shown before the data is checked and hidden again if nothing
                        // came back.
                        showSubTab();
                        mCategoryList.clear();
                        List<ClassfyBean> data = listResult.getData();
                        if (data == null || data.size() <= 0) {
                            hideSubTab();
                            return;
                        }
                        // Each successful fetch clears the selected category, so the list is no
                        // longer filtered by category.
                        mCurrentSubIndex = -1;
                        mCId = "";

                        List<ClassfyBean.SubDataBean> sub_data = data.get(0).getSub_data();

                        ClassfyBean.SubDataBean allSelect = new ClassfyBean.SubDataBean();
                        allSelect.setC_id(null);
                        allSelect.setCat_name("全部");
                        mCategoryList.add(allSelect);
                        mCategoryList.addAll(sub_data);

                        updateSubCategoryTab();
                    }

                    @Override
                    public void onFailure(String errno,
                            String errmsg,
                            Result<List<ClassfyBean>> data) {
                        super.onFailure(errno, errmsg, data);
                        hideSubTab();
                    }
                });
    }

    /**
     * Tab positions match mCategoryList, so index 0 is the "全部" entry.
     */
    private void updateSubCategoryTab() {
        mQtsSubTypes.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                mCurrentSubIndex = index;
                // Out-of-range taps return after mCurrentSubIndex is already set, so the stored
                // index can be out of range.
                if (index < 0 || index >= mCategoryList.size()) {
                    return;
                }
                mCId = mCategoryList.get(mCurrentSubIndex).getId();
                // A new category resets the continent filter to its first entry before reloading.
                mContinentIndex = 0;
                mContinentName = null;
                reload();
            }
        });

        QMUIUtils.initTabListLeft(mActivity,
                                  mQtsSubTypes,
                                  new OnTabSelectedListenerImpl() {
                                      @Override
                                      public void onTabSelected(int index) {

                                      }
                                  },
                                  mCategoryList,
                                  mCurrentSubIndex);

        // Highlights the first tab, the prepended "全部" entry.
        mQtsSubTypes.selectTab(0);
    }

    private void showSubTab() {
        if (mLlSubTypes.getVisibility() == View.GONE) {
            mLlSubTypes.setVisibility(View.VISIBLE);
            // bringToFront draws the tab bar above its siblings once it becomes visible.
            mLlSubTypes.bringToFront();
        }
    }

    private void hideSubTab() {
        if (mLlSubTypes.getVisibility() == View.VISIBLE) {
            mLlSubTypes.setVisibility(View.GONE);
            // Resets the tab segment when hiding it; the next successful fetch rebuilds the tabs.
            mQtsSubTypes.reset();
        }
    }

    /**
     * 搜索列表
     */
    private void searchList() {
        // Resets paging and requests at once; the old rows stay until the response clears page 1.
        mPage = 1;
        loadData();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onMyEvent(int code, Object event) {
        // The code is compared as text, which matches when it is 1441, the same string given to
        // the PayDialog3 in vipPay; the event's own code 0 means success.
        if (event instanceof EventPayWechat && ("1441" + "").equals(code + "")) {
            isDisplayActionImage();
            if (((EventPayWechat) event).getCode() == 0) {
                QToast.showToast("会员支付成功");
                if (mPayVipDialog != null && mPayVipDialog.isShowing()) {
                    mPayVipDialog.stopTime();
                    mPayVipDialog.dismiss();
                    mPayVipDialog = null;
                }
                mBeVipDialog = new BeVipDialog(mActivity);
                mBeVipDialog.show();
            } else {
                // On a non-zero payment code the price dialog is shown again if it is still held
                // and hidden.
                if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                    mPayVipDialog.show();
                }
            }
        }
        // Handled separately from the payment branch, so it applies to any event object.
        if (code == IS_DISPLAY) {
            isDisplayActionImage();
        }
    }

    /**
     * Picker entry: toString gives the label that selectSelection reads back as orderType, and
     * getNext gives the sub-list, null for a leaf.
     */
    public static class Selection implements Level3Picker.Level{
        String id;
        String name;
        List<Selection> subItem;

        public Selection() {
        }

        public Selection(String name) {
            this.name = name;
        }

        /**
         * id is what selectSelection stores in time_type and parses back into a picker position.
         */
        public Selection(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Selection> getSubItem() {
            return subItem;
        }

        public void setSubItem(List<Selection> subItem) {
            this.subItem = subItem;
        }

        @Override
        public String toString() {
            return name;
        }

        @Override
        public List<? extends Level3Picker.Level> getNext() {
            return subItem;
        }
    }

    /**
     * Layout that holds the views bound above, including the list and refresh views from the base
     * library's ids.
     */
    @Override
    public int getViewId() {
        return R.layout.fragment_demand_supply_main;
    }
}
