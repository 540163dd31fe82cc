/*
 * Butter Knife binding for AlterPasswordActivity. It fills four view fields from the given root
 * (the decor view by default) and routes clicks on the code link and the confirm button to the
 * same onViewClicked(View), which switches on the view id. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears the fields and both
 * listeners, and throws IllegalStateException on a second call.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.pelvovio.bingo.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
    private AlterPasswordActivity target;

    private View view2131232032;
    private View view2131230839;

    public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
        target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
        // The code link is both a bound field and a click target, so one looked-up view is cast
        // for the field and also kept for unbind.
        view2131232032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", EditText.class);
        // The confirm button has no field in the activity; this reference exists only so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view2131230839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlterPasswordActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeat call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhone = null;
        target.mEditVerificationCode = null;
        target.mTvGetVerificationCode = null;
        target.mEditNewPassword = null;

        view2131232032.setOnClickListener(null);
        view2131232032 = null;
        view2131230839.setOnClickListener(null);
        view2131230839 = null;
    }
}
