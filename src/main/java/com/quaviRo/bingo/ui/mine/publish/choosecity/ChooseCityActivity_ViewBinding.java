/*
 * Wires the province and district views of ChooseCityActivity to its onViewClicked handler and
 * removes that wiring on unbind. The constructor finds each required view, stores it and attaches
 * a debouncing listener. unbind clears the target and both listeners, and it can succeed only once
 * per binding.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
    private ChooseCityActivity target;

    public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
        // With only the activity given, views are searched from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the text names the handler in that error
        // message.
        view = Utils.findRequiredView(source, R.id.tv_province, "method 'onViewClicked'");
        // Kept so unbind can detach the listener later.
        viewSource1 = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distrace, "method 'onViewClicked'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCityActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing the listeners drops their captured references to the activity.
        this.viewSource1.setOnClickListener(null);
        this.viewSource1 = null;

        this.viewSource2.setOnClickListener(null);
        this.viewSource2 = null;
    }

    private View viewSource1;
    private View viewSource2;


}
