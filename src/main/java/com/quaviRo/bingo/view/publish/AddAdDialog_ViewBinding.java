/*
 * Wires six age-option views of an AddAdDialog to the dialog's onViewClicked handler, and removes
 * that wiring on unbind. The constructor finds each view by id under the source view and keeps it
 * in a field. It then attaches a debounced listener that passes the clicked view on, so the one
 * handler receives which option was tapped. unbind may run only once; it drops the dialog and
 * detaches every listener.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class AddAdDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind treats null as already cleared.
     */
    private AddAdDialog target;

    /**
     * Kept only so unbind can detach the listeners attached here.
     */
    private View viewRgAgeAll;
    private View viewRgAge1;
    private View viewRgAge2;
    private View viewRgAge3;
    private View viewRgAge4;
    private View viewRgAge;

    public AddAdDialog_ViewBinding(AddAdDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AddAdDialog_ViewBinding(final AddAdDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the quoted text names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.rg_age_all, "method 'onViewClicked'");
        viewRgAgeAll = view;
        // The debouncing listener suppresses a second click arriving in quick succession, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg_age_1, "method 'onViewClicked'");
        viewRgAge1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg_age_2, "method 'onViewClicked'");
        viewRgAge2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg_age_3, "method 'onViewClicked'");
        viewRgAge3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg_age_4, "method 'onViewClicked'");
        viewRgAge4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rg_age, "method 'onViewClicked'");
        viewRgAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A repeat call fails here instead of dereferencing the view fields nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewRgAgeAll.setOnClickListener(null);
        viewRgAgeAll = null;
        viewRgAge1.setOnClickListener(null);
        viewRgAge1 = null;
        viewRgAge2.setOnClickListener(null);
        viewRgAge2 = null;
        viewRgAge3.setOnClickListener(null);
        viewRgAge3 = null;
        viewRgAge4.setOnClickListener(null);
        viewRgAge4 = null;
        viewRgAge.setOnClickListener(null);
        viewRgAge = null;
    }
}
