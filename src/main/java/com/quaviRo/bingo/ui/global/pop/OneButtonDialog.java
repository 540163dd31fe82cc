/*
 * Shows a dialog with one message and one round button, and forwards a button click to a
 * caller-supplied listener. The label and message setters can be chained and called before or
 * after the views are bound. Each setter keeps its value in a field and writes to the view only
 * once that bound field is non-null. initBasic then copies both stored values onto the views.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseDialog;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class OneButtonDialog extends BaseDialog {

    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.qmui_btn_ok)
    QMUIRoundButton mQmuiBtnOk;
    private String mMessage;
    private String mMenu;
    private View.OnClickListener mOnClickListener;

    public OneButtonDialog(Context context) {
        super(context);
    }

    /**
     * Copies the stored label and message onto the views, covering setter calls made while the
     * bound fields were still null.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        setMenu(mMenu);
        setMessage(mMessage);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_one_button;
    }

    @OnClick({ R.id.qmui_btn_ok })
    public void onViewClicked() {
        // With no listener set, a click does nothing, and this method does not dismiss the dialog
        // either way.
        if (mOnClickListener != null) {
            // The listener receives the button itself as the clicked view, not the dialog.
            mOnClickListener.onClick(mQmuiBtnOk);
        }
    }

    public String getMenu() {
        return mMenu;
    }

    /**
     * Returns this so calls chain, as in setMenu(label).setMessage(text).
     */
    public OneButtonDialog setMenu(String menu) {
        mMenu = menu;
        if (mQmuiBtnOk != null)
            mQmuiBtnOk.setText(mMenu);
        return this;
    }

    public OneButtonDialog setMessage(String message) {
        mMessage = message;
        if (mTvMessage != null)
            mTvMessage.setText(mMessage);
        return this;
    }

    public OneButtonDialog setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public String getMessage() {
        return mMessage;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
