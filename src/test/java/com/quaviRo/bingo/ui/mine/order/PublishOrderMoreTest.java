/*
 * Runs the seller's side of paid info against the stub server. Buyers' orders, payments, refund
 * requests and withdrawals go straight to the server endpoints through Flow.call. The seller's
 * screens are reached from the drawer: openRefund builds on openDetail, and refundAsked builds on
 * buy. Each test then checks three things: the counts and lists on screen, the latest toast, and
 * the order status and buyer balance kept in StubServer's store.
 */
package com.quaviRo.bingo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Pay;
import bingo.server.Store;
import bingo.server.StubServer;

/** Job 37, seller side: the sub-orders of my paid info and my answer to a refund asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PublishOrderMoreTest {

    /** 信息收费订单详情 counts the sub-orders by state; 已付款 and 待付款 list their buyers. */
    @Test
    public void subOrdersAreListedByState() {
        MainActivity main = Flow.login("13230000101");
        // The post's price is "4", and both buyers order it. Only the first buyer pays, so the
        // detail should count one paid order, one unpaid order and no cancelled ones.
        JsonObject post = OrdersTest.paidPost("13230000101", "钓点地图-i9son", "4");
        buy(post, "13230000102", true);
        buy(post, "13230000103", false);
        PublishOrderDetailActivity detail = openDetail(main, "钓点地图-i9son");
        assertEquals("1", text(detail, R.id.tv_payed_num));
        assertEquals("1", text(detail, R.id.tv_to_pay_num));
        assertEquals("0", text(detail, R.id.tv_cancel_num));

        Flow.click(detail, R.id.ll_payed_title);
        PublishOrderSuccessActivity paid = Flow.next(detail, PublishOrderSuccessActivity.class);
        View list = paid.findViewById(R.id.core_list_view_id);
        // The list fills in after the screen opens, so the assertions wait until the paid buyer's
        // nickname appears.
        Flow.await(() -> Flow.texts(list).contains(nickname("13230000102")));
        assertTrue(Flow.texts(list).contains("已付款"));
        // The unpaid buyer must not show in the paid list; he belongs only to the 待付款 list checked
        // next.
        assertFalse(Flow.texts(list).contains(nickname("13230000103")));

        // The detail screen is still there under the paid list, so its 待付款 title can be tapped and
        // the next screen started from it is taken.
        Flow.click(detail, R.id.ll_to_pay_title);
        PublishOrderSuccessActivity toPay = Flow.next(detail, PublishOrderSuccessActivity.class);
        View list2 = toPay.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list2).contains(nickname("13230000103")));
        assertTrue(Flow.texts(list2).contains("待付款"));
    }

    /** 退款/售后 → the buyer's refund → 同意退款: his money goes back, the refund is done. */
    @Test
    public void sellerAgreesToARefund() {
        MainActivity main = Flow.login("13230000111");
        JsonObject post = OrdersTest.paidPost("13230000111", "水库鱼情-i9agree", "5");
        // refundAsked recharges the buyer with 20 and pays the price of 5 from his balance,
        // leaving 15 before the refund is asked.
        String code = refundAsked(post, "13230000112");
        MyOrderRefundDetailActivity refund = openRefund(main, "水库鱼情-i9agree");
        Flow.click(refund, R.id.btn_agree_to_refund);
        OrdersTest.confirm();
        Flow.await(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", Store.str(Pay.find(code), "orders_status"));
        // With the refund agreed, the 5 paid comes back: 15 + 5 gives 20.00.
        assertEquals("20.00", Pay.balance(StubServer.store().userByPhone("13230000112")).toPlainString());
        // Once the refund is done, the seller's bottom buttons are hidden, so the screen offers no
        // second answer.
        Flow.await(() -> !refund.findViewById(R.id.ll_bottom_btn).isShown());
    }

    /** 拒绝退款: the refund stays asked (the buyer may go to arbitration); agreeing is still open. */
    @Test
    public void sellerRefusesARefund() {
        MainActivity main = Flow.login("13230000121");
        JsonObject post = OrdersTest.paidPost("13230000121", "海钓攻略-i9refuse", "5");
        String code = refundAsked(post, "13230000122");
        MyOrderRefundDetailActivity refund = openRefund(main, "海钓攻略-i9refuse");
        Flow.click(refund, R.id.btn_refuse_to_refund);
        OrdersTest.confirm();
        Flow.await(() -> "拒绝退款成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the refuse button goes away. The next assertion keeps agreeing possible, because
        // the refund is still asked.
        Flow.await(() -> !refund.findViewById(R.id.btn_refuse_to_refund).isShown());
        assertTrue(refund.findViewById(R.id.btn_agree_to_refund).isShown());
        assertEquals("3", Store.str(Pay.find(code), "orders_status"));
        // Nothing moves on refusal: the buyer keeps 20 - 5 = 15.00.
        assertEquals("15.00", Pay.balance(StubServer.store().userByPhone("13230000122")).toPlainString());
    }

    /** A refund the buyer withdrew while the seller looked at it is not answered: no money moves. */
    @Test
    public void answerToAWithdrawnRefundIsRefused() {
        MainActivity main = Flow.login("13230000131");
        JsonObject post = OrdersTest.paidPost("13230000131", "渔船出租-i9late", "5");
        String code = refundAsked(post, "13230000132");
        MyOrderRefundDetailActivity refund = openRefund(main, "渔船出租-i9late");
        // The buyer withdraws the refund after the seller's screen has loaded it. The agree button
        // therefore still shows, and its answer reaches the server, which has no pending refund
        // left.
        Flow.call("GET", "v1_0_0/myorder/cancel_refund", "orders_code=" + code + "&token=" + FeedTest.token("13230000132"));
        Flow.click(refund, R.id.btn_agree_to_refund);
        OrdersTest.confirm();
        Flow.await(() -> "该订单没有待处理的退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", Store.str(Pay.find(code), "orders_status"));
        // The balance stays at 15.00, so the late agreement returned no money.
        assertEquals("15.00", Pay.balance(StubServer.store().userByPhone("13230000132")).toPlainString());
    }

    /** The buyer's order of the post through the server's endpoints, paid from his balance or not. */
    private static String buy(JsonObject post, String buyer, boolean pay) {
        String token = FeedTest.token(buyer);
        // Each buyer is recharged with 20 before ordering, which covers the prices of 4 and 5 used
        // here.
        Flow.paidRecharge(buyer, "20");
        JsonObject made = Flow.call("POST", "v1_0_0/ChargeInfoOrder/createOrder", "token=" + token + "&source=1&ri_id=" + Store.str(post, "id"));
        // The order code comes from data.orders_code in the create response. The pay call and the
        // callers' later lookups need it.
        String code = made.getAsJsonObject("data").get("orders_code").getAsString();
        if (pay) {
            JsonObject paid = Flow.call("GET", "v1_0_1/publicpage/selectPay", "pay_type=1&source=1&receive_type=1&orders_code=" + code + "&token=" + token);
            // A code other than "0" fails the test at the payment, not later in a screen that
            // would simply miss the order.
            assertEquals("0", paid.get("code").getAsString());
        }
        return code;
    }

    /** A paid order of the buyer whose refund he asked (MyOrderDetailActivity's job, through the server). */
    private static String refundAsked(JsonObject post, String buyer) {
        // The refund is asked only on a paid order, so buy is always called with pay set to true
        // here.
        String code = buy(post, buyer, true);
        JsonObject asked = Flow.call("GET", "v1_0_0/myorder/apply_refund", "orders_code=" + code + "&token=" + FeedTest.token(buyer));
        assertEquals("0", asked.get("code").getAsString());
        return code;
    }

    /** Drawer → 我发布的 → 信息收费 → the post's row → 信息收费订单详情, loaded. */
    private static PublishOrderDetailActivity openDetail(MainActivity main, String title) {
        Flow.drawer(main, R.id.ll_my_published);
        MyPublishActivity mine = Flow.next(main, MyPublishActivity.class);
        ((QMUITabSegment) mine.findViewById(R.id.qmui_ts_type0)).selectTab(1);
        View root = mine.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(root).contains(title));
        // The match is the view showing the title. The loop climbs its parents to the first one
        // that holds ll_detail, which is the row's tap target.
        View row = FeedTest.find(root, title);
        while (row.findViewById(R.id.ll_detail) == null) row = (View) row.getParent();
        Flow.click(row.findViewById(R.id.ll_detail));
        PublishOrderDetailActivity detail = Flow.next(mine, PublishOrderDetailActivity.class);
        // The detail is taken as loaded only once its own text includes the title.
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains(title));
        return detail;
    }

    /** From the order's detail: 退款/售后 → the row's 处理 → the refund's detail, loaded. */
    private static MyOrderRefundDetailActivity openRefund(MainActivity main, String title) {
        PublishOrderDetailActivity detail = openDetail(main, title);
        Flow.click(detail, R.id.ll_refund_title);
        PublishOrderRefundActivity refunds = Flow.next(detail, PublishOrderRefundActivity.class);
        View list = refunds.findViewById(R.id.core_list_view_id);
        // The 处理 button must exist and be shown, because the list's rows arrive after the screen
        // opens.
        Flow.await(() -> list.findViewById(R.id.btn_to_do) != null && list.findViewById(R.id.btn_to_do).isShown());
        Flow.click(list.findViewById(R.id.btn_to_do));
        MyOrderRefundDetailActivity refund = Flow.next(refunds, MyOrderRefundDetailActivity.class);
        // the buttons show before the order is loaded: wait for the order itself
        Flow.await(() -> title.contentEquals(((TextView) refund.findViewById(R.id.tv_title)).getText())
                && refund.findViewById(R.id.btn_agree_to_refund).isShown());
        return refund;
    }

    /**
     * The lists name buyers by the nickname the stub store holds for the phone, so assertions read
     * it from there.
     */
    private static String nickname(String phone) {
        return Store.str(StubServer.store().userByPhone(phone), "nickname");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
