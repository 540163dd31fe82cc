/*
 * Binds a mixed list of comment rows for one post: top-level comments, their replies, a footer
 * that offers more replies, and a separator line. The constructor installs a delegate that maps
 * each item's class to a layout. convert then branches on the same classes to fill that layout, so
 * both checks must list the same types. Clickable children are registered on every bind, so the
 * owner's item-child listener can act on delete, reply, reply-detail, like and tip taps. The
 * isDetail flag is set from outside and only changes the footer's wording.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.util.TypeAsIdDelegate;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.EmptyBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.LineBean;
import com.quaviRo.bingo.util.EmojiUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter<Object>{
    /**
     * Read only in convert when a footer row is bound, so changing it affects rows bound after the
     * change.
     */
    private boolean isDetail;

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public EvaluateAdapter(List<?> data) {
        super(data);
        // Each class resolves to exactly one layout. An item of any other class, including a null
        // entry, gets the library's fallback layout and no binding in convert. LineBean rows get
        // their layout but no binding branch below.
        setMultiTypeDelegate(new TypeAsIdDelegate() {
            @Override
            protected int getItemLayoutId(Object o) {
                if (o instanceof EvaluateBean.DataBeanX){
                    return R.layout.item_evaluate_parent;
                }else if (o instanceof EvaluateBean.DataBeanX.SonBean.DataBean){
                    return R.layout.item_evaluate_child;
                }else if (o instanceof EmptyBean){
                    return R.layout.layout_show_more_info;
                }else if (o instanceof LineBean){
                    return R.layout.layout_comment_line;
                }
                return cn.dujc.zxing.R.layout.core_adapter_just_in_case;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (item instanceof EvaluateBean.DataBeanX){
            EvaluateBean.DataBeanX data = (EvaluateBean.DataBeanX) item;
            QMUIRadiusImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            ImageView ivIsVerified = helper.getView(R.id.iv_is_verified);
            QMUIRoundButton btnIsLoginer = helper.getView(R.id.btn_is_loginer);
            QMUIRoundButton btnIsAuthor = helper.getView(R.id.btn_is_author);
            TextView tvEvaluate = helper.getView(R.id.tv_evaluate);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvDate = helper.getView(R.id.tv_date);
            TextView tvDelete = helper.getView(R.id.tv_delete);
            TextView tvResponseDetail = helper.getView(R.id.tv_response);
            TextView tvLikeNum = helper.getView(R.id.tv_like_num);
            ImageView ivIsLike = helper.getView(R.id.iv_like);
            // Each flag sets both states explicitly because row views are recycled. Without the
            // else branch, a badge from a previously bound comment could stay visible.
            if ("1".equals(data.getIs_publisher())){
                btnIsAuthor.setVisibility(View.VISIBLE);
            }else {
                btnIsAuthor.setVisibility(View.GONE);
            }
            EmojiUtils.setText(tvEvaluate,data.getContent());
            ImageHelper.loadAvatar(ivAvatar,data.getAvatar());
            tvNickname.setText(data.getNickname());
            // Auth types 1, 2 and 3 each select a badge. Any other value, including null, clears
            // the image so a recycled view keeps no stale icon.
            if ("1".equals(data.getAuth_type())){
                ivIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
            }else if ("2".equals(data.getAuth_type())){
                ivIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
            }else if ("3".equals(data.getAuth_type())){
                ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
            }else {
                ivIsVerified.setImageDrawable(null);
            }
            // Only "1" and "0" are handled. For "1" the own-comment badge and delete link show and
            // the reply link hides, and "0" does the reverse. Any other value leaves whatever
            // visibility the view had from its previous binding.
            if ("1".equals(data.getIs_me())){
                tvResponseDetail.setVisibility(View.GONE);
                btnIsLoginer.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            }else if ("0".equals(data.getIs_me())){
                tvResponseDetail.setVisibility(View.VISIBLE);
                btnIsLoginer.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }
            if ("1".equals(data.getIs_favor())){
                ivIsLike.setImageResource(R.mipmap.icon_praise_selected);
            }else {
                ivIsLike.setImageResource(R.mipmap.icon_praise);
            }
            tvAddress.setText(StringUtil.concat(data.getProvince(),data.getCity()));
            tvDate.setText(data.getTime());
            tvLikeNum.setText(data.getFavor_num());
            // These ids reach the adapter's item-child click listener, which tells the taps apart
            // by view id.
            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.tv_response_detail);
            helper.addOnClickListener(R.id.tv_response);
            helper.addOnClickListener(R.id.linear_like);
        }else if (item instanceof EvaluateBean.DataBeanX.SonBean.DataBean){
            EvaluateBean.DataBeanX.SonBean.DataBean data = (EvaluateBean.DataBeanX.SonBean.DataBean) item;
            QMUIRoundButton btnIsLoginer = helper.getView(R.id.btn_is_loginer);
            QMUIRoundButton btnIsAuthor = helper.getView(R.id.btn_is_author);
            QMUIRadiusImageView ivAvatar = helper.getView(R.id.iv_avatar);
            TextView tvNickname = helper.getView(R.id.tv_nickname);
            ImageView ivIsVerified = helper.getView(R.id.iv_is_verified);
            TextView tvEvaluate = helper.getView(R.id.tv_evaluate);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvDate = helper.getView(R.id.tv_date);
            TextView tvResponseDetail = helper.getView(R.id.tv_response_detail);
            TextView tvResponse = helper.getView(R.id.tv_response);
            TextView tvLikeNum = helper.getView(R.id.tv_like_num);
            ImageView ivIsLike = helper.getView(R.id.iv_like);
            TextView tvDelete = helper.getView(R.id.tv_child_delete);
            EmojiUtils.setText(tvEvaluate,data.getContent());
            ImageHelper.loadAvatar(ivAvatar,data.getAvatar());
            tvNickname.setText(data.getNickname());
            // Unlike the top-level branch, any auth type other than 1 or 2, including null, shows
            // the third badge instead of clearing the image.
            if ("1".equals(data.getAuth_type())){
                ivIsVerified.setImageResource(R.mipmap.icon_personal_none_verified2);
            }else if ("2".equals(data.getAuth_type())){
                ivIsVerified.setImageResource(R.mipmap.icon_personal_verified2);
            }else {
                ivIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
            }
            tvAddress.setText(StringUtil.concat(data.getProvince(),data.getCity()));
            tvDate.setText(data.getTime());
            // Null and "0" both become 0, and any other text is parsed as an integer. For example,
            // "3" gives 3 and the detail link reads "3回复" (3 replies), while 0 hides the link.
            Integer num = Integer.valueOf(data.getNum() == null || "0".equals(data.getNum()) ? "0" : data.getNum());
            if (num>0){
                tvResponseDetail.setVisibility(View.VISIBLE);
                tvResponseDetail.setText(data.getNum() + "回复");
            }else {
                tvResponseDetail.setVisibility(View.GONE);
            }
            tvLikeNum.setText(data.getFavor_num());
            if ("1".equals(data.getIs_favor())){
                ivIsLike.setImageResource(R.mipmap.icon_praise_selected);
            }else {
                ivIsLike.setImageResource(R.mipmap.icon_praise);
            }

            // Same rule as top-level rows: "1" shows the own badge and delete link, "0" shows the
            // reply link, and other values change nothing here.
            if ("1".equals(data.getIs_me())){
                tvResponse.setVisibility(View.GONE);
                btnIsLoginer.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            }else if ("0".equals(data.getIs_me())){
                tvResponse.setVisibility(View.VISIBLE);
                btnIsLoginer.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }
            if ("1".equals(data.getIs_publisher())){
                btnIsAuthor.setVisibility(View.VISIBLE);
            }else {
                btnIsAuthor.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_response_detail);
            helper.addOnClickListener(R.id.tv_response);
            helper.addOnClickListener(R.id.linear_like);
            helper.addOnClickListener(R.id.tv_child_delete);
        }else if (item instanceof EmptyBean){
            EmptyBean bean = (EmptyBean) item;
            if (isDetail){
                helper.setText(R.id.tv_tip,String.format("展开%s条回复>",bean.getNum()));
            }else {
                helper.setText(R.id.tv_tip,String.format("查看全部%s条回复>",bean.getNum()));
            }
            helper.addOnClickListener(R.id.tv_tip);
        }
    }
}
