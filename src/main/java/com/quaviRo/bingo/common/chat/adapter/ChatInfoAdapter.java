/*
 * Renders a compact card for one of three bean types (Information, MyMissionBean.DataBean,
 * MyPublishBean.ListsDataBean) in a single shared layout. convert checks the runtime type and
 * fills the title, image, price, status and an optional header with avatar, name and verification
 * badge. Publish cards take their header identity from the stored login user instead of the bean.
 * The mPreview flag, fixed at construction, decides whether the header row is shown.
 */
package com.quaviRo.bingo.common.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.MyMissionBean;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.Collections;
import java.util.List;

public class ChatInfoAdapter extends BaseAdapter<Object> {
    /**
     * When true, the header row (avatar, name, badge) is shown; chat cards pass false.
     */
    private final boolean mPreview;

    public ChatInfoAdapter(Object entity, boolean isShowHeader) {
        // Wraps one entity in an immutable one-element list, so the card shows a single row. A
        // null entity passes a null list to the base adapter.
        this(entity == null ? null : Collections.singletonList(entity), isShowHeader);
    }

    public ChatInfoAdapter(List<Object> data, boolean isShowHeader) {
        super(data);
        // All item types share this one layout; convert fills its views differently for each type.
        mLayoutResId = R.layout.item_chat_my_mission;
        mPreview = isShowHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        View ll_header = helper.getView(R.id.ll_header);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_username = helper.getView(R.id.tv_username);
        ImageView iv_verified = helper.getView(R.id.iv_verified);
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_waited_time = helper.getView(R.id.tv_waited_time);
        // This is set before the type checks, so the header follows mPreview unless the publish
        // branch hides it for a missing login user.
        ll_header.setVisibility(mPreview ? View.VISIBLE : View.GONE);
        if (item instanceof Information) {   //传送资讯卡片信息
            Information data = (Information) item;
            ImageHelper.loadAvatar(iv_avatar, data.getAvatar());
            tv_username.setText(data.getNickname());
            // The badge follows auth_type: "2" and "3" pick the personal and enterprise verified
            // icons, "1" the not-verified personal icon, and anything else, including null, hides
            // it. The same mapping is repeated in each branch.
            if ("2".equals(data.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_personal_verified);
            } else if ("3".equals(data.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_enterprice_verified);
            } else if ("1".equals(data.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_persional_none_verified);
            } else {
                iv_verified.setVisibility(View.GONE);
            }
            // Status and waited time are cleared because Information supplies neither, so a
            // recycled row shows no stale text there.
            tv_status.setText(null);
            ImageHelper.loadImage(iv_image, data.getImg());
            tv_title.setText(data.getTitle());
            tv_money.setText(data.getAd_total_price());
            tv_waited_time.setText(null);
        } else if (item instanceof MyMissionBean.DataBean) {   //传送任务卡片信息
            MyMissionBean.DataBean data = (MyMissionBean.DataBean) item;
            ImageHelper.loadAvatar(iv_avatar, data.getAvatar());
            tv_title.setText(data.getTitle());
            // Example: a bounty unit of "50" is shown as "￥50".
            tv_money.setText(StringUtil.concat('￥', data.getBounty_unit()));
            tv_waited_time.setText(data.getAuto_complaint_tmp_diff());
            tv_status.setText(data.getStatus_name());
            // For task cards the name line comes from personal_title, not from a nickname field as
            // with Information.
            tv_username.setText(data.getPersonal_title());
            ImageHelper.loadImage(iv_image, data.getImg());
            if ("2".equals(data.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_personal_verified);
            } else if ("3".equals(data.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_enterprice_verified);
            } else if ("1".equals(data.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_persional_none_verified);
            } else {
                iv_verified.setVisibility(View.GONE);
            }
        } else if (item instanceof MyPublishBean.ListsDataBean) {    //传送发布卡片信息
            MyPublishBean.ListsDataBean data = (MyPublishBean.ListsDataBean) item;
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange_main));
            tv_status.setText(data.getInfo_status_name());
            ImageHelper.loadImage(iv_image, data.getImg());
            tv_title.setText(data.getTitle());
            tv_money.setText(StringUtil.concat('￥', data.getAd_total_price()));
            //获取自己的信息
            LoginBean loginUser = PreferencesUtils.getLoginUser(mContext);
            if (loginUser != null) {
                ImageHelper.loadAvatar(iv_avatar, loginUser.getAvatar());
                tv_username.setText(loginUser.getNickname());
                if ("2".equals(loginUser.getAuth_type())) {
                    iv_verified.setVisibility(View.VISIBLE);
                    iv_verified.setImageResource(R.mipmap.icon_personal_verified);
                } else if ("3".equals(loginUser.getAuth_type())) {
                    iv_verified.setVisibility(View.VISIBLE);
                    iv_verified.setImageResource(R.mipmap.icon_enterprice_verified);
                } else if ("1".equals(loginUser.getAuth_type())) {
                    iv_verified.setVisibility(View.VISIBLE);
                    iv_verified.setImageResource(R.mipmap.icon_persional_none_verified);
                } else {
                    iv_verified.setVisibility(View.GONE);
                }
            } else {
                ll_header.setVisibility(View.GONE);
            }
        }
    }
}
