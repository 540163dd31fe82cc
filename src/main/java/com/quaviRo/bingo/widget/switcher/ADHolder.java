/*
 * Builds a single-line, vertically centred, end-ellipsized TextView that fills its parent and
 * serves as one page of the switcher. It stores itself as the view's tag so the switcher can find
 * it from the child view. Before each switch the switcher pushes the current position, click
 * listener and text into it, and a click reports that position only when text is shown.
 */
package com.quaviRo.bingo.widget.switcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvovio.bingo.R;

public class ADHolder implements View.OnClickListener, IADSwitcher.Holder {

    private TextView mTop;

    private int mIndex = 0;

    private IADSwitcher.OnSwitchListener mOnSwitchListener;

    public ADHolder(Context context) {
        mTop = new TextView(context);
        mTop.setTextColor(ContextCompat.getColor(context, R.color.color_orange_main));
        // getDimensionPixelOffset already returns pixels, so the size is applied in PX units to
        // avoid a second density scaling.
        mTop.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b28));
        mTop.setGravity(Gravity.CENTER_VERTICAL);
        mTop.setSingleLine();
        mTop.setEllipsize(TextUtils.TruncateAt.END);
        mTop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTop.setTag(this);
    }

    @Override
    public void updateIndexListener(int pos, IADSwitcher.OnSwitchListener listener) {
        mIndex = pos;
        mOnSwitchListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks on other views and on a page that has no text, such as one never filled
        // because the list was empty.
        if (mOnSwitchListener != null && v == mTop && mTop.getText().length() > 0) {
            mOnSwitchListener.onSwitchListener(mTop, mIndex);
        }
    }

    @Override
    public View getLayout() {
        return mTop;
    }

    @Override
    public TextView setText(CharSequence text) {
        mTop.setText(text);
        return mTop;
    }
}
