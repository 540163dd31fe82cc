// Stand-in for the cn.dujc base library, written from the app's calls: a click listener that carries an object.
package cn.dujc.core.impls;

import android.view.View;

public abstract class OnTagClickListener implements View.OnClickListener {

    private final Object mTag;

    public OnTagClickListener(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }
}
