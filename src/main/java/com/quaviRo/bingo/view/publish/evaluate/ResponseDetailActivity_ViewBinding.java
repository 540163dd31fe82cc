/*
 * Connects the detail activity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and fails if a required one is missing or of the wrong
 * type. It stores each view in the activity's field and, for the six clickable views, installs a
 * listener that forwards to onViewClicked. It keeps its own references to those six views so
 * unbind can later detach their listeners and drop every field, after which the binding cannot be
 * reused.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

public class ResponseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ResponseDetailActivity target;

  /**
   * Held only so unbind can clear the click listener on each clickable view.
   */
  private View mBtnFocusView;
  private View mBtnFocusedView;
  private View mLinearResponseView;
  private View mLinearLikeView;
  private View mTvContentView;
  private View mLinearLikeNumView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public ResponseDetailActivity_ViewBinding(ResponseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponseDetailActivity_ViewBinding(final ResponseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
    // Clickable views are found as plain views first and then cast to the field type, because the
    // same view also receives a listener.
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'mBtnFocus' and method 'onViewClicked'");
    target.mBtnFocus = Utils.castView(view, R.id.btn_focus, "field 'mBtnFocus'", QMUIRoundButton.class);
    mBtnFocusView = view;
    // The debouncing listener filters out rapid repeated clicks, then forwards the view to the
    // activity's shared handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focused, "field 'mBtnFocused' and method 'onViewClicked'");
    target.mBtnFocused = Utils.castView(view, R.id.btn_focused, "field 'mBtnFocused'", QMUIRoundButton.class);
    mBtnFocusedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'mTvResponse'", TextView.class);
    target.mTvResponseDetail = Utils.findRequiredViewAsType(source, R.id.tv_response_detail, "field 'mTvResponseDetail'", TextView.class);
    // The indicator views need no particular class, so they are stored as plain View without a
    // cast.
    target.mViewSelectResponse = Utils.findRequiredView(source, R.id.view_select_response, "field 'mViewSelectResponse'");
    view = Utils.findRequiredView(source, R.id.linear_response, "field 'mLinearResponse' and method 'onViewClicked'");
    target.mLinearResponse = Utils.castView(view, R.id.linear_response, "field 'mLinearResponse'", LinearLayout.class);
    mLinearResponseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mViewSelectLike = Utils.findRequiredView(source, R.id.view_select_like, "field 'mViewSelectLike'");
    view = Utils.findRequiredView(source, R.id.linear_like, "field 'mLinearLike' and method 'onViewClicked'");
    target.mLinearLike = Utils.castView(view, R.id.linear_like, "field 'mLinearLike'", LinearLayout.class);
    mLinearLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onViewClicked'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    mTvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mQmuiFlInputLayout = Utils.findRequiredViewAsType(source, R.id.qmui_fl_input_layout, "field 'mQmuiFlInputLayout'", QMUIRoundFrameLayout.class);
    target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
    target.mFlEdit = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'mFlEdit'", LinearLayout.class);
    // This view has no field in the activity; it is found only to attach the click that toggles
    // the like.
    view = Utils.findRequiredView(source, R.id.linear_like_num, "method 'onViewClicked'");
    mLinearLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResponseDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views; any later access to them
    // fails with a null dereference.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mIvIsVerified = null;
    target.mBtnFocus = null;
    target.mBtnFocused = null;
    target.mTvAddress = null;
    target.mTvDate = null;
    target.mTvLikeNum = null;
    target.mIvLike = null;
    target.mTvResponse = null;
    target.mTvResponseDetail = null;
    target.mViewSelectResponse = null;
    target.mLinearResponse = null;
    target.mTvLike = null;
    target.mViewSelectLike = null;
    target.mLinearLike = null;
    target.mFlContainer = null;
    target.mTvContent = null;
    target.mQmuiFlInputLayout = null;
    target.mIvEmoji = null;
    target.mFlEdit = null;

    // Removes each listener before dropping the reference, so these views stop calling back into
    // the activity.
    mBtnFocusView.setOnClickListener(null);
    mBtnFocusView = null;
    mBtnFocusedView.setOnClickListener(null);
    mBtnFocusedView = null;
    mLinearResponseView.setOnClickListener(null);
    mLinearResponseView = null;
    mLinearLikeView.setOnClickListener(null);
    mLinearLikeView = null;
    mTvContentView.setOnClickListener(null);
    mTvContentView = null;
    mLinearLikeNumView.setOnClickListener(null);
    mLinearLikeNumView = null;
  }
}
