/*
 * Binds one mission row: its name, how many draw chances it adds, an optional daily limit with
 * progress, a description, and one action button picked by the mission type. Types 2 and 3 also
 * show a card-record button. On each bind all twelve action views are fetched, and the switch sets
 * each one's visibility for the matched type. Only two buttons get click handlers: send-card opens
 * ConversionActivity, and card-record opens CardRecordActivity with the mission id.
 */
package com.quaviRo.bingo.view.collectword;

import android.view.View;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.CollectMissionBean;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * Description: 集卡任务
 */
public class CollectMissionAdapter extends BaseAdapter<CollectMissionBean> {

    /**
     * Takes a list of any CollectMissionBean subtype and hands it to the base adapter.
     */
    public CollectMissionAdapter(List<? extends CollectMissionBean> list) {
        super(list);
        // The row layout is given through the inherited mLayoutResId field, set after the super
        // call.
        mLayoutResId = R.layout.item_collect_mission;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectMissionBean item) {
        // Views are looked up on each bind, so they belong to the row being bound, which may be a
        // reused one.
        TextView tvCollectMissionName = helper.getView(R.id.tv_collect_mission_name);
        TextView tvAddChanceCount = helper.getView(R.id.tv_add_chance_count);
        TextView tvLimitCards = helper.getView(R.id.tv_limit_cards);
        TextView tvMissionRemark = helper.getView(R.id.tv_mission_remark);
        TextView tvSendCard = helper.getView(R.id.tv_send_card);
        TextView tvInvite = helper.getView(R.id.tv_invite);
        TextView tvAskForCard = helper.getView(R.id.tv_ask_for_card);
        TextView tvBind = helper.getView(R.id.tv_bind);
        TextView tvAuthentication = helper.getView(R.id.tv_authentication);
        TextView tvPreview = helper.getView(R.id.tv_preview);
        TextView tvCollect = helper.getView(R.id.tv_collect);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvPublish = helper.getView(R.id.tv_publish);
        TextView tvRecommend = helper.getView(R.id.tv_recommend);
        TextView tvReceiveOrder = helper.getView(R.id.tv_receive_order);
        TextView tvCardRecord = helper.getView(R.id.tv_card_record);

        // Text is set on every bind, so a reused row never keeps the previous mission's name or
        // description.
        tvCollectMissionName.setText(item.getName());
        // For lottery_num 2 this reads 增加2次抽卡机会.
        tvAddChanceCount.setText("增加" + item.getLottery_num() + "次抽卡机会");
        // ntype "1" hides the limit line. Because the constant is compared first, a null ntype
        // does not throw; it falls to the else branch and the limit is shown.
        if ("1".equals(item.getNtype())) {
            tvLimitCards.setVisibility(View.GONE);
        } else {
            tvLimitCards.setVisibility(View.VISIBLE);
            // With daily_num 3 and record_num 1 the line reads 每天最多3次(1/3), giving today's count
            // against the daily maximum.
            tvLimitCards.setText("每天最多" + item.getDaily_num() + "次" + "(" + item.getRecord_num() + "" + "/" + item.getDaily_num() + ")");
        }

        tvMissionRemark.setText(item.getDesc());

        // Every listed case writes all twelve action views, so a reused row never keeps a button
        // left over from its previous item; the default branch writes none of them.
        switch (item.getType()) {

            // 1、邀请好友
            case 1:
                // Only the invite button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.VISIBLE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 2、赠卡
            case 2:
                // Send-card shows together with card-record, which opens this mission's records.
                tvSendCard.setVisibility(View.VISIBLE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.VISIBLE);
                break;
            // 3、索要卡片
            case 3:
                // Ask-for-card shows, again with card-record as in type 2.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.VISIBLE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.VISIBLE);
                break;
            // 4、绑定
            case 4:
                // Only the bind button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.VISIBLE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 5、6、认证
            case 5:
            case 6:
                // Types 5 and 6 share this branch: only the authentication button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.VISIBLE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 7、预览
            case 7:
                // Only the preview button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.VISIBLE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 8、收藏
            case 8:
                // Only the collect button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 9、10、分享
            case 9:
            case 10:
                // Types 9 and 10 share this branch: only the share button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.VISIBLE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 11、发布
            case 11:
                // Only the publish button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.VISIBLE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 12、推荐
            case 12:
                // Only the recommend button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.VISIBLE);
                tvReceiveOrder.setVisibility(View.GONE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // 13、接单
            case 13:
                // Only the receive-order button shows.
                tvSendCard.setVisibility(View.GONE);
                tvInvite.setVisibility(View.GONE);
                tvAskForCard.setVisibility(View.GONE);
                tvBind.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.GONE);
                tvPreview.setVisibility(View.GONE);
                tvCollect.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPublish.setVisibility(View.GONE);
                tvRecommend.setVisibility(View.GONE);
                tvReceiveOrder.setVisibility(View.VISIBLE);
                tvCardRecord.setVisibility(View.GONE);
                break;
            // Any type outside 1 to 13 leaves each action view as it was: the layout's default on
            // a fresh row, or the previous item's state on a reused one.
            default:
                break;
        }

        // Set on every bind whatever the type, even when the button is hidden; the new listener
        // replaces whatever a reused row had.
        tvSendCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ConversionActivity with no extras, so the page it opens is not told which
                // mission was tapped.
                starter().go(ConversionActivity.class);
            }
        });

        tvCardRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's item and is replaced on each bind, so a reused
                // row always opens the records of the mission it now shows. The id is put under
                // the key that CardRecordActivity reads back as a String.
                starter().with(CardRecordActivity.EXTRA_MISSION_ID, item.getId()).go(CardRecordActivity.class);
            }
        });

    }

}
