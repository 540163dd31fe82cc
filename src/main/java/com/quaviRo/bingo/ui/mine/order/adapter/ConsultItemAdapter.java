/*
 * Binds one consult-history entry as a chat-style row. Entries whose u_id equals the stored user
 * id use the right-hand header and content, and all others use the left. The auth type picks the
 * verified badge, and is_system overrides the left header for system and service entries. The text
 * block and the image grid are each hidden when empty. The grid gets its own image adapter, and
 * tapping an image opens a full-screen viewer on the same list.
 */
package com.quaviRo.bingo.ui.mine.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ConsultItemBean;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.adapter.PublishTicketAdapter;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultItemAdapter extends BaseAdapter<ConsultItemBean> {
    public ConsultItemAdapter(List<ConsultItemBean> data) {
        super(R.layout.item_consult_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultItemBean item) {
        // TextUtils.equals treats two null ids as equal, so such an entry is drawn on the right.
        boolean isRight = TextUtils.equals(item.getU_id(), PreferencesUtils.getUserId(mContext));
        // In these setGone calls, true shows the view and false hides it, as the empty-content
        // branch below shows.
        helper.setGone(R.id.ll_header_right, isRight);
        helper.setGone(R.id.ll_header_left, !isRight);
        helper.setGone(R.id.tv_content, !isRight);
        helper.setGone(R.id.tv_content_right, isRight);
        ImageView ivAvatarLeft = helper.getView(R.id.iv_avatar_left);
        ImageView ivAvatarRight = helper.getView(R.id.iv_avatar_right);
        // The right avatar always gets the item's avatar. The left one is loaded only in the
        // is_system branches below.
        ImageHelper.loadAvatar(ivAvatarRight, item.getAvatar());
        // Auth type 2 (personal), 3 (enterprise) and 1 (unverified) set the same badge on both
        // sides. Any other value hides the left badge.
        if (2 == item.getAuth_type()) {
            // 个人
            helper.setGone(R.id.iv_verified_left, true).setImageResource(R.id.iv_verified_left, R.mipmap.icon_personal_verified);
            helper.setGone(R.id.iv_verified_right, true).setImageResource(R.id.iv_verified_right, R.mipmap.icon_personal_verified);
        } else if (3 == item.getAuth_type()) {
            // 企业
            helper.setGone(R.id.iv_verified_left, true).setImageResource(R.id.iv_verified_left, R.mipmap.icon_enterprice_verified);
            helper.setGone(R.id.iv_verified_right, true).setImageResource(R.id.iv_verified_right, R.mipmap.icon_enterprice_verified);
        } else if (1 == item.getAuth_type()) {
            helper.setGone(R.id.iv_verified_left, true).setImageResource(R.id.iv_verified_left, R.mipmap.icon_persional_none_verified);
            helper.setGone(R.id.iv_verified_right, true).setImageResource(R.id.iv_verified_right, R.mipmap.icon_persional_none_verified);
        } else {
            helper.setGone(R.id.iv_verified_left, false);
        }
        // is_system 1 shows the left header with the item's avatar and nickname, or hides it when
        // u_id is empty. Value 2 shows the service icon with a fixed name, and 3 hides the left
        // avatar, badge and name. Any other value keeps the earlier settings.
        if (item.getIs_system() == 1) {
            // Shows the left badge again even if the auth-type branch hid it.
            helper.setGone(R.id.iv_verified_left, true);
            if (TextUtils.isEmpty(item.getU_id())) {
                helper.setGone(R.id.iv_avatar_left, false);
                helper.setGone(R.id.iv_verified_left, false);
                helper.setGone(R.id.tv_username_left, false);
            } else {
                ImageHelper.loadAvatar(ivAvatarLeft, item.getAvatar());
                helper.setText(R.id.tv_username_left, item.getNickname());
                helper.setGone(R.id.tv_username_left, !TextUtils.isEmpty(item.getNickname()));
            }
        } else if (item.getIs_system() == 2) {
            helper.setGone(R.id.iv_avatar_left, true);
            helper.setGone(R.id.iv_verified_left, false);
            ImageHelper.loadAvatar(ivAvatarLeft, R.mipmap.icon_kefu);
            helper.setText(R.id.tv_username_left, "系统客服");
        } else if (item.getIs_system() == 3) {
            helper.setGone(R.id.iv_verified_left, false);
            helper.setGone(R.id.iv_avatar_left, false);
            helper.setGone(R.id.tv_username_left, false);
        }
        // The right avatar is hidden only when both the avatar and u_id are empty.
        helper.setGone(R.id.iv_avatar_right, !(TextUtils.isEmpty(item.getAvatar()) && TextUtils.isEmpty(item.getU_id())));
        helper.setText(R.id.tv_username_right, item.getNickname());
        helper.setGone(R.id.tv_username_right, !TextUtils.isEmpty(item.getNickname()));
        helper.setText(R.id.tv_time_left, item.getCreate_time());
        helper.setText(R.id.tv_time_right, item.getCreate_time());
        helper.setText(R.id.tv_status_left, item.getEvent());
        helper.setText(R.id.tv_status_right, item.getEvent());
        // The content block needs non-empty text. img is a separate field from
        // img_arr, which drives the grid below.
        if (TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.ll_consult_content, false);
        } else {
            helper.setGone(R.id.ll_consult_content, true);
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_content_right, item.getContent());
        }
        // A null or empty img_arr hides the grid without building an adapter.
        if (null == item.getImg_arr() || item.getImg_arr().size() <= 0) {
            helper.setGone(R.id.gridview_upload_publish_image_list, false);
        } else {
            initGridView(helper, item.getImg_arr());
            helper.setGone(R.id.gridview_upload_publish_image_list, true);
        }
    }

    /**
     * Builds a fresh, non-deletable adapter on every bind, so a recycled row never shows the
     * previous entry's images.
     */
    private void initGridView(BaseViewHolder helper, List<String> img_arr) {
        WrapContentGridView imagesGridView = helper.getView(R.id.gridview_upload_publish_image_list);
        PublishTicketAdapter mImageAdapter = new PublishTicketAdapter(img_arr);
        mImageAdapter.setCanDelete(false);
        imagesGridView.setAdapter(mImageAdapter);
        imagesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Empty entries do not open. The cast requires img_arr to be an ArrayList at
                // runtime, and the viewer starts at the tapped position.
                if (!TextUtils.isEmpty(img_arr.get(position))) {
                    ShowImageActivity.start(mContext, (ArrayList<String>) img_arr, position);
                }
            }
        });
    }
}
