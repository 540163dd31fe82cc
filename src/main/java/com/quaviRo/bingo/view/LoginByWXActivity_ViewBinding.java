/*
 * Connects LoginByWXActivity's four clickable views to its fields and to its onViewClicked
 * handler, and undoes that in unbind. Each view is looked up as required in the given root, cast
 * to the field type, and kept in a private field. It then gets a debouncing listener that forwards
 * the clicked view, so one handler switches on the id.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class LoginByWXActivity_ViewBinding implements Unbinder {
    private LoginByWXActivity target;

    private View linearWxLoginView;
    private View phoneLoginView;
    private View privacyView;
    private View serviceProtocolView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public LoginByWXActivity_ViewBinding(LoginByWXActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginByWXActivity_ViewBinding(final LoginByWXActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, naming the quoted field and method, if the id is missing from
        // the layout. Layout changes must keep all four ids.
        view = Utils.findRequiredView(source, R.id.linear_wx_login, "field 'mLinearWxLogin' and method 'onViewClicked'");
        target.mLinearWxLogin = Utils.castView(view, R.id.linear_wx_login, "field 'mLinearWxLogin'", LinearLayout.class);
        // The view is kept separately so unbind can remove its listener after the activity's field
        // has been cleared.
        linearWxLoginView = view;

        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'mTvPhoneLogin' and method 'onViewClicked'");
        target.mTvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
        phoneLoginView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
        target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
        privacyView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_protocol, "field 'mTvServiceProtocol' and method 'onViewClicked'");
        target.mTvServiceProtocol = Utils.castView(view, R.id.tv_service_protocol, "field 'mTvServiceProtocol'", TextView.class);
        serviceProtocolView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByWXActivity bindingTarget = target;
        // A second call throws, so unbind must run exactly once per binding.
        if (bindingTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The activity's references are cleared first, then each saved view loses its listener, so
        // the views no longer point back to the activity.
        bindingTarget.mLinearWxLogin = null;
        bindingTarget.mTvPhoneLogin = null;
        bindingTarget.mTvPrivacy = null;
        bindingTarget.mTvServiceProtocol = null;

        linearWxLoginView.setOnClickListener(null);
        linearWxLoginView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        serviceProtocolView.setOnClickListener(null);
        serviceProtocolView = null;
    }
}
