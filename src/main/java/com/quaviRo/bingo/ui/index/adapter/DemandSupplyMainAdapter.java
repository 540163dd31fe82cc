/*
 * Fills demand and supply listing rows in the item_info_demand_supply layout from DemandSupplyBean
 * items. For each row, convert reads a stored read flag by item id and uses it to choose gray or
 * black for the title and company name. It shows the comment count only when one is present. It
 * then builds one click listener tagged with the item and hands it to initDemandSupply, which
 * fills the avatar, verification badge, title, source and type tags, category, image, content and
 * counters. A click on the row opens the detail screen for info types 5 and 6 and saves the read
 * flag. A click on the poster area opens the poster's personal page. A phone callback can be
 * registered through setOnPhoneClick.
 */
package com.quaviRo.bingo.ui.index.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.impls.OnTagClickListener;
import cn.dujc.core.util.RichTextBuilder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ContentListBean;
import com.quaviRo.bingo.entity.DemandSupplyBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.widget.RoundBackgroundColorSpan;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 供需首页适配器
 */
public class DemandSupplyMainAdapter extends BaseAdapter<DemandSupplyBean> {
  /**
   * Stays null until setOnPhoneClick is called; every use is guarded by a null check.
   */
  private OnPhoneClick mOnPhoneClick;

  public DemandSupplyMainAdapter(List<? extends DemandSupplyBean> data) {
    super(R.layout.item_info_demand_supply, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, DemandSupplyBean item) {
    // The read flag is keyed by the item id as a string, the same key the row click saves, so a
    // row that has been opened is drawn gray the next time it is bound.
    boolean isRead = PreferencesUtils.getIsRead(mContext, String.valueOf(item.getId()));

    Resources resources = mContext.getResources();
    helper.setTextColor(R.id.tv_title, isRead ? resources.getColor(R.color.color_gray_999)
            : resources.getColor(R.color.color_black));
    helper.setTextColor(R.id.tv_company_name, isRead ? mContext.getResources().getColor(R.color.color_gray_999)
            : mContext.getResources().getColor(R.color.color_black));
    // Here setGone's flag means shown when true, as in the expand toggle below, so the comment
    // count is hidden when it is null or empty.
    if (!TextUtils.isEmpty(item.getComment_num())) {
      helper.setText(R.id.tv_comment, item.getComment_num());
      helper.setGone(R.id.tv_comment, true);
    } else {
      helper.setGone(R.id.tv_comment, false);
    }
    // A new listener is created on every bind with the current item as its tag, so a recycled
    // holder never keeps the previous item's listener.
    OnTagClickListener clickListener = new OnTagClickListener(item) {
      @Override
      public void onClick(View v) {
        DemandSupplyBean contentBean = (DemandSupplyBean) getTag();
        // Ignores the click when the tag is null.
        if (contentBean == null) {
          return;
        }
        // Same string form of the id as the read-flag key above.
        String id = "" + contentBean.getId();
        String orders_code = contentBean.getOrders_code();
        switch (v.getId()) {
          case R.id.ll_info_layer:
            PersonalPageNewActivity.startThisActivity(mContext, item.getU_id());
            break;
          case R.id.ll_item_layout:
            // Only info types 5 and 6 open the detail screen; a row of any other type ignores the
            // click and is not marked as read.
            if (contentBean.getInfo_type() == 5 || contentBean.getInfo_type() == 6) {
              DemandSupplyDetailActivity.startThisActivity(mContext, id, orders_code);
              // The read flag is saved after the screen is started; the gray colour appears only
              // when the row is bound again.
              PreferencesUtils.saveRead(mContext, id);
            }
            break;
        }
      }
    };
    // The same listener is set on ll_info_layer in initDemandSupply, and the switch on the view id
    // decides which screen opens.
    helper.getView(R.id.ll_item_layout).setOnClickListener(clickListener);
    initDemandSupply(helper, item, clickListener);

  }


  @Deprecated
  private void initDemandSupplyOld(final BaseViewHolder helper, final DemandSupplyBean item) {
    QMUIRadiusImageView qmuiRadiusImageView = helper.getView(R.id.iv_head_image);
    if (!TextUtils.isEmpty(item.getAvatar())) {
      Glide.with(mContext).load(item.getAvatar()).into(qmuiRadiusImageView);
    } else {
      Glide.with(mContext).load(R.mipmap.default_avatar).into(qmuiRadiusImageView);
    }
    helper.setText(R.id.tv_user_name, item.getNickname());
    // 是否认证  1未认证 2个人认证 3公司认证
    if (item.getAuth_type() == 1) {
      helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_persional_none_verified);
    } else if (item.getAuth_type() == 2) {
      helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_personal_verified);
    } else if (item.getAuth_type() == 3) {
      helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_enterprice_verified);
    } else {
      helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_persional_none_verified);
    }

    helper.setGone(R.id.tv_receive_order_time, true);

    TextView tvTitle = helper.getView(R.id.tv_title);
    RichTextBuilder richTextBuilder = new RichTextBuilder();

    if (!TextUtils.isEmpty(item.getTitle())) {
      richTextBuilder.addTextPart(item.getTitle());
    }
    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_for_help);
    richTextBuilder.addTextPart(' ').addImage(drawable, tvTitle);
    tvTitle.setText(richTextBuilder.build());

    helper.setText(R.id.tv_ds_supplies_type, item.getCat_name());
    helper.setVisible(R.id.tv_ds_supplies_type, !TextUtils.isEmpty(item.getCat_name()));
    // 5 需求方，其余为供应方
    helper.setText(R.id.tv_ds_info_type, item.getInfo_type() == 5 ? "需求方" : "供应方");
    helper.setBackgroundRes(R.id.tv_ds_info_type, item.getInfo_type() == 5 ?
            R.drawable.rounded_blue_r2 : R.drawable.rounded_green_r2);

    if (item.getContent() != null) {
      ContentListBean contentListBean = item.getContent();
      String companyStr = contentListBean.getCompany_name()
              + (TextUtils.isEmpty(contentListBean.getCompany_type()) ? ""
              : ("  " + contentListBean.getCompany_type()));
      SpannableString spannableString = new SpannableString(companyStr);
      // 文字大小
      spannableString.setSpan(new RelativeSizeSpan(0.8f),
              contentListBean.getCompany_name().length() + 2,
              companyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // 白色字
      spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
              contentListBean.getCompany_name().length() + 2,
              companyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      spannableString.setSpan(new RoundBackgroundColorSpan(
              mContext.getResources().getColor(R.color.color_blue_7EA5CD),
              Color.WHITE),
              TextUtils.isEmpty(contentListBean.getCompany_name()) ? 2 :
                      (contentListBean.getCompany_name().length() + 2),
              companyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      helper.setText(R.id.tv_ds_company_content, spannableString);

      helper.setText(R.id.tv_ds_address_content, contentListBean.getProvinceX()
              + contentListBean.getCityX() + contentListBean.getDistrictX() + contentListBean.getAddress());

      // 联系人
      helper.setText(R.id.tv_ds_concat_content, contentListBean.getContacts());
      // 电话号码
      helper.setText(R.id.tv_ds_phone_content, contentListBean.getPhone());

      helper.setGone(R.id.tv_ds_email_address_content, !TextUtils.isEmpty(contentListBean.getEmail()));
      helper.setGone(R.id.tv_ds_email_address, !TextUtils.isEmpty(contentListBean.getEmail()));
      // 邮箱
      helper.setText(R.id.tv_ds_email_address_content, contentListBean.getEmail());
      // 需求说明
      helper.setText(R.id.tv_ds_content_des_content, contentListBean.getContent());
      // 规格
      helper.setText(R.id.tv_ds_content_spec_content, contentListBean.getSpec());
    }
    // 隐藏的内容默认收起
    helper.setGone(R.id.ll_hide_content, false);
    helper.setText(R.id.tv_up_down, "展开");
    helper.setImageResource(R.id.iv_up_down, R.mipmap.push_down);

    helper.getView(R.id.ll_up_down).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        boolean flag = helper.getView(R.id.ll_hide_content).getVisibility() == View.VISIBLE;
        helper.setText(R.id.tv_up_down, flag ? "展开" : "收起");
        helper.setImageResource(R.id.iv_up_down, flag ? R.mipmap.push_down : R.mipmap.icon_up);
        helper.setGone(R.id.ll_hide_content, !flag);
      }
    });

    // 拨打电话
    helper.getView(R.id.tv_ds_phone_content).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mOnPhoneClick != null) {
          mOnPhoneClick.onPhoneClick(item.getContent().getPhone());
        }
      }
    });

    // 查看用户主页
    helper.getView(R.id.view_order_receiver).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PersonalPageNewActivity.startThisActivity(mContext, item.getU_id());
      }
    });

  }

  /**
   * Fills the visible parts of a row; the listener passed in is the one from convert, reused for
   * the poster area.
   */
  private void initDemandSupply(final BaseViewHolder helper, DemandSupplyBean item, View.OnClickListener onClickListener) {
    QMUIRadiusImageView qmuiRadiusImageView = helper.getView(R.id.iv_head_image);
    // A null or empty avatar URL falls back to the default avatar resource.
    if (!TextUtils.isEmpty(item.getAvatar())) {
      Glide.with(mContext).load(item.getAvatar()).into(qmuiRadiusImageView);
    } else {
      Glide.with(mContext).load(R.mipmap.default_avatar).into(qmuiRadiusImageView);
    }
    helper.setText(R.id.tv_user_name, item.getNickname());
    // 是否认证  1未认证 2个人认证 3公司认证
    int auth_type = item.getAuth_type();
    // 2 shows the personal badge and 3 shows the company badge; 1 or any other value shows the
    // unverified icon.
    switch (auth_type) {
      case 2:
        helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_personal_verified);
        break;
      case 3:
        helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_enterprice_verified);
        break;
      case 1:
      default:
        helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_persional_none_verified);
        break;
    }
    helper.getView(R.id.ll_info_layer).setOnClickListener(onClickListener);

    TextView tvTitle = helper.getView(R.id.tv_title);
    RichTextBuilder richTextBuilder = new RichTextBuilder();

    // The title text is skipped when it is empty, but the space and the help icon are always
    // added, so an empty title shows only the icon.
    if (!TextUtils.isEmpty(item.getTitle())) {
      richTextBuilder.addTextPart(item.getTitle());
    }
    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_for_help);
    richTextBuilder.addTextPart(' ').addImage(drawable, tvTitle);
    tvTitle.setText(richTextBuilder.build());

    // 国际国内信息来源( 为1或者不存在，就是国内的) 国内海外信息
    boolean isWhereCountry = TextUtils.isEmpty(item.getInfo_source()) || "1".equals(item.getInfo_source());
    // A domestic item shows 国内. For an overseas one, for example info_source "2", the country name
    // is shown, or 海外 when the content or its country name is missing.
    helper.setText(R.id.tv_info_source,
            isWhereCountry ? "国内" : (item.getContent() == null || TextUtils.isEmpty(item.getContent().getCountry_name()) ? "海外"
                    : item.getContent().getCountry_name()));
    // 国际和国内的背景色
    helper.setBackgroundRes(R.id.tv_info_source, (TextUtils.isEmpty(item.getInfo_source())
            || "1".equals(item.getInfo_source())) ? R.drawable.rounded_country_r2 : R.drawable.rounded_international_r2);
    helper.getView(R.id.tv_info_source).setSelected(true);

    // 5 需求，其余为供应；再区分国内和海外
    helper.setText(R.id.tv_ds_info_type, item.getInfo_type() == 5 ?
            isWhereCountry ? R.string.demand : R.string.demand_aboard
            : (isWhereCountry) ? R.string.supply : R.string.supply_aboard);
    helper.setBackgroundRes(R.id.tv_ds_info_type, item.getInfo_type() == 5 ?
            R.drawable.rounded_blue_r2 : R.drawable.rounded_green_r2);

    helper.setText(R.id.tv_ds_supplies_type, item.getCat_name());
    helper.setVisible(R.id.tv_ds_supplies_type, !TextUtils.isEmpty(item.getCat_name()));

    ImageView imageCompile = helper.getView(cn.dujc.zxing.R.id.iv_image);
    ImageHelper.loadImagePlaceholder(imageCompile, item.getImg(), R.mipmap.ic_launcher);

    ImageHelper.loadImage(imageCompile, item.getImg());

    // When the content is null, both texts are set to empty so a recycled row does not keep the
    // previous item's text.
    if (item.getContent() != null) {
      helper.setText(R.id.tv_content, !TextUtils.isEmpty("") ? Html.fromHtml(item.getContent().getContent()
              .replace("", "<font color=\"red\"></font>"))
              : item.getContent().getContent());
      // 公司

      helper.setText(R.id.tv_company_name, item.getContent().getCompany_name());
    } else {
      helper.setText(R.id.tv_content, "");
      helper.setText(R.id.tv_company_name, "");
    }
    // 接单时间
    helper.setText(R.id.tv_receive_order_time, item.getTime());
    // 分享
    helper.setText(R.id.tv_share, item.getForward_num());
    // 浏览
    helper.setText(R.id.tv_browse, item.getHit_num());
    // An empty or null deal word is written as an empty string, which clears the text left by an
    // earlier bind.
    helper.setText(R.id.tv_distance, TextUtils.isEmpty(item.getDeal_word()) ? "" : item.getDeal_word());

  }


  /**
   * Called with the contact phone number taken from the item's content.
   */
  public interface OnPhoneClick {
    void onPhoneClick(String phoneNumber);
  }

  public void setOnPhoneClick(OnPhoneClick onPhoneClick) {
    mOnPhoneClick = onPhoneClick;
  }
}
