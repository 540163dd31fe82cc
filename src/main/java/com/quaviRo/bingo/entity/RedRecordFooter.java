/*
 * Footer node that keeps a reference back to the RedRecordParent it follows;
 * RedRecordParent.getFooterNode creates a new one on each call. It has no children of its own.
 */
package com.quaviRo.bingo.entity;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class RedRecordFooter extends BaseNode {

    /**
     * Package-private, so code in the same package can read or replace it directly. It holds
     * whatever the constructor or setter was given, including null.
     */
    RedRecordParent mRedRecordParent;

    public RedRecordFooter(RedRecordParent redRecordParent) {
        mRedRecordParent = redRecordParent;
    }

    public void setRedRecordParent(RedRecordParent redRecordParent){
        mRedRecordParent = redRecordParent;
    }

    public RedRecordParent getRedRecordParent(){
        return mRedRecordParent;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null so the footer is a leaf with no child nodes.
        return null;
    }
}
