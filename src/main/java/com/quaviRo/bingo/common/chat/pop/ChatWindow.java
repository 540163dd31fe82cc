/*
 * Popup window with a tab bar over a ViewPager whose pages are a MyMissionView, a MyPublishView
 * and a MyCollectView. initBasic creates the page views, links tabs and pager through
 * QMUIUtils.initTab, and selects mPosition. show displays the popup at a parent view, stores the
 * requested tab and switches the pager to it.
 */
package com.quaviRo.bingo.common.chat.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.dujc.core.ui.BasePopupWindow;

import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

/**
 * @desc 聊天-我的
 */
public class ChatWindow extends BasePopupWindow {
    @BindView(R.id.qmui_panel_tab)
    QMUITabSegment mQmuiPanelTab;
    @BindView(R.id.vp_panel_pager)
    ViewPager mVpPanelPager;

    /**
     * Tab titles. Their count sizes mContents and sets the range of valid positions.
     */
    private final String[] mTitles = {"我的任务", "我的发布", "我的收藏"};
    private final View[] mContents = new View[mTitles.length];

    /**
     * Tab to select; it keeps the last value passed to show.
     */
    private int mPosition = 0;

    public ChatWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.pop_chat_mine;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        initContents();
        // 初始化TabSegment
        QMUIUtils.initTab(mContext, mQmuiPanelTab, mVpPanelPager, mTitles, mContents, true, cn.dujc.b720.R.dimen.b26);
        switchToPosition();
    }

    public void show(View parent, int position) {
        // The popup is shown first, then the position is stored and applied, so the pager changes
        // tab while the popup is visible.
        super.showAtLocation(parent);
        mPosition = position;
        switchToPosition();
    }

    private void switchToPosition() {
        // Out-of-range positions fall back to the first tab. With three titles, 3 or -1 selects
        // tab 0, and 0 reaches the same result through the else branch.
        if (mPosition > 0 && mPosition < mTitles.length) {
            mVpPanelPager.setCurrentItem(mPosition);
        } else {
            mVpPanelPager.setCurrentItem(0);
        }
    }

    /**
     * 初始化内容
     */
    private void initContents() {
        // Each slot is filled only when empty, so a repeated initBasic reuses the views and the
        // data they already loaded.
        if (mContents[0] == null) mContents[0] = new MyMissionView(mContext);
        if (mContents[1] == null) mContents[1] = new MyPublishView(mContext);
        if (mContents[2] == null) mContents[2] = new MyCollectView(mContext);
    }

}
