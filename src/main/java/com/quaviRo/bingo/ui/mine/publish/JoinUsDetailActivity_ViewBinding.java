/*
 * Connects JoinUsDetailActivity's count and selection text views from the layout and routes taps
 * on the selection text to onSelectionClick through a debouncing listener. unbind releases both
 * views and that listener.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class JoinUsDetailActivity_ViewBinding implements Unbinder {
    private JoinUsDetailActivity target;

    private View viewJoinSelection;

    public JoinUsDetailActivity_ViewBinding(JoinUsDetailActivity target) {
        // With no explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public JoinUsDetailActivity_ViewBinding(final JoinUsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
        // The selection view is kept so unbind can detach its click listener.
        view = Utils.findRequiredView(source, R.id.tv_join_selection, "field 'mTvJoinSelection' and method 'onSelectionClick'");
        target.mTvJoinSelection = Utils.castView(view, R.id.tv_join_selection, "field 'mTvJoinSelection'", TextView.class);
        viewJoinSelection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectionClick();
            }
        });
    }

    @Override
    public void unbind() {
        JoinUsDetailActivity target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvJoinCount = null;
        target.mTvJoinSelection = null;

        viewJoinSelection.setOnClickListener(null);
        viewJoinSelection = null;
    }
}
