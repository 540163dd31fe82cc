/*
 * Runs the voucher (券) flows end to end: receiving, collecting, redeeming by QR code, gifts, the
 * merchant's counts and lists, urging the review, paying and deleting. Each test builds its
 * voucher over the stub server's HTTP API through call and token, with voucher, published and
 * unpaid each adding one stage to the one below it. It then drives the app's screens and checks
 * the outcome in the store's tables through last and user. open takes the started intent for a
 * chosen screen from the shadow's queue, and scanShows feeds a generated QR image to the scanner
 * fragment as a camera frame. Each test uses its own phone numbers, so rows made by different
 * tests stay apart.
 */
package com.quaviRo.bingo.view.myticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.common.toast.TipDialog;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.dialog.GiftDialog;
import com.quaviRo.bingo.ui.mine.dialog.QRCodeDialog;
import com.quaviRo.bingo.ui.mine.order.OrdersTest;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.qrcode.QRCodeActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import bingo.server.Store;
import bingo.server.StubServer;
import bingo.server.Voucher;
import cn.dujc.zxing.impl.ZxingFragment;
import cn.dujc.zxing.util.ZxingUtils;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Test
    public void aUserReceivesAVoucherOnceAndNoneIsLeftForOthers() throws Exception {
        // A daily issue of 1 means a single receipt uses up today's stock, which the last call of
        // this test relies on.
        String vId = voucher("13110000011", "1", "1");
        MainActivity main = Flow.login("13110000012");
        // the 领券 feed's row counts today's receipts of the daily issue
        FeedTest.settled(main);
        FeedTest.tap(main.findViewById(R.id.qts_types), "领券");
        View feed = main.findViewById(R.id.core_list_view_id);
        Flow.await(() -> FeedTest.find(feed, "店0011") != null);
        View row = FeedTest.find(feed, "店0011");
        while (row.getParent() != feed) row = (View) row.getParent();
        // "0/1" means none of today's single voucher has been received yet; the row's texts are
        // the failure message.
        assertTrue(Flow.texts(row), Flow.texts(row).contains("0/1\n"));
        TicketScanDetailActivity detail = openDetail(main, vId);
        // a voucher not yet received asks for no redemption code
        assertFalse(detail.findViewById(R.id.edit_code).isShown());
        Flow.click(detail, R.id.tv_get_coupon);
        // Receiving asks for confirmation in a dialog, and tv_positive is its confirming button.
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Flow.await(() -> detail.findViewById(R.id.tv_limit_get).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_get_coupon).getVisibility());
        // The newest voucher_receives row must belong to the logged-in user, which shows the
        // receipt was stored for them.
        assertEquals(Store.str(user("13110000012"), "id"), Store.str(last("voucher_receives"), "u_id"));

        // A third user asks directly over HTTP; with today's only voucher already received, the
        // server must answer that the vouchers are gone.
        JsonObject other = call("GET", "v1_0_1/voucher/receiveVoucher", token("13110000013"), "v_id", vId, "receive_type", "1");
        assertEquals("券已领完", other.get("msg").getAsString());
    }

    @Test
    public void aUserCollectsAVoucher() throws Exception {
        String vId = voucher("13110000014", "1", "5");
        MainActivity main = Flow.login("13110000015");
        TicketScanDetailActivity detail = openDetail(main, vId);
        Flow.await(() -> detail.findViewById(R.id.linear_collect).getVisibility() == View.VISIBLE);
        Flow.click(detail, R.id.iv_collect);
        Flow.await(() -> "1".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_collect)).getText()));
        // The collects row stores the voucher id as r_id.
        assertEquals(vId, Store.str(last("collects"), "r_id"));
    }

    @Test
    public void theMerchantScansMyQrCodeAndIAcceptTheGift() throws Exception {
        String vId = voucher("13110000021", "1", "5");
        // Attaches a gift to this merchant's voucher, with an image served by the stub server.
        Voucher.gift("13110000021", "到店有礼", "一瓶可乐", StubServer.baseUrl() + "files/gift.png");
        MainActivity main = Flow.login("13110000022");
        // The receipt is made over HTTP, so the app only has to list the voucher in the user's
        // coupons.
        call("GET", "v1_0_1/voucher/receiveVoucher", token("13110000022"), "v_id", vId, "receive_type", "1");
        Flow.drawer(main, R.id.ll_my_coupons);
        MyTicketActivity mine = open(main, MyTicketActivity.class);
        Flow.await(() -> mine.findViewById(R.id.btn_use_ticket) != null);
        Flow.click(mine, R.id.btn_use_ticket);
        // The cast fails if the use button opened anything other than a QRCodeDialog.
        QRCodeDialog qr = (QRCodeDialog) ShadowDialog.getLatestDialog();
        ImageView image = qr.findViewById(R.id.iv_qr_code);
        Flow.await(() -> image.getVisibility() == View.VISIBLE);

        // The shown QR image is read back with ZXing, as the merchant's scanner would read it.
        String scanned = decode(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertTrue(scanned.startsWith("quan:"));
        // The merchant redeems with the payload after the five-character "quan:" prefix; the
        // user's app must then swap the QR dialog for the gift dialog.
        call("GET", "v1_0_0/voucher/mobile_use_voucher", token("13110000021"), "data", scanned.substring(5));
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        assertFalse(qr.isShowing());
        assertTrue(Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("一瓶可乐"));
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // Accepting the gift sets its row's status to "1", and the receive row is by then at "2",
        // the used state also checked by the scan test.
        Flow.await(() -> "1".equals(Store.str(last("voucher_gifts"), "status")));
        assertEquals("2", Store.str(last("voucher_receives"), "status"));
    }

    @Test
    public void theMerchantRedeemsAScannedCodeOnceOnly() throws Exception {
        // The merchant logs in on the app, because the scanner is opened from the main screen of
        // the logged-in user.
        MainActivity main = Flow.login("13110000031");
        String vId = voucher("13110000031", "1", "5");
        String user = token("13110000032");
        call("GET", "v1_0_1/voucher/receiveVoucher", user, "v_id", vId, "receive_type", "1");
        // code_qrcode returns the payload that the user's QR code would carry for this receipt.
        String code = call("GET", "v1_0_0/voucher/code_qrcode", user, "vr_id", Store.str(last("voucher_receives"), "id"))
                .get("data").getAsString();
        Flow.click(main, R.id.iv_scan);
        QRCodeActivity scan = open(main, QRCodeActivity.class);
        // The same code is scanned twice: first it redeems one voucher, then it is reported as
        // already used; a link not made by the app is refused.
        assertEquals("核销成功，共1张", scanShows(scan, "quan:" + code));
        assertEquals("2", Store.str(last("voucher_receives"), "status"));
        assertEquals("券已使用", scanShows(scan, "quan:" + code));
        assertEquals("暂时不支持此二维码，请扫码本产品提供的二维码", scanShows(scan, "http://example.invalid/x"));
    }

    @Test
    public void theMerchantSeesReceiversUsersGiftsAndCompensation() throws Exception {
        MainActivity main = Flow.login("13110000041");
        String vId = voucher("13110000041", "2", "5");
        Voucher.gift("13110000041", "到店有礼", "纸巾一包", StubServer.baseUrl() + "files/gift.png");
        String used = token("13110000042"), expired = token("13110000043");
        // Both takers go through the same paid path: each recharges 10, creates a receive order
        // for the voucher and pays it.
        for (String t : new String[]{used, expired}) {
            Flow.paidRecharge(t.equals(used) ? "13110000042" : "13110000043", "10");
            String order = call("GET", "v1_0_1/voucher/userReceiveVoucherCreateOrder", t, "v_id", vId).get("data").getAsString();
            call("GET", "v1_0_1/publicpage/selectPay", t, "pay_type", "1", "source", "1", "orders_code", order, "v_id", vId, "receive_type", "1");
        }
        List<JsonObject> recs = StubServer.store().table("voucher_receives");
        // Receipts were made in loop order, so the second-to-last row is the used taker's and the
        // last row is the expired taker's.
        String code = call("GET", "v1_0_0/voucher/code_qrcode", used, "vr_id", Store.str(recs.get(recs.size() - 2), "id")).get("data").getAsString();
        call("GET", "v1_0_0/voucher/mobile_use_voucher", token("13110000041"), "data", code);
        call("POST", "v1_0_1/voucher/receiveGift", used, "vrg_id", Store.str(last("voucher_gifts"), "id"), "status", "1");
        // The row is changed under the same store lock that the helpers hold when they read rows.
        synchronized (StubServer.store()) { // a day passes: the other one's voucher is left unused
            // A past expire_time turns the second receipt into one received but never used, the
            // case that is compensated.
            recs.get(recs.size() - 1).addProperty("expire_time", "2000-01-01");
        }

        TicketDetailActivity detail = couponDetail(main);
        Flow.await(() -> "2".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_got)).getText()));
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.tv_used)).getText().toString());
        // Balances after payment, redemption and compensation: "10.00" for the taker whose voucher
        // was used, "7.00" for the one whose voucher expired.
        assertEquals("10.00", Store.str(user("13110000042"), "money"));
        assertEquals("7.00", Store.str(user("13110000043"), "money"));

        // Each count row on the detail opens its own list screen, which must name exactly the
        // users that fit it.
        assertTrue(listShows(detail, R.id.linear_get_people_count, TicketReceiverListActivity.class, "用户0042", "用户0043"));
        assertTrue(listShows(detail, R.id.linear_used_people_count, TicketUserListActivity.class, "用户0042"));
        assertTrue(listShows(detail, R.id.ll_get_gift_count, TicketGetGiftListActivity.class, "用户0042"));
        assertTrue(listShows(detail, R.id.ll_compensation_count, TicketCompensationListActivity.class, "用户0043"));
    }

    /** 催审 on my coupon that awaits the review. */
    @Test
    public void theMerchantHurriesTheReviewOfHisCoupon() throws Exception {
        MainActivity main = Flow.login("13110000051");
        // published stops before the review, so the voucher's row offers the hurry button.
        published("13110000051", "1", "5");
        MyPublishActivity mine = myCoupons(main, R.id.btn_hurry_check);
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Flow.await(() -> "催促成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Each confirmed hurry raises urge_num on the stored voucher.
        assertEquals("1", Store.str(last("vouchers"), "urge_num"));
    }

    /** 去支付 on my unpaid coupon in 我的发布 → 券: right after paying, the row awaits the review. */
    @Test
    public void theMerchantPaysHisCouponFromTheList() throws Exception {
        MainActivity main = Flow.login("13110000052");
        // unpaid leaves the publish order unpaid, which is the state in which the row offers the
        // pay button.
        unpaid("13110000052", "1", "5");
        MyPublishActivity mine = myCoupons(main, R.id.btn_pay_ticket);
        View sheet = OrdersTest.paySheet();
        Flow.await(() -> Flow.texts(sheet).contains("余额支付"));
        Flow.click(sheet.findViewById(R.id.tv_pay));
        android.widget.TextView status = mine.findViewById(R.id.tv_ticket_status);
        // Status "2" on the stored voucher and the 待审核 text on the row must both appear before the
        // pay button is checked.
        Flow.await(() -> "2".equals(Store.str(last("vouchers"), "status")) && "待审核".contentEquals(status.getText()));
        assertFalse(mine.findViewById(R.id.btn_pay_ticket).isShown());
    }

    /** 删除 on the detail screen of my cancelled coupon: the coupon is deleted and the screen closes. */
    @Test
    public void theMerchantDeletesHisCancelledCouponFromItsDetail() throws Exception {
        MainActivity main = Flow.login("13110000053");
        String order = unpaid("13110000053", "1", "5");
        // Cancelling the unpaid order puts the voucher in the cancelled state, where its detail
        // offers deletion.
        call("GET", "v1_0_0/voucher/cancel", token("13110000053"), "orders_code", order);
        TicketDetailActivity detail = couponDetail(main);
        Flow.await(() -> detail.findViewById(R.id.btn_delete_ticket).isShown());
        Flow.click(detail, R.id.btn_delete_ticket);
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Flow.await(detail::isFinishing);
        // Deleting sets is_del on the stored voucher to "1" rather than removing its row.
        assertEquals("1", Store.str(last("vouchers"), "is_del"));
    }

    /** 我的发布 → 券: a tap on my coupon's row (its 详情 button is not shown) opens the coupon's detail. */
    private static TicketDetailActivity couponDetail(MainActivity main) {
        // EXTRA_OTYPE "5" opens the list on its coupon tab.
        MyPublishActivity mine = Flow.start(MyPublishActivity.class, new Intent(main, MyPublishActivity.class).putExtra(MyPublishActivity.EXTRA_OTYPE, "5"));
        Flow.await(() -> mine.findViewById(R.id.btn_ticket_detail) != null);
        View row = mine.findViewById(R.id.btn_ticket_detail);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Flow.click(row);
        return open(mine, TicketDetailActivity.class);
    }

    /** 我的发布 → 券, with the button of my coupon's row tapped once it is shown. */
    private static MyPublishActivity myCoupons(MainActivity main, int button) {
        MyPublishActivity mine = Flow.start(MyPublishActivity.class, new Intent(main, MyPublishActivity.class).putExtra(MyPublishActivity.EXTRA_OTYPE, "5"));
        // The button can be found before it is visible, so the wait asks for both before clicking.
        Flow.await(() -> mine.findViewById(button) != null && mine.findViewById(button).isShown());
        Flow.click(mine, button);
        return mine;
    }

    private static TicketScanDetailActivity openDetail(MainActivity main, String vId) {
        // the intent the home feed's coupon row builds
        TicketScanDetailActivity detail = Flow.start(TicketScanDetailActivity.class, new Intent(main, TicketScanDetailActivity.class)
                .putExtra(TicketScanDetailActivity.EXTRA_VID, vId).putExtra(TicketScanDetailActivity.EXTRA_TYPE, "1"));
        // A non-empty title means the voucher's data has arrived and been bound.
        Flow.await(() -> ((android.widget.TextView) detail.findViewById(R.id.tv_coupon_title)).length() > 0);
        return detail;
    }

    /**
     * Clicks a count row, opens its list screen, waits for the first name, then checks all names
     * against one snapshot. It returns false rather than throwing, so the caller's assertTrue
     * reports it; texts must hold at least one name, or texts[0] throws.
     */
    private static <T extends Activity> boolean listShows(Activity from, int id, Class<T> cls, String... texts) {
        Flow.click(from, id);
        T list = open(from, cls);
        Flow.await(() -> Flow.texts(list.getWindow().getDecorView()).contains(texts[0]));
        String shown = Flow.texts(list.getWindow().getDecorView());
        for (String t : texts) if (!shown.contains(t)) return false;
        return true;
    }

    /** Starts the screen the app asked for; other screens (e.g. the label gate) may have asked for theirs meanwhile. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Takes started intents in order and skips those for other screens; skipped intents are
        // consumed, so a later open for such a screen would not find them.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return Flow.start(cls, i);
        }
        throw new AssertionError("the app did not ask for " + cls.getSimpleName());
    }

    /** What the scanner screen tells after its camera saw this code. */
    private static String scanShows(QRCodeActivity scan, String text) {
        // A dialog left from an earlier scan is dismissed and kept as before, so the wait below
        // accepts only a newly made TipDialog.
        Dialog before = ShadowDialog.getLatestDialog();
        if (before != null && before.isShowing()) before.dismiss();
        Flow.idle();
        ZxingFragment camera = (ZxingFragment) scan.getSupportFragmentManager().findFragmentById(R.id.core_fl_fragment_container);
        Bitmap bitmap = ZxingUtils.createQRCode(text, 300, 300);
        int[] px = new int[300 * 300];
        bitmap.getPixels(px, 0, 300, 0, 0, 300, 300);
        byte[] y = new byte[300 * 300];
        // Each pixel's luminance is the mean of its red, green and blue: white gives
        // (255+255+255)/3 = 255, stored as the byte -1, and black gives 0; the 300×300 bytes are
        // passed as one preview frame.
        for (int i = 0; i < px.length; i++) y[i] = (byte) (((px[i] >> 16 & 0xff) + (px[i] >> 8 & 0xff) + (px[i] & 0xff)) / 3);
        camera.onPreviewFrame(y, 300, 300);
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog() != before);
        // The scanner's answer is the message text of that new TipDialog.
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Reads the bitmap's ARGB pixels into a ZXing luminance source, binarizes it and decodes it;
     * ZXing throws NotFoundException when it finds no code.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(w, h, px);
        return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(source))).getText();
    }

    /** A running voucher of a verified merchant, published, paid and passed by the review over HTTP. */
    private static String voucher(String merchant, String type, String dailyIssue) throws Exception {
        String vId = published(merchant, type, dailyIssue);
        // Passes the review, which makes the voucher live.
        Voucher.review(vId, true, null);
        return vId;
    }

    /** A voucher of a verified merchant, published and paid over HTTP: it awaits the review. */
    private static String published(String merchant, String type, String dailyIssue) throws Exception {
        String order = unpaid(merchant, type, dailyIssue);
        // Pays the publish order, after which the newest vouchers row is taken to be this voucher.
        call("GET", "v1_0_1/publicpage/selectPay", token(merchant), "pay_type", "1", "source", "1", "orders_code", order);
        return Store.str(last("vouchers"), "id");
    }

    /** A voucher of a verified merchant, published over HTTP and not paid yet: its order code. */
    private static String unpaid(String merchant, String type, String dailyIssue) throws Exception {
        String t = token(merchant);
        // bus_auth 2 marks the verification approved. The company name is "店" plus the last four
        // digits: for an 11-digit phone ending in 0011, substring(7) gives "0011" and the name is
        // "店0011", the name the first test searches the feed for.
        synchronized (StubServer.store()) { // the platform approved the business verification
            user(merchant).addProperty("bus_auth", 2);
            user(merchant).addProperty("company", "店" + merchant.substring(7));
        }
        // Recharges 1000 so that paying for the publish from the balance can succeed.
        Flow.paidRecharge(merchant, "1000");
        // Start and end dates are both today, so the voucher runs for today only.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        return call("POST", "v1_0_1/voucher/publish", t, "title", "满30减3", "price", "3", "conditon", "30",
                "daily_issue", dailyIssue, "start_time", today, "end_time", today, "use_start_setion", "00:00",
                "use_end_setion", "23:59", "province", "广东省", "city", "广州市", "district", "天河区", "contacts", "李",
                "phone", merchant, "address", "幸福路1号", "cat_id", "21", "img", StubServer.baseUrl() + "files/a.png",
                "coordinate", "23.1,113.3", "receive_limit", "1", "type", type, "singlestore_coupon_exceed", "3",
                "unreceive_coupon_day", "7").get("data").getAsString();
    }

    private static String token(String phone) throws Exception {
        // Asks for an SMS code first; StubServer.smsCode then returns the code that was issued.
        call("POST", "general/captcha/loginCaptchaCode", "", "phone", phone, "type", "1", "msg_type", "1");
        return call("POST", "v1_0_0/login/userLogin", "", "phone", phone, "code", StubServer.smsCode(phone), "login_type", "1")
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject call(String method, String path, String token, String... kv) throws Exception {
        // The query starts with the token, which is empty for the login calls. Each key is
        // appended as it is, and each value is URL-encoded in UTF-8: ("v_id", "7") adds "&v_id=7".
        // kv must hold pairs, or kv[i + 1] throws.
        StringBuilder q = new StringBuilder("token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            q.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return Flow.call(method, path, q.toString());
    }

    private static JsonObject user(String phone) {
        return StubServer.store().userByPhone(phone);
    }

    private static JsonObject last(String table) {
        synchronized (StubServer.store()) {
            List<JsonObject> rows = StubServer.store().table(table);
            // An empty table gives a new empty object instead of an index error.
            return rows.isEmpty() ? new JsonObject() : rows.get(rows.size() - 1);
        }
    }
}
