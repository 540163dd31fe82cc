/*
 * Dialog that shows a member's avatar, nickname and a time text. Callers set each value through
 * the setters after it is built; its views come from the dialog_vip_message layout.
 */
package com.quaviRo.bingo.view.usercenter;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class VipMessageDialog extends BaseDialog {

    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    AdjustIconTextView mTvNickname;
    @BindView(R.id.tv_limit_time)
    AdjustIconTextView mTvLimitTime;
    @BindView(R.id.tv_vip_content)
    AdjustIconTextView mTvVipContent;

    public VipMessageDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {

    }

    /**
     * The setters write straight into bound views, so they work only after the binding has
     * assigned the fields, which are null until then.
     */
    public void setNickName(String nickname) {
        mTvNickname.setText(nickname);
    }

    public void setAvatarImg(String url) {
        ImageHelper.loadAvatar(mIvAvatar, url);
    }

    public void setETime(String eTime) {
        mTvLimitTime.setText(eTime);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_vip_message;
    }
}
