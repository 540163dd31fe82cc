/*
 * Covers buying paid-info posts and the orders that follow. The flows are paying from the balance
 * on the detail screen, the 我的订单 list and detail, asking and discussing a refund, a WeChat payment
 * that is not available, and opening a bought file. Posts come from paidPost. Purchases go either
 * through the app's pay sheet or through buy, which calls createOrder and selectPay with the token
 * the app keeps. Server rows are then found with order and refundRow to check their statuses. buy
 * and get act as the logged-in user, so Flow.login must come before them.
 */
package com.quaviRo.bingo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.DownloadFileActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bingo.server.Pay;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OrdersTest {

    @Test
    public void buyAPaidPostFromTheBalanceAndSeeTheOrder() {
        // Price 5 against a top-up of 20: after paying, the balance must read 15.00.
        JsonObject post = paidPost("13120000101", "渔具批发价目-i12buy", "5");
        MainActivity main = Flow.login("13120000001");
        Flow.paidRecharge("13120000001", "20");
        InfoDetailActivity detail = openDetail(main, "渔具批发价目-i12buy");
        // The pay sheet must offer the balance at the post's price with two decimals, ￥5.00.
        Flow.click(detail, R.id.btn_pay_info);
        View sheet = paySheet();
        Flow.await(() -> Flow.texts(sheet).contains("余额支付￥5.00"));
        tap(sheet, R.id.tv_pay);

        View screen = detail.getWindow().getDecorView();
        // Once paid, the detail shows the paid part, the charge_content "付费内容：" plus the title.
        Flow.await(() -> Flow.texts(screen).contains("以下为付费内容，您已付费"));
        assertTrue(Flow.texts(screen).contains("付费内容：渔具批发价目-i12buy"));
        assertEquals("15.00", Pay.balance(StubServer.store().userByPhone("13120000001")).toPlainString());

        MyOrdersActivity orders = openOrders(main);
        View list = orders.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("渔具批发价目-i12buy"));
        assertTrue(Flow.texts(list).contains("已付款"));
        assertTrue(Flow.texts(list).contains("￥5.00"));
        // orders_status "2" is the paid state, listed as 已付款 with the price ￥5.00.
        assertEquals("2", Store.str(order(post, "13120000001"), "orders_status"));
    }

    @Test
    public void seeAnOrdersDetailAndAskARefund() {
        JsonObject post = paidPost("13120000102", "鱼塘承包信息-i12refund", "8");
        MainActivity main = Flow.login("13120000002");
        // Bought over HTTP rather than through the sheet; the screens here only need a paid order
        // to exist.
        buy(post, "13120000002");
        MyOrdersActivity orders = openOrders(main);
        View list = orders.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("鱼塘承包信息-i12refund"));
        FeedTest.tapRow(list, "鱼塘承包信息-i12refund", R.id.ll_my_order);
        MyOrderDetailActivity detail = Flow.next(orders, MyOrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(screen).contains("已付款"));
        // The detail must show the order's own orders_code taken from the server row.
        assertTrue(Flow.texts(screen).contains(Store.str(order(post, "13120000002"), "orders_code")));
        assertTrue(Flow.texts(screen).contains("付款时间"));

        // The refund is asked through a CommonDialog; confirming submits it and opens the refund
        // detail from the order detail.
        Flow.click(detail, R.id.btn_to_refund);
        confirm();
        Flow.await(() -> "退款申请提交成功".equals(ShadowToast.getTextOfLatestToast()));
        MyOrderRefundDetailActivity refund = Flow.next(detail, MyOrderRefundDetailActivity.class);
        View refundScreen = refund.getWindow().getDecorView();
        // The refund screen shows the full price 8 as ￥8.00, the state 待退款 and a button to
        // withdraw the request.
        Flow.await(() -> Flow.texts(refundScreen).contains("买家申请退款￥8.00"));
        assertTrue(Flow.texts(refundScreen).contains("待退款"));
        assertTrue(refund.findViewById(R.id.btn_cancel_to_refund).isShown());
        // The order detail behind it refreshes to 待退款 too, and the refund row has status "1".
        Flow.await(() -> Flow.texts(screen).contains("待退款"));
        assertEquals("1", Store.str(refundRow(post, "13120000002"), "status"));
    }

    @Test
    public void leaveAMessageOnARefund() {
        MyOrderRefundDetailActivity refund = refundDetail("13120000103", "二手船只转让-i12msg", "3", "13120000003");

        Flow.click(refund, R.id.btn_leave_msg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LeaveMsgDialog);
        View box = dialog.getWindow().getDecorView();
        ((EditText) box.findViewById(R.id.edit_info_detail)).setText("太短了");
        // A three-character message is refused at once with the more-than-10-characters toast.
        tap(box, R.id.btn_to_join);
        assertEquals("留言内容需要大于10个字符", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.edit_info_detail)).setText("文件内容与描述不符，请退款给我");
        // A 15-character message passes: it is submitted, toasted and the dialog closes.
        tap(box, R.id.btn_to_join);
        Flow.await(() -> "留言提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // the negotiation list gets the message at its end; the user scrolls down to it
        androidx.recyclerview.widget.RecyclerView list2 = refund.findViewById(R.id.core_list_view_id);
        // The negotiation list reaches 2 items, the new message last; it is scrolled into view
        // because a RecyclerView only binds rows it lays out, so text further down cannot be
        // found.
        Flow.await(() -> list2.getAdapter().getItemCount() == 2);
        list2.scrollToPosition(1);
        Flow.await(() -> Flow.texts(list2).contains("文件内容与描述不符，请退款给我"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRefundShowsWhenTheOrderWasPaidAndTheRefundAsked() {
        MyOrderRefundDetailActivity refund = refundDetail("13120000109", "钓竿出售-i12time", "4", "13120000009");
        // tv_deal_time must carry both the pay-time and the refund-request labels.
        String times = Flow.texts(refund.findViewById(R.id.tv_deal_time));
        assertTrue(times, times.contains("付款时间") && times.contains("申请退款"));
    }

    /** The buyer's refund request on a paid post, opened from 我的订单 once its order has loaded. */
    private static MyOrderRefundDetailActivity refundDetail(String seller, String title, String price, String buyer) {
        // Buys as the buyer, who must be the logged-in user, then asks for the refund over HTTP;
        // the raw JSON must hold "code":"0".
        JsonObject post = paidPost(seller, title, price);
        MainActivity main = Flow.login(buyer);
        String code = buy(post, buyer);
        assertTrue(get("v1_0_0/myorder/apply_refund?orders_code=" + code).contains("\"code\":\"0\""));
        MyOrdersActivity orders = openOrders(main);
        View list = orders.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains(title));
        // btn_consult_to_refund on the order's row leads to the refund detail.
        FeedTest.tapRow(list, title, R.id.btn_consult_to_refund);
        MyOrderRefundDetailActivity refund = Flow.next(orders, MyOrderRefundDetailActivity.class);
        // the layout shows the buttons before the order is loaded: wait for the order itself
        Flow.await(() -> title.contentEquals(((TextView) refund.findViewById(R.id.tv_title)).getText()));
        return refund;
    }

    @Test
    public void weChatPayAnswersUnpaidAndTheUnpaidOrderCanBeCancelled() {
        JsonObject post = paidPost("13120000104", "海钓船票-i12wx", "6");
        MainActivity main = Flow.login("13120000004");
        // This buyer has no top-up, and before paying the paid part is hidden.
        InfoDetailActivity detail = openDetail(main, "海钓船票-i12wx");
        View screen = detail.getWindow().getDecorView();
        assertFalse(Flow.texts(screen).contains("付费内容：海钓船票-i12wx"));
        Flow.click(detail, R.id.btn_pay_info);
        View sheet = paySheet();
        // The sheet here offers WeChat pay for ￥6.00; tapping it ends in the unavailable toast,
        // the order stays at status "1" (unpaid) and the paid part stays hidden.
        Flow.await(() -> Flow.texts(sheet).contains("微信支付￥6.00"));
        tap(sheet, R.id.tv_pay);
        Flow.await(() -> "微信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.str(order(post, "13120000004"), "orders_status"));
        assertFalse(Flow.texts(screen).contains("付费内容：海钓船票-i12wx"));

        MyOrdersActivity orders = openOrders(main);
        View list = orders.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("海钓船票-i12wx"));
        assertTrue(Flow.texts(list).contains("待付款"));
        // An unpaid order shows 待付款 and a cancel button. Cancelling sets orders_status "6", and
        // asking dopay for it afterwards answers that the order is cancelled.
        FeedTest.tapRow(list, "海钓船票-i12wx", R.id.btn_to_cancel);
        confirm();
        Flow.await(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6", Store.str(order(post, "13120000004"), "orders_status"));
        String pay = get("v1_0_0/publicpage/dopay?orders_code=" + Store.str(order(post, "13120000004"), "orders_code"));
        assertTrue(pay, pay.contains("订单已取消"));
    }

    @Test
    public void openABoughtFile() throws Exception {
        JsonObject post = paidPost("13120000105", "潮汐表合集-i12file", "2");
        MainActivity main = Flow.login("13120000005");
        buy(post, "13120000005");
        // The downloaded file is named with the post's orders_code as a prefix: a code C gives
        // C_price_list.txt.
        String code = Store.str(post, "orders_code");
        MyOrdersActivity orders = openOrders(main);
        View list = orders.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("潮汐表合集-i12file"));
        FeedTest.tapRow(list, "潮汐表合集-i12file", R.id.btn_to_detail);
        MyOrderDetailActivity order = Flow.next(orders, MyOrderDetailActivity.class);
        // The order detail is used once its title has loaded; btn_to_info_detail then opens the
        // post.
        Flow.await(() -> "潮汐表合集-i12file".contentEquals(((TextView) order.findViewById(R.id.tv_title)).getText()));
        Flow.click(order, R.id.btn_to_info_detail);
        InfoDetailActivity detail = Flow.next(order, InfoDetailActivity.class);
        // 11 s of main-looper time passes the detail screen's 10 s reading countdown before the
        // file list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        View files = detail.findViewById(R.id.rv_pay_info_file);
        Flow.await(() -> Flow.texts(files).contains("price_list.txt"));
        // find returns the text view. Climbing parents up to the RecyclerView's direct child gives
        // the row view, and that row is what is clicked.
        View row = FeedTest.find(files, "price_list.txt");
        while (row.getParent() != files) row = (View) row.getParent();
        Flow.click(row);

        DownloadFileActivity open = Flow.next(detail, DownloadFileActivity.class);
        assertEquals(code + "_price_list.txt", ((TextView) open.findViewById(R.id.tv_file_name)).getText().toString());
        // The download lands in the external cache dir under the shown name, and opening it puts a
        // TbsReaderView into relative_readview.
        Flow.click(open, R.id.btn_download_file);
        java.io.File got = new java.io.File(open.getExternalCacheDir(), code + "_price_list.txt");
        ViewGroup reader = open.findViewById(R.id.relative_readview);
        Flow.await(() -> reader.getChildCount() > 0);
        assertTrue(reader.getChildAt(0) instanceof com.tencent.smtt.sdk.TbsReaderView);
        // Its bytes must equal those of stubs/server/data/files/i12_price_list.txt, the file
        // paidPost's url names under files/.
        assertEquals(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data/files/i12_price_list.txt"))),
                new String(java.nio.file.Files.readAllBytes(got.toPath())));
    }

    /** A paid-info post of the seller: Feed.addPost stands for the seller's publish job. */
    static JsonObject paidPost(String seller, String title, String price) {
        // info_type 7 with release_chargeinfo holding the price, the paid text, file_type "2" and
        // an attachment of one txt file and no images; charge_price repeats the price at the top
        // level.
        JsonObject user = FeedTest.user(seller);
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            f.addProperty("content", "内容：" + title);
            f.addProperty("c_id", "1111");
            f.addProperty("info_type", 7);
            f.addProperty("charge_price", price);
            JsonObject file = new JsonObject();
            file.addProperty("name", "price_list.txt");
            file.addProperty("url", StubServer.baseUrl() + "files/i12_price_list.txt");
            file.addProperty("ext_info", "txt");
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject att = new JsonObject();
            att.add("file_arr", files);
            att.add("img_arr", new JsonArray());
            JsonObject charge = new JsonObject();
            charge.addProperty("price", price);
            charge.addProperty("charge_content", "付费内容：" + title);
            charge.addProperty("file_type", "2");
            charge.add("attachment", att);
            f.add("release_chargeinfo", charge);
            return bingo.server.Feed.addPost(user, f);
        }
    }

    /** Taps the post in the 推荐 feed, opens its detail and waits out the 10 s reading countdown. */
    static InfoDetailActivity openDetail(MainActivity main, String title) {
        // Switches the home tabs to 推荐 so the feed list holds the post, then opens its row.
        FeedTest.tap(main.findViewById(R.id.qts_types), "推荐");
        View list = main.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains(title));
        FeedTest.tapRow(list, title, R.id.ll_item_layout);
        InfoDetailActivity detail = Flow.next(main, InfoDetailActivity.class);
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：" + title));
        // 11 s of main-looper time clears the 10 s countdown with a second to spare; the pay area
        // linear_info_pay is then awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Flow.await(() -> detail.findViewById(R.id.linear_info_pay).isShown());
        return detail;
    }

    /** The pay sheet (PayDialog3) the screen opened. */
    public static View paySheet() {
        // Both conditions must hold, the latest dialog being a PayDialog3 and showing, so a closed
        // earlier sheet is not taken.
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog3 && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** From MainActivity's drawer (MineFragment) to 我的订单. */
    static MyOrdersActivity openOrders(MainActivity main) {
        Flow.drawer(main, R.id.ll_my_orders);
        return Flow.next(main, MyOrdersActivity.class);
    }

    /** The buyer buys the post through the server's endpoints (createOrder, then selectPay from the balance). */
    static String buy(JsonObject post, String buyer) {
        // The top-up of 20 goes to buyer, but createOrder and selectPay use token(), the logged-in
        // user's token, so buyer must be that user. A price of 8 leaves 20 − 8 = 12 of the top-up.
        Flow.paidRecharge(buyer, "20");
        JsonObject made = Flow.call("POST", "v1_0_0/ChargeInfoOrder/createOrder", "token=" + token() + "&source=1&ri_id=" + Store.str(post, "id")
                + "&orders_code=" + Store.str(post, "orders_code"));
        // The new order's code comes from data.orders_code and is what selectPay pays from the
        // balance with pay_type=1; the raw JSON is then checked for "code":"0".
        String code = made.getAsJsonObject("data").get("orders_code").getAsString();
        String paid = get("v1_0_1/publicpage/selectPay?pay_type=1&source=1&receive_type=1&orders_code=" + code);
        assertTrue(paid, paid.contains("\"code\":\"0\""));
        return code;
    }

    /** A call to the server as the logged-in user, with the token the app keeps. */
    static String get(String pathAndQuery) {
        // The token is appended with "&", so pathAndQuery must already carry a "?" query. The body
        // is read whole as UTF-8, and any IO failure fails the test.
        try (java.io.InputStream in = new java.net.URL(StubServer.baseUrl() + "api/" + pathAndQuery + "&token=" + token()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The token the app keeps for the logged-in user. */
    static String token() {
        return PreferencesUtils.getToken(RuntimeEnvironment.getApplication());
    }

    /** Confirms the CommonDialog the screen asked with. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a CommonDialog is accepted; its tv_positive is the confirm button.
        assertTrue(dialog instanceof CommonDialog);
        tap(dialog.getWindow().getDecorView(), R.id.tv_positive);
    }

    static JsonObject refundRow(JsonObject post, String buyer) {
        synchronized (StubServer.store()) {
            // Matches refunds on the order's orders_code; returns null when no refund was asked.
            String code = Store.str(order(post, buyer), "orders_code");
            for (JsonObject r : StubServer.store().table("refunds")) if (code.equals(Store.str(r, "orders_code"))) return r;
            return null;
        }
    }

    static void tap(View root, int id) {
        Flow.click(root.findViewById(id));
    }

    /** The buyer's order of the post (the server's row). */
    static JsonObject order(JsonObject post, String buyer) {
        synchronized (StubServer.store()) {
            String uid = Store.str(StubServer.store().userByPhone(buyer), "id");
            for (JsonObject o : StubServer.store().table("orders")) {
                // An order row matches on kind "info", ref equal to the post's id and uid equal to
                // the buyer's id; the first match is returned, null if none.
                if ("info".equals(Store.str(o, "kind")) && Store.str(post, "id").equals(Store.str(o, "ref")) && uid.equals(Store.str(o, "uid"))) return o;
            }
            return null;
        }
    }
}
