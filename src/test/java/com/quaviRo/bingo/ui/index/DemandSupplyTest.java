/*
 * Exercises the home page's supply-and-demand board against the stub server. Posts seeded for
 * another user appear under the tab of their kind, and a demand post opens its detail screen.
 * Opening a supply post as a non-member raises a membership dialog, which payVip drives through
 * choosing a plan and paying. With a balance of 30, the 30 plan succeeds and leaves 0.00, while
 * the 298 plan is refused and leaves 30.00. ncov writes posts straight into the server store under
 * its lock.
 */
package com.quaviRo.bingo.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Ncov;
import bingo.server.Pay;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DemandSupplyTest {

    @Test
    public void boardListsSupplyAndDemandAndOpensADemandPost() {
        ncov("13070000131", 6, "口罩出口-i7ds");
        // more demand than the class's tests post supply, so the two counts differ
        for (int i = 0; i < 3; i++) ncov("13070000131", 5, "求购隔离衣-i7ds");
        ncov("13070000131", 5, "求购防护服-i7ds");
        MainActivity main = Flow.login("13070000031");
        View list = board(main);
        Flow.await(() -> Flow.texts(list).contains("口罩出口-i7ds"));
        // The demand post is absent while the board shows its default supply tab.
        assertFalse(Flow.texts(list).contains("求购防护服-i7ds"));
        // the supply board's header counts what its tab counts
        String supply = ((TextView) main.findViewById(R.id.rb_supply)).getText().toString();
        // Every non-digit is stripped from the tab label, so a label such as 供应(3) gives 3, and
        // the header must then read 3条供应信息.
        assertEquals(supply.replaceAll("\\D", "") + "条供应信息",
                ((TextView) main.findViewById(R.id.fl_demand_supply).findViewById(R.id.tv_item_count)).getText().toString());

        Flow.click(main, R.id.rb_demand);
        Flow.await(() -> Flow.texts(list).contains("求购防护服-i7ds"));
        // The click goes to the row's ll_item_layout view, not to the title text.
        FeedTest.tapRow(list, "求购防护服-i7ds", R.id.ll_item_layout);
        DemandSupplyDetailActivity detail = Flow.next(main, DemandSupplyDetailActivity.class);
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：求购防护服-i7ds"));
    }

    @Test
    public void aSupplyPostNeedsMembershipWhichIsBoughtFromTheBalance() {
        ncov("13070000132", 6, "医用手套-i7vip");
        MainActivity main = Flow.login("13070000032");
        // After this recharge the balance is 30, as the other test's 30.00 check shows; the 30
        // plan then spends all of it, leaving 0.00.
        Flow.paidRecharge("13070000032", "30");
        DemandSupplyDetailActivity detail = payVip(main, "医用手套-i7vip", "30");

        // The dialog's class is checked before its text, so the earlier membership dialog cannot
        // satisfy the wait.
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof com.quaviRo.bingo.ui.global.pop.BeVipDialog);
        View welcome = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Flow.await(() -> Flow.texts(welcome).contains("有效期至"));
        // The post's content shows only after payment; payVip asserted it was hidden before.
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：医用手套-i7vip"));
        JsonObject me = StubServer.store().userByPhone("13070000032");
        assertTrue(Ncov.isMember(me));
        assertEquals("0.00", Store.str(me, "money"));
    }

    @Test
    public void membershipIsRefusedWhenTheBalanceIsShort() {
        ncov("13070000133", 6, "消毒液-i7vip");
        MainActivity main = Flow.login("13070000033");
        Flow.paidRecharge("13070000033", "30");
        // The 298 plan is more than the 30 balance, so the toast below is expected and no charge
        // is made.
        payVip(main, "消毒液-i7vip", "298");

        Flow.await(() -> "微信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject me = StubServer.store().userByPhone("13070000033");
        assertFalse(Ncov.isMember(me));
        assertEquals("30.00", Pay.balance(me).toPlainString());
    }

    /** Opens the supply post from the board, meets the membership dialog and pays the plan of this price, chosen by a tap on it. */
    private static DemandSupplyDetailActivity payVip(MainActivity main, String title, String plan) {
        View list = board(main);
        Flow.await(() -> Flow.texts(list).contains(title));
        FeedTest.tapRow(list, title, R.id.ll_item_layout);
        DemandSupplyDetailActivity detail = Flow.next(main, DemandSupplyDetailActivity.class);

        // Waits for a showing dialog whose text includes the one-month plan, so the plans are
        // listed before one is tapped.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1个月"));
        Dialog vip = ShadowDialog.getLatestDialog();
        // it tells how many supply posts the board shows a non-member
        String free = StubServer.store().data.getAsJsonObject("ncov").get("free_supply").getAsString();
        assertTrue(Flow.texts(vip.getWindow().getDecorView()).contains("非会员最多只能查看" + free + "条信息"));
        assertFalse(Flow.texts(detail.getWindow().getDecorView()).contains("内容：" + title));
        // The plan is chosen by its price label, and linear_allow is clicked before btn_pay.
        FeedTest.tap(vip.getWindow().getDecorView(), "￥" + plan);
        Flow.click(vip.findViewById(R.id.linear_allow));
        Flow.click(vip.findViewById(R.id.btn_pay));
        // The payment dialog is recognised only as a dialog other than vip; its price must show
        // the plan with two decimals, so 30 gives 30.00.
        Flow.await(() -> ShadowDialog.getLatestDialog() != vip);
        Dialog pay = ShadowDialog.getLatestDialog();
        TextView price = pay.findViewById(R.id.tv_price);
        Flow.await(() -> (plan + ".00").contentEquals(price.getText()));
        Flow.click(pay.findViewById(R.id.tv_pay));
        return detail;
    }

    private static View board(MainActivity main) {
        // The search is scoped to fl_demand_supply because MainActivity's feed list uses the same
        // core_list_view_id.
        return main.findViewById(R.id.fl_demand_supply).findViewById(R.id.core_list_view_id);
    }

    /** A demand (5) or supply (6) post of another user, overseas as the board first shows them. */
    private static void ncov(String phone, int type, String title) {
        JsonObject user = FeedTest.user(phone);
        // The store is shared with the stub server, so the post is built and added under its lock.
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("info_type", type);
            f.addProperty("title", title);
            f.addProperty("c_id", "311");
            f.addProperty("info_source", "2");
            f.addProperty("contient_name", "亚洲");
            JsonObject content = new JsonObject();
            // The content text is prefixed with 内容： and the title, which is what the detail checks
            // search for.
            content.addProperty("content", "内容：" + title);
            content.addProperty("country_name", "日本");
            content.addProperty("company_name", "东方贸易");
            content.addProperty("phone", "13000000000");
            f.add("content", content);
            Ncov.add(user, f);
        }
    }
}
