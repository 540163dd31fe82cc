/*
 * Binds the list fragment's views from the inflated layout, wires its four filter buttons to
 * onViewClicked, and clears all of it on unbind. The constructor looks up each required view by id
 * and casts it into the target field. For the filter buttons, it also keeps the view in a field so
 * unbind can remove its listener. unbind may run once; a second call throws because target is
 * already null.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class InfoPayListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, where null marks the bindings as already
     * released.
     */
    private InfoPayListFragment target;

    /**
     * Filter button views, kept only so unbind can detach their click listeners.
     */
    private View llAllTypeView;
    private View llWaitingAuditView;
    private View llDoingView;
    private View llFinishedView;

    public InfoPayListFragment_ViewBinding(final InfoPayListFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from source; the message text names the
        // field and method that need the view.
        View view = Utils.findRequiredView(source, R.id.ll_all_type, "field 'mLlAllType' and method 'onViewClicked'");
        target.mLlAllType = Utils.castView(view, R.id.ll_all_type, "field 'mLlAllType'", QMUIRoundButton.class);
        llAllTypeView = view;
        // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so rapid
        // taps on a filter do not each start a reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_waiting_audit, "field 'mLlWaitingAudit' and method 'onViewClicked'");
        target.mLlWaitingAudit = Utils.castView(view, R.id.ll_waiting_audit, "field 'mLlWaitingAudit'", QMUIRoundButton.class);
        llWaitingAuditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Badge and container views have no click handler, so findRequiredViewAsType looks them up
        // and casts them in one call.
        target.mBtnNumAudit = Utils.findRequiredViewAsType(source, R.id.btn_num_audit, "field 'mBtnNumAudit'", QMUIRoundButton.class);
        target.mFlWaitingAudit = Utils.findRequiredViewAsType(source, R.id.fl_waiting_audit, "field 'mFlWaitingAudit'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_doing, "field 'mLlDoing' and method 'onViewClicked'");
        target.mLlDoing = Utils.castView(view, R.id.ll_doing, "field 'mLlDoing'", QMUIRoundButton.class);
        llDoingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mBtnNumDoing = Utils.findRequiredViewAsType(source, R.id.btn_num_doing, "field 'mBtnNumDoing'", QMUIRoundButton.class);
        view = Utils.findRequiredView(source, R.id.ll_finished, "field 'mLlFinished' and method 'onViewClicked'");
        target.mLlFinished = Utils.castView(view, R.id.ll_finished, "field 'mLlFinished'", QMUIRoundButton.class);
        llFinishedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mBtnNumFinished = Utils.findRequiredViewAsType(source, R.id.btn_num_finished, "field 'mBtnNumFinished'", QMUIRoundButton.class);
        // The list and refresh views use the library R ids, matching the fragment's annotations.
        target.mCoreListViewId = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.core_list_view_id, "field 'mCoreListViewId'", RecyclerView.class);
        target.mCoreListRefreshId = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.core_list_refresh_id, "field 'mCoreListRefreshId'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail fast
        // instead of touching cleared views.
        InfoPayListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlAllType = null;
        target.mLlWaitingAudit = null;
        target.mBtnNumAudit = null;
        target.mFlWaitingAudit = null;
        target.mLlDoing = null;
        target.mBtnNumDoing = null;
        target.mLlFinished = null;
        target.mBtnNumFinished = null;
        target.mCoreListViewId = null;
        target.mCoreListRefreshId = null;

        // Listeners are removed from the stored views so they stop calling into the fragment after
        // unbind.
        llAllTypeView.setOnClickListener(null);
        llAllTypeView = null;
        llWaitingAuditView.setOnClickListener(null);
        llWaitingAuditView = null;
        llDoingView.setOnClickListener(null);
        llDoingView = null;
        llFinishedView.setOnClickListener(null);
        llFinishedView = null;
    }
}
