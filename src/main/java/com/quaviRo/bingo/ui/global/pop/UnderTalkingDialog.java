/*
 * A dialog with no setup of its own, whose close icon and OK button both just dismiss it.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

/**
 * @Description: 交易中弹窗
 */
public class UnderTalkingDialog extends BaseDialog {

    public UnderTalkingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_undertalking;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
    }

    /**
     * ButterKnife routes clicks on both ids here; the two cases share one dismiss, and any other
     * id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_ok:
                this.dismiss();
                break;
        }
    }
}
