/*
 * Dialog that shows the text of a string resource given to its constructor and closes when back is
 * pressed or its close icon is tapped.
 */
package com.quaviRo.bingo.view.publish;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

public class InstructionsDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_instructions_content)
    TextView mTvInstructionsContent;

    /**
     * String resource id, stored at construction and put into the text view in initBasic.
     */
    private int contentResId;

    public InstructionsDialog(Context context, int contentResId) {
        super(context);
        this.contentResId = contentResId;
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_instructions;
    }

    @Override
    public void initBasic(Bundle bundle) {
        mTvInstructionsContent.setText(contentResId);
        setCancelable(true);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }
}
