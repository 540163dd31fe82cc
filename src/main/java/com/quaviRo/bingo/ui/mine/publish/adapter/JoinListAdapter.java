/*
 * Binds one applicant per row of a join list. Each row shows an avatar, a nickname, a verification
 * icon chosen from the auth type and a time, then name, phone and message lines that are hidden
 * when empty, plus either a tag button or a flag label. The adapter starts with an empty list, and
 * taps on the tag button and the phone line go to child click listeners registered on each bind.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.JoinUsBean;
import com.pelvovio.bingo.R;

import java.util.ArrayList;

public class JoinListAdapter extends BaseAdapter<JoinUsBean.JoinUsItem> {

    public JoinListAdapter() {
        super(R.layout.item_join_us, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinUsBean.JoinUsItem item) {
        ImageHelper.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        helper.setText(R.id.tv_join_username, item.getNickname());
        // Auth type 3 picks the enterprise icon, 2 the personal one, and any other value the
        // unverified icon.
        helper.setImageResource(R.id.iv_auth_type, item.getAuth_type() == 3 ? R.mipmap.icon_enterprice_verified : item.getAuth_type() == 2 ? R.mipmap.icon_personal_verified : R.mipmap.icon_persional_none_verified);
        helper.setText(R.id.tv_join_time, item.getCtime());
        // The label prefix is drawn gray through HTML. A null value formats as the text null, but
        // the next line hides the view in that case.
        helper.setText(R.id.tv_join_name, Html.fromHtml(String.format("<font color=\"gray\">姓名:</font> %s", item.getName())));
        helper.setGone(R.id.tv_join_name, !TextUtils.isEmpty(item.getName()));
        helper.setText(R.id.tv_join_phone, Html.fromHtml(String.format("<font color=\"gray\">电话:</font> %s", item.getPhone())));
        helper.setGone(R.id.tv_join_phone, !TextUtils.isEmpty(item.getPhone()));
        helper.setText(R.id.tv_join_prompt, Html.fromHtml(String.format("<font color=\"gray\">留言:</font> %s", item.getLeave())));
        helper.setGone(R.id.tv_join_prompt, !TextUtils.isEmpty(item.getLeave()));
        // The flag state picks exactly one of the two views: an unflagged row shows the tag
        // button, and a flagged row shows the flag text instead.
        helper.setGone(R.id.btn_tag, !item.isFlag());
        helper.setGone(R.id.tv_join_flag, item.isFlag());
        helper.setText(R.id.tv_join_flag, item.getFlagStr());
        helper.getView(R.id.tv_join_flag).setSelected(item.isEffective());
        helper.addOnClickListener(R.id.btn_tag);
        helper.addOnClickListener(R.id.tv_join_phone);
    }
}
