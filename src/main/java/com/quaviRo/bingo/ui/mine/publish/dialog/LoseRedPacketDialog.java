/*
 * Shows a popup for a missed red packet, with the sender's avatar, nickname, verification badge
 * and a short consoling line. show(...) stores four strings and then calls show(). initBasic turns
 * off both kinds of cancelling and runs initView, which reads those strings, so they must be set
 * before it runs. The close icon is the only way to dismiss it.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class LoseRedPacketDialog extends BaseDialog {
    @BindView(R.id.view_1)
    ImageView mView1;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_is_verified)
    ImageView mIvIsVerified;
    @BindView(R.id.linear_info)
    LinearLayout mLinearInfo;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_warm_word)
    TextView mTvWarmWord;
    private String avatar = null;
    private String username = null;
    private String ivIsVerified = null;
    private String warmWord = null;

    public LoseRedPacketDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_lose_red_packet;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The argument is ignored, so outside touches never close the dialog.
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setCancelable(boolean cancel) {
        // Forced to false whatever is passed, so the back key cannot cancel it.
        super.setCancelable(false);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    private void initView() {
        ImageHelper.loadAvatar(mIvAvatar, avatar);
        // An empty name clears the text rather than leaving the layout's default.
        if (!TextUtils.isEmpty(username)) {
            mTvUserName.setText(username);
        } else {
            mTvUserName.setText("");
        }
        // Same badge rule as the received-packet dialog: "1", "2" and "3" choose an icon, and
        // empty hides the badge.
        if (!TextUtils.isEmpty(ivIsVerified)) {
            mIvIsVerified.setVisibility(View.VISIBLE);
            if ("1".equals(ivIsVerified)) {
                mIvIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
            } else if ("2".equals(ivIsVerified)) {
                mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
            } else if ("3".equals(ivIsVerified)) {
                mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
            }
        } else {
            mIvIsVerified.setVisibility(View.GONE);
        }
        mTvWarmWord.setText(TextUtils.isEmpty(warmWord) ? "" : warmWord);

    }

    /**
     * The isVerified parameter is stored in ivIsVerified; any of the four may be null.
     */
    public void show(String avatar, String username, String isVerified, String warmWord) {
        this.avatar = avatar;
        this.warmWord = warmWord;
        this.username = username;
        this.ivIsVerified = isVerified;
        show();
    }
}
