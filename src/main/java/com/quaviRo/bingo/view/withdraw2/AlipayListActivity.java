/*
 * Fetches the user's type "2" withdraw accounts with the stored token and ticks the one whose id
 * equals the incoming EXTRA_BANK_ID. It shows them through BankListAdapter. The add button opens
 * AddAlipayActivity for a result, and a RESULT_OK answer refetches the list. reload and loadMore
 * both replace the whole list with a fresh fetch.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.BankCardBeen;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.withdraw.BankListAdapter;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付宝账号. Lists the user's Alipay accounts (withdraw accounts of type "2"); a tap returns
 * the account to WithDrawByAlipayActivity. Works like BankListAcitivity.
 */
public class AlipayListActivity extends BaseListActivity {
    /**
     * The id of the account chosen so far, a String; it is ticked in the list.
     */
    public static final String EXTRA_BANK_ID = "bank_id";
    /**
     * Request code that lets onActivityResult pick out the answer from AddAlipayActivity.
     */
    private static final int ADD_ALIPAY = 1;

    /**
     * The adapter gets this same list object, so loadData refills it in place rather than
     * replacing it.
     */
    private final List<BankCardBeen> mAccounts = new ArrayList<>();
    private String mBankId;

    @Override
    public BaseQuickAdapter initAdapter() {
        return new BankListAdapter(R.layout.item_bank_card, mAccounts);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_alipay_list;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic so it is set for any load that call starts. The "" default
        // keeps the equals in loadData from being called on null.
        mBankId = extras().get(EXTRA_BANK_ID, "");
        super.initBasic(savedInstanceState);
        setTitle("选择支付宝账号");
        findViewById(R.id.btn_add_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mActivity, AddAlipayActivity.class), ADD_ALIPAY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An account was added: the list is fetched again.
        if (requestCode == ADD_ALIPAY && resultCode == RESULT_OK) {
            reload();
        }
    }

    @Override
    public void onItemClick(int position) {
        BankCardBeen account = (BankCardBeen) getItem(position);
        if (account == null) {
            return;
        }
        Intent intent = new Intent();
        // The id goes back as a String, the same form in which EXTRA_BANK_ID is read when this
        // screen opens.
        intent.putExtra(WithDrawByAlipayActivity.EXTRA_BANK_ID, "" + account.getId());
        intent.putExtra(WithDrawByAlipayActivity.EXTRA_CARD_NUMBER, account.getCard_number());
        intent.putExtra(WithDrawByAlipayActivity.EXTRA_ACCOUNT, account.getAccount());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadMore() {
        // No paging: the whole list comes at once.
        loadData();
    }

    @Override
    public void reload() {
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().getBankCard(PreferencesUtils.getToken(mActivity), "2").enqueue(new SingleCallback<Result<List<BankCardBeen>>>() {
            @Override
            public void onSuccess(Result<List<BankCardBeen>> result) {
                // Clearing first makes a reload or loadMore replace entries instead of appending
                // duplicates.
                mAccounts.clear();
                if (result.getData() != null) {
                    for (BankCardBeen account : result.getData()) {
                        // Ids are compared as text, so an account with id 5 is ticked when mBankId
                        // is "5".
                        account.setSelect(mBankId.equals("" + account.getId()));
                    }
                    mAccounts.addAll(result.getData());
                }
                notifyDataSetChanged(true, false);
            }
        });
    }
}
