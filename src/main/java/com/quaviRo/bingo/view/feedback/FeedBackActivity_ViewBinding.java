/*
 * Connects FeedBackActivity's annotated fields and handlers to its layout. The constructor looks
 * up the edit text, grid and submit button by id and stores them in the activity. It then attaches
 * listeners that forward grid taps to onItemClick and button clicks to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.quaviRo.bingo.view.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class FeedBackActivity_ViewBinding implements Unbinder
{
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target)
    {
        // With no explicit root, the window's decor view is searched, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source)
    {
        this.target = target;

        View view;
        target.mFeedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'mFeedbackEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.upload_feedback_image_list_gridview, "field 'mUploadFeedbackImageListGridview' and method 'onItemClick'");
        target.mUploadFeedbackImageListGridview = Utils.castView(view, R.id.upload_feedback_image_list_gridview, "field 'mUploadFeedbackImageListGridview'", GridView.class);
        // The raw grid and button views are kept so unbind can remove their listeners after the
        // activity's fields are cleared.
        uploadImageGridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
            {
                target.onItemClick(itemView, position);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_feedback_btn, "field 'mCommitFeedbackBtn' and method 'onViewClicked'");
        target.mCommitFeedbackBtn = Utils.castView(view, R.id.commit_feedback_btn, "field 'mCommitFeedbackBtn'", Button.class);
        commitButton = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, which limits
        // repeated submissions from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        FeedBackActivity target = this.target;
        // Clearing target first means a second unbind throws instead of reaching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFeedbackEdit = null;
        target.mUploadFeedbackImageListGridview = null;
        target.mCommitFeedbackBtn = null;

        ((AdapterView<?>) uploadImageGridView).setOnItemClickListener(null);
        uploadImageGridView = null;
        commitButton.setOnClickListener(null);
        commitButton = null;
    }

    private View uploadImageGridView;
    private View commitButton;
}
