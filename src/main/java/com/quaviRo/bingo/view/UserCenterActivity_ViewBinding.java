/*
 * Connects UserCenterActivity's annotated fields to views found by id under a root view. The five
 * clickable views (avatar, nickname, phone row and both verification rows) send taps to
 * target.onClick through debouncing listeners. unbind later nulls the fields and detaches those
 * listeners, and it can run only once.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * References to the clickable views are kept here only so unbind can remove their listeners.
   */
  private View mAvatarView;
  private View mNicknameView;
  private View mPhoneBindView;
  private View mPersonVertifyView;
  private View mBusinessVertifyView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's layout has been
   * set, or the required lookups fail.
   */
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing from the layout.
    // The view is kept in view so the same object gets the cast, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    mAvatarView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous one is
    // finished, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onClick'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    mNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUserOtherInformation = Utils.findRequiredViewAsType(source, R.id.tv_user_other_information, "field 'mTvUserOtherInformation'", TextView.class);
    target.mTvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_phone_bind, "field 'mLinearPhoneBind' and method 'onClick'");
    target.mLinearPhoneBind = Utils.castView(view, R.id.linear_phone_bind, "field 'mLinearPhoneBind'", LinearLayout.class);
    mPhoneBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPersonVertifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_person_vertify_status, "field 'mTvPersonVertifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_person_vertify, "field 'mLinearPersonVertify' and method 'onClick'");
    target.mLinearPersonVertify = Utils.castView(view, R.id.linear_person_vertify, "field 'mLinearPersonVertify'", LinearLayout.class);
    mPersonVertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBussinessVertifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_vertify_status, "field 'mTvBussinessVertifyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_bussiness_vertify, "field 'mLinearBussinessVertify' and method 'onClick'");
    target.mLinearBussinessVertify = Utils.castView(view, R.id.linear_bussiness_vertify, "field 'mLinearBussinessVertify'", LinearLayout.class);
    mBusinessVertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBusWarn = Utils.findRequiredViewAsType(source, R.id.iv_bus_warn, "field 'mIvBusWarn'", ImageView.class);
    target.mIvPersonWarn = Utils.findRequiredViewAsType(source, R.id.iv_person_warn, "field 'mIvPersonWarn'", ImageView.class);
    // iv_my_more, iv_bus_warn and iv_person_warn only have their visibility or image changed by
    // the activity, so they get no listener.
    target.mIvMyMore = Utils.findRequiredViewAsType(source, R.id.iv_my_more, "field 'mIvMyMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind sees null and throws.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mIvSex = null;
    target.mTvNickname = null;
    target.mTvUserOtherInformation = null;
    target.mTvBindPhone = null;
    target.mLinearPhoneBind = null;
    target.mTvPersonVertifyStatus = null;
    target.mLinearPersonVertify = null;
    target.mTvBussinessVertifyStatus = null;
    target.mLinearBussinessVertify = null;
    target.mIvBusWarn = null;
    target.mIvPersonWarn = null;
    target.mIvMyMore = null;

    // Each anonymous listener captures the activity, so detaching the listeners means these views
    // no longer keep it reachable.
    mAvatarView.setOnClickListener(null);
    mAvatarView = null;
    mNicknameView.setOnClickListener(null);
    mNicknameView = null;
    mPhoneBindView.setOnClickListener(null);
    mPhoneBindView = null;
    mPersonVertifyView.setOnClickListener(null);
    mPersonVertifyView = null;
    mBusinessVertifyView.setOnClickListener(null);
    mBusinessVertifyView = null;
  }
}
