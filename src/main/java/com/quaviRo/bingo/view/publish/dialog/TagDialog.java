/*
 * Lets the user pick one of two radio options and reports the choice as a string code through
 * OnTagSelectListener when the confirm button is tapped; the close icon dismisses the dialog. Its
 * view fields are assigned by TagDialog_ViewBinding, which must run before initBasic attaches the
 * listeners.
 */
package com.quaviRo.bingo.view.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.dujc.core.ui.BaseDialog;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class TagDialog extends BaseDialog {

    public TagDialog(Context context) {
        super(context);
    }

    public int getViewId() {
        return R.layout.layout_join_tag;
    }

    @BindView(R.id.rb_effective)
    RadioButton mRbEffective;
    @BindView(R.id.rb_no_effective)
    RadioButton mRbNoEffective;
    @BindView(R.id.rg_tag)
    RadioGroup mRgTag;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.btn_tag_select)
    QMUIRoundButton mBtnTagSelect;

    private OnTagSelectListener mOnTagSelectListener;

    public void initBasic(Bundle savedInstanceState) {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtnTagSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTagSelectListener != null) {
                    // Reports "1" only when mRbEffective is checked; every other state, including
                    // no option checked, reports "2". The dialog is not dismissed here, and
                    // nothing happens if no listener is set.
                    mOnTagSelectListener.onTagSelect(mRbEffective.isChecked() ? "1" : "2");
                }
            }
        });
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    public interface OnTagSelectListener {
        void onTagSelect(String type);
    }
}
