/*
 * Binds the user's own supply and demand posts, one row per post. Each row shows a title with an
 * icon, a category, demand/supply and domestic/overseas tags, a collapsible detail block and
 * action buttons. Which actions show depends on the post's state: info_status sets the status text
 * and buttons first, and is_pause equal to 2 then overrides them. Edit and republish open
 * PublishActivity directly. Sold-down and put-away are reported as child clicks, phone taps go to
 * the OnPhoneClick listener, and title taps open the detail screen.
 */
package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.RichTextBuilder;

import com.quaviRo.bingo.entity.ContentListBean;
import com.quaviRo.bingo.entity.DemandSupplyBean;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.quaviRo.bingo.widget.RoundBackgroundColorSpan;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 个人中心 发布中供求信息适配器
 */
public class DemandSupplyAdapter extends BaseAdapter<DemandSupplyBean> {

    private int infoType = 5;

    public DemandSupplyAdapter(List<DemandSupplyBean> data) {
        super(R.layout.item_demand_supply, data);
    }

    /**
     * A host implements this to receive the phone string of the tapped row.
     */
    public interface OnPhoneClick {
        void onPhoneClick(String phone);
    }

    /**
     * This stays null until setOnPhoneClick is called, and phone taps do nothing while it is null.
     */
    private OnPhoneClick mOnPhoneClick;

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DemandSupplyBean item) {
        helper.setText(R.id.tv_ds_status, "进行中");
        helper.setText(R.id.tv_ds_title, item.getTitle());

        // Here setGone(id, true) makes a view visible and false hides it; the expand toggle below
        // relies on the same meaning. Only 3 and 7 have their own cases, so any other info_status
        // falls to default and shows as in progress.
        switch (item.getInfo_status()) {
            default://进行中
                helper.setText(R.id.tv_ds_status, "进行中");
                helper.setTextColor(R.id.tv_ds_status, mContext.getResources().getColor(R.color.color_orange_main));
                helper.setGone(R.id.btn_republish, true);
                helper.setGone(R.id.btn_edit, true);
                helper.setGone(R.id.btn_sold_down, true);
                helper.setGone(R.id.cl_reason_content, false);
                helper.setGone(R.id.btn_put_away, false);

                break;
            // A rejected post shows the reason block filled with check_remark.
            case 3://类型为供求信息且信息状态为审核不通过时显示
                helper.setText(R.id.tv_ds_status, "审核不通过");
                helper.setTextColor(R.id.tv_ds_status, mContext.getResources().getColor(R.color.color_orange_main));
                helper.setGone(R.id.btn_republish, true);
                helper.setGone(R.id.btn_edit, true);
                helper.setGone(R.id.btn_sold_down, true);
                helper.setGone(R.id.btn_put_away, false);
                helper.setGone(R.id.cl_reason_content, true);
                helper.setText(R.id.tv_check_remark, item.getCheck_remark());
                break;
            // A taken-down post shows gray status text and keeps only the republish button.
            case 7://类型为供求信息且信息状态为已下架时显示

                helper.setText(R.id.tv_ds_status, "已下架");
                helper.setTextColor(R.id.tv_ds_status, mContext.getResources().getColor(R.color.color_gray_666));
                helper.setGone(R.id.btn_republish, true);
                helper.setGone(R.id.btn_edit, false);
                helper.setGone(R.id.btn_sold_down, false);
                helper.setGone(R.id.btn_put_away, false);
                helper.setGone(R.id.cl_reason_content, false);
                break;
        }

        // A paused post overrides whatever the switch set. It shows as taken down with republish
        // and put-away visible, and edit and sold-down hidden.
        if (item.getIs_pause() == 2) {//信息已暂停，显示为已下架
            helper.setText(R.id.tv_ds_status, "已下架");
            helper.setTextColor(R.id.tv_ds_status, mContext.getResources().getColor(R.color.color_gray_666));
            helper.setGone(R.id.btn_republish, true);
            helper.setGone(R.id.btn_edit, false);
            helper.setGone(R.id.btn_sold_down, false);
            helper.setGone(R.id.btn_put_away, true);
            helper.setGone(R.id.cl_reason_content, false);
        }


        TextView tv_title = helper.getView(R.id.tv_ds_title);
        RichTextBuilder richTextBuilder = new RichTextBuilder();
        if (!TextUtils.isEmpty(item.getTitle())) {
            richTextBuilder.addTextPart(item.getTitle());
        }
        // A space and the help icon are always appended, even when the title is empty. The
        // TextView is passed along with the image, presumably so it can be sized against the text.
        richTextBuilder.addTextPart(' ').addImage(ContextCompat.getDrawable(mContext, R.mipmap.icon_for_help), tv_title);

        tv_title.setText(richTextBuilder.build());
        helper.setText(R.id.tv_ds_supplies_type, item.getCat_name());
        helper.setVisible(R.id.tv_ds_supplies_type, !TextUtils.isEmpty(item.getCat_name()));
//        给供求及国内外信息设置背景色  --
        boolean isCountry = true;
        if (!TextUtils.isEmpty(item.getInfo_source())) {
            // The source counts as domestic when info_source is empty or "1". Any other value
            // counts as overseas.
            isCountry = ("1".equals(item.getInfo_source()));
        }

        // An info_type of 5 means demand and gives a blue tag; anything else means supply and
        // gives a green tag. For example, type 5 with source "2" picks demand_aboard.
        helper.setText(R.id.tv_ds_info_type, item.getInfo_type() == 5 ? (isCountry ? R.string.demand : R.string.demand_aboard) : (isCountry ? R.string.supply : R.string.supply_aboard));
        helper.setBackgroundRes(R.id.tv_ds_info_type, item.getInfo_type() == 5 ? R.drawable.rounded_blue_r2 : R.drawable.rounded_green_r2);
        helper.setText(R.id.tv_ds_info_source, (TextUtils.equals(item.getInfo_source(), "1") || TextUtils.isEmpty(item.getInfo_source())) ? "国内" : "海外");
        helper.setBackgroundRes(R.id.tv_ds_info_source, (TextUtils.equals(item.getInfo_source(), "1") || TextUtils.isEmpty(item.getInfo_source())) ? R.drawable.rounded_country_r2 : R.drawable.rounded_international_r2);

        if (item.getContent() != null) {
            ContentListBean contentListBean = item.getContent();

            // The company type, if any, follows the name after two spaces. For example, "ABC" and
            // "Ltd" give "ABC  Ltd".
            String company_content = contentListBean.getCompany_name() + ((TextUtils.isEmpty(contentListBean.getCompany_type())) ? "" : "  " + contentListBean.getCompany_type());
            SpannableString spanCompany = new SpannableString(company_content);

            if (!TextUtils.isEmpty(contentListBean.getCompany_type())) {
                RoundBackgroundColorSpan companyType = new RoundBackgroundColorSpan(mContext.getResources().getColor(R.color.color_blue_7EA5CD), Color.WHITE);
                // The span starts after the name and the two spaces and covers only the type. "ABC
                // Ltd" spans 5 to 8, and an empty name with "Ltd" spans 2 to 5.
                spanCompany.setSpan(companyType, TextUtils.isEmpty(contentListBean.getCompany_name()) ? 2 : contentListBean.getCompany_name().length() + 2,
                        company_content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            helper.setText(R.id.tv_ds_company_content, spanCompany);
            // The company label and its value are both hidden when the company name is empty, even
            // if a type exists.
            helper.setGone(R.id.tv_ds_company_content, !TextUtils.isEmpty(contentListBean.getCompany_name()));
            helper.setGone(R.id.tv_ds_company, !TextUtils.isEmpty(contentListBean.getCompany_name()));
            // The address joins province, city, district and street, with each empty part replaced
            // by "". The address rows are hidden only when all four parts are empty. The same
            // string is built three times.
            helper.setGone(R.id.tv_ds_address_content, !TextUtils.isEmpty(String.format("%s%s%s%s", TextUtils.isEmpty(contentListBean.getProvinceX()) ? "" : contentListBean.getProvinceX(), TextUtils.isEmpty(contentListBean.getCityX()) ? "" : contentListBean.getCityX(), TextUtils.isEmpty(contentListBean.getDistrictX()) ? "" : contentListBean.getDistrictX(), TextUtils.isEmpty(contentListBean.getAddress()) ? "" : contentListBean.getAddress())));
            helper.setGone(R.id.tv_ds_address, !TextUtils.isEmpty(String.format("%s%s%s%s", TextUtils.isEmpty(contentListBean.getProvinceX()) ? "" : contentListBean.getProvinceX(), TextUtils.isEmpty(contentListBean.getCityX()) ? "" : contentListBean.getCityX(), TextUtils.isEmpty(contentListBean.getDistrictX()) ? "" : contentListBean.getDistrictX(), TextUtils.isEmpty(contentListBean.getAddress()) ? "" : contentListBean.getAddress())));
            helper.setText(R.id.tv_ds_address_content, String.format("%s%s%s%s", TextUtils.isEmpty(contentListBean.getProvinceX()) ? "" : contentListBean.getProvinceX(), TextUtils.isEmpty(contentListBean.getCityX()) ? "" : contentListBean.getCityX(), TextUtils.isEmpty(contentListBean.getDistrictX()) ? "" : contentListBean.getDistrictX(), TextUtils.isEmpty(contentListBean.getAddress()) ? "" : contentListBean.getAddress()));

            helper.setText(R.id.tv_ds_concat_content, contentListBean.getContacts());
            // The phone rows are hidden only when the phone is exactly "0", so an empty phone
            // still shows its rows.
            helper.setGone(R.id.tv_ds_phone_content, !TextUtils.equals("0", contentListBean.getPhone()));
            helper.setGone(R.id.tv_ds_phone, !TextUtils.equals("0", contentListBean.getPhone()));
            helper.setText(R.id.tv_ds_phone_content, contentListBean.getPhone());
            helper.setGone(R.id.tv_ds_email_address_content, !TextUtils.isEmpty(contentListBean.getEmail()));
            helper.setGone(R.id.tv_ds_email_address, !TextUtils.isEmpty(contentListBean.getEmail()));
            helper.setText(R.id.tv_ds_email_address_content, contentListBean.getEmail());
            helper.setText(R.id.tv_ds_content_des_content, contentListBean.getContent());

            helper.setText(R.id.tv_ds_content_spec_content, contentListBean.getSpec());
        }
        // The detail block starts collapsed on every bind, which resets any expansion left on a
        // recycled row.
        helper.setGone(R.id.ll_hide_content, false);
        helper.setText(R.id.tv_up_down, "展开");
        helper.setImageResource(R.id.iv_up_down, R.mipmap.push_down);
        helper.getView(R.id.ll_up_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state is read from the view itself rather than stored per item, so
                // it does not survive a rebind.
                boolean isUp = helper.getView(R.id.ll_hide_content).getVisibility() == View.VISIBLE;
                helper.setText(R.id.tv_up_down, isUp ? "展开" : "收起");
                helper.setImageResource(R.id.iv_up_down, isUp ? R.mipmap.push_down : R.mipmap.icon_up);
                helper.setGone(R.id.ll_hide_content, !isUp);
            }
        });

        // A phone that is empty or "0" disables the view, so it gets no clicks.
        helper.getView(R.id.tv_ds_phone_content).setEnabled(item.getContent() != null && (!TextUtils.equals("0", item.getContent().getPhone())) && !TextUtils.isEmpty(item.getContent().getPhone()));
        helper.getView(R.id.tv_ds_phone_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhoneClick != null) {
                    // This only runs while the view is enabled, and enabling it requires content
                    // to be non-null, so getContent() cannot be null here.
                    mOnPhoneClick.onPhoneClick(item.getContent().getPhone());
                }
            }
        });

        // Republish and edit both pass the current info_status; they differ only in the republish
        // flag.
        helper.getView(R.id.btn_republish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPublish(item.getId(), item.getInfo_status(), true);

            }
        });
        helper.getView(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPublish(item.getId(), item.getInfo_status(), false);
            }
        });
        // Sold-down and put-away are not handled here. Their taps are reported through the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.btn_sold_down).addOnClickListener(R.id.btn_put_away);

        helper.getView(R.id.tv_ds_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into a string together with the order code.
                DemandSupplyDetailActivity.startThisActivity(mContext, item.getId() + "", item.getOrders_code());
            }
        });
    }

    /**
     * Builds the PublishActivity intent: the id as a string, the status under EXTRA_FROM, the
     * republish flag, and the supply/demand publish type. It then starts the activity from
     * mContext.
     */
    private void goToPublish(int ditemId, int status, boolean isFromRepublish) {
        Intent intent = new Intent(mContext, PublishActivity.class);
        intent.putExtra("id", ditemId + "");
        intent.putExtra("EXTRA_FROM", status);
        intent.putExtra("extra_republish", isFromRepublish);
        //发布类型
        intent.putExtra("otype", PublishTypeBean.PUBLISH_TYPE_DEMAND_SUPPLY);//供求跳转
        mContext.startActivity(intent);

    }


    /**
     * Replaces any earlier listener. Passing null turns phone taps off.
     */
    public void setOnPhoneClick(OnPhoneClick onPhoneClick) {
        this.mOnPhoneClick = onPhoneClick;
    }
}
