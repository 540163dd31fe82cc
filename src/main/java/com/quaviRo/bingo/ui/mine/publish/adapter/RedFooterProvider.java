/*
 * Draws the footer row under each red-packet record and loads further pages of claimants when its
 * "more" area is tapped. The row occupies space only while its parent is expanded. The "more" area
 * shows only when the parent's child count is a positive multiple of 5, since the code treats 5 as
 * the page size. A successful load appends the new children to the parent node and inserts them
 * into the adapter's flat list right after the existing children.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.RedRecordChild;
import com.quaviRo.bingo.entity.RedRecordFooter;
import com.quaviRo.bingo.entity.RedRecordParent;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvovio.bingo.R;

import java.util.List;

class RedFooterProvider extends BaseNodeProvider {
    /**
     * Request parameters passed in by RedRecordAdapter; loadRedItemMore sends both on every page
     * request.
     */
    private String ordersCode;
    private String riId;

    public RedFooterProvider(String ordersCode, String riId) {
        // Registers the "more" area so taps reach onChildClick below.
        addChildClickViewIds(R.id.rl_footer_content);
        this.riId = riId;
        this.ordersCode = ordersCode;
    }

    @Override
    public int getItemViewType() {
        return RedRecordAdapter.RED_RECORD_FOOTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_footer;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        RedRecordFooter entity = (RedRecordFooter) item;
        boolean isExpand = false;
        if (entity.getRedRecordParent() != null) {
            isExpand = entity.getRedRecordParent().isExpanded();
        }
        // Example: 10 children gives 10 % 5 == 0, so "more" shows; 7 children or 0 children hide
        // it.
        boolean isShowMore = false;
        if (entity.getRedRecordParent() != null && entity.getRedRecordParent().getChildNode() != null) {
            isShowMore = entity.getRedRecordParent().getChildNode().size() > 0 && (entity.getRedRecordParent().getChildNode().size()) % 5 == 0;
        }
        // Hiding alone is not enough for a RecyclerView row, so the collapsed case also shrinks
        // its layout params to 0x0, leaving no gap where the footer would be.
        helper.itemView.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (isExpand) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        helper.itemView.setLayoutParams(params);
        if (isShowMore) {
            helper.getView(R.id.rl_footer_content).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_footer_content).setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        // Casts and a footer without a parent can throw here; any exception is only logged and the
        // tap does nothing.
        try {
            if (view.getId() == R.id.rl_footer_content) {
                RedRecordFooter checkBoxNode = (RedRecordFooter) data;
                RedRecordParent entity = checkBoxNode.getRedRecordParent();
                // Next page is size / 5 + 1, so with 10 children page 3 is requested.
                if (entity.getChildNode() != null && entity.getChildNode().size() % 5 == 0) {
                    loadRedItemMore(entity.getChildNode().size() / 5 + 1, entity.getRed_orders_code(), entity);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "onChildClick: " + e.getMessage(), e);
        }

    }

    /**
     * Requests one page of claimants for the given red-packet order code using the stored token,
     * ordersCode and riId. Nothing happens unless the response holds at least one record.
     */
    private void loadRedItemMore(int page, String redOrderCode, RedRecordParent parent) {
        HttpHelper.getApi().sharerRedRecordChildList(PreferencesUtils.getToken(context), ordersCode, riId, page, redOrderCode).enqueue(new SingleCallback<Result<List<RedRecordChild>>>() {
            @Override
            public void onSuccess(Result<List<RedRecordChild>> result) {
                try {
                    List<RedRecordChild> data = result.getData();
                    if (data != null && data.size() > 0 && parent.getChildNode() != null) {
                        // Records the old child count so the new rows are inserted after it. For
                        // example, a parent at position 4 with 5 children inserts at 4 + 5 + 1 =
                        // 10, just before the footer.
                        int preSize = parent.getChildNode().size();
                        parent.getChildNode().addAll(data);
                        // Keeps list_data in step with the child nodes, so both lists grow by the
                        // same records.
                        parent.getList_data().addAll(data);
                        if (getAdapter() != null) {
                            int baseNodePosition = getAdapter().getItemPosition(parent);
                            getAdapter().addData(baseNodePosition + preSize + 1, data);
                            // A full refresh follows the insert so the footer is rebound and
                            // re-evaluates its "more" area against the new child count.
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    Log.e("TAG", "onSuccess: " + e.getMessage(), e);
                }
            }

            @Override
            public void onFailure(String code, String message, Result<List<RedRecordChild>> r) {
                super.onFailure(code, message, r);
            }
        });
    }
}
