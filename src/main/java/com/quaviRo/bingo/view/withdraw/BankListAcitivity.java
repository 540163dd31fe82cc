/*
 * Shows the user's bound bank cards and marks the one whose id came in the bank_id extra. On a tap
 * it returns that card's id, name, number and image URL to the caller with RESULT_OK. reload and
 * loadMore both call loadData, which refetches the whole list and replaces the contents. The add
 * button opens AddBankCardActivity, and a RESULT_OK from it triggers a reload.
 */
package com.quaviRo.bingo.view.withdraw;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.BankCardBeen;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class BankListAcitivity extends BaseListActivity {
    private BankListAdapter mBankListAdapter;
    /**
     * This same list instance is handed to the adapter, so loadData changes what is shown by
     * mutating it in place. Reassigning the field would leave the adapter on the old list.
     */
    private List<BankCardBeen> mBankCardBeens = new ArrayList<>();
    private int mBankId;

    @Override
    public BaseQuickAdapter initAdapter() {
        mBankListAdapter = new BankListAdapter(R.layout.item_bank_card, mBankCardBeens);
        return mBankListAdapter;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("选择银行卡");
        // The extra arrives as a string and is parsed so it can be compared with each card's
        // numeric id.
        mBankId = Integer.valueOf(getIntent().getStringExtra("bank_id"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddBankCardActivity sets RESULT_OK only after a successful bind, so only then is the
        // list refetched.
        if (resultCode == RESULT_OK) {
            reload();
        }

    }

    @Override
    public void onItemClick(int position) {
        BankCardBeen bankCardBeen = (BankCardBeen) getItem(position);
        Intent intent = new Intent(mActivity, WithdrawActivity.class);
        // The id is returned as a string, the form WithdrawActivity keeps in mBankId.
        intent.putExtra("bank_id", "" + bankCardBeen.getId());
        intent.putExtra("bank_name", bankCardBeen.getBank_name());
        intent.putExtra("bank_card_number", bankCardBeen.getCard_number());
        intent.putExtra("bank_image", bankCardBeen.getImg_url());
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void loadMore() {
        loadData();

    }

    @Override
    public void reload() {
        loadData();

    }

    @OnClick(R.id.btn_add_bank)
    public void onViewClicked() {
        startActivityForResult(new Intent(mActivity, AddBankCardActivity.class), 1);
    }


    public void loadData() {
        HttpHelper.getApi().getBankCard(PreferencesUtils.getToken(mActivity), "1").enqueue(new SingleCallback<Result<List<BankCardBeen>>>() {
            @Override
            public void onSuccess(Result<List<BankCardBeen>> result) {
                // The list is cleared even when data is null, which leaves it empty. Only the
                // first card with a matching id is marked, because the loop breaks there.
                mBankCardBeens.clear();
                if (result.getData() != null) {
                    for (BankCardBeen bankCardBeen : result.getData()) {
                        if (bankCardBeen.getId() == mBankId) {
                            bankCardBeen.setSelect(true);
                            break;
                        }
                    }
                    mBankCardBeens.addAll(result.getData());
                }

                notifyDataSetChanged(true, false);
            }
        });
    }


}
