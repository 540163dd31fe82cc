package com.quaviRo.bingo.ui.mine.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.mission.MissionTest;
import com.quaviRo.bingo.ui.mine.publish.dialog.RedRecordListActivity;
import com.quaviRo.bingo.ui.mine.publish.dialog.RewardDialog;
import com.quaviRo.bingo.ui.mine.publish.dialog.SetRedPacketDialog;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import bingo.server.Pay;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ShareChartTest {

    /** Detail → share-chart image → the chart page, its counts, the forwarders and the readers. */
    @Test
    public void openAPostsShareChartWithItsCountsAndLists() throws Exception {
        JsonObject post = FeedTest.post("13200000101", "老街美食地图-i17chart", "1111", 0);
        read("13200000103", post, share("13200000102", post));
        share("13200000103", post);

        WebActivity web = chart("13200000101", post);
        assertEquals("2", text(web, R.id.tv_forward_count));
        assertEquals("2", text(web, R.id.tv_forward_pep_count));
        assertEquals("1", text(web, R.id.tv_read_count));
        String page = new String(new URL(web.mWvContent.getUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("用户0102：分享1次，阅读1次") && page.contains("android.sendRedPacket()"));

        View list = web.findViewById(R.id.fl_share_list);
        Flow.click(web, R.id.ll_share_forwarding);
        Flow.await(() -> Flow.texts(list).contains("用户0103"));
        assertTrue(Flow.texts(list).contains("用户0102\n分享1次，点击人数1人，阅读数1次"));
        Flow.click(web, R.id.ll_share_read);
        Flow.await(() -> Flow.texts(list).contains("点击“用户0102”的分享，阅读1次"));
        assertFalse(Flow.texts(list).contains("分享1次"));
    }

    /** The page's 发红包 → SetRedPacketDialog for the forwarders of my shares → paid from the balance, each gets theirs. */
    @Test
    public void setARedPacketForMySharesForwardersAndPayItFromBalance() {
        WebActivity web = redPacketOfTwoToMyForwarder("132000002", "旧物改造课-i17chart", "10");
        Flow.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2.00", balance("13200000203"));
        assertEquals("8.00", balance("13200000202"));

        View list = web.findViewById(R.id.fl_share_list);
        Flow.click(web, R.id.ll_share_forwarding);
        Flow.await(() -> Flow.texts(list).contains("已领取\n￥2.00"));
    }

    /** The forwarders list → 打赏 on one sharer → RewardDialog → paid from the balance into theirs. */
    @Test
    public void rewardOneSharerFromTheList() {
        JsonObject post = FeedTest.post("13200000301", "山地骑行团-i17chart", "1111", 0);
        share("13200000302", post);
        share("13200000303", post);
        Flow.paidRecharge("13200000301", "10");

        WebActivity web = chart("13200000301", post);
        View list = web.findViewById(R.id.fl_share_list);
        Flow.click(web, R.id.ll_share_forwarding);
        Flow.await(() -> Flow.texts(list).contains("用户0303"));
        FeedTest.tapRow(list.findViewById(R.id.core_list_view_id), "用户0303", R.id.btn_give_a_reward);
        Dialog reward = dialog(RewardDialog.class);
        ((EditText) reward.findViewById(R.id.edit_red_packet)).setText("3");
        tap(reward.getWindow().getDecorView(), R.id.btn_put_money);
        pay("3.00");
        Flow.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3.00", balance("13200000303"));
        assertEquals("0.00", balance("13200000302"));
        assertEquals("7.00", balance("13200000301"));
        Flow.await(() -> Flow.texts(list).contains("已领取\n￥3.00"));
    }

    /** The page's 红包记录 → my red packets with who got them; 发红包 there opens a new one for those left. */
    @Test
    public void seeMyRedPacketRecords() {
        JsonObject post = FeedTest.post("13200000401", "社区义卖会-i17chart", "1111", 0);
        String code = share("13200000402", post);
        read("13200000403", post, code);
        share("13200000403", post);
        read("13200000404", post, code);
        share("13200000404", post);
        // the sharer sent one red packet of 2.00 before (as the job above does, by its calls)
        Flow.paidRecharge("13200000402", "5");
        String token = "token=" + FeedTest.token("13200000402"), as = token + "&ri_id=" + Store.str(post, "id") + "&orders_code=" + Store.str(post, "orders_code");
        Flow.call("GET", "v1_0_0/SharerRedRecord/initredpacket", as);
        String order = Flow.call("GET", "v1_0_0/SharerRedRecord/add", as + "&amount_type=1&amount_each=2&quatity=1&orders_price=2.00&bless=" + FeedTest.enc("谢谢转发"))
                .getAsJsonObject("data").get("orders_code").getAsString();
        Flow.call("GET", "v1_0_1/publicpage/selectPay", token + "&pay_type=1&orders_code=" + order);

        WebActivity web = chart("13200000402", post);
        web.redPacketRecord();
        RedRecordListActivity records = Flow.next(web, RedRecordListActivity.class);
        View screen = records.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(screen).contains("已领取1/1个，共2.00/2.00元"));
        assertTrue(Flow.texts(screen).contains("谢谢转发\n") && Flow.texts(screen).contains("还有1位转发者没有收到您的红包"));
        FeedTest.tap(records.findViewById(R.id.core_list_view_id), "谢谢转发");
        assertTrue(Flow.texts(screen).contains("用户0403\n分享1次，点击人数0人，阅读数0次"));

        Flow.click(records, R.id.btn_red_publish);
        assertTrue(records.isFinishing());
        shadowOf(web).receiveResult(new Intent(web, RedRecordListActivity.class), Activity.RESULT_OK, null);
        Dialog set = dialog(SetRedPacketDialog.class);
        Flow.await(() -> "1".contentEquals(((TextView) set.findViewById(R.id.tv_red_packet_count)).getText()));
    }

    /** No amount: no pay button; nobody left to give one to, or too much in one: the server refuses. */
    @Test
    public void aRedPacketNeedsAnAmountSomeoneToGetItAndNoMoreThanTheMost() {
        JsonObject post = FeedTest.post("13200000501", "河道清洁日-i17chart", "1111", 0);
        read("13200000503", post, share("13200000502", post));
        WebActivity web = chart("13200000502", post);
        web.sendRedPacket();
        Dialog set = dialog(SetRedPacketDialog.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.btn_unable_put_money).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.btn_put_money).getVisibility());
        // 503 read but did not forward: no forwarder to give one to
        Flow.await(() -> "0".contentEquals(((TextView) set.findViewById(R.id.tv_red_packet_count)).getText()));
        ((EditText) set.findViewById(R.id.edit_single_red_packet)).setText("2");
        tap(set.getWindow().getDecorView(), R.id.btn_put_money);
        Flow.await(() -> "暂无可发红包的人".equals(ShadowToast.getTextOfLatestToast()));

        // by readers there is one, but no more than the most a red packet may hold
        tap(set.getWindow().getDecorView(), R.id.tv_change_red);
        ((EditText) set.findViewById(R.id.edit_single_red_packet)).setText("300");
        tap(set.getWindow().getDecorView(), R.id.btn_put_money);
        Flow.await(() -> "单个红包不能超过200.00元".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (StubServer.store()) {
            assertTrue(StubServer.store().table("sharer_reds").stream().noneMatch(r -> Store.str(post, "id").equals(Store.str(r, "ri_id"))));
        }
    }

    /** Too small a balance: the pay sheet wants WeChat for the rest, which pays nothing; no one gets money. */
    @Test
    public void aRedPacketIsRefusedWithTooSmallABalance() {
        redPacketOfTwoToMyForwarder("132000006", "亲子读书会-i17chart", "1");
        Flow.await(() -> "微信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1.00", balance("13200000602"));
        assertEquals("0.00", balance("13200000603"));
    }

    /** A sharer may reward only the forwarders who came by their shares; 我的 counts only those. */
    @Test
    public void aSharerRewardsOnlyTheForwardersOfTheirShares() {
        JsonObject post = FeedTest.post("13200000701", "夜市摊位招募-i17chart", "1111", 0);
        read("13200000703", post, share("13200000702", post));
        share("13200000703", post);
        share("13200000704", post);

        WebActivity web = chart("13200000702", post);
        assertEquals("3", text(web, R.id.tv_forward_count));
        View list = web.findViewById(R.id.fl_share_list);
        // the readers' list shows first (0703 came by 0702's share); then the forwarders' tab
        Flow.await(() -> Flow.texts(list).contains("用户0703"));
        Flow.click(web, R.id.ll_share_forwarding);
        Flow.await(() -> Flow.texts(list).contains("用户0704"));
        assertEquals("用户0703", rewardable(list));

        Flow.click(web, R.id.rb_share_my);
        Flow.await(() -> "2".contentEquals(((TextView) web.findViewById(R.id.tv_forward_count)).getText()));
        String other = Store.str(StubServer.store().userByPhone("13200000704"), "id");
        JsonObject refused = Flow.call("GET", "v1_0_0/SharerRedRecord/initpersonalredpacket", "token=" + FeedTest.token("13200000702")
                + "&ri_id=" + Store.str(post, "id") + "&orders_code=" + Store.str(post, "orders_code") + "&receive_uid=" + other);
        assertEquals("不能打赏该转发者", refused.get("msg").getAsString());
    }

    /** Logs in, opens the post's detail and its share-chart image; the chart with its counts. */
    /**
     * Sharer x02 (balance given) of x01's post, whose share x03 read and forwarded, opens the chart,
     * sets a red packet of 2.00 for that one forwarder and pays it from the balance.
     */
    private static WebActivity redPacketOfTwoToMyForwarder(String prefix, String title, String balance) {
        JsonObject post = FeedTest.post(prefix + "01", title, "1111", 0);
        read(prefix + "03", post, share(prefix + "02", post));
        share(prefix + "03", post);
        Flow.paidRecharge(prefix + "02", balance);

        WebActivity web = chart(prefix + "02", post);
        web.sendRedPacket();
        Dialog set = dialog(SetRedPacketDialog.class);
        Flow.await(() -> "1".contentEquals(((TextView) set.findViewById(R.id.tv_red_packet_count)).getText()));
        ((EditText) set.findViewById(R.id.edit_single_red_packet)).setText("2");
        tap(set.getWindow().getDecorView(), R.id.btn_put_money);
        pay("2.00");
        return web;
    }

    private static WebActivity chart(String phone, JsonObject post) {
        Flow.login(phone);
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, MissionTest.intent(post));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：" + Store.str(post, "title")));
        Flow.click(detail, R.id.iv_share_through_img);
        WebActivity web = Flow.next(detail, WebActivity.class);
        Flow.await(() -> !text(web, R.id.tv_forward_count).isEmpty());
        return web;
    }

    /** A share of the post by the user (as the share job records it); its share code. */
    private static String share(String phone, JsonObject post) {
        String token = FeedTest.token(phone);
        Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + token + "&ri_id=" + Store.str(post, "id") + "&orders_code=" + Store.str(post, "orders_code"));
        synchronized (StubServer.store()) {
            String uid = Store.str(StubServer.store().userByPhone(phone), "id");
            return StubServer.store().table("forwards").stream()
                    .filter(f -> uid.equals(Store.str(f, "uid")) && Store.str(post, "id").equals(Store.str(f, "ri_id")))
                    .reduce((a, b) -> b).map(f -> Store.str(f, "share_code")).get();
        }
    }

    /** The user opens the post by a share's link. */
    private static void read(String phone, JsonObject post, String shareCode) {
        Flow.call("GET", "v1_0_0/publicpage/receive", "token=" + FeedTest.token(phone) + "&ri_id=" + Store.str(post, "id")
                + "&orders_code=" + Store.str(post, "orders_code") + "&share_code=" + shareCode);
    }

    /** The nicknames of the rows that show a reward button, one per line. */
    private static String rewardable(View list) {
        StringBuilder out = new StringBuilder();
        android.view.ViewGroup rows = list.findViewById(R.id.core_list_view_id);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.rl_give_a_reward) != null && row.findViewById(R.id.rl_give_a_reward).getVisibility() == View.VISIBLE) {
                out.append(out.length() > 0 ? "\n" : "").append(((TextView) row.findViewById(R.id.tv_nickname)).getText());
            }
        }
        return out.toString();
    }

    /** The pay sheet shows the price; pay (balance as it chose). */
    private static void pay(String price) {
        Dialog sheet = dialog(PayDialog3.class);
        Flow.await(() -> price.contentEquals(((TextView) sheet.findViewById(R.id.tv_price)).getText()));
        tap(sheet.getWindow().getDecorView(), R.id.tv_pay);
    }

    private static Dialog dialog(Class<? extends Dialog> type) {
        Flow.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(View root, int id) {
        Flow.click(root.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String balance(String phone) {
        synchronized (StubServer.store()) {
            return Pay.balance(StubServer.store().userByPhone(phone)).toPlainString();
        }
    }
}
