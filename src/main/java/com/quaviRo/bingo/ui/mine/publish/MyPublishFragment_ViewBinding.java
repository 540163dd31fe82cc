/*
 * Connects MyPublishFragment's three count buttons, unpaid container and six status areas from the
 * given root view. Every status area sends its clicks through a debouncing listener to the same
 * onViewClicked, which receives the tapped view so it can tell them apart. Only two of the six
 * areas are also stored as fields; the rest are reached only through their listeners. unbind
 * clears the fields, detaches all six listeners and throws if called twice.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MyPublishFragment_ViewBinding implements Unbinder {
    private MyPublishFragment target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the five view
     * fields below.
     */
    private View viewWaitingPayment;

    private View viewAllType;

    private View viewWaitingPublish;

    private View viewProcessing;

    private View viewDone;

    private View viewCanceled;

    /**
     * Only a root-view constructor exists, so the caller supplies the fragment's view.
     */
    public MyPublishFragment_ViewBinding(final MyPublishFragment target, View source) {
        this.target = target;

        View view;
        target.mBtnNumUnpaid = Utils.findRequiredViewAsType(source, R.id.btn_num_unpaid, "field 'mBtnNumUnpaid'", QMUIRoundButton.class);
        target.mBtnNumUnpublish = Utils.findRequiredViewAsType(source, R.id.btn_num_unpublish, "field 'mBtnNumUnpublish'", QMUIRoundButton.class);
        target.mBtnNumDoing = Utils.findRequiredViewAsType(source, R.id.btn_num_doing, "field 'mBtnNumDoing'", QMUIRoundButton.class);
        // Found as a plain view for the click, then cast to QMUIRoundButton for the field; the
        // cast fails if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.ll_waiting_payment, "field 'mLlWaitingPayment' and method 'onViewClicked'");
        target.mLlWaitingPayment = Utils.castView(view, R.id.ll_waiting_payment, "field 'mLlWaitingPayment'", QMUIRoundButton.class);
        viewWaitingPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlUnpaid = Utils.findRequiredViewAsType(source, R.id.fl_unpaid, "field 'mFlUnpaid'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_type, "field 'mLlAllType' and method 'onViewClicked'");
        target.mLlAllType = Utils.castView(view, R.id.ll_all_type, "field 'mLlAllType'", QMUIRoundButton.class);
        viewAllType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining four areas are bound only for clicks and have no field on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_waiting_publish, "method 'onViewClicked'");
        viewWaitingPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_processing, "method 'onViewClicked'");
        viewProcessing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_done, "method 'onViewClicked'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_canceled, "method 'onViewClicked'");
        viewCanceled = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPublishFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnNumUnpaid = null;
        target.mBtnNumUnpublish = null;
        target.mBtnNumDoing = null;
        target.mLlWaitingPayment = null;
        target.mFlUnpaid = null;
        target.mLlAllType = null;

        // Removing the listeners means these views no longer hold the fragment once the bindings
        // are cleared.
        viewWaitingPayment.setOnClickListener(null);
        viewWaitingPayment = null;
        viewAllType.setOnClickListener(null);
        viewAllType = null;
        viewWaitingPublish.setOnClickListener(null);
        viewWaitingPublish = null;
        viewProcessing.setOnClickListener(null);
        viewProcessing = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewCanceled.setOnClickListener(null);
        viewCanceled = null;
    }
}
