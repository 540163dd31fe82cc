/*
 * Connects the UserCenterNewActivity fields to views from its layout and sends six of those views'
 * clicks to onViewClicked. The constructor looks up each id under the given root, checks its type
 * and assigns the matching field. Views that have a click handler are also kept in this class's
 * View fields, so unbind can detach their listeners. unbind clears the target's fields and those
 * listeners and may run only once per instance; a second call throws IllegalStateException. The
 * activity can only use its bound views after this constructor has run.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class UserCenterNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private UserCenterNewActivity target;

    /**
     * The clickable views, held only so unbind can remove their listeners.
     */
    private View view7f0801d5;
    private View view7f080585;
    private View view7f080523;
    private View view7f080298;
    private View view7f080296;
    private View view7f08025c;

    public UserCenterNewActivity_ViewBinding(UserCenterNewActivity target) {
        // The single-argument form uses the activity window's decor view as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public UserCenterNewActivity_ViewBinding(final UserCenterNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under the root; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        // castView checks that the found view has the declared type before it is assigned to the
        // field.
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
        view7f0801d5 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
        // handles its next message, then passes the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onViewClicked'");
        target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", AdjustIconTextView.class);
        view7f080585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one step and are not stored
        // here, since unbind has no listener to remove from them.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", AdjustIconTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goto_user_page, "field 'mTvGoToUserPage' and method 'onViewClicked'");
        target.mTvGoToUserPage = Utils.castView(view, R.id.tv_goto_user_page, "field 'mTvGoToUserPage'", TextView.class);
        view7f080523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUserOtherInformation = Utils.findRequiredViewAsType(source, R.id.tv_user_other_information, "field 'mTvUserOtherInformation'", TextView.class);
        target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", AdjustIconTextView.class);
        target.mIvMyMore = Utils.findRequiredViewAsType(source, R.id.iv_my_more, "field 'mIvMyMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.linear_phone_bind, "field 'mLinearPhoneBind' and method 'onViewClicked'");
        target.mLinearPhoneBind = Utils.castView(view, R.id.linear_phone_bind, "field 'mLinearPhoneBind'", LinearLayout.class);
        view7f080298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvPersonWarn = Utils.findRequiredViewAsType(source, R.id.iv_person_warn, "field 'mIvPersonWarn'", ImageView.class);
        target.mTvPersonVertifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_person_vertify_status, "field 'mTvPersonVertifyStatus'", AdjustIconTextView.class);
        view = Utils.findRequiredView(source, R.id.linear_person_vertify, "field 'mLinearPersonVertify' and method 'onViewClicked'");
        target.mLinearPersonVertify = Utils.castView(view, R.id.linear_person_vertify, "field 'mLinearPersonVertify'", LinearLayout.class);
        view7f080296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvPersonalVerifiedFailReason = Utils.findRequiredViewAsType(source, R.id.tv_personal_verified_fail_reason, "field 'mTvPersonalVerifiedFailReason'", AdjustIconTextView.class);
        target.mIvBusWarn = Utils.findRequiredViewAsType(source, R.id.iv_bus_warn, "field 'mIvBusWarn'", ImageView.class);
        target.mTvBussinessVertifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_vertify_status, "field 'mTvBussinessVertifyStatus'", AdjustIconTextView.class);
        view = Utils.findRequiredView(source, R.id.linear_bussiness_vertify, "field 'mLinearBussinessVertify' and method 'onViewClicked'");
        target.mLinearBussinessVertify = Utils.castView(view, R.id.linear_bussiness_vertify, "field 'mLinearBussinessVertify'", LinearLayout.class);
        view7f08025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEnterpriseVerifiedFailReason = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_verified_fail_reason, "field 'mTvEnterpriseVerifiedFailReason'", AdjustIconTextView.class);
        // The last lookup; if any earlier lookup throws, the fields after it stay unassigned.
        target.mIvOrange = Utils.findRequiredViewAsType(source, R.id.iv_orange, "field 'mIvOrange'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserCenterNewActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the guard above.
        this.target = null;

        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvPhone = null;
        target.mTvGoToUserPage = null;
        target.mTvUserOtherInformation = null;
        target.mTvBindPhone = null;
        target.mIvMyMore = null;
        target.mLinearPhoneBind = null;
        target.mIvPersonWarn = null;
        target.mTvPersonVertifyStatus = null;
        target.mLinearPersonVertify = null;
        target.mTvPersonalVerifiedFailReason = null;
        target.mIvBusWarn = null;
        target.mTvBussinessVertifyStatus = null;
        target.mLinearBussinessVertify = null;
        target.mTvEnterpriseVerifiedFailReason = null;
        target.mIvOrange = null;

        // Each anonymous listener keeps a reference to the activity through the captured target,
        // so the listeners are removed and the views released.
        view7f0801d5.setOnClickListener(null);
        view7f0801d5 = null;
        view7f080585.setOnClickListener(null);
        view7f080585 = null;
        view7f080523.setOnClickListener(null);
        view7f080523 = null;
        view7f080298.setOnClickListener(null);
        view7f080298 = null;
        view7f080296.setOnClickListener(null);
        view7f080296 = null;
        view7f08025c.setOnClickListener(null);
        view7f08025c = null;
    }
}
