/*
 * Congratulation dialog for a new VIP member. Setup requests the user's VIP info and fills in the
 * avatar, nickname and membership expiry, and the OK button closes the dialog. The cancelable
 * setters are overridden so back press or an outside touch never close it, leaving the button as
 * the way out.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.PersonHomepageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

/**
 * 恭喜成为vip，弹出窗
 */
public class BeVipDialog extends BaseDialog {


    @BindView(R.id.iv_head_image)
    QMUIRadiusImageView mIvHeadImage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_validity_date)
    TextView mTvValidityDate;
    @BindView(R.id.btn_ok)
    QMUIRoundButton mBtnOk;

    public BeVipDialog(Context context) {
        super(context);
    }


    /**
     * Whatever value is passed, the dialog stays non-cancelable.
     */
    @Override
    public void setCancelable(boolean cancel) {
        super.setCancelable(false);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_be_vip;
    }

    @Override
    public void initBasic(Bundle bundle) {

        // These calls go through the overrides above, so false is passed either way.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        //获取用户信息
        getUserInfo();

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeVipDialog.this.dismiss();
            }
        });

    }

    /**
     * 获取头像名称
     */
    private void getUserInfo() {
        // The request uses the stored token and user id, and the views are filled only on success.
        // onSuccess reads getData() without a null check, so it expects the data to be present.
        HttpHelper.getApi().getVip(PreferencesUtils.getToken(mContext),PreferencesUtils.getUserId(mContext)).enqueue(new SingleCallback<Result<PersonHomepageBean>>() {
            @Override
            public void onSuccess(Result<PersonHomepageBean> response) {
                mTvName.setText(response.getData().getNickname());
                ImageHelper.loadAvatar(mIvHeadImage, response.getData().getAvatar());
                // The expiry is shown as the server sent it, after the "有效期至" prefix.
                mTvValidityDate.setText("有效期至"+response.getData().getMember_etime());
            }
        });
    }
}
