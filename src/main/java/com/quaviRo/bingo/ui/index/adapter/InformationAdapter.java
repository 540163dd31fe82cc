/*
 * Binds a mixed feed of InformationInterface items into list rows, choosing one of several layouts
 * per item and filling it from the item's fields. The delegate set in the constructor maps each
 * item to a layout id, and convert branches the same way: module "2" entries, info types 5 and 6
 * (via initDemandSupply), type 7 (via initInfoPay), and all other items, which use the default
 * layout. Each bind creates one OnTagClickListener that carries the item and acts by clicked view
 * id: share, open the publisher's page, open a detail screen or show a floating ad. State shared
 * across rows is the search keyword (highlighted in red), the showPersonMsg flag, the
 * setItemEnable guard and one lazily created ad dialog. Rows whose id was saved by
 * PreferencesUtils.saveRead are drawn with grey titles.
 */
package com.quaviRo.bingo.ui.index.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.util.TypeAsIdDelegate;
import cn.dujc.core.impls.OnTagClickListener;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.RichTextBuilder;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.InformationInterface;
import com.quaviRo.bingo.entity.IsGiftEntity;
import com.quaviRo.bingo.ui.global.pop.PersonalInformationWindow;
import com.quaviRo.bingo.ui.index.dialog.FloatingAdDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.ShareTools;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 首页 资讯适配器
 */
public class InformationAdapter extends BaseAdapter<InformationInterface> {

    /**
     * Set once in the constructor. When true, rows use the "_selected" layout variants, the share
     * icon gets the click listener, v_bottom_spacing is toggled through setGone and tv_rest_time
     * loses its gravity. Because it is final, every row in one adapter behaves the same.
     */
    private final boolean mSelectedItem;

    /**
     * When true, the whole row (ll_item_layout) gets the click listener, so a tap opens the detail
     * screen. Only the three-argument constructor can set it to false; the other constructors pass
     * true.
     */
    private final boolean mGlobalClick;

    private PersonalInformationWindow mInformationWindow;

    /**
     * Created on the first tap of a gift label and then reused for every row; the isShowing check
     * keeps repeated taps from showing it again while it is open.
     */
    private FloatingAdDialog mAdDialog = null;

    /**
     * Takes a view id. It is read inside onClick rather than during binding, so it takes effect on
     * the next tap without a rebind; R.id.ll_info_layer stops taps on the publisher block from
     * opening the profile.
     */
    public void setSetItemEnable(int setItemEnable) {
        this.setItemEnable = setItemEnable;
    }

    /**
     * -99 matches no view id checked in onClick, so by default publisher taps open the profile
     * page.
     */
    private int setItemEnable = -99;

    /**
     * Read only in convert and initDemandSupply/initInfoPay, so visible rows show a new keyword
     * only after they are rebound. A null or empty keyword turns highlighting off.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    private String mKeyword;

    /**
     * Defaults: no share icon, whole-row click on, publisher block shown.
     */
    public InformationAdapter(List<? extends InformationInterface> data) {
        this(data, false);
    }

    /**
     * Any non-zero showPersonMsg hides ll_info_layer in every layout; share is off and whole-row
     * click is on.
     */
    public InformationAdapter(List<? extends InformationInterface> data, int showPersonMsg) {
        this(data, false);
        this.showPersonMsg=showPersonMsg;
    }

    public InformationAdapter(List<? extends InformationInterface> data, boolean selected) {
        this(data, selected, true);
    }

    /**
     * 0 shows the publisher block (avatar, name, verification); checked in convert and again in
     * initInfoPay.
     */
    private int showPersonMsg = 0;

    /**
     * @param data         数据
     * @param selected     显示分享
     * @param globalClick  全局点击跳转
     */
    public InformationAdapter(List<? extends InformationInterface> data, boolean selected, boolean globalClick) {
        super(data);
        mSelectedItem = selected;
        mGlobalClick = globalClick;
        // getItemLayoutId returns a layout resource id for each item, and convert must make the
        // same choice so that the getView calls find their views. Example: module "2" gives a
        // coupon layout, infoType 5 or 6 gives item_info_demand_supply, 7 gives
        // item_info_pay_main, and 1 gives item_information or its selected variant.
        setMultiTypeDelegate(new TypeAsIdDelegate(){
            @Override  protected int getItemLayoutId(Object item) {
                int type;
                // The module check is tested first, so a module "2" item gets the coupon layout
                // whatever its infoType.
                if(item instanceof InformationInterface && "2".equals(((InformationInterface) item).getModule())){
                    type = mSelectedItem ? R.layout.item_information_coupon_selected : R.layout.item_information_coupon;
                }else{
                    // This branch casts without an instanceof check, so the list must hold only
                    // InformationInterface items.
                    int info_type = ((InformationInterface) item).getInfoType();
                    if(info_type==5 || info_type==6){
                        type = R.layout.item_info_demand_supply ;
                    }else if(info_type==7){
                        type = R.layout.item_info_pay_main ;
                    }else {
                        type = mSelectedItem ? R.layout.item_information_selected : R.layout.item_information;
                    }
                }
                return type;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationInterface item) {
        // Picks the same key that onClick later passes to saveRead: id if present, else ri_id; a
        // module "2" item with both empty falls back to v_id. Example: id "" and ri_id "42" give
        // readId "42", so the title turns grey once "42" was saved.
        String readId = TextUtils.isEmpty(item.getId()) ? item.getRi_id() : item.getId();
        if ("2".equals(item.getModule()) && TextUtils.isEmpty(readId)) readId = item.getV_id();
        boolean isRead = PreferencesUtils.getIsRead(mContext, readId);
        TextView view = holder.getView(R.id.tv_title);
        // The color is set on every bind so that a recycled row does not keep the previous item's
        // grey or black title.
        view.setTextColor(isRead ? mContext.getResources().getColor(R.color.color_gray_999) : mContext.getResources().getColor(R.color.color_black));
        // An empty comment count is shown as "0".
        holder.setText(R.id.tv_comment, TextUtils.isEmpty(item.getComment_num()) ? "0" : item.getComment_num());
        // Applied for all layouts here; initInfoPay sets the same visibility again for type 7
        // rows.
        holder.getView(R.id.ll_info_layer).setVisibility(showPersonMsg==0 ? View.VISIBLE :View.GONE);

        /*
         * 点击监听，按 View ID 区分
         */
        OnTagClickListener clickListener = new OnTagClickListener(item) {

            // A new listener is made on every bind, so its tag is always the item currently shown
            // in the row.
            @Override
            public void onClick(View view) {
                // The tag is the bound item; a null tag leaves the click with no effect.
                InformationInterface  itemBean = (InformationInterface) getTag();
                if(itemBean==null){
                    return;
                }
                // 获取商品id
                String id = TextUtils.isEmpty(itemBean.getId()) ? itemBean.getRi_id() : itemBean.getId();
                // 订单编号
                String orders_code = itemBean.getOrders_code();
                // The ids handled match the views this listener is attached to below: iv_share
                // only when mSelectedItem, ll_item_layout only when mGlobalClick, ll_info_layer in
                // every layout, and tv_is_gift only for module "2" items with a gift.
                switch (view.getId()) {
                    // 分享
                    case R.id.iv_share:
                        // 支持优惠劵
                        if ("2".equals(itemBean.getModule())) {
                            // 优惠券
                            ShareTools.shareVoucherH5(mContext, itemBean.getId(),itemBean.getTitle(),itemBean.getPrice(),itemBean.getConditon(), itemBean.getBusiness_name(),itemBean.getImg());
                            // Returning here skips the ad-price check, which only applies to other
                            // items.
                            return;
                        }

                        // The test compares text, so only an empty value or exactly "0" means a
                        // plain share. Example: "12" passes the recommender income, while "0"
                        // passes the literal "0" instead.
                        String remainPrice = itemBean.getAd_total_price();
                        // 广告总价不为0 则是活动分享
                        if (!TextUtils.isEmpty(remainPrice) && !"0".equals(remainPrice)) {
                            // When getContent is null the text comes from getContent_list, so for
                            // such items that list object must be present.
                            ShareTools.shareInfo(mContext, itemBean.getRecommender_income(), itemBean.getBounty_status(),
                                    null,
                                    itemBean.getTitle(),
                                    itemBean.getContent() == null ? itemBean.getContent_list().getContent() : itemBean.getContent(),
                                    itemBean.getOrders_code(), itemBean.getId(), itemBean.getShare_code(), itemBean.getPfid(), itemBean.getImg());
                        }
                        //广告总价为0 普通分享
                        else {

                            // Same arguments as the branch above except that the income is fixed
                            // at "0".
                            ShareTools.shareInfo(mContext, "0", itemBean.getBounty_status(), null,
                                    itemBean.getTitle(), itemBean.getContent() == null ? itemBean.getContent_list().getContent() : itemBean.getContent(),itemBean.getOrders_code(),
                                    itemBean.getId(), itemBean.getShare_code(), itemBean.getPfid(), itemBean.getImg());

                        }
                        break;
                    // 查看发布信息人信息
                    case R.id.ll_info_layer:
                        // Lets a host screen turn off profile navigation through setSetItemEnable
                        // without rebinding.
                        if(setItemEnable == R.id.ll_info_layer) return;
                        // item and itemBean are the same object here, since the listener was built
                        // with item as its tag.
                        PersonalPageNewActivity.startThisActivity(mContext, item.getU_id());
                        break;

                    // 跳转
                    case R.id.ll_item_layout:
                        // 5 需求方，6 供应方，这里用来区分供需
                        int type = itemBean.getInfoType();
                        // 这里用  MODULE 来获取 优惠券
                        if ("2".equals(itemBean.getModule())) {
                            // 优惠券
                            id = TextUtils.isEmpty(id) ? itemBean.getV_id() : id;
                            // For module "2" the id falls back to v_id, matching the readId
                            // fallback in convert so the saved read key lines up.
                            starter().with("v_id", id).with("type","1").go(TicketScanDetailActivity.class);
                        } else if(type == 5 || type == 6){
                            DemandSupplyDetailActivity.startThisActivity(mContext,id,orders_code);
                        } else {
                            // 商品id
                            id = TextUtils.isEmpty(id) ? itemBean.getRi_id() : id;
                            // id already fell back to ri_id when it was first read, so this second
                            // check only matters if that value is also empty.
                            starter().with("orders_code", orders_code).with("ri_id", id).go(InfoDetailActivity.class);
                        }
                        //存储已读信息
                        PreferencesUtils.saveRead(mContext, id);
                        notifyItemChanged(holder.getAdapterPosition());
                        break;

                    case R.id.tv_is_gift:
                        // 弹出广告图片
                        IsGiftEntity giftEntity = itemBean.getIs_gift();
                        // The ad opens only when the gift entity has a non-empty image url.
                        if (giftEntity != null && !TextUtils.isEmpty(giftEntity.getImg())) {
                            if (mAdDialog == null) mAdDialog= new FloatingAdDialog(mContext,true);
                            if(!mAdDialog.isShowing()){
                                mAdDialog.show(giftEntity.getImg());
                            }
                        }
                        break;
                }
            }
        };

        // 分享
        if (mSelectedItem) {
            // Listeners are only ever attached and never cleared, which works because
            // mSelectedItem and mGlobalClick are final and the same for every row.
            holder.getView(R.id.iv_share).setOnClickListener(clickListener);
            holder.setGone(R.id.v_bottom_spacing, false);
        }

        if (mGlobalClick) {
            holder.getView(R.id.ll_item_layout).setOnClickListener(clickListener);
        }
        // 优惠券
        if ("2".equals(item.getModule())) {

            ImageView iv_avatar = holder.getView(R.id.iv_avatar); // 头像
            TextView tv_name = holder.getView(R.id.tv_name);
            ImageView iv_verified = holder.getView(R.id.iv_verified);  // 认证
            TextView tv_rest_time = holder.getView(R.id.tv_rest_time); // 时间
            TextView tv_title = holder.getView(R.id.tv_title);  // 主标题
            TextView tv_tv_is_gift = holder.getView(R.id.tv_is_gift);          // 店家参与文字
            ImageView iv_image = holder.getView(R.id.iv_image);                // 优惠券图片
            TextView tv_subtitle = holder.getView(R.id.tv_subtitle); // 副标题
            TextView tv_content =  holder.getView(R.id.tv_content);    // 内容
            TextView tv_share_price =  holder.getView(R.id.tv_share_price);  // 优惠券价格
            TextView tv_location = holder.getView(R.id.tv_location);          // 优惠券地址
            TextView tv_coupon = holder.getView(R.id.tv_coupon);              // 优惠券发放统计
            TextView tv_browse = holder.getView(R.id.tv_browse);               // 浏览量
            TextView tv_distance = holder.getView(R.id.tv_distance);            // 距离
            ImageView iv_coupon_out = holder.getView(R.id.iv_coupon_out);      // 优惠卷失效

            // 适配用户体验
            if(mSelectedItem){
                tv_rest_time.setGravity(Gravity.NO_GRAVITY);
            }
            holder.getView(R.id.ll_info_layer).setOnClickListener(clickListener);
            ImageHelper.loadAvatar(iv_avatar, item.getAvatar());

            // 用户认证标识
            if ("2".equals(item.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_personal_verified);
            } else if ("3".equals(item.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_enterprice_verified);
            } else if ("1".equals(item.getAuth_type())) {
                iv_verified.setVisibility(View.VISIBLE);
                iv_verified.setImageResource(R.mipmap.icon_persional_none_verified);
            } else {
                iv_verified.setVisibility(View.GONE);
            }

            // 用户昵称
            tv_name.setText(item.getNickname());
            // 时间
            tv_rest_time.setText(item.getRemaining_time());
            // 主标题
            tv_title.setText(item.getTitle());
            // 优惠券图片
            ImageHelper.loadImagePlaceholder(iv_image, item.getImg(), R.mipmap.default_coupon);
            // 副标题
            tv_subtitle.setText(item.getBusiness_name());
            // 内容
            tv_content.setText(StringUtil.concat(item.getCompleteValidTime(),'\n',"使用时段：",item.getUse_start_setion(),'-',item.getUse_end_setion()));
            // 优惠券单价
            tv_share_price.setText(item.getPrice());
            // 位置
            tv_location.setText(StringUtil.concat(item.getCity(),'-',item.getDistrict()));
            // 优惠券发放统计
            tv_coupon.setText(StringUtil.concat(item.getReceive_count(),'/',item.getDaily_issue()));
            // 浏览量
            tv_browse.setText(item.getHit_num());
            // 距离
            tv_distance.setText(StringUtil.concat(TextUtils.isEmpty(item.getDistance()) ? item.getCoordinate() : item.getDistance(),
                    "km"));
            // 优惠卷失效角标显示
            iv_coupon_out.setVisibility("2".equals(item.getLoot_all()) ? View.VISIBLE : View.GONE);

            // 是否商家参与
            if(item.getIs_gift() != null) {
                tv_tv_is_gift.setVisibility(View.VISIBLE);
                tv_tv_is_gift.setText(StringUtil.concat("商家参与",item.getIs_gift().getTitle()));
                tv_tv_is_gift.setOnClickListener(clickListener);
            } else {
                tv_tv_is_gift.setVisibility(View.GONE);
            }
            return;
        }

        /**
         * 供需购处理
         */
        if(item.getInfoType()==5 || item.getInfoType()==6){
            // infoType 5 and 6 rows use the demand/supply layout chosen by the delegate, so they
            // return before the default-layout views are looked up.
            initDemandSupply(holder,item,clickListener);
            return;
        }
        // 付费信息
        if(item.getInfoType() == 7){
            // infoType 7 rows use item_info_pay_main and are bound entirely in initInfoPay.
            initInfoPay(holder,item,clickListener);
            return;
        }


        // From here on the row uses item_information or item_information_selected.
        ImageView iv_avatar = holder.getView(R.id.iv_avatar); // 头像
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_verified = holder.getView(R.id.iv_verified);  // 认证
        TextView tv_rest_time = holder.getView(R.id.tv_rest_time); // 时间
        TextView tv_title = holder.getView(R.id.tv_title);  // 主标题
        ImageView iv_image = holder.getView(R.id.iv_image);    // 图片
        TextView tv_content = holder.getView(R.id.tv_content);    // 内容
        TextView tv_location = holder.getView(R.id.tv_location); // 位置
        ImageView iv_share_price_icon = holder.getView(R.id.iv_share_price_icon);
        TextView tv_share_price = holder.getView(R.id.tv_share_price); // 分享价格
        TextView tv_recommend_price = holder.getView(R.id.tv_recommend_price); // 接单赏
        TextView tv_share = holder.getView(R.id.tv_share);  // 分享
        TextView tv_browse = holder.getView(R.id.tv_browse); // 浏览次数
        TextView tv_mission = holder.getView(R.id.tv_mission);// 任务
        TextView tv_distance = holder.getView(R.id.tv_distance); // 距离
        // 适配用户体验
        if(mSelectedItem){
            tv_rest_time.setGravity(Gravity.NO_GRAVITY);
        }
        holder.getView(R.id.ll_info_layer).setOnClickListener(clickListener);
        ImageHelper.loadAvatar(iv_avatar, item.getAvatar());
        // 用户认证标识
        if ("2".equals(item.getAuth_type())) {
            iv_verified.setVisibility(View.VISIBLE);
            iv_verified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(item.getAuth_type())) {
            iv_verified.setVisibility(View.VISIBLE);
            iv_verified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else if ("1".equals(item.getAuth_type())) {
            iv_verified.setVisibility(View.VISIBLE);
            iv_verified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            iv_verified.setVisibility(View.GONE);
        }
        tv_name.setText(item.getNickname());
        // 剩余时间
        tv_rest_time.setText(item.getRemaining_time());

        // String.replace wraps every exact, case-sensitive match of the keyword in a red font tag,
        // and Html.fromHtml turns it into styled text. Example: keyword "car" and title "car
        // rental" become a red "car" followed by " rental".
        if (!TextUtils.isEmpty(mKeyword)) {
            String title = item.getTitle();
            RichTextBuilder builder = new RichTextBuilder();
            if (!TextUtils.isEmpty(title)) {
                CharSequence text = Html.fromHtml(title.replace(mKeyword, StringUtil.concat("<font color=\"red\">", mKeyword, "</font>")));
                builder.addTextPart(text);
            }
            // Bounty status "1" adds a space and the reward icon after the title.
            if ("1".equals(item.getBounty_status())) {
                Drawable icon = ContextCompat.getDrawable(mContext, R.mipmap.icon_reward);
                builder.addTextPart(' ').addImage(icon, tv_title);
            }
            tv_title.setText(builder.build());
            String content = item.getContent();
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(Html.fromHtml(content.replace(mKeyword, StringUtil.concat("<font color=\"red\">", mKeyword, "</font>"))));
            } else {
                // An empty or null content is passed through unchanged.
                tv_content.setText(content);
            }
        } else {
            RichTextBuilder builder = new RichTextBuilder();
            builder.addTextPart(item.getTitle());
            if ("1".equals(item.getBounty_status())) {
                Drawable icon = ContextCompat.getDrawable(mContext, R.mipmap.icon_reward);
                // The icon is sized to the title's text size rounded to the nearest pixel: 42.6 px
                // gives (int)(43.1) = 43.
                int size = (int)(tv_title.getTextSize() + 0.5f);
                builder.addTextPart(' ').addImage(icon, size, size, DynamicDrawableSpan.ALIGN_BASELINE);
            }
            CharSequence text = builder.build();
            tv_title.setText(text);
            String content = item.getContent();
            // A null content is shown as an empty string, so a recycled row does not keep old
            // text.
            tv_content.setText(content == null ? "" : content);
        }

        ImageHelper.loadImage(iv_image, item.getImg());

        String ad_unit_price = null;
        // 分享价格：is_random 为 2 取单价，否则取总价
        String is_random = item.getIs_random();
        // is_random "2" uses the unit price; any other value, including null, uses the total
        // price.
        if ("2".equals(is_random)) {
            ad_unit_price = item.getAd_unit_price();
        } else {
            ad_unit_price = item.getAd_total_price();
        }

        // 设置分享价格
        RichTextBuilder sharePriceBuilder = new RichTextBuilder();
        // 设置显示为推荐得
        if (TextUtils.equals(item.getBounty_status(), "1")) {
            // 设置分享价格ICON 为不显示
            iv_share_price_icon.setVisibility(View.GONE);
            sharePriceBuilder.addTextPart("推荐得");
            // With bounty status "1" the recommender income replaces the price picked above, and
            // the price text is shown.
            ad_unit_price = item.getRecommender_income();
            tv_share_price.setVisibility(View.VISIBLE);
        } else {
            iv_share_price_icon.setVisibility(View.GONE);
            sharePriceBuilder.addTextPart("分享领");
            // The text is still built below but stays hidden for non-bounty items; the price icon
            // is hidden in both branches.
            tv_share_price.setVisibility(View.GONE);
        }

        // Appends the amount in orange at 1.8 times the size, then "元". Example: bounty status "1"
        // and income "5" give "推荐得" followed by a large orange "5" and "元".
        sharePriceBuilder.styles().addStyle(mContext, R.color.color_orange_main).addStyleScale(1.8f).fillContent(ad_unit_price).addTextPart("元");
        // 设置分享赚
        tv_share_price.setText(sharePriceBuilder.build());

        // Numbers.stringToDouble falls back to 0.0 here, so a missing, unparsable or non-positive
        // bounty_unit hides the reward label. Example: "3.5" shows "接单赏3.5元"; "abc" hides it.
        if (!TextUtils.isEmpty(item.getBounty_unit()) && Numbers.stringToDouble(item.getBounty_unit(), 0.0) > 0) {
            tv_recommend_price.setVisibility(View.VISIBLE);
            RichTextBuilder recommendPriceBuilder = new RichTextBuilder();
            // 设置接单赏
            recommendPriceBuilder.addTextPart("接单赏").styles().addStyle(mContext, R.color.color_orange_main).addStyleScale(1.8f).fillContent(item.getBounty_unit()).addTextPart("元");
            tv_recommend_price.setText(recommendPriceBuilder.build());
        } else {
            if("1".equals(item.getBounty_status()) && !TextUtils.isEmpty(item.getBounty_unit()) && Numbers.stringToDouble(item.getBounty_unit(), 0.0) > 0) {
                tv_recommend_price.setVisibility(View.VISIBLE);
                RichTextBuilder recommendPriceBuilder = new RichTextBuilder();
                recommendPriceBuilder.addTextPart("接单赏").styles().addStyle(mContext, R.color.color_orange_main).addStyleScale(1.8f).fillContent(item.getBounty_unit()).addTextPart("元");
                tv_recommend_price.setText(recommendPriceBuilder.build());
            } else {
                // Reached whenever bounty_unit is empty, unparsable or not positive, since the
                // inner test repeats that same amount condition.
                tv_recommend_price.setVisibility(View.GONE);
            }
        }

        // 地址
        tv_location.setText(StringUtil.concat(item.getCity(), '-', item.getDistrict()));

        tv_share.setText(item.getForward_num());
        tv_browse.setText(item.getHit_num());

        // 设置任务
        if ("1".equals(item.getBounty_status())) {
            tv_mission.setVisibility(View.VISIBLE);
            tv_mission.setText(StringUtil.concat(item.getBounty_num_remain(), '/', item.getBounty_num()));
        } else {
            tv_mission.setVisibility(View.GONE);
        }

        // 距离
        tv_distance.setText(StringUtil.concat(TextUtils.isEmpty(item.getDistance()) ? item.getCoordinate() : item.getDistance(),
                "km"));
    }

    /**
     * 加载供需购数据
     */
    private void initDemandSupply(BaseViewHolder helper,InformationInterface item,View.OnClickListener clickListener){
        // Loads the avatar with Glide directly, using the default avatar resource when the url is
        // empty.
        QMUIRadiusImageView iv_head_image = helper.getView(R.id.iv_head_image);
        if(!TextUtils.isEmpty(item.getAvatar())){
            Glide.with(mContext).load(item.getAvatar()).into(iv_head_image);
        }else {
            Glide.with(mContext).load(R.mipmap.default_avatar).into(iv_head_image);
        }
        helper.setText(R.id.tv_user_name,item.getNickname());
        // 资讯发布人是否认证
        switch (item.getAuth_type() == null ? "" : item.getAuth_type()){
            case "1":
                helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_persional_none_verified);
                break;
            case "2":
                helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_personal_verified);
                break;
            case "3":
                helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_enterprice_verified);
                break;
            default:
                helper.setImageResource(R.id.iv_is_verified, R.mipmap.icon_persional_none_verified);
                break;
        }

        // 点击用户信息处理

        helper.getView(R.id.ll_info_layer).setOnClickListener(clickListener);

        // 设置主标题
        if(!TextUtils.isEmpty(mKeyword)){
            // The keyword highlighting here calls replace on the title directly, so the title must
            // be non-null whenever a keyword is set.
            helper.setText(R.id.tv_title,Html.fromHtml(item.getTitle().replace(mKeyword, StringUtil.concat("<font color=\"red\">", mKeyword, "</font>"))));
        }else {
            helper.setText(R.id.tv_title,item.getTitle());
        }
        // Only infoType 5 and 6 reach this method, so anything other than 5 is treated as 6; this
        // text is replaced by the resource string set at the end.
        helper.setText(R.id.tv_ds_info_type, item.getInfoType() == 5 ? "需求方" : "供应方");
        helper.setBackgroundRes(R.id.tv_ds_info_type, item.getInfoType() == 5 ? R.drawable.rounded_blue_r2 : R.drawable.rounded_green_r2);
        helper.setText(R.id.tv_ds_supplies_type, item.getCat_name());
        // The category label is hidden when cat_name is empty.
        helper.setVisible(R.id.tv_ds_supplies_type, !TextUtils.isEmpty(item.getCat_name()));
        // 设置图片
        ImageHelper.loadImage((ImageView) helper.getView(R.id.iv_image), item.getImg());
        // 设置内容
        if(item.getContent_list() != null) {
            if(!TextUtils.isEmpty(mKeyword)){
                helper.setText(R.id.tv_content,Html.fromHtml(item.getContent_list().getContent().replace(mKeyword, StringUtil.concat("<font color=\"red\">", mKeyword, "</font>"))));
            }else {
                helper.setText(R.id.tv_content, item.getContent_list().getContent());
            }
            helper.setText(R.id.tv_company_name, item.getContent_list().getCompany_name());
        } else {
            helper.setText(R.id.tv_content, "");
            helper.setText(R.id.tv_company_name, "");
        }

        // 接单状态

        helper.setText(R.id.tv_receive_order_time, "");
        // 分享
        helper.setText(R.id.tv_share, item.getForward_num());
        helper.setText(R.id.tv_browse, item.getHit_num());
        // 国内和国外的文字处理
        boolean isHaveAboard = !TextUtils.isEmpty(item.getInfo_source()) && !"1".equals(item.getInfo_source());
        // 国内
        boolean isHaveDomestic = TextUtils.isEmpty(item.getInfo_source()) || "1".equals(item.getInfo_source());

        // Domestic rows show "国内"; other rows show the item's country_name if present, else
        // content_list's country_name, else "海外". Example: info_source "2", an empty country_name
        // and a content_list country "X" give "X".
        helper.setText(R.id.tv_info_source,isHaveDomestic?"国内":(!TextUtils.isEmpty(item.getCountry_name()) || (item.getContent_list() != null && !TextUtils.isEmpty(item.getContent_list().getCountry_name())))?TextUtils.isEmpty(item.getCountry_name())?
                item.getContent_list().getCountry_name():item.getCountry_name():"海外");

        // The background follows the same domestic/abroad split as the label text.
        helper.setBackgroundRes(R.id.tv_info_source,isHaveAboard ? R.drawable.rounded_international_r2 : R.drawable.rounded_country_r2);
        // Selection is set to true on every bind.
        helper.getView(R.id.tv_info_source).setSelected(true);
        // Overrides the text set earlier with a string resource chosen by type and origin.
        // Example: type 6 with info_source "2" gives R.string.supply_aboard; the background from
        // the earlier call stays.
        helper.setText(R.id.tv_ds_info_type,item.getInfoType() == 5 ? (isHaveDomestic ? R.string.demand : R.string.demand_aboard) : (isHaveDomestic ? R.string.supply : R.string.supply_aboard));
    }

    /**
     * 付费顾问列表适配
     */
    private void initInfoPay(BaseViewHolder helper,InformationInterface item,View.OnClickListener clickListener){

        LinearLayout ll_item_layout = helper.getView(R.id.ll_item_layout);
        LinearLayout l_info_layer = helper.getView(R.id.ll_info_layer);
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);               // 头像
        TextView tv_name = helper.getView(R.id.tv_name);                    // 姓名
        ImageView iv_verified = helper.getView(R.id.iv_verified);           // 认证
        TextView tv_rest_time = helper.getView(R.id.tv_rest_time);          // 发布时间
        TextView tv_title = helper.getView(R.id.tv_title);                  // 主标题
        ImageView iv_image = helper.getView(R.id.iv_image);                 // 主图
        TextView tv_content = helper.getView(R.id.tv_content);              // 主标题下内容
        TextView tv_location = helper.getView(R.id.tv_location);            // 地址
        TextView tv_price = helper.getView(R.id.tv_price);            // 咨询价格
        AdjustIconTextView tv_share = helper.getView(R.id.tv_share);       // 分享
        AdjustIconTextView tv_browse = helper.getView(R.id.tv_browse);     // 浏览
        AdjustIconTextView tv_saled_count = helper.getView(R.id.tv_saled_count); // 卖出份数
        TextView tv_distance = helper.getView(R.id.tv_distance);            // 距离
        View v_bottom_spacing = helper.getView(R.id.v_bottom_spacing);

        // The publisher block is wired to the shared listener, so the setItemEnable guard in
        // onClick applies here too.
        l_info_layer.setOnClickListener(clickListener);

        // Repeats the showPersonMsg visibility rule already applied in convert.
        if(showPersonMsg==0){
            l_info_layer.setVisibility(View.VISIBLE);
        }else {
            l_info_layer.setVisibility(View.GONE);
        }
        ImageHelper.loadAvatar(iv_avatar, item.getAvatar());
        tv_name.setText(item.getNickname());

        if ("2".equals(item.getAuth_type())) {
            iv_verified.setVisibility(View.VISIBLE);
            iv_verified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(item.getAuth_type())) {
            iv_verified.setVisibility(View.VISIBLE);
            iv_verified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else if ("1".equals(item.getAuth_type())) {
            iv_verified.setVisibility(View.VISIBLE);
            iv_verified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            iv_verified.setVisibility(View.GONE);
        }

        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
        ImageHelper.loadImage(iv_image, item.getImg());
        // 地址
        tv_location.setText(StringUtil.concat(item.getCity(), '-', item.getDistrict()));
        // 分享
        tv_share.setText(item.getForward_num());
        // 浏览量
        tv_browse.setText(item.getHit_num());

        // The consulting price is shown with a "￥" prefix and no further formatting.
        tv_price.setText("￥"+item.getCharge_price());
        // 距离
        tv_distance.setText(StringUtil.concat(TextUtils.isEmpty(item.getDistance()) ? item.getCoordinate() : item.getDistance(),
                "km"));

        // Shows the number of copies sold as given by the item.
        tv_saled_count.setText(item.getPaid_num());

        // 设置标题关键字高亮
        if (!TextUtils.isEmpty(mKeyword)) {
            String title = item.getTitle();
            RichTextBuilder builder = new RichTextBuilder();

            if (!TextUtils.isEmpty(title)) {
                CharSequence text = Html.fromHtml(title.replace(mKeyword, StringUtil.concat("<font color=\"red\">", mKeyword, "</font>")));
                builder.addTextPart(text);
            }

            Drawable iconInfo = ContextCompat.getDrawable(mContext, R.mipmap.icon_pay_info);
            Drawable iconInfoSign = ContextCompat.getDrawable(mContext, R.mipmap.icon_pay_info_sign);
            // The two pay icons follow the title, each after a space; only the first is sized
            // against tv_title.
            builder.addTextPart(' ').addImage(iconInfo, tv_title).addTextPart(' ').addImage(iconInfoSign);
            tv_title.setText(builder.build());

            String content = item.getContent();
            if (!TextUtils.isEmpty(content)) {
                tv_content.setText(Html.fromHtml(content.replace(mKeyword, StringUtil.concat("<font color=\"red\">", mKeyword, "</font>"))));
            } else {
                tv_content.setText(content);
            }
        } else {
            RichTextBuilder builder = new RichTextBuilder();
            builder.addTextPart(item.getTitle());
            Drawable iconInfo = ContextCompat.getDrawable(mContext, R.mipmap.icon_pay_info);
            Drawable iconInfoSign = ContextCompat.getDrawable(mContext, R.mipmap.icon_pay_info_sign);
            int size = (int)(tv_title.getTextSize() + 0.5f);
            // The first icon uses the text size rounded to a whole pixel, as in convert; the
            // second is added with no explicit size.
            builder.addTextPart(' ').addImage(iconInfo, size, size, DynamicDrawableSpan.ALIGN_BASELINE).addTextPart(' ').addImage(iconInfoSign);
            CharSequence text = builder.build();
            tv_title.setText(text);

            String content = item.getContent();
            // A null content is shown as an empty string.
            tv_content.setText(content == null ? "" : content);
        }


    }

}
