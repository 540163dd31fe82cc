/*
 * Dialog that inflates dialog_code_share, binds its image view to mIvCodeShare, and closes when
 * the close icon is tapped. initBasic does nothing, so all content comes from the layout or from
 * whoever holds the dialog.
 */
package com.quaviRo.bingo.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

public class TranspondShareDialog extends BaseDialog {
    @BindView(R.id.iv_code_share)
    ImageView mIvCodeShare;

    public TranspondShareDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {

    }

    @Override
    public int getViewId() {
        return R.layout.dialog_code_share;
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
