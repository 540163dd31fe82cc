/*
 * Connects GetRedPacketDialog's annotated fields to views in a given view tree, routes clicks on
 * the close icon to onViewClicked, and undoes both in unbind. Each lookup goes through
 * ButterKnife's Utils, which throws if an id is absent or the view has the wrong type, so the
 * layout must contain every id listed here. unbind may run only once; it nulls every field and
 * removes the close listener.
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

public class GetRedPacketDialog_ViewBinding implements Unbinder {
    private GetRedPacketDialog target;

    private View view2131231199;

    public GetRedPacketDialog_ViewBinding(GetRedPacketDialog target) {
        // Searches the dialog window's decor view, so the dialog's layout must already be attached
        // to its window when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public GetRedPacketDialog_ViewBinding(final GetRedPacketDialog target, View source) {
        this.target = target;

        View view;
        target.mView1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'mView1'", ImageView.class);
        target.mTvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'mTvRedNum'", TextView.class);
        target.mTvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'mTvRed'", TextView.class);
        target.mLinearRedInfo = Utils.findRequiredViewAsType(source, R.id.linear_red_info, "field 'mLinearRedInfo'", LinearLayout.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
        target.mLinearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'mLinearInfo'", LinearLayout.class);
        target.mTvBlessing = Utils.findRequiredViewAsType(source, R.id.tv_blessing, "field 'mTvBlessing'", TextView.class);
        // The close icon is fetched as a plain View first so the same reference can be cast into
        // mIvClose and also kept in view2131231199, where unbind finds it to detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        view2131231199 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives straight after one
        // it has just handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GetRedPacketDialog target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView1 = null;
        target.mTvRedNum = null;
        target.mTvRed = null;
        target.mLinearRedInfo = null;
        target.mIvAvatar = null;
        target.mTvUserName = null;
        target.mIvIsVerified = null;
        target.mLinearInfo = null;
        target.mTvBlessing = null;
        target.mIvClose = null;
        target.mTvTime = null;

        // Removing the listener drops the anonymous class's reference to the dialog.
        view2131231199.setOnClickListener(null);
        view2131231199 = null;
    }
}
