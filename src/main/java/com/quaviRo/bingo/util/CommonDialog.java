/*
 * Builds a confirm dialog with two buttons, or one, whose text is stored in fields and copied into
 * the views by refreshView. Every setter stores its value and then calls refreshView, which
 * returns early until initBasic has found the views. Values set before the views exist are
 * therefore applied when initBasic runs its own refreshView. Button taps go to the
 * OnClickBottomListener if one is set; otherwise they dismiss the dialog.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

/**
 * A confirm dialog: title, message and a negative and a positive button, or one button with
 * setSingle(true). The setters chain and may be called before show; the views take the values
 * once they exist.
 */
public class CommonDialog extends BaseDialog {

    /**
     * These stay null until initBasic finds them, which is why refreshView checks before touching
     * them.
     */
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvNegtive;
    private TextView mTvPositive;
    private View mVColumnLine;

    /**
     * Stored values, kept even before the views exist and reapplied whenever refreshView runs.
     */
    private String mTitle;
    private String mMessage;
    private String mPositive;
    private String mNegtive;
    private boolean mSingle;
    private OnClickBottomListener mOnClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvNegtive = findViewById(R.id.tv_negtive);
        mTvPositive = findViewById(R.id.tv_positive);
        mVColumnLine = findViewById(R.id.v_column_line);
        mTvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a button just closes the dialog.
                if (mOnClickBottomListener != null) {
                    // With a listener set the dialog does not close by itself; the listener must
                    // call dismiss if it wants that.
                    mOnClickBottomListener.onPositiveClick();
                } else {
                    dismiss();
                }
            }
        });
        mTvNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickBottomListener != null) {
                    // As with the positive button, a set listener takes over and nothing here
                    // dismisses the dialog.
                    mOnClickBottomListener.onNegtiveClick();
                } else {
                    dismiss();
                }
            }
        });
        // Applies everything set through the setters before the views existed.
        refreshView();
    }

    private void refreshView() {
        // The title view stands for all five views, since initBasic finds them together; null
        // means none exist yet, so only the fields are kept.
        if (mTvTitle == null) {
            return;
        }
        mTvTitle.setText(mTitle);
        // A null or empty title hides the title view, while the message is set even when empty.
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        mTvMessage.setText(mMessage);
        // Null or empty button texts fall back to "确定" and "取消".
        mTvPositive.setText(TextUtils.isEmpty(mPositive) ? "确定" : mPositive);
        mTvNegtive.setText(TextUtils.isEmpty(mNegtive) ? "取消" : mNegtive);
        // Single mode hides the negative button and the divider together, leaving only the
        // positive button.
        mTvNegtive.setVisibility(mSingle ? View.GONE : View.VISIBLE);
        mVColumnLine.setVisibility(mSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        mTitle = title;
        refreshView();
        return this;
    }

    public CommonDialog setMessage(String message) {
        mMessage = message;
        refreshView();
        return this;
    }

    public CommonDialog setPositive(String positive) {
        mPositive = positive;
        refreshView();
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        mNegtive = negtive;
        refreshView();
        return this;
    }

    /**
     * true shows the positive button only.
     */
    public CommonDialog setSingle(boolean single) {
        mSingle = single;
        refreshView();
        return this;
    }

    public CommonDialog setCancelOnTouchOutside(boolean cancel) {
        // Calls the Dialog method directly and stores nothing, so no refreshView call is needed.
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Kept only in a field and read at click time, so it works whether it is set before or
        // after the dialog is shown.
        mOnClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
