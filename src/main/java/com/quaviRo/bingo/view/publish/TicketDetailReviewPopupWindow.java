/*
 * Shows a full-screen preview of a coupon's detail page, with the same layout a claimer would see,
 * filled from values the caller passes in. The constructor inflates and binds the layout, wires
 * the close button, builds the clickable usage-rule text and sets up the window. The caller then
 * fills each section by calling the public init and set methods before showing the window. Until
 * that happens, those sections keep whatever the layout provides.
 */
package com.quaviRo.bingo.view.publish;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dujc.widget.fake.DuListView;

import com.quaviRo.bingo.view.myticket.MyTicketActivity;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailImageAdapter;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.ClickSpanView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailReviewPopupWindow extends PopupWindow {

    @BindView(R.id.ib_pw_review_back)
    ImageButton mIbPwReviewBack;
    @BindView(R.id.ib_pw_review_close)
    ImageButton mIbPwReviewClose;
    @BindView(R.id.tv_pw_review_title)
    TextView mTvPwReviewTitle;
    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_is_gift)
    AdjustIconTextView mTvIsGift;
    @BindView(R.id.tv_coupon_condition)
    TextView mTvCouponCondition;
    @BindView(R.id.tv_limit_get_count)
    TextView mTvLimitGetCount;
    @BindView(R.id.pgb_get_account)
    QMUIProgressBar mPgbGetAccount;
    @BindView(R.id.gridview_get_coupon)
    WrapContentGridView mGridviewGetCoupon;
    @BindView(R.id.tv_use_rule)
    TextView mTvUseRule;
    @BindView(R.id.gridview_coupon_image)
    DuListView mGridviewCouponImage;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_no_retreat)
    TextView mTvNoRetreat;
    @BindView(R.id.tv_coupon_action_time)
    TextView mTvCouponActionTime;
    @BindView(R.id.tv_coupon_use_time)
    TextView mTvCouponUseTime;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.tv_coupon_business_name)
    TextView mTvCouponBusinessName;
    @BindView(R.id.tv_business_address)
    TextView mTvBusinessAddress;
    @BindView(R.id.tv_contract_name)
    TextView mTvContractName;
    @BindView(R.id.tv_contract_phone)
    TextView mTvContractPhone;
    @BindView(R.id.iv_coupon_out)
    ImageView mIvCouponOut;
    @BindView(R.id.linear_get_coupon)
    LinearLayout mLinearGetCoupon;
    private Context mContext;
    private InfoDetailImageAdapter mCouponDetailImageAdapter;

    /**
     * Order matters: binding must happen before initListener and initRule, because both use bound
     * views. Focusable with outside touches off means only the close button, or a dismiss by the
     * caller, closes the window.
     */
    public TicketDetailReviewPopupWindow(Context context) {
        mContext = context;

        View view = View.inflate(mContext, R.layout.pw_ticket_review, null);
        ButterKnife.bind(this, view);
        initListener();
        initRule();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        this.setFocusable(true);

    }

    /**
     * The progress label shows the bar's value followed by a percent sign, so after
     * initTicketMessage sets progress 0 it reads with 0%. Only the close button gets a handler;
     * the back button does nothing here.
     */
    private void initListener() {
        mPgbGetAccount.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                return "已领" + value + "%";
            }
        });
        mIbPwReviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Each link has its own string and span object. Both open MyTicketActivity with extra "otype"
     * set to "1".
     */
    private void initRule() {
        SpannableString wallet = new SpannableString("个人中心-我的券-我领取的券");
        SpannableString succeed = new SpannableString("个人中心-我的券-我领取的券");
        ClickSpanView clickSpanView = new ClickSpanView(mContext.getResources().getColor(R.color.color_blue_38f), true) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(mContext, MyTicketActivity.class);
                intent.putExtra("otype", "1");
                mContext.startActivity(intent);
            }
        };
        ClickSpanView clickSpanView2 = new ClickSpanView(mContext.getResources().getColor(R.color.color_blue_38f), true) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                Intent intent = new Intent(mContext, MyTicketActivity.class);
                intent.putExtra("otype", "1");
                mContext.startActivity(intent);
            }
        };
        // The span covers the whole string, and the exclusive flags keep text added next to it
        // from joining the link.
        wallet.setSpan(clickSpanView, 0, wallet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        succeed.setSpan(clickSpanView2, 0, succeed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText replaces the text, then the appends build two numbered steps, each with a link
        // embedded after a fixed lead-in.
        mTvUseRule.setText("1.二维码核销：前往");
        mTvUseRule.append(wallet);
        mTvUseRule.append("，找到商家的券，点击立即使用，弹出二维码给商家扫描核销，若是一次性使用多张，可点击批量使用；\n2.核销码核销：前往");
        mTvUseRule.append(succeed);
        mTvUseRule.append("，找到商家的券，点击立即使用，向商家询问核销码，输入二维码进行核销。（仅限小程序，不支持批量核销）");
        // Without a link movement method the TextView does not pass taps to the spans, and the
        // links would not open anything.
        mTvUseRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCouponTitle(String couponTitle) {
        mTvCouponTitle.setText(couponTitle);
    }

    /**
     * Condition and limit are wrapped in fixed wording, so the caller passes bare numbers, e.g.
     * condition "50" is shown as 满50元可用.
     */
    public void initTicketMessage(String price, String condition, String limitCount) {
        mTvCouponPrice.setText(price);
        mTvCouponCondition.setText("满" + condition + "元可用");
        mTvLimitGetCount.setText("每人每日限领" + limitCount + "张");
        mPgbGetAccount.setProgress(0);
    }

    /**
     * Type 1 shows the claim-limit tip and hides the no-refund line. Any other type shows the
     * presale text and the no-refund line instead.
     */
    public void initGetCondition(int type, String overTimeCount, String noRetreatDays) {
        if (1 == type) {
            // Empty arguments fall back to zero; e.g. overTimeCount "" and noRetreatDays "7" fill
            // the two placeholders with 0 and 7.
            mTvTip.setText(String.format("领取后请尽快使用，超过%s张券未使用者%s天内不能再领取该店铺的优惠券", TextUtils.isEmpty(overTimeCount) ? "0" : overTimeCount, TextUtils.isEmpty(noRetreatDays) ? 0 : noRetreatDays));
            mTvNoRetreat.setVisibility(View.GONE);
        } else {
            mTvTip.setText("此券为预售券，需要购买支付，使用核销后支付金额将退回到领取者账户，若不使用或过期，支付金额将作为补偿金转入商家账户");
            mTvNoRetreat.setVisibility(View.VISIBLE);
            mTvNoRetreat.setText("保证金核销退款，券过期不退");
        }
    }

    /**
     * Use time is shown as start and end joined by a hyphen, e.g. 09:00-21:00. The action time
     * gets a fixed same-day suffix.
     */
    public void initTime(String actionTime, String noRetreatDays, String useTimeStart, String useTimeEnd) {
        mTvCouponActionTime.setText(actionTime + "(当天)");
        mTvCouponUseTime.setText(useTimeStart + "-" + useTimeEnd);
    }

    /**
     * Shop name is written to two views. Note the argument order: the phone comes before the
     * contact name.
     */
    public void initShopMessage(String shopName, String address, String contractPhone, String contract) {
        mTvBusinessName.setText(shopName);
        mTvCouponBusinessName.setText(shopName);
        mTvContractName.setText(contract);
        mTvContractPhone.setText(contractPhone);
        mTvBusinessAddress.setText(address);
    }

    /**
     * Works on a copy, so the caller's list is not changed. remove("") removes only the first
     * empty entry, so ["a","","","b"] becomes ["a","","b"]. A null list makes the ArrayList
     * constructor throw.
     */
    public void initAdapter(List<String> infoDetailImg) {
        List<String> list = new ArrayList<>(infoDetailImg);
        list.remove("");
        // With no images left, no new adapter is set, and any adapter from an earlier call stays
        // in place.
        if (list.size() > 0) {
            mCouponDetailImageAdapter = new InfoDetailImageAdapter(list);
            mGridviewCouponImage.setAdapter(mCouponDetailImageAdapter);
        }
    }
}
