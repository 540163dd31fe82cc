/*
 * Connects the notice detail activity's title and time text views by id and clears them on unbind.
 * The one-argument constructor looks them up under the activity window's decor view.
 */
package com.quaviRo.bingo.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;

    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        this.target = target;

        // Required lookup: a missing id or wrong view type fails with the quoted field name in the
        // error.
        target.mTvAnnouncementMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_announcement_message_time, "field 'mTvAnnouncementMessageTime'", TextView.class);
        target.mTvAnnouncementMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_message_title, "field 'mTvAnnouncementMessageTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeDetailActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAnnouncementMessageTime = null;
        target.mTvAnnouncementMessageTitle = null;
    }
}
