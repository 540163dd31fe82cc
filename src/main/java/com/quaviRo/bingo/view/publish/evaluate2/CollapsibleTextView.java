package com.quaviRo.bingo.view.publish.evaluate2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown in at most maxLineCount lines, with "全文" under it to open the rest and "收起"
 * to close it again. The link shows only when the text is longer than that.
 */
public class CollapsibleTextView extends LinearLayout {

    private final TextView mText;
    private final TextView mToggle;
    private int mMaxLineCount = Integer.MAX_VALUE;
    private boolean mExpanded = false;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mToggle = new TextView(context);
        mToggle.setTextColor(0xFF3F72AF);
        mToggle.setVisibility(GONE);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                applyLines();
            }
        });
    }

    /**
     * The TextView holding the text, e.g. to append to it.
     */
    public TextView getmText() {
        return mText;
    }

    public void setMaxLineCount(int maxLineCount) {
        mMaxLineCount = maxLineCount;
        applyLines();
    }

    /**
     * New text starts closed.
     */
    public void setText(CharSequence text) {
        mExpanded = false;
        mText.setText(text);
        applyLines();
    }

    private void applyLines() {
        mText.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLineCount);
        // The line count is known only once the text is laid out.
        mText.post(new Runnable() {
            @Override
            public void run() {
                // maxLines limits the height only; the layout still counts every line.
                boolean longer = mText.getLineCount() > mMaxLineCount;
                mToggle.setVisibility(longer ? VISIBLE : GONE);
                mToggle.setText(mExpanded ? "收起" : "全文");
            }
        });
    }
}
