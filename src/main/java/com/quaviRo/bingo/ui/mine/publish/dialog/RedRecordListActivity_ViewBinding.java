/*
 * Connects RedRecordListActivity's @BindView fields to views found by id in a given tree and
 * clears them again in unbind. Each lookup uses ButterKnife's Utils, which throws when an id is
 * missing or the view has the wrong type. The list's id comes from another library's R class, so
 * the layout must contain that shared id. unbind may run only once.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class RedRecordListActivity_ViewBinding implements Unbinder {
    private RedRecordListActivity target;

    public RedRecordListActivity_ViewBinding(RedRecordListActivity target) {
        // Searches the activity window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RedRecordListActivity_ViewBinding(RedRecordListActivity target, View source) {
        this.target = target;

        target.mTvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'mTvRedTitle'", TextView.class);
        target.mBtnRedPublish = Utils.findRequiredViewAsType(source, R.id.btn_red_publish, "field 'mBtnRedPublish'", Button.class);
        target.mClRedTitle = Utils.findRequiredViewAsType(source, R.id.cl_red_title, "field 'mClRedTitle'", ConstraintLayout.class);
        target.mCoreListViewId = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.core_list_view_id, "field 'mCoreListViewId'", RecyclerView.class);
        target.mClRedRecordContent = Utils.findRequiredViewAsType(source, R.id.cl_red_record_content, "field 'mClRedRecordContent'", ConstraintLayout.class);
        target.mTvRedPrompt = Utils.findRequiredViewAsType(source, R.id.tv_red_prompt, "field 'mTvRedPrompt'", TextView.class);
        target.mRlRedRecord = Utils.findRequiredViewAsType(source, R.id.rl_red_record, "field 'mRlRedRecord'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RedRecordListActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRedTitle = null;
        target.mBtnRedPublish = null;
        target.mClRedTitle = null;
        target.mCoreListViewId = null;
        target.mClRedRecordContent = null;
        target.mTvRedPrompt = null;
        target.mRlRedRecord = null;
    }
}
