/*
 * Tests the wallet against the stub server. The first test checks the balance after a recharge and
 * a paid order, the fund detail tabs and the bill of that order. The second binds an Alipay
 * account through AddAlipayActivity, withdraws to it and checks the record. The last two check a
 * withdrawal needing certification and an amount given as a lone point. Balances are set through
 * Flow.paidRecharge and orders paid through the dopay endpoint. withdrawScreen binds an account
 * through the endpoints before the screen opens. Child screens' results are handed back by
 * returnResult. Endpoint calls carry the token the app stored at login.
 */
package com.quaviRo.bingo.view.withdraw2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.funddetail.FundBillDetailActivity;
import com.quaviRo.bingo.view.funddetail.FundDetailActivity;
import com.quaviRo.bingo.view.funddetail.FundDetailAllTypeFragment;
import com.quaviRo.bingo.view.funddetail.FundDetailIncomeFragment;
import com.quaviRo.bingo.view.funddetail.FundDetailOutcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bingo.server.Pay;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsTheBalanceTheFundDetailsAndABill() throws Exception {
        MainActivity main = Flow.login("13130000001");
        // 30 recharged, then an order of 12.5 paid from the balance, leaves 17.50.
        Flow.paidRecharge("13130000001", "30");
        String order = payOrder("13130000001", "12.5");
        MyPurseActivity2 purse = openWallet(main);
        TextView balance = purse.findViewById(R.id.tv_account_balance);
        Flow.await(() -> "17.50".contentEquals(balance.getText()));

        Flow.click(purse, R.id.btn_fund_detail);
        FundDetailActivity funds = Flow.next(purse, FundDetailActivity.class);
        ViewPager pager = funds.findViewById(R.id.viewpager_fund);
        // Page 2 is the outgoing tab; selecting it gets that fragment created before it is read.
        pager.setCurrentItem(2);
        // The fragment may not exist yet, so the wait looks it up again each time before reading
        // its view.
        Flow.await(() -> fragment(funds, FundDetailOutcomeFragment.class) != null
                && Flow.texts(fragment(funds, FundDetailOutcomeFragment.class).getView()).contains("-12.50元"));
        // The all and incoming tabs are read once the outgoing one has loaded, and they must
        // already hold their rows.
        String all = Flow.texts(fragment(funds, FundDetailAllTypeFragment.class).getView());
        String income = Flow.texts(fragment(funds, FundDetailIncomeFragment.class).getView());
        String outcome = Flow.texts(fragment(funds, FundDetailOutcomeFragment.class).getView());
        assertTrue(all, all.contains("+30.00元") && all.contains("-12.50元"));
        assertTrue(income, income.contains("收入-充值") && income.contains("+30.00元") && !income.contains("支出"));
        // The outgoing row also shows the balance left after paying, 17.50.
        assertTrue(outcome, outcome.contains("支出-支付订单") && outcome.contains("17.50元") && !outcome.contains("收入"));

        // The first row of the outgoing list is the order payment, which opens its bill.
        clickRow(fragment(funds, FundDetailOutcomeFragment.class).getView().findViewById(R.id.core_list_view_id), 0);
        FundBillDetailActivity bill = Flow.next(funds, FundBillDetailActivity.class);
        TextView code = bill.findViewById(R.id.tv_orders_code);
        // The bill must show the order code payOrder returned and the change of -12.50.
        Flow.await(() -> order.contentEquals(code.getText()));
        assertEquals("-12.50", ((TextView) bill.findViewById(R.id.tv_fund_change_value)).getText().toString());
    }

    @Test
    public void addAnAlipayAccountWithdrawToItAndSeeTheRecord() {
        String phone = "13130000002";
        MainActivity main = Flow.login(phone);
        Flow.paidRecharge(phone, "50");
        MyPurseActivity2 purse = openWallet(main);
        Flow.click(purse, R.id.linear_withdraw_by_alipay);
        WithDrawByAlipayActivity withdraw = Flow.next(purse, WithDrawByAlipayActivity.class);
        Flow.await(() -> "50.00".contentEquals(((TextView) withdraw.findViewById(R.id.tv_available_money)).getText()));

        Flow.click(withdraw, R.id.tv_add_alipay_account);
        AddAlipayActivity add = Flow.next(withdraw, AddAlipayActivity.class);
        // The bind screen fills in the logged-in phone by itself.
        assertEquals(phone, ((EditText) add.findViewById(R.id.edit_phone)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_alipay_account)).setText("pay1313@example.com");
        ((EditText) add.findViewById(R.id.edit_alipay_name)).setText("张三");
        String loginCode = StubServer.smsCode(phone);
        Flow.click(add, R.id.tv_get_verification_code);
        // The login code is recorded so the wait can tell when a new one has been issued for
        // binding.
        Flow.await(() -> !loginCode.equals(StubServer.smsCode(phone)));
        ((EditText) add.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode(phone));
        Flow.click(add, R.id.btn_bind);
        Flow.await(add::isFinishing);
        // The finished bind screen's result is handed back to the withdraw screen so it reloads
        // the account.
        returnResult(withdraw, add);

        TextView account = withdraw.findViewById(R.id.tv_alipay_account);
        // The account is shown as the account, then the name in brackets.
        Flow.await(() -> "pay1313@example.com(张三)".contentEquals(account.getText()));
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_value)).setText("20");
        Flow.click(withdraw, R.id.btn_withdraw);
        Flow.await(withdraw::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // 50 recharged minus 20 withdrawn leaves 30.00, while the record stays pending review.
        assertEquals("30.00", Pay.balance(StubServer.store().userByPhone(phone)).toPlainString());

        WithDrawRecordActivity2 records = Flow.start(WithDrawRecordActivity2.class, new Intent());
        Flow.await(() -> Flow.texts(records.findViewById(R.id.core_list_view_id)).contains("￥20.00"));
        String texts = Flow.texts(records.findViewById(R.id.core_list_view_id));
        assertTrue(texts, texts.contains("pay1313@example.com") && texts.contains("审核中"));
    }

    @Test
    public void aWithdrawalAboveTheCertifiedAmountAsksAnUncertifiedUserToCertify() {
        String phone = "13130000003";
        // The balance of 800 is enough for 600, so only certification can stop this withdrawal.
        WithDrawByAlipayActivity withdraw = withdrawScreen(phone, "800", "pay13133@example.com", "%E6%9D%8E%E5%9B%9B", "李四");
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_value)).setText("600");
        Flow.click(withdraw, R.id.btn_withdraw);
        // the latest dialog may still be an earlier one (a loading box) until the server answered
        Flow.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && Flow.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("首次提现超过500元需要进行身份认证"));
        // Neither the screen nor the balance changes while the certification dialog is up.
        assertFalse(withdraw.isFinishing());
        assertEquals("800.00", Pay.balance(StubServer.store().userByPhone(phone)).toPlainString());
    }

    @Test
    public void aLoneDecimalPointIsAskedForAnAmount() {
        String phone = "13130000004";
        WithDrawByAlipayActivity withdraw = withdrawScreen(phone, "50", "pay13134@example.com", "%E7%8E%8B%E4%BA%94", "王五");
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_value)).setText(".");
        Flow.click(withdraw, R.id.btn_withdraw);
        // showedToast looks through the toasts shown so far, not only the latest one.
        Flow.await(() -> ShadowToast.showedToast("请输入提现金额"));
        assertFalse(withdraw.isFinishing());
        assertEquals("50.00", Pay.balance(StubServer.store().userByPhone(phone)).toPlainString());
    }

    /** A logged-in user with a recharged balance and an Alipay account bound, at the withdrawal screen once it shows the account. */
    private static WithDrawByAlipayActivity withdrawScreen(String phone, String balance, String card, String encodedName, String name) {
        Flow.login(phone);
        // The recharge comes after login, since it is made for the user with that phone.
        Flow.paidRecharge(phone, balance);
        get("v1_0_0/DrawMoney/aliPayCardCode?phone=" + phone);
        get("v1_0_0/DrawMoney/addAliPayCard?card_number=" + card + "&account=" + encodedName + "&phone="
                + phone + "&code=" + StubServer.smsCode(phone));
        WithDrawByAlipayActivity withdraw = Flow.start(WithDrawByAlipayActivity.class, new Intent());
        // The screen is returned only once it shows the bound account, so callers can type an
        // amount straight away.
        Flow.await(() -> (card + "(" + name + ")").contentEquals(((TextView) withdraw.findViewById(R.id.tv_alipay_account)).getText()));
        return withdraw;
    }

    /** From MainActivity's drawer (MineFragment) to 我的钱包. */
    static MyPurseActivity2 openWallet(MainActivity main) {
        // The drawer's wallet entry starts MyPurseActivity2, which Flow.next takes.
        Flow.drawer(main, R.id.ll_my_wallet);
        return Flow.next(main, MyPurseActivity2.class);
    }

    /** A paid order of the logged-in user: Pay makes it, the user pays it from the balance through dopay. */
    public static String payOrder(String phone, String price) {
        JsonObject order;
        // The order row is made under the store's lock, like the other direct writes to the store
        // in these tests.
        synchronized (StubServer.store()) {
            order = Pay.order(StubServer.store().userByPhone(phone), "test", price, null);
        }
        // Paying goes through dopay with the logged-in user's token, so it takes the money from
        // that user's balance; code "0" means it went through.
        String answer = get("v1_0_0/publicpage/dopay?orders_code=" + order.get("orders_code").getAsString());
        assertTrue(answer, answer.contains("\"code\":\"0\""));
        return order.get("orders_code").getAsString();
    }

    private static <T extends Fragment> T fragment(FundDetailActivity activity, Class<T> cls) {
        // Only fragments held by the activity's own manager are searched, and the first instance
        // of cls is returned, or null.
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : list) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    private static void clickRow(RecyclerView list, int position) {
        // The row must already be laid out, since the holder lookup gives null for a position not
        // on screen.
        Flow.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The host hands the finished child's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity child) {
        // The child's own intent is used as the request being answered, then the main looper is
        // drained so the caller handles the result.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Flow.idle();
    }

    /** A call to the server as the logged-in user, with the token the app keeps. */
    static String get(String pathAndQuery) {
        String token = PreferencesUtils.getToken(RuntimeEnvironment.getApplication());
        // The token is joined with & when the path already has a query, and with ? otherwise.
        return Flow.call("GET", pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "token=" + token, null).toString();
    }
}
