/*
 * Binds the views of a personal page layout to fields of a PersonalPageNewActivity and connects
 * click listeners on some of them to that activity's handler methods. The constructor runs once,
 * looking up every required view under a root view and assigning it to the activity. For eight
 * clickable views it also keeps a private reference. unbind() undoes all of this: it nulls every
 * assigned activity field, detaches the eight listeners and drops the target, so a binding
 * instance can be cleared only once.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class PersonalPageNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared and makes a second unbind call throw.
   */
  private PersonalPageNewActivity target;

  /**
   * Each of these eight fields holds a view that received a click listener, so unbind can detach
   * it later. Some of them, such as renewalView, are not stored on the activity at all.
   */
  private View avatarView;

  private View nicknameView;

  private View editNicknameView;

  private View bindPhoneView;

  private View verifiedView;

  private View verifyView;

  private View verifyStatusView;

  private View renewalView;

  /**
   * Uses the window's decor view as the search root. Every lookup below requires its id to be
   * present, so this form only works after the activity has set its content view.
   */
  public PersonalPageNewActivity_ViewBinding(PersonalPageNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up in a fixed order. The first id that is absent from source, or a view of
   * the wrong class, throws, and the target is left partly assigned.
   */
  public PersonalPageNewActivity_ViewBinding(final PersonalPageNewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'toAvatarChange'");
    // castView checks the found view against QMUIRadiusImageView and fails with the field
    // description instead of a bare ClassCastException.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread. A fast double tap therefore calls toAvatarChange only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAvatarChange();
      }
    });
    // The nickname text and the edit icon bound below both call onEditNickNameClick, so tapping
    // either one opens the same edit flow.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'onEditNickNameClick'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", AdjustIconTextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNickNameClick();
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call. It is used for
    // views that only need a field and no listener.
    target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_me_edit_nickname, "field 'iv_me_edit_nickname' and method 'onEditNickNameClick'");
    target.iv_me_edit_nickname = Utils.castView(view, R.id.iv_me_edit_nickname, "field 'iv_me_edit_nickname'", ImageView.class);
    editNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNickNameClick();
      }
    });
    target.mTvVipMsg = Utils.findRequiredViewAsType(source, R.id.tv_vip_msg, "field 'mTvVipMsg'", TextView.class);
    target.mBtnBindPhone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'mBtnBindPhone'", QMUIRoundButton.class);
    target.mBtnUnbindPhone = Utils.findRequiredViewAsType(source, R.id.btn_unbind_phone, "field 'mBtnUnbindPhone'", QMUIRoundButton.class);
    // The field is named btn_to_bind_phone. It is distinct from mBtnBindPhone and mBtnUnbindPhone
    // above, and it is the only one of the three that gets a click handler.
    view = Utils.findRequiredView(source, R.id.btn_to_bind_phone, "field 'btn_to_bind_phone' and method 'toBindPhone'");
    target.btn_to_bind_phone = Utils.castView(view, R.id.btn_to_bind_phone, "field 'btn_to_bind_phone'", QMUIRoundButton.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBindPhone();
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AdjustIconTextView.class);
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow'", QMUIRoundButton.class);
    target.mBtnFollowed = Utils.findRequiredViewAsType(source, R.id.btn_followed, "field 'mBtnFollowed'", QMUIRoundButton.class);
    target.mTvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'mTvUserContent'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mLinearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'mLinearCollect'", LinearLayout.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mTvFocus'", TextView.class);
    target.mLinearFocus = Utils.findRequiredViewAsType(source, R.id.linear_focus, "field 'mLinearFocus'", LinearLayout.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
    target.mLinearFans = Utils.findRequiredViewAsType(source, R.id.linear_fans, "field 'mLinearFans'", LinearLayout.class);
    target.mTvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'mTvMyInfo'", TextView.class);
    // This lookup is not cast, so mViewSelectInfo is typed as a plain View. The same holds for the
    // ticket and comment selection views below.
    target.mViewSelectInfo = Utils.findRequiredView(source, R.id.view_select_info, "field 'mViewSelectInfo'");
    target.mLinearInfo = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'mLinearInfo'", LinearLayout.class);
    target.mTvMyTicket = Utils.findRequiredViewAsType(source, R.id.tv_my_ticket, "field 'mTvMyTicket'", TextView.class);
    target.mViewSelectTicket = Utils.findRequiredView(source, R.id.view_select_ticket, "field 'mViewSelectTicket'");
    target.mLinearTicket = Utils.findRequiredViewAsType(source, R.id.linear_ticket, "field 'mLinearTicket'", LinearLayout.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mViewSelectComment = Utils.findRequiredView(source, R.id.view_select_comment, "field 'mViewSelectComment'");
    target.mLinearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'mLinearComment'", LinearLayout.class);
    target.mTvInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_info_count, "field 'mTvInfoCount'", TextView.class);
    target.mRbMyInfoAll = Utils.findRequiredViewAsType(source, R.id.rb_my_info_all, "field 'mRbMyInfoAll'", RadioButton.class);
    target.mRbMyInfoInfo = Utils.findRequiredViewAsType(source, R.id.rb_my_info_info, "field 'mRbMyInfoInfo'", RadioButton.class);
    target.mRbMyInfoTask = Utils.findRequiredViewAsType(source, R.id.rb_my_info_task, "field 'mRbMyInfoTask'", RadioButton.class);
    target.mRbMyInfoSupply = Utils.findRequiredViewAsType(source, R.id.rb_my_info_supply, "field 'mRbMyInfoSupply'", RadioButton.class);
    // The four radio buttons above are bound individually as well as through their group, so the
    // activity can reach each one directly.
    target.mRgMyInfoSelect = Utils.findRequiredViewAsType(source, R.id.rg_my_info_select, "field 'mRgMyInfoSelect'", RadioGroup.class);
    target.view_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'view_list'", LinearLayout.class);
    target.fl_comment_list = Utils.findRequiredViewAsType(source, R.id.fl_comment_list, "field 'fl_comment_list'", FrameLayout.class);
    target.ll_me_verified = Utils.findRequiredViewAsType(source, R.id.ll_me_verified, "field 'll_me_verified'", LinearLayout.class);
    // This listener passes the clicked view p0 on, unlike most handlers here. toVerifyDetailClick
    // is also wired to btn_verify_status below, so the same method receives whichever of the two
    // views was tapped.
    view = Utils.findRequiredView(source, R.id.iv_me_is_verified, "field 'iv_me_is_verified' and method 'toVerifyDetailClick'");
    target.iv_me_is_verified = Utils.castView(view, R.id.iv_me_is_verified, "field 'iv_me_is_verified'", ImageView.class);
    verifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerifyDetailClick(p0);
      }
    });
    // Starting verification goes to toVerifyClick, which takes no view argument. Viewing an
    // existing verification status goes to toVerifyDetailClick.
    view = Utils.findRequiredView(source, R.id.btn_to_verify, "field 'btn_to_verify' and method 'toVerifyClick'");
    target.btn_to_verify = Utils.castView(view, R.id.btn_to_verify, "field 'btn_to_verify'", QMUIRoundButton.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_status, "field 'btn_verify_status' and method 'toVerifyDetailClick'");
    target.btn_verify_status = Utils.castView(view, R.id.btn_verify_status, "field 'btn_verify_status'", QMUIRoundButton.class);
    verifyStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVerifyDetailClick(p0);
      }
    });
    target.tv_personal_verified_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_personal_verified_fail_reason, "field 'tv_personal_verified_fail_reason'", AdjustIconTextView.class);
    target.ll_personal_verified_fail_reason = Utils.findRequiredViewAsType(source, R.id.ll_personal_verified_fail_reason, "field 'll_personal_verified_fail_reason'", LinearLayout.class);
    target.mIvMeVip = Utils.findRequiredViewAsType(source, R.id.iv_me_vip, "field 'mIvMeVip'", ImageView.class);
    target.mTvMeVipMsg = Utils.findRequiredViewAsType(source, R.id.tv_me_vip_msg, "field 'mTvMeVipMsg'", TextView.class);
    target.mLlMeVip = Utils.findRequiredViewAsType(source, R.id.ll_me_vip, "field 'mLlMeVip'", LinearLayout.class);
    target.tab_my_info_select = Utils.findRequiredViewAsType(source, R.id.tab_my_info_select, "field 'tab_my_info_select'", QMUITabSegment.class);
    target.ll_me_content = Utils.findRequiredViewAsType(source, R.id.ll_me_content, "field 'll_me_content'", LinearLayout.class);
    // The renewal button is bound for its click only. It has no activity field, which is why the
    // description mentions just the method, and renewalView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_renewal, "method 'toRenewal'");
    renewalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRenewal();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A repeated
    // unbind call therefore hits the null check and throws instead of clearing twice.
    PersonalPageNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field assigned in the constructor keeps the activity from holding the view
    // hierarchy after unbind. A field added to the constructor needs a matching line here.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mIvIsVerified = null;
    target.iv_me_edit_nickname = null;
    target.mTvVipMsg = null;
    target.mBtnBindPhone = null;
    target.mBtnUnbindPhone = null;
    target.btn_to_bind_phone = null;
    target.tv_phone = null;
    target.mBtnFollow = null;
    target.mBtnFollowed = null;
    target.mTvUserContent = null;
    target.mTvCollect = null;
    target.mLinearCollect = null;
    target.mTvFocus = null;
    target.mLinearFocus = null;
    target.mTvFans = null;
    target.mLinearFans = null;
    target.mTvMyInfo = null;
    target.mViewSelectInfo = null;
    target.mLinearInfo = null;
    target.mTvMyTicket = null;
    target.mViewSelectTicket = null;
    target.mLinearTicket = null;
    target.mTvComment = null;
    target.mViewSelectComment = null;
    target.mLinearComment = null;
    target.mTvInfoCount = null;
    target.mRbMyInfoAll = null;
    target.mRbMyInfoInfo = null;
    target.mRbMyInfoTask = null;
    target.mRbMyInfoSupply = null;
    target.mRgMyInfoSelect = null;
    target.view_list = null;
    target.fl_comment_list = null;
    target.ll_me_verified = null;
    target.iv_me_is_verified = null;
    target.btn_to_verify = null;
    target.btn_verify_status = null;
    target.tv_personal_verified_fail_reason = null;
    target.ll_personal_verified_fail_reason = null;
    target.mIvMeVip = null;
    target.mTvMeVipMsg = null;
    target.mLlMeVip = null;
    target.tab_my_info_select = null;
    target.ll_me_content = null;

    // Each anonymous listener captures the target activity. Removing the listeners breaks the
    // reference from the views back to the activity, and nulling the stored views releases them
    // from this binding. These views were stored in the constructor, so the calls here cannot see
    // null unless unbind already ran, which the check above prevents.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    editNicknameView.setOnClickListener(null);
    editNicknameView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    verifiedView.setOnClickListener(null);
    verifiedView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    verifyStatusView.setOnClickListener(null);
    verifyStatusView = null;
    renewalView.setOnClickListener(null);
    renewalView = null;
  }
}
