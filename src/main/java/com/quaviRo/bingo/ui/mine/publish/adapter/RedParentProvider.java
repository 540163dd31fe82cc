/*
 * Draws the header row of each red-packet record in RedRecordAdapter and toggles its expansion on
 * tap. A full bind fills the texts and sets the arrow and background for the current expanded
 * state. A payload bind carrying EXPAND_COLLAPSE_PAYLOAD only refreshes the arrow and background.
 * Tapping a record that has no children shows a toast instead of expanding, so an empty record
 * never opens onto just its footer.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.RedRecordParent;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvovio.bingo.R;

import java.util.List;

class RedParentProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return RedRecordAdapter.RED_RECORD_PARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_red_record_parent;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        RedRecordParent entity = (RedRecordParent) item;
        setArrowSpin(helper, item, false);
        ImageView avatar = helper.getView(R.id.iv_avatar);
        // The avatar comes from the adapter, set through RedRecordAdapter.setAvatar, so every
        // parent row shows the same image. The cast requires this provider to be used only inside
        // RedRecordAdapter.
        if (getAdapter() != null) {
            ImageHelper.loadAvatar(avatar, ((RedRecordAdapter) getAdapter()).getAvatar());
        }
        // Title and claim summary are set only when owner content is present. The summary reads
        // claimed count/total quantity and claimed amount/order amount, e.g. "已领取3/10个，共1.5/5元".
        if (entity.getOwer_content() != null) {
            helper.setText(R.id.tv_red_title, entity.getOwer_content().getBless());
            helper.setText(R.id.tv_red_content, String.format("已领取%s/%s个，共%s/%s元", entity.getSent_num(), entity.getOwer_content().getQuatity(), entity.getSent_price(), entity.getOrders_price()));
        }
        helper.setText(R.id.tv_red_state, entity.getInfo_text());
        // State text is hidden when empty, so rows with no info text lose that line.
        helper.setVisible(R.id.tv_red_state, !TextUtils.isEmpty(entity.getInfo_text()));
        helper.setText(R.id.tv_red_time, entity.getPay_time());


        // The ll block is visible only while the record is collapsed.
        helper.getView(R.id.ll).setVisibility(entity.isExpanded() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data, @NonNull List<?> payloads) {
        // Payloads other than the expand/collapse integer are ignored, so such a partial refresh
        // leaves the row unchanged.
        for (Object payload : payloads) {
            if (payload instanceof Integer && ((Integer) payload) == RedRecordAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 展开/折叠的局部刷新，只更新箭头
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Expanded rows get the top-rounded white background and a down arrow, so the header joins the
     * child rows below it; collapsed rows get the full card background and a right arrow.
     */
    private void setArrowSpin(@NonNull BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        RedRecordParent entity = (RedRecordParent) data;
        TextView textView = helper.getView(R.id.ic_red_toggle);
        if (entity.isExpanded()) {
            helper.setBackgroundResource(R.id.cl_item_content, R.drawable.frame_with_white_background_r10_top_padding_15);
            Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.icon_red_down);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        } else {
            helper.setBackgroundResource(R.id.cl_item_content, R.drawable.dialog_common_padding_15);
            Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.icon_red_right);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Covers both a null and an empty child list.
        if (data.getChildNode() == null || data.getChildNode().size() == 0) {
            QToast.showToast("暂无领取记录");
            return;
        }
        if (getAdapter() != null) {
            // Toggles the node at this position with animation and the shared payload, then
            // refreshes the whole list so the footers and the ll block follow the new state.
            getAdapter().expandOrCollapse(position, true, true, RedRecordAdapter.EXPAND_COLLAPSE_PAYLOAD);
            getAdapter().notifyDataSetChanged();
        }
    }
}
