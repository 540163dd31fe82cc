/*
 * Fills one bank-card row with the bank name, the card number and a logo loaded from the card's
 * image URL. A check image is shown only for the card flagged as selected.
 */
package com.quaviRo.bingo.view.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.BankCardBeen;
import com.pelvovio.bingo.R;

import java.util.List;

public class BankListAdapter extends BaseAdapter<BankCardBeen> {
    public BankListAdapter(int layoutResId, List<BankCardBeen> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBeen bankCardBeen) {
        ImageView imageView=helper.getView(R.id.iv_selected_card);
        TextView tvName=helper.getView(R.id.tv_bank_name);
        TextView tvNumber=helper.getView(R.id.tv_card_number);
        ImageView ivType=helper.getView(R.id.iv_bank_type);
        // Both branches set visibility because rows are reused. Without the GONE branch, a
        // recycled row could keep the check mark of a card shown in it earlier.
        if(bankCardBeen.isSelect()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.selected);
        }
        else
            imageView.setVisibility(View.GONE);
        tvName.setText(bankCardBeen.getBank_name());
        ImageHelper.loadImage(ivType,bankCardBeen.getImg_url());
        tvNumber.setText(bankCardBeen.getCard_number());
    }
}
