/*
 * Fills one row of the witness list from a ListdataBean: avatar, nickname, a verification badge
 * chosen by auth_type, relation status, statement content and time. WitnessInfoActivity builds the
 * adapter around its own list, and the row layout is fixed in the constructor.
 */
package com.quaviRo.bingo.view.verify;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.WitnessInfoBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class WitnessInfoAdapter extends BaseAdapter<WitnessInfoBean.ListdataBean> {

    public WitnessInfoAdapter(List<WitnessInfoBean.ListdataBean> listdataBeans) {
        super(listdataBeans);
        // Every row is inflated from item_witness_info.
        mLayoutResId = R.layout.item_witness_info;
    }

    @Override
    protected void convert(BaseViewHolder holder, WitnessInfoBean.ListdataBean item) {
        // Views are looked up from the holder on each bind, and every one is set each time, so a
        // reused row shows only this item's values.
        QMUIRadiusImageView headImage = holder.getView(R.id.iv_witness_head_image);
        TextView witnessName = holder.getView(R.id.tv_witness_username);
        TextView isClassmate = holder.getView(R.id.tv_is_classmate);
        TextView witnessContext = holder.getView(R.id.tv_witness_context);
        TextView witnessTime = holder.getView(R.id.tv_witness_time);
        // isVerified is set only for auth_type 1, 2 or 3. Any other value clears it, so a reused
        // row does not keep its earlier badge.
        ImageView isVerified = holder.getView(R.id.iv_is_verified);

        //头像
        ImageHelper.loadAvatar(headImage,item.getAvatar());
        //用户名
        witnessName.setText(item.getNickname());
        //是否认证
        if (item.getAuth_type()==1){
            isVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        }else if (item.getAuth_type()==2){
            isVerified.setImageResource(R.mipmap.icon_personal_verified);
        }else if (item.getAuth_type()==3){
            isVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        }else {
            isVerified.setImageDrawable(null);
        }
        // Relation status, content and time are shown exactly as the strings in the item, with no
        // formatting.
        isClassmate.setText(item.getRelated_status());
        witnessContext.setText(item.getContent());
        witnessTime.setText(item.getCtime());
    }
}
