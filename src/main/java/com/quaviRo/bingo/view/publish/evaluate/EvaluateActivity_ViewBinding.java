/*
 * Fills EvaluateActivity's annotated view fields by finding each id in a source view and casting
 * it to the field's type, then sets them back to null on unbind. The one-argument constructor uses
 * the activity window's decor view as that source. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelvovio.bingo.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings that have already been cleared.
     */
    private EvaluateActivity target;

    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
        this.target = target;
        // A required lookup: the description names the field in the error raised when the view is
        // missing or has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", QMUIRadiusImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
        target.mLinearUserInfo = Utils.findRequiredViewAsType(source, R.id.linear_user_info, "field 'mLinearUserInfo'", LinearLayout.class);
        target.mTvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_all_evaluate, "field 'mTvAllEvaluate'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
        target.mQmuiFlInputLayout = Utils.findRequiredViewAsType(source, R.id.qmui_fl_input_layout, "field 'mQmuiFlInputLayout'", QMUIRoundFrameLayout.class);
        target.mFlEdit = Utils.findRequiredViewAsType(source, R.id.fl_edit, "field 'mFlEdit'", LinearLayout.class);
        target.mRvPanelEmoji = Utils.findRequiredViewAsType(source, R.id.rv_panel_emoji, "field 'mRvPanelEmoji'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the guard.
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.mTvTitle = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mIvIsVerified = null;
        target.mLinearUserInfo = null;
        target.mTvAllEvaluate = null;
        target.mEtContent = null;
        target.mIvEmoji = null;
        target.mQmuiFlInputLayout = null;
        target.mFlEdit = null;
        target.mRvPanelEmoji = null;
    }
}
