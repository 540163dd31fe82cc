/*
 * Binds each comment record to one row of the personal comment list. The top of the row shows the
 * author's avatar, name, verification badge, like count, emoji-rendered text, location and time.
 * Below that come an optional reply count, an optional quoted parent comment, and a preview of the
 * item the comment was left on. Tapping that preview opens a detail screen picked from the
 * record's type and then its info type, passing the record's identifiers along.
 */
package com.quaviRo.bingo.view.usercenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.CommentItemBean;
import com.quaviRo.bingo.util.EmojiUtils;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 评论列表
 * */
public class CommentListAdapter extends BaseAdapter<CommentItemBean> {

    /**
     * Every row inflates the same item layout; the list passed in is the adapter's data source.
     */
    public CommentListAdapter(List<CommentItemBean> data) {
        super(R.layout.item_personal_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentItemBean item) {
        ImageHelper.loadAvatar((ImageView) holder.getView(R.id.iv_avatar),item.getAvatar());
        holder.setText(R.id.tv_name,item.getNickname());
        // Badge choice: auth_type 3 gives the enterprise icon and 2 the personal icon; any other
        // value, such as 0 or 1, falls through to the unverified icon.
        holder.setImageResource(R.id.iv_verified,item.getAuth_type()==3?R.mipmap.icon_enterprice_verified:item.getAuth_type()==2?R.mipmap.icon_personal_verified : R.mipmap.icon_persional_none_verified);
        holder.setText(R.id.tv_favor_num,item.getFavor_num());
        EmojiUtils.setText((TextView) holder.getView(R.id.tv_comment_content),item.getContent());
        holder.setText(R.id.tv_comment_address,item.getProvince()+item.getCity());
        // A middle dot is put before the time so it reads as a suffix to the address text shown
        // beside it.
        holder.setText(R.id.tv_comment_time, "·"+item.getTime());

        //replay info
        holder.setGone(R.id.tv_comment_replay_num, !TextUtils.isEmpty(item.getReply_num()) && !"0".equals(item.getReply_num()));
        // The flag passed just above is true only when reply_num is non-empty and not "0"; for "3"
        // it is true and the label reads 3回复.
        holder.setText(R.id.tv_comment_replay_num,item.getReply_num()+"回复");
        //parent comment info
        holder.setGone(R.id.ll_comment_parent, !TextUtils.isEmpty(item.getTo_content()));
        // The parent block's flag above is true only when to_content is non-empty; the quoted
        // author is shown with an @ prefix.
        holder.setText(R.id.tv_forward_comment_user,"@"+item.getTo_uname());
        EmojiUtils.setText((TextView) holder.getView(R.id.tv_forward_comment_content),item.getTo_content());
        //to info
        ImageHelper.loadImage((ImageView) holder.getView(R.id.iv_image),item.getImg());
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_article_content,item.getArticle_content());
        // The listener is set again on every bind, so it always refers to the item currently bound
        // to this row.
        holder.getView(R.id.ll_info_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no type, the tap does nothing.
                if(TextUtils.isEmpty(item.getType()))
                    return;
                // Type "2" opens the ticket scan detail with r_id sent as v_id and a fixed type
                // "1"; the return skips the info_type dispatch below.
                if("2".equals(item.getType())){
                    Intent intent = new Intent(mContext, TicketScanDetailActivity.class);
                    intent.putExtra("v_id",item.getR_id());
                    intent.putExtra("type","1");
                    mContext.startActivity(intent);
                    return;
                }
                // Info types 1, 2 and 7 open the info detail with orders_code and ri_id; 5 and 6
                // open the demand/supply detail; any other value leaves the tap without effect.
                switch (item.getInfo_type()){
                    case 1:
                    case 2:
                        starter().with("orders_code",item.getOrders_code()).with("ri_id",item.getR_id()).go(InfoDetailActivity.class);
                        break;
                    case 5:
                    case 6:
                        DemandSupplyDetailActivity.startThisActivity(mContext,item.getR_id(),item.getOrders_code());
                        break;
                    case 7:
                        starter().with("orders_code",item.getOrders_code()).with("ri_id",item.getR_id()).go(InfoDetailActivity.class);
                        break;
                }
            }
        });
    }
}
