/*
 * Connects ShareListActivity to its layout by looking up three counter TextViews and the sort view
 * and assigning each to its field. The sort view calls onViewClicked through a debounced click
 * listener. unbind clears those fields and the listener, and throws if called twice.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ShareListActivity_ViewBinding implements Unbinder {

    private ShareListActivity target;

    private View view2131232143;

    public ShareListActivity_ViewBinding(ShareListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShareListActivity_ViewBinding(final ShareListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
        target.mTvClickNum = Utils.findRequiredViewAsType(source, R.id.tv_click_num, "field 'mTvClickNum'", TextView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
        // tv_order_by serves as both a field and a click target, so it is looked up once and then
        // cast to TextView; a wrong type throws.
        view = Utils.findRequiredView(source, R.id.tv_order_by, "field 'mTvOrderBy' and method 'onViewClicked'");
        target.mTvOrderBy = Utils.castView(view, R.id.tv_order_by, "field 'mTvOrderBy'", TextView.class);
        // Held so unbind can detach the listener from this same view.
        view2131232143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        ShareListActivity target = this.target;
        // Throws on a second call, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvShareNum = null;
        target.mTvClickNum = null;
        target.mTvReadNum = null;
        target.mTvOrderBy = null;

        view2131232143.setOnClickListener(null);
        view2131232143 = null;

    }

}
