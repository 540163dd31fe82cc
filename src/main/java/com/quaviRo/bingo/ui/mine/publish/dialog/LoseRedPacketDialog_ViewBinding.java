/*
 * Connects LoseRedPacketDialog's fields to views found by id, wires the close icon's clicks to
 * onViewClicked, and releases both in unbind. ButterKnife's Utils throws when an id is missing or
 * has the wrong type, so every listed id must exist in the layout. unbind works only once.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class LoseRedPacketDialog_ViewBinding implements Unbinder {
    private LoseRedPacketDialog target;

    private View view2131231199;

    public LoseRedPacketDialog_ViewBinding(LoseRedPacketDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public LoseRedPacketDialog_ViewBinding(final LoseRedPacketDialog target, View source) {
        this.target = target;

        View view;
        target.mView1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'mView1'", ImageView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
        target.mLinearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'mLinearInfo'", LinearLayout.class);
        // The close view is kept in view2131231199 as well as cast into mIvClose, so unbind can
        // later detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view2131231199 = view;
        // Debounced, so a quick double tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvWarmWord = Utils.findRequiredViewAsType(source, R.id.tv_warm_word, "field 'mTvWarmWord'", TextView.class);
    }

    @Override
    public void unbind() {
        LoseRedPacketDialog target = this.target;
        // A repeated unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView1 = null;
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mIvIsVerified = null;
        target.mLinearInfo = null;
        target.mIvClose = null;
        target.mTvWarmWord = null;

        // Detaching the listener frees its captured reference to the dialog.
        view2131231199.setOnClickListener(null);
        view2131231199 = null;
    }
}
