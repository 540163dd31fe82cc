/*
 * Shows a message dialog with an optional title and a close button. Text passed to the setters is
 * stored in fields and applied to the views once initBasic has found them. Because of this, the
 * setters work both before and after the dialog is shown. The static show overloads build the
 * dialog, show it, and then attach any dismiss listener.
 */
package com.quaviRo.bingo.common.toast;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

/**
 * 提示提示框
 */
public class TipDialog extends BaseDialog {

    @Override
    public int getViewId() {
        return R.layout.dialog_tip;
    }

    public static TipDialog show(Context context, CharSequence message) {
        return show(context, null, message, null);
    }

    public static TipDialog show(Context context, CharSequence message, DialogInterface.OnDismissListener listener) {
        return show(context, null, message, listener);
    }

    /**
     * The listener is attached only after show(), and a null listener is simply skipped.
     */
    public static TipDialog show(Context context, CharSequence title, CharSequence message, DialogInterface.OnDismissListener listener) {
        TipDialog dialog = new TipDialog(context).setTitleText(title).setMessageText(message);
        dialog.show();
        if(listener != null) {
            dialog.setOnDismissListener(listener);
        }
        return dialog;
    }

    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvClose;

    private CharSequence mTitleText;
    private CharSequence mMessageText;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reapplies any title and message set before the views existed.
        setTitleText(mTitleText);
        setMessageText(mMessageText);
    }

    /**
     * Also routes the platform title through setTitleText, so the custom title view follows it.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        setTitleText(title);
    }

    /**
     * A null title is stored but leaves the view untouched. "" hides the title view with GONE. Any
     * other text makes the view visible and sets its text.
     */
    public TipDialog setTitleText(CharSequence title) {
        mTitleText = title;
        if(mTvTitle != null && mTitleText != null) {
            if("".contentEquals(mTitleText)) {
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mTitleText);
            }
        }
        return this;
    }

    /**
     * A null message is stored but leaves whatever text the view already has.
     */
    public TipDialog setMessageText(CharSequence message) {
        mMessageText = message;
        if(mTvMessage != null && mMessageText != null) {
            mTvMessage.setText(mMessageText);
        }
        return this;
    }
}
