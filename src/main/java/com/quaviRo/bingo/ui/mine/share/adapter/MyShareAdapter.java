/*
 * Binds each MyShareBean to the item_my_share row, filling the avatar, name, verification badge,
 * status text, title with an optional reward icon, cover image and three counters. The adapter
 * acts as its own single view provider. Its delegate returns this same instance for every
 * position, so every row uses the one layout from layoutId and the one convert routine. The
 * red-packet icon is registered as a child click target, so taps on it reach whatever item-child
 * click listener the host sets on the adapter.
 */
package com.quaviRo.bingo.ui.mine.share.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.MultiTypeAdapter;
import cn.dujc.core.adapter.multi2.ProviderDelegate;
import cn.dujc.core.adapter.multi2.ViewProvider;
import cn.dujc.core.util.RichTextBuilder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.MyShareBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class MyShareAdapter extends MultiTypeAdapter<MyShareBean> implements ViewProvider {

    /**
     * Passes a null list to the base constructor. ShareDetailAdapter uses this form when it needs
     * this class only as a row provider for its own list.
     */
    public MyShareAdapter() {
        this(null);
    }

    public MyShareAdapter(List<MyShareBean> data) {
        super(data);
    }

    @Override
    public ProviderDelegate delegate() {
        return new ProviderDelegate() {
            @Override
            public ViewProvider getProvider(List<?> data, int position) {
                return MyShareAdapter.this;
            }
        };
    }

    @Override
    public void convert(Context context, BaseQuickAdapter adapter, BaseViewHolder holder, Object data) {
        // Items of any other type leave the row's views exactly as they were bound before.
        if (data instanceof MyShareBean) {
            MyShareBean bean = (MyShareBean) data;
            ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
            TextView tvUsername = (TextView) holder.getView(R.id.tv_username);
            ImageView ivVerified = (ImageView) holder.getView(R.id.iv_verified);
            TextView tvRemainTime = (TextView) holder.getView(R.id.tv_remain_time);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            ImageView ivImage = (ImageView) holder.getView(cn.dujc.zxing.R.id.iv_image);
            LinearLayout llMyShareCount = (LinearLayout) holder.getView(R.id.ll_my_share_count);
            TextView tvMyShareCount = (TextView) holder.getView(R.id.tv_my_share_count);
            LinearLayout llMyGotCount = (LinearLayout) holder.getView(R.id.ll_my_got_count);
            TextView tvClickNum = (TextView) holder.getView(R.id.tv_click_num);
            LinearLayout llMyGotMoney = (LinearLayout) holder.getView(R.id.ll_my_got_money);
            TextView tvReadNum = (TextView) holder.getView(R.id.tv_read_num);
            ImageView ivRedPacket = (ImageView) holder.getView(R.id.iv_red_packet);
            // This runs on every bind, even when the icon is hidden below, so the click target
            // stays wired as holders are reused.
            holder.addOnClickListener(R.id.iv_red_packet);
            // The status string picks the red-packet icon: "1", "2" and "3" each show a different
            // image. Null or any other value hides the icon with GONE, so it takes no space.
            // Calling equals on the literal keeps a null status from throwing.
            if ("1".equals(bean.getStatus())) {
                ivRedPacket.setImageResource(R.mipmap.icon_redpacket);
                ivRedPacket.setVisibility(View.VISIBLE);
            } else if ("2".equals(bean.getStatus())) {
                ivRedPacket.setImageResource(R.mipmap.icon_open_red);
                ivRedPacket.setVisibility(View.VISIBLE);
            } else if ("3".equals(bean.getStatus())) {
                ivRedPacket.setImageResource(R.mipmap.icon_out_of_date_red);
                ivRedPacket.setVisibility(View.VISIBLE);
            } else {
                ivRedPacket.setVisibility(View.GONE);
            }

            ImageHelper.loadAvatar(ivAvatar, bean.getAvatar());
            tvUsername.setText(bean.getPersonal_title());

            // verification badge: 1 not verified, 2 personal, 3 enterprise
            switch (bean.getAuth_type()) {
                case 1:
                    ivVerified.setVisibility(View.VISIBLE);
                    ivVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
                    break;
                case 2:
                    ivVerified.setVisibility(View.VISIBLE);
                    ivVerified.setImageResource(R.mipmap.icon_personal_verified2);
                    break;
                case 3:
                    ivVerified.setVisibility(View.VISIBLE);
                    ivVerified.setImageResource(R.mipmap.icon_enterprice_verified);
                    break;
                default:
                    ivVerified.setVisibility(View.GONE);
                    break;
            }

           // The status name from the bean is shown as given, with no formatting.
           tvRemainTime.setText(bean.getInfo_status_name());
            // The title is built as rich text so an image can sit inline after it. With bounty
            // status "1" the result is the title, a space, then the reward drawable, with tvTitle
            // passed to addImage. Any other bounty status gives the plain title.
            RichTextBuilder builder = new RichTextBuilder().addTextPart(bean.getTitle());
            if ("1".equals(bean.getBounty_status())) {
                builder.addTextPart(' ').addImage(ContextCompat.getDrawable(context, R.mipmap.icon_reward), tvTitle);
            }
            tvTitle.setText(builder.build());
            ImageHelper.loadImage(ivImage, bean.getImg());

            // The + "" turns the forward count into text, so a count of 12 is shown as "12".
            tvMyShareCount.setText(bean.getForward_num()+"");
            // The view named tvClickNum shows the forward-user value; null or empty falls back to
            // "0" instead of a blank field.
            tvClickNum.setText(TextUtils.isEmpty(bean.getForward_user()) ? "0" : bean.getForward_user());
            tvReadNum.setText(bean.getClick_num());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_my_share;
    }
}
