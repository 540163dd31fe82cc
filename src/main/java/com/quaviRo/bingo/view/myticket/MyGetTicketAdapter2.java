/*
 * Binds one list that mixes merchant group headers and the user's coupon tickets, using
 * item_my_get_ticket2 for ticket rows and a title layout for headers. A header's batch button
 * records that merchant in mCurrentUid, marks the header selected and calls
 * changeChildrenSelectable, and only one merchant may hold a batch at a time. Ticket rows flagged
 * selectable toggle their own selection, with mCurrentVids keeping all selected tickets in one
 * activity. Status and type accept both integer and decimal text forms, such as "1" and "1.0".
 */
package com.quaviRo.bingo.view.myticket;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.util.TypeAsIdDelegate;
import cn.dujc.core.impls.OnTagClickListener;
import cn.dujc.core.util.RichTextBuilder;
import cn.dujc.core.util.StringUtil;
import cn.dujc.core.util.ToastUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.IsGiftEntity;
import com.quaviRo.bingo.entity.MyTicketGroupEntity;
import com.quaviRo.bingo.entity.TicketBean;
import com.quaviRo.bingo.ui.index.dialog.FloatingAdDialog;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are typed as Object so headers and tickets can share one list in the caller's order.
 */
public class MyGetTicketAdapter2 extends BaseAdapter<Object> {

    /**
     * Holds one v_id per selected ticket, and entry 0 decides which activity may be added next.
     * For example ["8"] refuses a ticket of "9" until the "8" ticket is deselected. It is cleared
     * when a new batch opens.
     */
    private final List<String> mCurrentVids = new ArrayList<>();
    /**
     * Null or empty means no merchant holds a batch. It is set by a header's batch button or
     * setCurrentUid and cleared by cancel.
     */
    private String mCurrentUid = null;

    public MyGetTicketAdapter2(List<?> data) {
        super(data);
        // Objects that are neither tickets nor headers get the library's placeholder layout, which
        // convert leaves unbound.
        setMultiTypeDelegate(new TypeAsIdDelegate() {
            @Override
            protected int getItemLayoutId(Object item) {
                if (item instanceof TicketBean) {
                    return R.layout.item_my_get_ticket2;
                } else if (item instanceof MyTicketGroupEntity) {
                    return R.layout.item_my_get_ticket_title;
                } else {
                    return cn.dujc.zxing.R.layout.core_adapter_just_in_case;
                }
            }
        });
    }

    /**
     * Any non-empty value blocks every header from opening a batch until it is cleared.
     */
    public void setCurrentUid(String currentUid) {
        mCurrentUid = currentUid;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        // A header is always shown here, even with a null or empty ticket list. In that case no
        // usable ticket is found, so the batch button stays invisible.
        if (object instanceof MyTicketGroupEntity) {
            MyTicketGroupEntity item = (MyTicketGroupEntity) object;
            TextView tvUse = helper.getView(R.id.tv_use);
            TextView tvCancel = helper.getView(R.id.tv_cancel);
            TextView tvShopName = helper.getView(R.id.tv_shop_name);
            // While the batch is open, the button reads confirm and a cancel button appears. The
            // confirm tap goes to the adapter's child-click callback.
            if (item.isLocalSelected()) {
                tvUse.setText("确定");
                tvUse.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel deselects the header, stops its children being selectable and
                        // releases the merchant lock. It rebinds every row to drop the checkboxes.
                        item.setLocalSelected(false);
                        item.changeChildrenSelectable(false);
                        mCurrentUid = null;
                        notifyDataSetChanged();
                    }
                });
                helper.addOnClickListener(R.id.tv_use);
            } else {
                // A ticket counts as usable when its status is "1" or "1.0". One such ticket is
                // enough to show the batch button, and INVISIBLE keeps the space when there is
                // none.
                boolean hasUsable = false;
                if (item.getVoucher_record() != null) {
                    for (TicketBean ticket : item.getVoucher_record()) {
                        if (ticket != null && ("1".equals(ticket.getStatus()) || "1.0".equals(ticket.getStatus()))) {
                            hasUsable = true;
                            break;
                        }
                    }
                }
                tvUse.setText("批量使用");
                tvUse.setVisibility(hasUsable ? View.VISIBLE : View.INVISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvUse.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // If a different merchant holds the lock, a toast is shown instead.
                        // Otherwise this header takes the lock, clears any earlier activity choice
                        // and rebinds everything, since its ticket rows change too.
                        if (TextUtils.isEmpty(mCurrentUid)) {
                            mCurrentUid = item.getBu_id();
                            mCurrentVids.clear();
                            item.setLocalSelected(true);
                            item.changeChildrenSelectable(true);
                            notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(mContext, "一次只能操作一个商家");
                        }
                    }
                });
            }
            tvShopName.setText(item.getBusiness_name());
        } else if (object instanceof TicketBean) {
            final TicketBean item = (TicketBean) object;
            Button btnUseTicket = helper.getView(R.id.btn_use_ticket);
            TextView tvTicketMoney = helper.getView(R.id.tv_ticket_money);
            TextView tvFullReduction = helper.getView(R.id.tv_full_reduction);
            TextView tvTicketTitle = helper.getView(R.id.tv_ticket_title);
            TextView tvValidityDate = helper.getView(R.id.tv_validity_date);
            TextView tvUsableTime = helper.getView(R.id.tv_usable_time);
            TextView tvUseTime = helper.getView(R.id.tv_use_time);
            ImageView ivSelectedStatus = helper.getView(R.id.iv_selected_status);
            LinearLayout llFromUser = helper.getView(R.id.ll_from_user);
            ImageView ivFromAvatar = helper.getView(R.id.iv_from_avatar);
            TextView tvFromName = helper.getView(R.id.tv_from_name);
            TextView tvIsGift = helper.getView(R.id.tv_is_gift);
            TextView tvNoRetreat = helper.getView(R.id.tv_no_retreat);
            // Type "2" and "2.0" both show the tv_no_retreat label.
            tvNoRetreat.setVisibility("2".equals(item.getType()) || "2.0".equals(item.getType()) ? View.VISIBLE : View.GONE);

            // The gift label text is "商家参与" followed by the gift title. Its click shows the gift
            // image in the shared dialog, built once, not shown again while open, and skipped when
            // there is no image.
            if (item.getIs_gift() != null) {
                tvIsGift.setVisibility(View.VISIBLE);
                tvIsGift.setText(StringUtil.concat("商家参与", item.getIs_gift().getTitle()));
                tvIsGift.setOnClickListener(new OnTagClickListener(item) {
                    @Override
                    public void onClick(View v) {
                        TicketBean ticket = (TicketBean) getTag();
                        if (ticket != null) {
                            IsGiftEntity gift = ticket.getIs_gift();
                            if (gift != null && !TextUtils.isEmpty(gift.getImg())) {
                                if (mAdDialog == null) {
                                    mAdDialog = new FloatingAdDialog(mContext);
                                }
                                if (!mAdDialog.isShowing()) {
                                    mAdDialog.show(gift.getImg());
                                }
                            }
                        }
                    }
                });
            } else {
                ViewCompat.setBackground(tvIsGift, null);
                tvIsGift.setVisibility(View.GONE);
            }

            // 票券面值
            tvTicketMoney.setText(item.getPrice());
            // 使用条件
            tvFullReduction.setText("满" + item.getConditon() + "元可用");
            // 票券标题
            tvTicketTitle.setText(item.getTitle());
            // 有效期
            tvValidityDate.setText("有效期：" + item.getExpire_time() + "当天");
            // For example, start 10:00 and end 22:00 give "使用时段：10:00至22:00". The use-time line
            // appears only when the use time is non-empty.
            tvUsableTime.setText("使用时段：" + item.getUse_start_setion() + "至" + item.getUse_end_setion());
            String useTime = item.getUse_time();
            if (!TextUtils.isEmpty(useTime)) {
                tvUseTime.setVisibility(View.VISIBLE);
                tvUseTime.setText("使用时间：" + useTime);
            } else {
                tvUseTime.setVisibility(View.GONE);
            }

            // Status "1"/"1.0" gives an orange use-now button, "2"/"2.0" a gray used label and
            // "3"/"3.0" a gray expired label. Any other value hides the button but keeps its
            // space.
            helper.addOnClickListener(R.id.btn_use_ticket);
            if ("1".equals(item.getStatus()) || "1.0".equals(item.getStatus())) {
                btnUseTicket.setVisibility(View.VISIBLE);
                ViewCompat.setBackground(btnUseTicket, ContextCompat.getDrawable(mContext, R.drawable.rounded_orange_r30));
                btnUseTicket.setText("立即使用");
            } else {
                ViewCompat.setBackground(btnUseTicket, ContextCompat.getDrawable(mContext, R.drawable.rounded_gray_r30));
                if ("2".equals(item.getStatus()) || "2.0".equals(item.getStatus())) {
                    btnUseTicket.setVisibility(View.VISIBLE);
                    btnUseTicket.setText("已使用");
                } else if ("3".equals(item.getStatus()) || "3.0".equals(item.getStatus())) {
                    btnUseTicket.setVisibility(View.VISIBLE);
                    btnUseTicket.setText("已过期");
                } else {
                    btnUseTicket.setVisibility(View.INVISIBLE);
                }
            }

            // Checkbox behaviour applies only to selectable tickets with status "1" or "1.0". All
            // other rows open the detail screen and hide the check icon.
            if (item.isLocalSelectable() && ("1".equals(item.getStatus()) || "1.0".equals(item.getStatus()))) {
                ivSelectedStatus.setVisibility(View.VISIBLE);
                ivSelectedStatus.setImageResource(item.isLocalSelected() ? R.mipmap.selected : R.mipmap.unselected);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A ticket from a different activity than entry 0 is refused with a toast.
                        // Otherwise the tap flips this ticket, adds or removes one copy of its
                        // v_id, and rebinds only this row.
                        if (!mCurrentVids.isEmpty() && !mCurrentVids.get(0).equals(item.getV_id())) {
                            ToastUtil.showToast(mContext, "仅支持批量操作同一活动的券");
                        } else {
                            boolean selected = !item.isLocalSelected();
                            item.setLocalSelected(selected);
                            if (selected) {
                                mCurrentVids.add(item.getV_id());
                            } else {
                                mCurrentVids.remove(item.getV_id());
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    }
                });
            } else {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status extra is passed as received, so it may be "1" or "1.0".
                        starter().with("type", "1")
                                .with("vr_id", item.getId())
                                .with("v_id", item.getV_id())
                                .with("status", item.getStatus())
                                .go(TicketScanDetailActivity.class);                 }
                });
                ivSelectedStatus.setVisibility(View.GONE);
            }

            // A non-empty from_id shows the giver's avatar and nickname followed by a white-on-red
            // "赠" badge; otherwise the block is hidden.
            if (!TextUtils.isEmpty(item.getFrom_id())) {
                llFromUser.setVisibility(View.VISIBLE);
                ImageHelper.loadAvatar(ivFromAvatar, item.getFrom_avatar());
                tvFromName.setText(new RichTextBuilder()
                        .addTextPart(item.getFrom_nickname())
                        .addTextPart(' ')
                        .addPart("赠", new ForegroundColorSpan(Color.WHITE), new BackgroundColorSpan(Color.RED))
                        .build());
            } else {
                llFromUser.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This dialog is created lazily on the first gift tap and shared by every row of this adapter.
     */
    private FloatingAdDialog mAdDialog = null;
}
