/*
 * Binds the header views and the reward button of OrderReceiverActivity by id, and routes button
 * clicks to onViewClicked. unbind clears all of them, including the click listener.
 */
package com.quaviRo.bingo.view.orderreceiver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class OrderReceiverActivity_ViewBinding implements Unbinder {
    private OrderReceiverActivity target;

    /**
     * The button view is kept in a field so that unbind can remove its click listener.
     */
    private View orderRewardView;

    /**
     * With no root view given, the activity window's decor view is used to search for the views.
     */
    public OrderReceiverActivity_ViewBinding(OrderReceiverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listener below captures it.
     */
    public OrderReceiverActivity_ViewBinding(final OrderReceiverActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type. A
        // layout without any of these ids fails here.
        target.mTvRecevierCount = Utils.findRequiredViewAsType(source, R.id.tv_recevier_count, "field 'mTvRecevierCount'", TextView.class);
        target.mIvOwnHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_own_head_image, "field 'mIvOwnHeadImage'", QMUIRadiusImageView.class);
        target.mTvOwnUserName = Utils.findRequiredViewAsType(source, R.id.tv_own_user_name, "field 'mTvOwnUserName'", TextView.class);
        target.mIvOwnIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_own_is_verified, "field 'mIvOwnIsVerified'", ImageView.class);
        target.mTvReceiveOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_order_time, "field 'mTvReceiveOrderTime'", TextView.class);
        target.mLinearOwnIsReceiveOrder = Utils.findRequiredViewAsType(source, R.id.linear_own_is_receive_order, "field 'mLinearOwnIsReceiveOrder'", LinearLayout.class);
        // The view is found first and cast separately, because both the field and the click
        // binding need the same view.
        orderRewardView = Utils.findRequiredView(source, R.id.tv_order_reward, "field 'mTvOrderReward' and method 'onViewClicked'");
        target.mTvOrderReward = Utils.castView(orderRewardView, R.id.tv_order_reward, "field 'mTvOrderReward'", TextView.class);
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so one
        // tap triggers onViewClicked only once.
        orderRewardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OrderReceiverActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRecevierCount = null;
        target.mIvOwnHeadImage = null;
        target.mTvOwnUserName = null;
        target.mIvOwnIsVerified = null;
        target.mTvReceiveOrderTime = null;
        target.mLinearOwnIsReceiveOrder = null;
        target.mTvOrderReward = null;

        // The listener is removed so the button no longer calls into the activity once the
        // bindings are cleared.
        orderRewardView.setOnClickListener(null);
        orderRewardView = null;
    }
}
