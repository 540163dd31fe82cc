/*
 * Assigns the four VipMessageDialog view fields from the dialog's layout and clears them again on
 * unbind. No click handlers are set up, so unbind only has to null the fields and may run once per
 * instance.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class VipMessageDialog_ViewBinding implements Unbinder {

    private VipMessageDialog target;

    public VipMessageDialog_ViewBinding(VipMessageDialog target) {
        // The single-argument form uses the dialog window's decor view as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    public VipMessageDialog_ViewBinding(VipMessageDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the layout or the view has a different type, so
        // the layout and the field types must agree.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", AdjustIconTextView.class);
        target.mTvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'mTvLimitTime'", AdjustIconTextView.class);
        target.mTvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'mTvVipContent'", AdjustIconTextView.class);
    }

    @Override
    public void unbind() {
        VipMessageDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvLimitTime = null;
        target.mTvVipContent = null;
    }
}
