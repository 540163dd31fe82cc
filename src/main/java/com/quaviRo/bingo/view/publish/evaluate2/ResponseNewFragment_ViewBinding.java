/*
 * Binds the fragment's two views for ButterKnife: the constructor finds each one by id in source
 * and assigns it to the fragment's field, and findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind nulls those fields and drops the target.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ResponseNewFragment_ViewBinding implements Unbinder {
    private ResponseNewFragment target;

    public ResponseNewFragment_ViewBinding(ResponseNewFragment target, View source) {
        this.target = target;

        target.mElResponse = Utils.findRequiredViewAsType(source, R.id.el_response, "field 'mElResponse'", CustomExpandableListView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ResponseNewFragment target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mElResponse = null;
        target.mSwipeRefreshLayout = null;
    }
}
