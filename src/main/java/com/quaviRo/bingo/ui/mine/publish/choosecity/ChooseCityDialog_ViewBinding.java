/*
 * Connects the dialog's three RecyclerView fields and routes clicks on the search, close and
 * finish views to its onViewClicked, as ButterKnife does for @BindView and @OnClick. Each lookup
 * is required, so a layout without one of these ids fails when binding. unbind clears the fields
 * and listeners once; a second call throws IllegalStateException.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ChooseCityDialog_ViewBinding implements Unbinder {
    private ChooseCityDialog target;

    private View ivSearchView;
    private View ivCloseView;
    private View tvFinishSelectView;

    public ChooseCityDialog_ViewBinding(ChooseCityDialog target) {
        // Looks views up under the window's decor view, so the dialog's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCityDialog_ViewBinding(final ChooseCityDialog target, View source) {
        this.target = target;

        target.mRecyclerviewProvince = Utils.findRequiredViewAsType(source, R.id.recyclerview_province, "field 'mRecyclerviewProvince'", RecyclerView.class);
        target.mRecyclerviewCity = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'mRecyclerviewCity'", RecyclerView.class);
        target.mRecyclerviewDistrace = Utils.findRequiredViewAsType(source, R.id.recyclerview_distrace, "field 'mRecyclerviewDistrace'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on finish reports
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish_select, "method 'onViewClicked'");
        tvFinishSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCityDialog target = this.target;
        // A null target marks an instance that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerviewProvince = null;
        target.mRecyclerviewCity = null;
        target.mRecyclerviewDistrace = null;

        // Detaching the listeners means the views no longer hold a reference to the dialog.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvFinishSelectView.setOnClickListener(null);
        tvFinishSelectView = null;
    }
}
