/*
 * Looks up the chat screen's views by resource id, stores them in the activity's fields, and sends
 * clicks on seven views to the activity's single onViewClicked method through debouncing
 * listeners. The constructor must run first, after the activity's content view exists. It keeps
 * its own references to the clicked views so that unbind can later detach their listeners and null
 * the activity's fields. unbind may run only once per instance.
 */
package com.quaviRo.bingo.common.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind clears it and uses that to reject a second call.
   */
  private ChatActivity target;

  /**
   * These click-source views are kept here because some of them, such as the emoji and ll_ views,
   * are never stored on the activity, yet unbind still has to remove their listeners.
   */
  private View ivMoreView;

  private View qmuiBtnSendView;

  private View ivEmojiView;

  private View llTakePhotoView;

  private View llMyMissionView;

  private View llMyFavoriteView;

  private View llMyPublishView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window;
   * call this only after the activity has set its content view.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mQmuiFlInputLayout = Utils.findRequiredViewAsType(source, R.id.qmui_fl_input_layout, "field 'mQmuiFlInputLayout'", QMUIRoundFrameLayout.class);
    View view;
    // The view is found once and then serves as both a typed field on the activity and a click
    // source, so castView checks its type without a second lookup.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // A debouncing listener drops rapid repeat taps. All seven listeners forward the tapped view
    // to the same onViewClicked, which therefore has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmui_btn_send, "field 'mQmuiBtnSend' and method 'onViewClicked'");
    target.mQmuiBtnSend = Utils.castView(view, R.id.qmui_btn_send, "field 'mQmuiBtnSend'", QMUIRoundButton.class);
    qmuiBtnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvPanelEmoji = Utils.findRequiredViewAsType(source, R.id.rv_panel_emoji, "field 'mRvPanelEmoji'", RecyclerView.class);
    target.mFlPanel = Utils.findRequiredViewAsType(source, R.id.fl_panel, "field 'mFlPanel'", FrameLayout.class);
    target.mVPanelList = Utils.findRequiredView(source, R.id.v_panel_list, "field 'mVPanelList'");
    // This view and the three after it are only click targets, with no matching activity field.
    view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onViewClicked'");
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    llTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_mission, "method 'onViewClicked'");
    llMyMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "method 'onViewClicked'");
    llMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_publish, "method 'onViewClicked'");
    llMyPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is cleared, so the activity's fields can still
    // be nulled below.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mQmuiFlInputLayout = null;
    target.mIvMore = null;
    target.mQmuiBtnSend = null;
    target.mRvPanelEmoji = null;
    target.mFlPanel = null;
    target.mVPanelList = null;

    // Removing each listener stops these views from holding anonymous listeners that reference the
    // activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    qmuiBtnSendView.setOnClickListener(null);
    qmuiBtnSendView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    llTakePhotoView.setOnClickListener(null);
    llTakePhotoView = null;
    llMyMissionView.setOnClickListener(null);
    llMyMissionView = null;
    llMyFavoriteView.setOnClickListener(null);
    llMyFavoriteView = null;
    llMyPublishView.setOnClickListener(null);
    llMyPublishView = null;
  }
}
