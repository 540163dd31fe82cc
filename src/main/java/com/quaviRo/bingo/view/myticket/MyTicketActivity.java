/*
 * Screen that lists the user's coupons in a tab strip backed by a view pager. It also reacts to
 * gift messages arriving over the chat socket. initBasic builds the tabs from the parallel mTitles
 * and mFragments arrays and picks the starting tab from the otype extra. It then connects the chat
 * helper with the voucher bind type and registers a listener. That listener is removed again in
 * onDestroy. The two footer links either open the main screen with a from-ticket flag or open the
 * publish-coupon screen.
 */
package com.quaviRo.bingo.view.myticket;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.BaseHttpActivity;
import com.quaviRo.bingo.common.chat.ChatHelper;
import com.quaviRo.bingo.common.chat.ChatListener;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.ChatEntity;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.mine.dialog.GiftDialog;
import com.quaviRo.bingo.view.publish.PublishTicketActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.pelvovio.bingo.R;
import com.zhangke.websocket.SocketListener;

/**
 * 我的优惠券
 */
public class MyTicketActivity extends BaseHttpActivity implements IEvent {

    /**
     * Intent extra key holding a 1-based tab number, passed as a string.
     */
    public static final String EXTRA_OTYPE = "otype";

    @BindView(R.id.tabs_tickete_type)
    QMUITabSegment mTabsTicketeType;
    @BindView(R.id.viewpager_ticket)
    QMUIViewPager mViewpagerTicket;
    @BindView(R.id.linear_get_more_coupon)
    LinearLayout mLinearGetMoreCoupon;
    @BindView(R.id.linear_publish_more_coupon)
    LinearLayout mLinearPublishMoreCoupon;

    /**
     * Index i of mTitles labels the page mFragments[i], so both arrays must keep the same length
     * and order.
     */
    private String[] mTitles = new String[]{"我领取的"};
    private BaseFragment[] mFragments = new BaseFragment[]{new TicketGetTypeFragment()};

    private SocketListener mListener;
    private GiftDialog mGiftDialog;
    /**
     * 1-based tab number. A value of 1 selects the first tab, index 0.
     */
    private int mOtype = 1;

    @Override
    public void onMyEvent(int type, Object obj) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public void initBasic(Bundle bundle) {
        setTitle("我的券");
        // The extra is read as a string and parsed, with 1 as the fallback value. It is then
        // turned into a zero-based index for selectTab.
        mOtype = Numbers.stringToInt((String) extras().get(EXTRA_OTYPE),1);
        QMUIUtils.initTab(mActivity, getSupportFragmentManager(),
                mTabsTicketeType, mViewpagerTicket, mTitles, mFragments,
                true, cn.dujc.b720.R.dimen.b28);
        mTabsTicketeType.selectTab(mOtype - 1);
        mTabsTicketeType.addOnTabSelectedListener(
                new OnTabSelectedListenerImpl() {
                    @Override
                    public void onTabSelected(int index) {
                        // When the tab changes, this toggles which footer link is visible: the
                        // get-more-coupons link for index 0, the publish link for index 1.
                        if (index == 0) {
                            mLinearGetMoreCoupon.setVisibility(View.VISIBLE);
                            mLinearPublishMoreCoupon.setVisibility(View.GONE);
                        } else if (index == 1) {
                            mLinearPublishMoreCoupon.setVisibility(View.VISIBLE);
                            mLinearGetMoreCoupon.setVisibility(View.GONE);
                        }
                    }
                });

        // The socket is connected before the listener is added. The listener is stored in a field
        // so onDestroy can unregister the same instance.
        ChatHelper.connect(null, ChatHelper.BindType.VOUCHER);
        mListener = new ChatListener() {
            @Override
            public void onReceiveMessage(String type, ChatEntity chat) {
                // Only messages whose type is "gift" and that carry data are acted on. Everything
                // else is ignored.
                if (chat != null && "gift".equals(chat.getType())) {
                    ChatEntity.DataEntity data = chat.getData();
                    if (data != null) {
                        // The dialog is created lazily and reused for later gifts. If one is
                        // already on screen, a new gift does not replace it.
                        if (mGiftDialog == null) {
                            mGiftDialog = new GiftDialog(mActivity);
                        }
                        if (!mGiftDialog.isShowing()) {
                            mGiftDialog.show(null, data.getBusiness_name(), data.getGift_title(),
                                    data.getGift_img(), data.getVrg_id());
                        }
                        // A received gift also closes the QR dialog on the first page, checked
                        // with instanceof before the cast.
                        if (mFragments[0] instanceof TicketGetTypeFragment) {
                            ((TicketGetTypeFragment) mFragments[0]).dismissQrDialog();
                        }
                    }
                }
            }
        };
        ChatHelper.addListener(mListener);
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before the activity is torn down, so the chat helper stops
        // calling back into this screen and its dialog.
        if (mListener != null) {
            ChatHelper.removeListener(mListener);
        }
        super.onDestroy();
    }

    @OnClick({R.id.linear_get_more_coupon, R.id.linear_publish_more_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_get_more_coupon:
                //获取更多
                starter().with("EXTRA_FROM_TICKET", true).go(MainActivity.class);
                break;
            case R.id.linear_publish_more_coupon:
                //发布优惠券
                starter().go(PublishTicketActivity.class);
                break;
            default:
                break;
        }
    }
}
