/*
 * These tests check the recharge screen reached from the wallet. Flow.paidRecharge gives the user
 * a balance the screen must show. A new recharge through WeChat Pay is then refused with a toast,
 * and the balance in the store is unchanged. The second test checks the refusal when no amount is
 * chosen.
 */
package com.quaviRo.bingo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Pay;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** Recharge is billing (WeChat Pay): its stand-in answers unpaid, the screen says so and the balance stays. */
    @Test
    public void rechargeAnswersUnpaid() {
        MainActivity main = Flow.login("13120000006");
        // The paid recharge of 12 is the balance the recharge screen has to show as 12.00.
        Flow.paidRecharge("13120000006", "12");
        Flow.drawer(main, R.id.ll_my_wallet);
        MyPurseActivity2 wallet = Flow.next(main, MyPurseActivity2.class);
        Flow.click(wallet, R.id.linear_recharge);
        RechargeActivity recharge = Flow.next(wallet, RechargeActivity.class);
        View screen = recharge.getWindow().getDecorView();
        // Waits until the screen has loaded the balance from the server.
        Flow.await(() -> Flow.texts(screen).contains("12.00"));

        // FeedTest.tap picks the 100元 option in the amount layout.
        FeedTest.tap(recharge.findViewById(R.id.floatlayout_money_value), "100元");
        Flow.click(recharge, R.id.btn_recharge);
        // The refusal comes after the pay request, so the toast is awaited.
        Flow.await(() -> "微信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());
        // The stored balance is still the 12.00 from before the attempt.
        assertEquals("12.00", Pay.balance(StubServer.store().userByPhone("13120000006")).toPlainString());
    }

    @Test
    public void noAmountIsRefused() {
        Flow.login("13120000007");
        RechargeActivity recharge = Flow.start(RechargeActivity.class, new android.content.Intent());
        // Picking the custom amount and leaving its field empty counts as no amount chosen.
        Flow.click(recharge, R.id.linear_diy_recharge);
        Flow.click(recharge, R.id.btn_recharge);
        assertEquals("请选择金额", ShadowToast.getTextOfLatestToast());
        // After the refusal the custom amount field stays enabled, so an amount can still be
        // typed.
        assertTrue(recharge.findViewById(R.id.edit_diy_recharge).isEnabled());
    }
}
