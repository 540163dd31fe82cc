/*
 * Connects ResponseDetailNewActivity to its layout. The constructor looks up each view by id and
 * casts it into the matching activity field. It gives six clickable views a debouncing listener
 * that forwards to onViewClicked. References to those six views are kept so unbind can later
 * remove their listeners. unbind also nulls every field it set and clears the target, so a second
 * call fails.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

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

public class ResponseDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks bindings that are already released.
     */
    private ResponseDetailNewActivity target;

    /**
     * The six views that get click listeners, held only so unbind can detach them. linear_like_num
     * has no activity field, so its entry here is the only reference to it.
     */
    private View viewBtnFocus;
    private View viewBtnFocused;
    private View viewLinearResponse;
    private View viewLinearLike;
    private View viewLinearLikeNum;
    private View viewFlEdit;

    /**
     * Binds against the activity's decor view, so every id is searched across the whole window.
     */
    public ResponseDetailNewActivity_ViewBinding(ResponseDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResponseDetailNewActivity_ViewBinding(final ResponseDetailNewActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into its field and given a
        // listener. Utils.findRequiredView throws if an id is missing, so the layout must contain
        // every id listed here.
        View view;
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_focus, "field 'mBtnFocus' and method 'onViewClicked'");
        target.mBtnFocus = Utils.castView(view, R.id.btn_focus, "field 'mBtnFocus'", QMUIRoundButton.class);
        viewBtnFocus = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which tells the six views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_focused, "field 'mBtnFocused' and method 'onViewClicked'");
        target.mBtnFocused = Utils.castView(view, R.id.btn_focused, "field 'mBtnFocused'", QMUIRoundButton.class);
        viewBtnFocused = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
        target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
        target.mTvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'mTvResponse'", TextView.class);
        // The reply text field is typed as CollapsibleTextView, so the view with this id must be
        // of that class or the typed lookup fails.
        target.mTvResponseDetail = Utils.findRequiredViewAsType(source, R.id.tv_response_detail, "field 'mTvResponseDetail'", CollapsibleTextView.class);
        target.mViewSelectResponse = Utils.findRequiredView(source, R.id.view_select_response, "field 'mViewSelectResponse'");
        view = Utils.findRequiredView(source, R.id.linear_response, "field 'mLinearResponse' and method 'onViewClicked'");
        target.mLinearResponse = Utils.castView(view, R.id.linear_response, "field 'mLinearResponse'", LinearLayout.class);
        viewLinearResponse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
        target.mViewSelectLike = Utils.findRequiredView(source, R.id.view_select_like, "field 'mViewSelectLike'");
        view = Utils.findRequiredView(source, R.id.linear_like, "field 'mLinearLike' and method 'onViewClicked'");
        target.mLinearLike = Utils.castView(view, R.id.linear_like, "field 'mLinearLike'", LinearLayout.class);
        viewLinearLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mQmuiFlInputLayout = Utils.findRequiredViewAsType(source, R.id.qmui_fl_input_layout, "field 'mQmuiFlInputLayout'", QMUIRoundFrameLayout.class);
        target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_edit, "field 'mFlEdit' and method 'onViewClicked'");
        target.mFlEdit = Utils.castView(view, R.id.fl_edit, "field 'mFlEdit'", LinearLayout.class);
        viewFlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mBtnIsLoginer = Utils.findRequiredViewAsType(source, R.id.btn_is_loginer, "field 'mBtnIsLoginer'", QMUIRoundButton.class);
        target.mBtnIsAuthor = Utils.findRequiredViewAsType(source, R.id.btn_is_author, "field 'mBtnIsAuthor'", QMUIRoundButton.class);
        // This view is bound only for its click and no field is assigned; the description string
        // names just the method, for error messages.
        view = Utils.findRequiredView(source, R.id.linear_like_num, "method 'onViewClicked'");
        viewLinearLikeNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before anything else makes a repeated unbind throw instead of touching
        // views that were already released.
        ResponseDetailNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once unbinding happens.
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
        target.mBtnIsLoginer = null;
        target.mBtnIsAuthor = null;

        // Listeners are removed from the kept views too, since each anonymous listener holds the
        // activity as its captured target.
        viewBtnFocus.setOnClickListener(null);
        viewBtnFocus = null;
        viewBtnFocused.setOnClickListener(null);
        viewBtnFocused = null;
        viewLinearResponse.setOnClickListener(null);
        viewLinearResponse = null;
        viewLinearLike.setOnClickListener(null);
        viewLinearLike = null;
        viewFlEdit.setOnClickListener(null);
        viewFlEdit = null;
        viewLinearLikeNum.setOnClickListener(null);
        viewLinearLikeNum = null;
    }
}
