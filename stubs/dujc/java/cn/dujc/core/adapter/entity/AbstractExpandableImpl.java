// Stand-in for the cn.dujc base library, written from the app's calls: a group row whose sub items expandAll() inserts.
package cn.dujc.core.adapter.entity;

import java.util.List;

public abstract class AbstractExpandableImpl {

    private transient boolean mExpanded;

    public AbstractExpandableImpl() {
    }

    public List getSubItems() {
        return null;
    }

    public int getLevel() {
        return 0;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
