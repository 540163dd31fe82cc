/*
 * Fills one row of the withdrawal history from a record. Every conditional view is set to both its
 * shown and its hidden state, because rows are reused and would otherwise keep stale visibility.
 * Type 1 records are treated as bank cards; all other types show the raw card number and the
 * account. Unlike the audit-time check, the icon choice tests only for null.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.WithDrawRecordBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class WithdrawRecordAdapter2 extends BaseAdapter<WithDrawRecordBean> {

    public WithdrawRecordAdapter2(List<WithDrawRecordBean> data) {
        super(data);
        // The layout id is set after super, so the base adapter must not inflate rows during
        // construction.
        mLayoutResId = R.layout.item_withdraw_record;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, WithDrawRecordBean item) {
        ImageView bankType = viewHolder.getView(R.id.iv_bank_type);
        TextView cardNumber = viewHolder.getView(R.id.tv_card_number);
        TextView withdrawValue = viewHolder.getView(R.id.tv_withdraw_value);
        TextView applyTime = viewHolder.getView(R.id.tv_apply_time);
        TextView auditTime = viewHolder.getView(R.id.tv_audit_time);
        TextView refusalCause = viewHolder.getView(R.id.tv_refusal_cause);
        TextView bankName = viewHolder.getView(R.id.tv_bank_name);
        TextView tvStatus = viewHolder.getView(R.id.tv_status);
        LinearLayout auditTimeLayout = viewHolder.getView(R.id.linear_audit_time);
        LinearLayout refusalCauseLayout = viewHolder.getView(R.id.linear_refusal_cause);
        ImageView alipay = viewHolder.getView(R.id.iv_alipay);

        // A null image URL shows the Alipay icon; any non-null URL, even an empty one, goes to the
        // image loader.
        if (item.getImg_url() == null) {
            alipay.setVisibility(View.VISIBLE);
            bankType.setVisibility(View.GONE);
        } else {
            alipay.setVisibility(View.GONE);
            bankType.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(bankType, item.getImg_url());
        }
        // Type 1 wraps the number in the "尾号…储蓄卡" text; other types show card_number unchanged.
        if (item.getType() == 1) {
            cardNumber.setText("尾号" + item.getCard_number() + "储蓄卡");
        } else {
            cardNumber.setText(item.getCard_number());
        }
        withdrawValue.setText("￥" + item.getMoney());
        applyTime.setText(item.getCreate_time());

        // The audit-time row is hidden when the check time is null or empty.
        if (item.getCheck_time() == null || item.getCheck_time().isEmpty()) {
            auditTimeLayout.setVisibility(View.GONE);
        } else {
            auditTimeLayout.setVisibility(View.VISIBLE);
            auditTime.setText(item.getCheck_time());
        }

        // The refusal row is hidden when there is no remark or when the status is "审核通过"; so a
        // remark on an approved record stays hidden.
        if (item.getRemark() == null || item.getRemark().isEmpty() ||
                "审核通过".equals(item.getStatus())) {
            refusalCauseLayout.setVisibility(View.GONE);
        } else {
            refusalCauseLayout.setVisibility(View.VISIBLE);
            refusalCause.setText(item.getRemark());
        }

        // Type 1 shows the bank name; other types show the account instead.
        bankName.setText(item.getType() == 1 ? item.getBank_name() : item.getAccount());
        tvStatus.setText(item.getStatus());
    }
}
