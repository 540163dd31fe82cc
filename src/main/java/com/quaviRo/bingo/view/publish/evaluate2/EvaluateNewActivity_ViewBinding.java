/*
 * Binds the twelve view fields of an EvaluateNewActivity to views found by id under a source view,
 * and clears them again on unbind. Each field is assigned by type; a missing view or one of the
 * wrong type makes the lookup throw an exception naming the field. The held target is what unbind
 * clears, so a second unbind throws instead of clearing twice.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

public class EvaluateNewActivity_ViewBinding implements Unbinder {
  private EvaluateNewActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must be in the
   * activity's current content.
   */
  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity target, View source) {
    this.target = target;

    // Each lookup is required: binding stops with an exception at the first id that is absent or
    // has the wrong view type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
    target.mLinearUserInfo = Utils.findRequiredViewAsType(source, R.id.linear_user_info, "field 'mLinearUserInfo'", LinearLayout.class);
    target.mTvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_all_evaluate, "field 'mTvAllEvaluate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
    target.mQmuiFlInputLayout = Utils.findRequiredViewAsType(source, R.id.qmui_fl_input_layout, "field 'mQmuiFlInputLayout'", QMUIRoundFrameLayout.class);
    target.mFlEdit = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'mFlEdit'", LinearLayout.class);
    target.mElEvaluate = Utils.findRequiredViewAsType(source, R.id.el_evaluate, "field 'mElEvaluate'", CustomExpandableListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateNewActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. Code that touches these
    // fields after unbind gets a NullPointerException.
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mIvIsVerified = null;
    target.mLinearUserInfo = null;
    target.mTvAllEvaluate = null;
    target.mTvContent = null;
    target.mIvEmoji = null;
    target.mQmuiFlInputLayout = null;
    target.mFlEdit = null;
    target.mElEvaluate = null;
    target.mSwipeRefreshLayout = null;
  }
}
