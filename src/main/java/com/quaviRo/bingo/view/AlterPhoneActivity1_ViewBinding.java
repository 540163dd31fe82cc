/*
 * Butter Knife binding for AlterPhoneActivity1. It fills the old-phone label, the code field and
 * the countdown link from the given root (the decor view by default). Clicks on the link and on
 * the bind button go to onViewClicked(View). unbind clears the three fields and both listeners; a
 * second unbind throws IllegalStateException because target is already null.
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

public class AlterPhoneActivity1_ViewBinding implements Unbinder {
    private AlterPhoneActivity1 target;

    private View view2131232032;
    private View view2131230826;

    public AlterPhoneActivity1_ViewBinding(AlterPhoneActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlterPhoneActivity1_ViewBinding(final AlterPhoneActivity1 target, View source) {
        this.target = target;

        View view;
        target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_old_phone, "field 'mTvOldPhone'", TextView.class);
        target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
        target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
        // Kept so unbind can remove the listener from the countdown link.
        view2131232032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bind button has no activity field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlterPhoneActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOldPhone = null;
        target.mEditVerificationCode = null;
        target.mTvGetVerificationCode = null;

        // Listeners are removed so the views no longer call into the released activity.
        view2131232032.setOnClickListener(null);
        view2131232032 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
    }
}
