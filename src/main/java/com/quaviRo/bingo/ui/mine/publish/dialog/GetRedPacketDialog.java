/*
 * Shows a popup announcing a received red packet, which the user can close only with the close
 * icon. show(GetRedBean) copies the packet count, amount, sender avatar, nickname, verification
 * type, message and time into string fields and then calls show(). initBasic blocks both kinds of
 * cancelling and runs initView, which pushes those strings into the bound views, so the fields
 * must be set before it runs. Null or empty values become blank text, a count-less sentence or a
 * hidden badge.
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
import com.quaviRo.bingo.entity.GetRedBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class GetRedPacketDialog extends BaseDialog {
    @BindView(R.id.view_1)
    ImageView mView1;
    @BindView(R.id.tv_red_num)
    TextView mTvRedNum;
    @BindView(R.id.tv_red)
    TextView mTvRed;
    @BindView(R.id.linear_red_info)
    LinearLayout mLinearRedInfo;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_is_verified)
    ImageView mIvIsVerified;
    @BindView(R.id.linear_info)
    LinearLayout mLinearInfo;
    @BindView(R.id.tv_blessing)
    TextView mTvBlessing;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    private String redNum = null;
    private String red = null;
    private String avatar = null;
    private String username = null;
    private String isVerified = null;
    private String blessing = null;
    private String time = null;

    public GetRedPacketDialog(Context context) {
        super(context);

    }

    @Override
    public int getViewId() {
        return R.layout.dialog_get_red_packet;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void setCancelable(boolean cancel) {
        // The argument is ignored and false is always passed on, so no caller, including
        // initBasic, can make the back key dismiss this dialog.
        super.setCancelable(false);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Likewise forced to false, so touches outside the dialog never close it.
        super.setCanceledOnTouchOutside(false);
    }


    private void initView() {
        // With redNum "3" the text becomes "恭喜您获得3个红包"; null or "" keeps the sentence but leaves a
        // blank gap where the count would be.
        mTvRedNum.setText(TextUtils.isEmpty(redNum) ? "恭喜您获得  个红包" : String.format("恭喜您获得%s个红包", redNum));
        mTvRed.setText(TextUtils.isEmpty(red) ? "" : red);
        mTvTime.setText(TextUtils.isEmpty(time) ? "" : time);
        ImageHelper.loadAvatar(mIvAvatar,avatar);
        mTvUserName.setText(TextUtils.isEmpty(username) ? "" : username);
        // Auth type "1", "2" or "3" picks one of three badge icons; any other non-empty value
        // shows the badge with whatever image the layout already holds.
        if (!TextUtils.isEmpty(isVerified)) {
            mIvIsVerified.setVisibility(View.VISIBLE);
            if ("1".equals(isVerified)) {
                mIvIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
            } else if ("2".equals(isVerified)) {
                mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
            } else if ("3".equals(isVerified)) {
                mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
            }
        } else {
            mIvIsVerified.setVisibility(View.GONE);
        }

        mTvBlessing.setText(TextUtils.isEmpty(blessing) ? "" : blessing);

    }

    /**
     * bean.getUser() is dereferenced three times, so it must not be null.
     */
    public void show(GetRedBean bean) {
        redNum = bean.getRed_num();
        red = bean.getRed_price();
        avatar = bean.getUser().getAvatar();
        username = bean.getUser().getNickname();
        isVerified = bean.getUser().getAuth_type();
        blessing = bean.getMsg();
        time = bean.getRtime();
        show();
    }
}
