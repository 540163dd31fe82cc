/*
 * Connects RewardMoneyRequestActivity to its layout. The constructor looks up five required
 * TextViews, assigns them to the activity's fields, and gives the type selector a debounced click
 * listener that calls onViewClicked. unbind reverses this by clearing the fields and the listener.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class RewardMoneyRequestActivity_ViewBinding implements Unbinder {

    private RewardMoneyRequestActivity target;

    private View view2131231316;

    /**
     * Uses the window's decor view as the root to search, so the activity's content view must
     * already be set.
     */
    public RewardMoneyRequestActivity_ViewBinding(RewardMoneyRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardMoneyRequestActivity_ViewBinding(final RewardMoneyRequestActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing view or a wrong type throws, and the message names
        // the field.
        target.mTvRequestCount = Utils.findRequiredViewAsType(source, R.id.tv_request_count, "field 'mTvRequestCount'", TextView.class);
        target.mTvAllowCount = Utils.findRequiredViewAsType(source, R.id.tv_allow_count, "field 'mTvAllowCount'", TextView.class);
        target.mTvRefuseCount = Utils.findRequiredViewAsType(source, R.id.tv_refuse_count, "field 'mTvRefuseCount'", TextView.class);
        target.mTvUndealCount = Utils.findRequiredViewAsType(source, R.id.tv_undeal_count, "field 'mTvUndealCount'", TextView.class);
        target.mTvRewardRequestType = Utils.findRequiredViewAsType(source, R.id.tv_reward_request_type, "field 'mTvRewardRequestType'", TextView.class);


        view = Utils.findRequiredView(source, R.id.linear_all_type, "method 'onViewClicked'");
        // Kept so unbind can remove the listener from this same view.
        view2131231316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        RewardMoneyRequestActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRequestCount = null;
        target.mTvAllowCount = null;
        target.mTvRefuseCount = null;
        target.mTvUndealCount = null;
        target.mTvRewardRequestType = null;

        view2131231316.setOnClickListener(null);
        view2131231316 = null;

    }

}
