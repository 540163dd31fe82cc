/*
 * Shows one conversation as a list of chat rows. Each row uses a "mine" or "other" layout
 * depending on its type and shows that side's avatar. The row's send_time decides whether a
 * sending spinner, an error icon or neither is visible. A time label appears when this row's time
 * is far enough from the next row's. The content view then follows send_type: image, text, emoji,
 * or a card built by a nested ChatInfoAdapter from doubly encoded JSON. The two avatar URLs are
 * held on the adapter and read on every bind, and updateAvatar replaces them.
 */
package com.quaviRo.bingo.common.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.util.TypeAsIdDelegate;
import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ChatEntity;
import com.quaviRo.bingo.entity.ChatInfoEntity;
import com.quaviRo.bingo.entity.ChatListEntity;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.MyMissionBean;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.util.DateUtils;
import com.quaviRo.bingo.util.EmojiUtils;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class ChatAdapter extends BaseAdapter<ChatListEntity> {

    private String mMyAvatar;       //我的头像
    private String mOtherAvatar;       //他人的头像

    /**
     * The delegate chooses the row layout from the entity's type: "1" gives the mine layout and
     * "2" the other layout. Any other type, or an element that is not a ChatListEntity, falls back
     * to the core placeholder layout.
     */
    public ChatAdapter(List<ChatListEntity> data, String mOtherAvatar, String myAvatar) {
        super(data);
        this.mOtherAvatar = mOtherAvatar;
        this.mMyAvatar = myAvatar;
        setMultiTypeDelegate(new TypeAsIdDelegate() {
            @Override
            protected int getItemLayoutId(Object element) {
                if (element instanceof ChatListEntity) {
                    ChatListEntity entity = (ChatListEntity) element;
                    if ("1".equals(entity.getType())) {
                        return R.layout.item_chat_mine;
                    } else if ("2".equals(entity.getType())) {
                        return R.layout.item_chat_other;
                    }
                }
                return R.layout.core_adapter_just_in_case;
            }
        });
    }

    //更新双方头像
    public void updateAvatar(String mOtherAvatar, String myAvatar) {
        // A null argument keeps the current avatar, so either side can be changed alone. No
        // refresh is triggered here, so rows already on screen keep the old avatar until they are
        // bound again.
        if (mOtherAvatar != null) {
            this.mOtherAvatar = mOtherAvatar;
        }
        if (myAvatar != null) {
            this.mMyAvatar = myAvatar;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChatListEntity item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivImage = helper.getView(R.id.iv_image);
        TextView tvMessage = helper.getView(R.id.tv_message);
        QMUIRadiusImageView ivAvatar = helper.getView(R.id.qmui_iv_avatar);
        View ivError = helper.getView(R.id.iv_error);
        View pbSending = helper.getView(R.id.pb_sending);
        RecyclerView rv_inside_item = helper.getView(R.id.rv_inside_item);
        if ("1".equals(item.getType())) {        //1 我 2 他人
            ImageHelper.loadAvatar(ivAvatar, mMyAvatar);
        } else if ("2".equals(item.getType())) {
            ImageHelper.loadAvatar(ivAvatar, mOtherAvatar);
        }
        String sendTime = item.getSend_time();
        if (TextUtils.isEmpty(sendTime)) {      //发送时间为空，说明是正在发送中的消息
            ivError.setVisibility(View.GONE);
            pbSending.setVisibility(View.VISIBLE);
        } else if (sendTime.length() < 2) {     //发送时间小于两位数，说明是发送错误的消息
            ivError.setVisibility(View.VISIBLE);
            pbSending.setVisibility(View.GONE);
            // Only failed rows register the error icon as a child click target, so a tap on it
            // reaches the adapter's item child click listener with this row's position.
            helper.addOnClickListener(R.id.iv_error);
        } else {                                //发送时间是正常数据，说明是发送成功的消息
            ivError.setVisibility(View.GONE);
            pbSending.setVisibility(View.GONE);
        }
        // The time label compares this row with the following one (position + 1), not the previous
        // one. A null next item, as for the last row, takes the else branch.
        ChatListEntity nextItem = getItem(helper.getAdapterPosition() + 1);
        if (tvTime != null) {
            if (nextItem != null) {         //设置聊天记录时间
                long diff = DateUtils.diff(nextItem.getSend_time(), sendTime);
                // Example: if DateUtils.diff returns 45000 for the two send times, its absolute
                // value is above 30000 and the time is shown; at 20000 it is hidden. Sending rows
                // (empty time) and failed rows (one-character time) never show a label, however
                // far apart they are.
                if ((Math.abs(diff) > 30000) && !TextUtils.isEmpty(sendTime) && sendTime.length() > 1) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(sendTime);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            } else {
                // The last row shows its time whenever it carries a time of two or more
                // characters.
                if (!TextUtils.isEmpty(sendTime) && sendTime.length() > 1) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(sendTime);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }
        }

        final ChatEntity.DataEntity content = item.getContent();    //消息内容
        // Every branch below sets all three content views because view holders are recycled. A row
        // could otherwise keep an image, text or card visible from a message of another type.
        if (content == null) {
            ivImage.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            rv_inside_item.setVisibility(View.GONE);
        } else if ("images".equals(item.getSend_type())) {      //图片信息
            ivImage.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
            rv_inside_item.setVisibility(View.GONE);
            // A local imageFile takes priority over the server image path, so a message created on
            // this device shows its local file.
            if (item.imageFile != null) {
                ImageHelper.loadImage(ivImage, item.imageFile, R.dimen.b240, R.dimen.b720);    //加载本地图片
                // The click listener is set again on every bind, so a recycled view opens this
                // item's image rather than one from an earlier row.
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowImageActivity.start(mContext, item.imageFile);
                    }
                });
            } else {
                ImageHelper.loadImage(ivImage, content.getImages(), R.dimen.b240, R.dimen.b720);    //加载网络图片
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowImageActivity.start(mContext, content.getImages());
                    }
                });
            }
        } else if ("text".equals(item.getSend_type())) {        //文字信息
            ivImage.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            rv_inside_item.setVisibility(View.GONE);
            EmojiUtils.setText(tvMessage, content.getText());   //处理表情显示
        } else if ("enmoji".equals(item.getSend_type())) {    //表情信息
            ivImage.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            rv_inside_item.setVisibility(View.GONE);
            EmojiUtils.setText(tvMessage, content.getEnmoji());     //处理表情显示
        } else if ("info".equals(item.getSend_type())) {        //信息卡片信息
            // Info messages hold nested JSON. content.getInfo() is parsed into a ChatInfoEntity,
            // whose info_type picks the bean class that its own info string is parsed into. A null
            // parse result or an unknown info_type hides all content views.
            ChatInfoEntity chatInfoEntity = GsonUtil.fromJson(content.getInfo(), ChatInfoEntity.class);
            if (chatInfoEntity != null) {
                if ("task".equals(chatInfoEntity.getInfo_type())) {      //任务信息
                    ivImage.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.GONE);
                    rv_inside_item.setVisibility(View.VISIBLE);
                    // A new layout manager and a ChatInfoAdapter with its header hidden (false)
                    // are created on each bind, showing a single card for the parsed bean.
                    rv_inside_item.setLayoutManager(new LinearLayoutManager(mContext));
                    final MyMissionBean.DataBean data = GsonUtil.fromJson(chatInfoEntity.getInfo(), MyMissionBean.DataBean.class);
                    ChatInfoAdapter chatInfoAdapter = new ChatInfoAdapter(data, false);
                    rv_inside_item.setAdapter(chatInfoAdapter);
                    // The task card passes ri_id converted to a String, while the publish and
                    // collect cards pass their id as is; all three also pass orders_code.
                    chatInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转我的任务的详情界面
                            InfoDetailActivity.start(mContext, data.getRi_id() + "", data.getOrders_code());
                        }
                    });
                } else if ("publish".equals(chatInfoEntity.getInfo_type())) {      //发布信息
                    ivImage.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.GONE);
                    rv_inside_item.setVisibility(View.VISIBLE);
                    rv_inside_item.setLayoutManager(new LinearLayoutManager(mContext));
                    final MyPublishBean.ListsDataBean data = GsonUtil.fromJson(chatInfoEntity.getInfo(), MyPublishBean.ListsDataBean.class);
                    ChatInfoAdapter chatInfoAdapter = new ChatInfoAdapter(data, false);
                    rv_inside_item.setAdapter(chatInfoAdapter);
                    chatInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转我的发布的详情界面
                            InfoDetailActivity.start(mContext, data.getId(), data.getOrders_code());
                        }
                    });
                } else if ("collect".equals(chatInfoEntity.getInfo_type())) {      //收藏信息
                    ivImage.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.GONE);
                    rv_inside_item.setVisibility(View.VISIBLE);
                    rv_inside_item.setLayoutManager(new LinearLayoutManager(mContext));
                    final Information data = GsonUtil.fromJson(chatInfoEntity.getInfo(), Information.class);
                    ChatInfoAdapter chatInfoAdapter = new ChatInfoAdapter(data, false);
                    rv_inside_item.setAdapter(chatInfoAdapter);
                    chatInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转资讯的详情界面
                            InfoDetailActivity.start(mContext, data.getId(), data.getOrders_code());
                        }
                    });
                } else {
                    ivImage.setVisibility(View.GONE);
                    tvMessage.setVisibility(View.GONE);
                    rv_inside_item.setVisibility(View.GONE);
                }
            } else {
                ivImage.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                rv_inside_item.setVisibility(View.GONE);
            }
        } else {
            ivImage.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            rv_inside_item.setVisibility(View.GONE);
        }
    }
}
