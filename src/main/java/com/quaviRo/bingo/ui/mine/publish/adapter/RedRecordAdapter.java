/*
 * Builds a node-based list of red-packet records, where each parent record can expand to show
 * claimant child rows followed by a footer. Three providers draw the node types, matched through
 * the view-type constants returned by getItemType. The footer provider receives ordersCode and
 * riId to load further claimant pages. A single avatar URL held here is drawn on every parent row.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import androidx.annotation.NonNull;

import com.quaviRo.bingo.entity.RedRecordChild;
import com.quaviRo.bingo.entity.RedRecordFooter;
import com.quaviRo.bingo.entity.RedRecordParent;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class RedRecordAdapter extends BaseNodeAdapter {

    /**
     * View-type ids shared with the providers; each provider's getItemViewType returns one of
     * these.
     */
    public static final int RED_RECORD_PARENT = 110;
    public static final int RED_RECORD_CHILD = 111;
    public static final int RED_RECORD_FOOTER = 112;
    /**
     * 展开/折叠时局部刷新用的 Payload
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 112;

    private String ordersCode;
    private String riId;


    public RedRecordAdapter(String ordersCode, String riId) {
        super();
        addNodeProvider(new RedParentProvider());
        addNodeProvider(new RedChildProvider());
        // The footer is registered as the footer provider, so it is attached after each expanded
        // parent's children.
        addFooterNodeProvider(new RedFooterProvider(ordersCode, riId));

    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RedRecordParent) {
            return RED_RECORD_PARENT;
        } else if (node instanceof RedRecordChild) {
            return RED_RECORD_CHILD;
        } else if (node instanceof RedRecordFooter) {
            return RED_RECORD_FOOTER;
        }
        // Nodes of any other class get -1, a type no provider registered here returns.
        return -1;
    }

    /**
     * Set by the caller before binding; RedParentProvider reads it for each parent row's avatar.
     */
    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
