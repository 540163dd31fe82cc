/*
 * Shows the signed-in user's published orders for one order kind (mOtype, taken from the fragment
 * arguments) as a paged list, filtered by the status tab last tapped. Tapping a tab sets
 * mReleaseStatus and calls reload, which resets mPage to 1 and calls loadData. loadData fetches
 * badge counts through getRedSign and one page of orders, and a generation counter lets only the
 * newest response fill mList, the list shared with MyPublishAdapter. Row buttons and the per-row
 * ListPopup entries either open other screens with the row's id, orders_code and statuses, or go
 * through showDialog, which asks for confirmation and then runs httpOprate. httpOprate maps an
 * operation number (1 delete, 2 cancel, 3 urge review, 4 pay, 5 pause or resume taking orders) to
 * a request, then edits the list locally or reloads it.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.RedSignBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.mine.publish.adapter.MyPublishAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.PayDialog;
import com.quaviRo.bingo.view.myticket.ListPopup;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.quaviRo.bingo.view.verify.WitnessInfoActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：我的发布.
 */
public class MyPublishFragment extends BaseListFragment implements IEvent {

    /**
     * Status filter tabs; a tap on any of them goes through onViewClicked, and the all tab is also
     * selected in code at startup.
     */
    @BindView(R.id.ll_all_type)
    QMUIRoundButton mLlAllType;

    @BindView(R.id.ll_waiting_payment)
    QMUIRoundButton mLlWaitingPayment;

    /**
     * Count badges on the unpaid, unpublished and in-progress tabs, filled by loadTabNumber; each
     * is hidden when its count is not above zero.
     */
    @BindView(R.id.btn_num_unpaid)
    QMUIRoundButton mBtnNumUnpaid;

    /**
     * Holds the unpaid badge; initBasic hides it for order kinds 1, 8 and 9.
     */
    @BindView(R.id.fl_unpaid)
    RelativeLayout mFlUnpaid;

    @BindView(R.id.btn_num_unpublish)
    QMUIRoundButton mBtnNumUnpublish;

    @BindView(R.id.btn_num_doing)
    QMUIRoundButton mBtnNumDoing;

    /**
     * Event flag that every reload sends through ActivityStackUtil, with a null payload.
     */
    public static final int FLAG = 1540;

    /**
     * Argument key for the order kind, written by newInstance and read into mOtype.
     */
    public static final String EXTRA_FLAG = "EXTRA_FLAG";

    /**
     * Tab currently marked selected, kept so the next tap can clear it.
     */
    private View mLastView;

    private MyPublishAdapter mMyPublishAdapter;

    /**
     * Order kind from the arguments; it is unboxed in comparisons in initBasic, showDialog and
     * getRedSign, so the argument must be present.
     */
    private Integer mOtype;
    private CommonDialog mCommonDialog;

    /**
     * Status filter sent with each list request: null for all, otherwise 1 to 5 as set in
     * onViewClicked.
     */
    private Integer mReleaseStatus = null;

    /**
     * Page number the next list request asks for; reload resets it to 1, and it advances only when
     * a current response is applied.
     */
    private int mPage = 1;

    /**
     * Raised by each loadData call; a response whose captured value no longer matches this field
     * is dropped.
     */
    private int mLoadGeneration = 0;

    /**
     * Backing list handed to the adapter in initAdapter; row positions reported by the adapter
     * index straight into it.
     */
    private final List<MyPublishBean.ListsDataBean> mList = new ArrayList<>();

    private PayDialog mPayDialog;
    /**
     * Last badge response and the three counts taken from it for the current order kind.
     */
    private RedSignBean mRedSignBean;
    private int mTotal_num_1;
    private int mTotal_num_2;
    private int mTotal_num_3;
    /**
     * Rebuilt for the tapped row each time that row's more button is pressed.
     */
    private ListPopup mListPopup;
    /**
     * Replaced by a new dialog on every pay tap.
     */
    private PayDialog3 mPayDialog3;

    public MyPublishFragment() {

    }

    /**
     * Stores otype under EXTRA_FLAG, which initBasic requires.
     */
    public static MyPublishFragment newInstance(int otype) {
        MyPublishFragment fragment = new MyPublishFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_FLAG, otype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        ActivityStackUtil.getInstance().finishSameButThis(mActivity);
        // mOtype is read before super.initBasic runs; initAdapter passes it to the adapter.
        mOtype = extras().get(EXTRA_FLAG, null);
        super.initBasic(savedInstanceState);
        // Selecting the all tab in code clears the filter and starts the first load through
        // reload, since loadAtFirst is empty.
        onViewClicked(mLlAllType);
        // Order kinds 1, 8 and 9 get no unpaid badge; for example otype 2 shows it.
        if (mOtype != 8 && mOtype != 9 && mOtype != 1) {
            mFlUnpaid.setVisibility(View.VISIBLE);
        } else {
            mFlUnpaid.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean lazyLoad() {
        return true;
    }

    /**
     * Taps on a whole row do nothing; only the child views handled in initAdapter react.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void loadAtFirst() {
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_my_publish;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps mList itself, so edits to mList followed by a notify call show up in
        // the list.
        mMyPublishAdapter = new MyPublishAdapter(mList);
        mMyPublishAdapter.setIsTaskReward(mOtype);
        // Each child click reads the tapped row from mList at that position and dispatches on the
        // clicked view's id.
        mMyPublishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyPublishBean.ListsDataBean listsDataBean = mList.get(position);
                String orders_code = listsDataBean.getOrders_code();
                String id = listsDataBean.getId();
                int info_status = mList.get(position).getInfo_status();
                String info_type = mList.get(position).getInfo_type();//是否是打赏1.资讯2.任务3.公益4.求助
                int bounty_status = mList.get(position).getBounty_status();//是否打赏支付
                int is_pause = listsDataBean.getIs_pause();
                switch (view.getId()) {
                    // Republish opens PublishActivity in republish mode with the row id and
                    // info_status as EXTRA_FROM; information rows always send bounty_status 1,
                    // other kinds send the row's own value, and an unknown info_type is routed as
                    // information.
                    case R.id.btn_republish:
                        //跳转至发布页面
                        //参数加上信息类型 info_type = 1资讯2任务3公益4求助
                        if ("1".equals(info_type)) {
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("bounty_status", 1)
                                    .with("extra_republish", true)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION)
                                    .go(PublishActivity.class);

                        } else if ("2".equals(info_type)) {
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("bounty_status", bounty_status)
                                    .with("extra_republish", true)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_TASK)
                                    .go(PublishActivity.class);
                        } else if ("3".equals(info_type)) {
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("extra_republish", true)
                                    .with("bounty_status", bounty_status)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_PUBLIC_WELFARE)
                                    .go(PublishActivity.class);
                        } else if ("4".equals(info_type)) {
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("extra_republish", true)
                                    .with("bounty_status", bounty_status)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_FOR_HELP)
                                    .go(PublishActivity.class);
                        } else {
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("extra_republish", true)
                                    .with("bounty_status", bounty_status)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION)
                                    .go(PublishActivity.class);
                        }
                        break;
                    case R.id.tv_detail:
                    // Welfare and help rows (types 3 and 4) open MyWelfareDetailActivity with only
                    // the order code; every other type opens MyAdvOrderDetailActivity with the
                    // order kind and info_status as well.
                    case R.id.ll_detail://跳转至订单详情
                        //通过info_type判断跳哪个界面
                        //info_type 1.信息 2.任务 3.公益 4.求助
                        if ("3".equals(info_type) || "4".equals(info_type)) {
                            starter()
                                    .with("orders_code", orders_code)
                                    .go(MyWelfareDetailActivity.class);
                        } else {
                            //不是公益
                            starter()
                                    .with("orders_code", orders_code)
                                    .with("EXTRA_IS_TASK_REWARD", mOtype)
                                    .with("EXTRA_FROM", info_status)
                                    .go(MyAdvOrderDetailActivity.class);
                        }
                        break;
                    // Delete asks first and then runs operation 1, which removes this row from
                    // mList on success.
                    case R.id.tv_delete:
                        //删除
                        showDialog(1, position, "提示", "确定删除该订单？");
                        break;
                    case R.id.tv_cancel://取消
                        // A bounty_status of 1 gets the longer warning about the remaining amount
                        // going back to the balance; both messages lead to operation 2.
                        if (bounty_status == 1) {
                            showDialog(2, position, "提示", "确认取消订单吗？取消后不可恢复，\n订单剩余金额将退回账户余额？");
                        } else {
                            showDialog(2, position, "提示", "确定取消信息吗？");
                        }

                        break;
                    // Operation 3 after confirmation; its request only shows a toast and does not
                    // refresh the list.
                    case R.id.tv_speed_review://催促审核
                        showDialog(3, position, "提示", "确定催促审核？");
                        break;
                    // Paying skips the confirmation dialog and goes straight to operation 4.
                    case R.id.tv_pay://待支付去付款
                        httpOprate(4, position);
                        break;
                    case R.id.tv_preview://预览
                        starter()
                                .with("ri_id", id)
                                .with("orders_code", orders_code)
                                .go(InfoDetailActivity.class);
                        break;
                    case R.id.tv_testify://找人证明 待通过状态下 跳我找人证明
                        // info_status is passed to the witness screen as a string.
                        starter()
                                .with("orders_code", orders_code)
                                .with("ri_id", id)
                                .with("EXTRA_IS_PASS", "" + info_status)
                                .go(WitnessInfoActivity.class);
                        break;
                    case R.id.tv_modify://修改 编辑订单
                        // Edit opens PublishActivity like republish but without extra_republish;
                        // unlike republish, an unknown info_type opens nothing.
                        if ("1".equals(info_type)) {
                            //资讯
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("bounty_status", 1)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION)
                                    .go(PublishActivity.class);

                        } else if ("2".equals(info_type)) {
                            //任务
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("bounty_status", bounty_status)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_TASK)
                                    .go(PublishActivity.class);
                        } else if ("3".equals(info_type)) {
                            //公益
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("bounty_status", bounty_status)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_PUBLIC_WELFARE)
                                    .go(PublishActivity.class);
                        } else if ("4".equals(info_type)) {
                            //求助
                            starter()
                                    .with("id", id)
                                    .with("EXTRA_FROM", info_status)
                                    .with("bounty_status", bounty_status)
                                    .with("otype", PublishTypeBean.PUBLISH_TYPE_FOR_HELP)
                                    .go(PublishActivity.class);
                        }

                        break;

                    case R.id.btn_more:
                        // The popup is rebuilt for this row so its entries match the row's
                        // info_status, then shown anchored to the more button.
                        initListPopupIfNeed(position);
                        mListPopup.setAnimStyle(3);
                        mListPopup.setPreferredDirection(0);
                        mListPopup.setPositionOffsetYWhenTop(0);
                        mListPopup.show(view);
                        break;
                    case R.id.tv_start_pause_order://开始/暂停接单
                        // is_pause 0 asks to pause and 1 asks to resume; both run operation 5, and
                        // any other value shows no dialog.
                        if (is_pause == 0) {
                            showDialog(5, position, "提示", "确定暂停接单？");
                        } else if (is_pause == 1) {
                            showDialog(5, position, "提示", "确定开始接单？");
                        }
                        break;
                }
            }
        });
        return mMyPublishAdapter;
    }

    /**
     * Builds a ListPopup whose entries depend on info_status: status 1 and status 5 offer cancel
     * and republish, status 4 offers only republish, and only these three statuses set entries.
     * The click listener matches the tapped entry's label against the entry texts, acts on it, and
     * then dismisses the popup.
     */
    private void initListPopupIfNeed(int position) {
        // The row object is captured when the popup is built, while the status values used on
        // click are read again from mList at the same position.
        final MyPublishBean.ListsDataBean listsDataBean = mMyPublishAdapter.getItem(position);
        String[] items = null;
        switch (listsDataBean.getInfo_status()) {
            case 1:
                items = new String[]{"取消", "再发一条"};
                break;
            case 4:
                items = new String[]{"再发一条"};
                break;
            case 5:
                //已关闭
                if (listsDataBean.getBounty_status() == 1) {
                    //未支付打赏
                    items = new String[]{"取消", "再发一条"};

                } else {
                    items = new String[]{"取消", "再发一条"};
                }
                break;
        }
        List<String> dataList = new ArrayList<>();
        Collections.addAll(dataList, items);
        // Each entry uses the item_ticket_operate layout, whose view the click handler casts to
        // TextView to read its label.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_ticket_operate, dataList);
        mListPopup = new ListPopup(getContext(), 2, adapter);
        // Width is the library's b200 dimension; height wraps the entries.
        mListPopup.create(getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b200),
                WindowManager.LayoutParams.WRAP_CONTENT, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view1, int position1, long id) {
                        // The label text decides the action, so the compared strings must match
                        // the entry texts set above.
                        TextView textView = (TextView) view1;
                        CharSequence title = textView.getText();

                        String ri_id = listsDataBean.getId();
                        int info_status = mList.get(position).getInfo_status();
                        int bounty_status = mList.get(position).getBounty_status();
                        String info_type = listsDataBean.getInfo_type();
                        String orders_code = listsDataBean.getOrders_code();
                        if ("取消".equals(title)) {
                            // Here the long warning needs both bounty_status 1 and an info_status
                            // other than 1, which differs from the row cancel button's check.
                            if (bounty_status == 1 && info_status != 1) {
                                showDialog(2, position, "提示", "确认取消订单吗？取消后不可恢复，\n订单剩余金额将退回账户余额？");
                            } else {
                                showDialog(2, position, "提示", "确定取消信息吗？");
                            }

                        } else if ("预览".equals(title)) {
                            starter()
                                    .with("ri_id", ri_id)
                                    .with("orders_code", orders_code)
                                    .go(InfoDetailActivity.class);
                        } else if ("找人证明".equals(title)) {
                            starter()
                                    .with("orders_code", orders_code)
                                    .with("ri_id", ri_id)
                                    .with("EXTRA_IS_PASS", "" + info_status)
                                    .go(WitnessInfoActivity.class);
                        } else if ("再发一条".equals(title)) {
                            // Same routing as the row's republish button, using the row id
                            // captured when the popup was built.
                            if ("1".equals(info_type)) {
                                //资讯
                                starter()
                                        .with("id", ri_id)
                                        .with("EXTRA_FROM", info_status)
                                        .with("bounty_status", 1)
                                        .with("extra_republish", true)
                                        .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION)
                                        .go(PublishActivity.class);
                            } else if ("2".equals(info_type)) {
                                //任务
                                starter()
                                        .with("id", ri_id)
                                        .with("EXTRA_FROM", info_status)
                                        .with("bounty_status", bounty_status)
                                        .with("extra_republish", true)
                                        .with("otype", PublishTypeBean.PUBLISH_TYPE_TASK)
                                        .go(PublishActivity.class);
                            } else if ("3".equals(info_type)) {
                                //公益
                                starter()
                                        .with("id", ri_id)
                                        .with("EXTRA_FROM", info_status)
                                        .with("extra_republish", true)
                                        .with("bounty_status", bounty_status)
                                        .with("otype", PublishTypeBean.PUBLISH_TYPE_PUBLIC_WELFARE)
                                        .go(PublishActivity.class);
                            } else if ("4".equals(info_type)) {
                                //求助
                                starter()
                                        .with("id", ri_id)
                                        .with("EXTRA_FROM", info_status)
                                        .with("extra_republish", true)
                                        .with("bounty_status", bounty_status)
                                        .with("otype", PublishTypeBean.PUBLISH_TYPE_FOR_HELP)
                                        .go(PublishActivity.class);
                            } else {
                                starter()
                                        .with("id", ri_id)
                                        .with("EXTRA_FROM", info_status)
                                        .with("extra_republish", true)
                                        .with("bounty_status", bounty_status)
                                        .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION)
                                        .go(PublishActivity.class);
                            }
                        }
                        mListPopup.dismiss();
                    }
                });
        mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mListPopup.dismiss();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of RESULT_OK restarts the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public void loadMore() {
        // Asks for mPage, which the last applied response already advanced; for example after page
        // 1 is applied mPage is 2.
        loadData();
    }

    @Override
    public void reload() {
        // Only the page number is reset here; mList is cleared when the first-page response is
        // applied, so the old rows stay visible until then.
        mPage = 1;
        loadData();
        // Sent right after the request is queued, without waiting for its answer.
        ActivityStackUtil.getInstance().sendEvent(FLAG, null, (byte) 2);
    }

    @OnClick({R.id.ll_all_type, R.id.ll_waiting_payment, R.id.ll_waiting_publish, R.id.ll_processing, R.id.ll_done, R.id.ll_canceled})
    public void onViewClicked(View view) {
        // The previous tab is cleared before the new one is marked.
        if (mLastView != null) mLastView.setSelected(false);
        mLastView = view;
        mLastView.setSelected(true);
        // Tabs map to filters: all null, waiting payment 1, waiting publish 2, processing 3, done
        // 4, canceled 5; any other id leaves the filter unchanged, and every tap reloads.
        switch (view.getId()) {
            case R.id.ll_all_type://全部
                mReleaseStatus = null;
                break;
            case R.id.ll_canceled://已取消
                mReleaseStatus = 5;
                break;
            case R.id.ll_done://已完成
                mReleaseStatus = 4;
                break;
            case R.id.ll_processing:
                mReleaseStatus = 3;
                break;
            case R.id.ll_waiting_payment://待支付
                mReleaseStatus = 1;
                break;
            case R.id.ll_waiting_publish://待发布
                mReleaseStatus = 2;
                break;
            default:
                break;
        }
        reload();
    }

    @Override
    public void onMyEvent(int flag, Object obj) {
        // Flag 3 reloads; flag 1922 matches the tag given to PayDialog3 for payments started here,
        // and only a result code of 0 reloads.
        if (flag == 3) {
            reload();
        }

        // 微信支付结果，成功后刷新
        if (obj instanceof EventPayWechat && ("" + flag).equals("1922")) {
            if (((EventPayWechat) obj).getCode() == 0) {
                reload();
            }
        }

    }

    /**
     * 弹出提示框
     */
    private void showDialog(final int oprate, final int position, String title, String msg) {
        // For order kind 2, a cancel is refused with a toast while the row still has open
        // complaints, order-taking requests or bounty requests, checked in that order; every other
        // case reaches the confirmation dialog.
        final MyPublishBean.ListsDataBean listsDataBean = mList.get(position);
        if (mOtype == 2) {
            if (oprate == 2) {//取消信息/订单
                if (listsDataBean.getComplaint_num() != 0) {
                    QToast.showToast("还有未处理的仲裁投诉，无法取消该订单");
                    return;
                } else if (listsDataBean.getOrders_inquire_num() != 0) {
                    QToast.showToast("还有未处理的接单请求，无法取消该订单");
                    return;
                } else if (listsDataBean.getBounty_inquire_num() != 0) {
                    QToast.showToast("还有未处理的赏金请求，无法取消该订单");
                    return;
                }
            }
        }
        // One CommonDialog is created lazily and reused; each call replaces its title, message and
        // listener, so confirming runs the operation and row of the latest call.
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(mActivity);
        }
        mCommonDialog.setTitle(title)
                .setMessage(msg)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The request is sent before the dialog closes.
                        httpOprate(oprate, position);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();

    }

    /**
     * 删除等操作
     */
    private void httpOprate(int oprate, final int position) {
        // The row is looked up once at call time; callbacks later use the captured row object or
        // the captured position.
        final MyPublishBean.ListsDataBean listsDataBean = mList.get(position);
        String orders_code = listsDataBean.getOrders_code();
        String info_type = mList.get(position).getInfo_type();
        int info_status = mList.get(position).getInfo_status();
        if (oprate == 1) {//删除
            HttpHelper.getApi().ordersReleaseDel(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> response) {
                    QToast.showToast("删除成功");
                    // The deleted row is removed itself, not by its position, which a reload in the
                    // meantime may have given to another row. The rest of the list is not refetched.
                    mList.remove(listsDataBean);
                    mMyPublishAdapter.notifyDataSetChanged();
                }
            });
        } else if (oprate == 2) {//取消订单
            // Rows with info_status 5 cancel through Missionout when bounty_status is 1 and
            // through ordersReleaseCanl otherwise; other statuses cancel through canl for types 3
            // and 4 and through ordersReleaseCanl for the rest.
            if (info_status == 5) {//订单关闭,取消
                if (listsDataBean.getBounty_status() == 1) {//未支付打赏
                    HttpHelper.getApi().OrdersReleaseMissionout(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> response) {
                            QToast.showToast("取消成功");
                            // Successful cancels reload from page 1 rather than editing mList.
                            reload();
                        }
                    });
                } else {
                    HttpHelper.getApi().ordersReleaseCanl(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> response) {
                            QToast.showToast("取消成功");
                            reload();
                        }
                    });
                }
            } else {//待发布取消其他不管是否支付打赏都直接取消
                if ("3".equals(info_type) || "4".equals(info_type)) {
                    HttpHelper.getApi().canl(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> response) {
                            QToast.showToast("取消成功");
                            reload();
                        }
                    });
                } else {
                    HttpHelper.getApi().ordersReleaseCanl(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> response) {
                            QToast.showToast("取消成功");
                            // getRedSign runs here and again inside reload's loadData, so the
                            // badge counts are requested twice.
                            getRedSign();
                            reload();
                        }
                    });
                }

            }
        } else if (oprate == 3) {//催促审核
            HttpHelper.getApi().commonUrge(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> response) {
                    QToast.showToast("催促成功");
                }
            });
        } else if (oprate == 4) {
            //去支付
            mPayDialog3 = new PayDialog3(mActivity, "1922");
            mPayDialog3.setCallback(new PayDialog3.Callback() {
                @Override
                public void onPaySuccess(Result<PayEntity> response) {
                    //待支付去付款
                    if (mReleaseStatus != null) {
                        mList.remove(position);
                        mMyPublishAdapter.notifyDataSetChanged();
                    } else {
                        reload();
                    }
                    getRedSign();
                }

                @Override
                public void onFailure(Result<PayEntity> response) {

                }
            }).show(orders_code);
        } else if (oprate == 5) {//开始/暂停接单
            HttpHelper.getApi().OrdersReleasePauseOrder(PreferencesUtils.getToken(mActivity), orders_code).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> response) {
                    // The pause flag is flipped locally without reloading: 0 becomes 1 and any
                    // other value becomes 0.
                    listsDataBean.setIs_pause(listsDataBean.getIs_pause() == 0 ? 1 : 0);
                    mMyPublishAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // Badge counts are refreshed with every page load, including each loadMore.
        getRedSign();
        // The generation is taken before the request; any later reload or loadMore raises it and
        // makes this response stale.
        final int generation = ++mLoadGeneration;
        HttpHelper.getApi().newOordersReleaseList(PreferencesUtils.getToken(mActivity),
                mReleaseStatus, mOtype, mPage).enqueue(new SingleCallback<Result<MyPublishBean>>() {
            @Override
            public void onSuccess(Result<MyPublishBean> response) {
                // Only the answer to the most recent request is applied.
                if (generation != mLoadGeneration) return;
                // The post-increment compares the old page: for page 1 the list is cleared and
                // mPage becomes 2, for page 2 it becomes 3 and rows are appended.
                if (mPage++ == 1) mList.clear();
                boolean lastPage = true;
                if (response.getData() != null) {
                    // mPage is at most 2 only right after a first-page response, so the domain is
                    // taken from page 1 only.
                    if (mPage <= 2) {
                        mMyPublishAdapter.setDomain(response.getData().getDomain());
                    }
                    // A missing data object or a missing or empty list marks the last page; any
                    // rows at all keep paging open.
                    if (response.getData().getLists_data() != null && response.getData().getLists_data().size() > 0) {
                        mList.addAll(response.getData().getLists_data());
                        lastPage = false;
                    }
                }
                // Passes the last-page flag and false to the base list's refresh.
                notifyDataSetChanged(lastPage, false);
            }
        });
    }


    /**
     * Shows each count on its badge when above zero and hides the badge otherwise; for example
     * counts 3, 0, 1 show "3", hide the second badge and show "1".
     */
    public void loadTabNumber(int total_inquire_count_1, int total_inquire_count_2, int total_inquire_count_3) {
        if (total_inquire_count_1 > 0) {
            mBtnNumUnpaid.setVisibility(View.VISIBLE);
            mBtnNumUnpaid.setText(total_inquire_count_1 + "");
        } else {
            mBtnNumUnpaid.setVisibility(View.GONE);
        }
        if (total_inquire_count_2 > 0) {
            mBtnNumUnpublish.setVisibility(View.VISIBLE);
            mBtnNumUnpublish.setText(total_inquire_count_2 + "");
        } else {
            mBtnNumUnpublish.setVisibility(View.GONE);
        }
        if (total_inquire_count_3 > 0) {
            mBtnNumDoing.setVisibility(View.VISIBLE);
            mBtnNumDoing.setText(total_inquire_count_3 + "");
        } else {
            mBtnNumDoing.setVisibility(View.GONE);
        }
    }

    /**
     * 红点角标
     */
    private void getRedSign() {
        // For order kind 1 the "a" counts are used and the third count is forced to 0, which hides
        // the in-progress badge; other kinds use the three "b" counts. The response and counts are
        // kept in fields before loadTabNumber updates the badges.
        HttpHelper.getApi().redsign(PreferencesUtils.getToken(mActivity), RedSignBean.REDSIGN_TYPE_MY_PUBLISH).enqueue(new SingleCallback<Result<RedSignBean>>() {
            @Override
            public void onSuccess(Result<RedSignBean> response) {
                mRedSignBean = response.getData();
                if (mOtype == 1) {
                    mTotal_num_1 = mRedSignBean.getTotal_numa_1();
                    mTotal_num_2 = mRedSignBean.getTotal_numa_2();
                    mTotal_num_3 = 0;
                } else {
                    mTotal_num_1 = mRedSignBean.getTotal_numb_1();
                    mTotal_num_2 = mRedSignBean.getTotal_numb_2();
                    mTotal_num_3 = mRedSignBean.getTotal_numb_3();
                }
                loadTabNumber(mTotal_num_1, mTotal_num_2, mTotal_num_3);
            }
        });
    }
}
