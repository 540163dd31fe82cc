/*
 * Binds each share record to an item_share_forwarding row: avatar, trimmed nickname and a
 * verification badge, then one of two statistics lines, a publisher tag and a reward area. The
 * statistics text and the reward area are chosen from the item's own fields and flags on each
 * bind. Every branch sets the visibility of both statistic views and both reward views, so a
 * recycled row does not keep the previous record's layout.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ShareResultBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class ShareItemAdapter extends BaseAdapter<ShareResultBean.ListBean> {

    public ShareItemAdapter(List<ShareResultBean.ListBean> data) {
        // Hands the row layout to the base adapter together with the data list.
        super(R.layout.item_share_forwarding, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShareResultBean.ListBean item) {
        ImageView ivHeadImage = viewHolder.getView(R.id.iv_head_image);
        ImageHelper.loadAvatar(ivHeadImage, item.getAvatar());
        // Badge rule: auth_type 3 gives the enterprise icon and 2 the personal one. Any other
        // value, 1 and 0 included, gives the not-verified icon.
        viewHolder.setText(R.id.tv_nickname, item.getNickname().trim())
                .setImageResource(
                        R.id.iv_is_verified,
                        item.getAuth_type() == 3 ? R.mipmap.icon_enterprice_verified
                                : item.getAuth_type() == 2 ? R.mipmap.icon_personal_verified : R.mipmap.icon_persional_none_verified
                );
        // Falls back to the single-click text when any one of the three totals is null or empty.
        // For example, sharer name A and num 5 give 点击“A”的分享，阅读5次, and the read-time view receives
        // ctime with its visibility flag set to true.
        if (TextUtils.isEmpty(item.getTotal_num()) || TextUtils.isEmpty(item.getPep_num()) || TextUtils.isEmpty(item.getTotal_read_num())) {
            viewHolder.setText(R.id.tv_statistic_data, String.format("点击“%s”的分享，阅读%s次", item.getSharer_name(), item.getNum()))
                    .setText(R.id.tv_share_read_time, item.getCtime())
                    .setGone(R.id.tv_share_read_time, true);
        } else {
            // With all three totals present, for example 3, 2 and 7, the line reads
            // 分享3次，点击人数2人，阅读数7次, and the read-time view's visibility flag is set to false.
            viewHolder.setText(R.id.tv_statistic_data, String.format("分享%s次，点击人数%s人，阅读数%s次", item.getTotal_num(), item.getPep_num(), item.getTotal_read_num()))
                    .setGone(R.id.tv_share_read_time, false);
        }
        viewHolder.setGone(R.id.tv_is_publisher, item.isPublisher());
        // There are three reward states. No status hides both reward views. A red packet shows the
        // content block with its status, a yuan-prefixed price and a colour resource from
        // getPriceColor. Otherwise the give-reward block's flag is true only when toReward and
        // isOwner both hold.
        if (!item.noStatus()){
            if (item.hadRedPacket()){
                viewHolder.setGone(R.id.rl_give_a_reward, false).setGone(R.id.ll_reward_content, true)
                        .setText(R.id.tv_reward_status, item.getStatus_redpacket())
                        .setText(R.id.tv_reward, "￥" + item.getPrice_redpacket())
                        .setTextColor(R.id.tv_reward,mContext.getResources().getColor(item.getPriceColor()));
            }else {
                // Registers the button as a child click target, so the hosting screen's
                // child-click listener handles giving the reward.
                viewHolder.setGone(R.id.rl_give_a_reward, item.toReward()&&item.isOwner()).addOnClickListener(R.id.btn_give_a_reward)
                        .setGone(R.id.ll_reward_content, false);
            }
        }else {
            viewHolder.setGone(R.id.ll_reward_content, false).setGone(R.id.rl_give_a_reward, false);
        }
    }
}
