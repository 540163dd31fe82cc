/*
 * Connects the message detail activity's three text view fields to their views by id and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any root view it is given.
 */
package com.quaviRo.bingo.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class AnnouncementMessageDetailActivity_ViewBinding implements Unbinder {
    private AnnouncementMessageDetailActivity target;

    public AnnouncementMessageDetailActivity_ViewBinding(AnnouncementMessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnnouncementMessageDetailActivity_ViewBinding(AnnouncementMessageDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails, and the quoted
        // field name appears in that error.
        target.mTvAnnouncementMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_announcement_message_time, "field 'mTvAnnouncementMessageTime'", TextView.class);
        target.mTvAnnouncementMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_message_title, "field 'mTvAnnouncementMessageTitle'", TextView.class);
        target.mTvAnnouncementMessageContext = Utils.findRequiredViewAsType(source, R.id.tv_announcement_message_context, "field 'mTvAnnouncementMessageContext'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementMessageDetailActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAnnouncementMessageTime = null;
        target.mTvAnnouncementMessageTitle = null;
        target.mTvAnnouncementMessageContext = null;
    }
}
