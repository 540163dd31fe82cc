package com.quaviRo.bingo.ui.mine.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.mine.order.PublishOrderDetailActivity;
import com.quaviRo.bingo.ui.mine.order.PublishOrderRefundActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Feed;
import bingo.server.Mission;
import bingo.server.Ncov;
import bingo.server.Pay;
import bingo.server.Store;
import bingo.server.StubServer;

/** Jobs 35-38: a publisher manages his posts, takers, paid-info sales and demand/supply posts. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishTest {

    /** Job 35: drawer → 我发布的 lists my info post; 取消 cancels it on the server. */
    @Test
    public void myPostIsListedAndCancelled() {
        MainActivity main = Flow.login("13090000001");
        JsonObject post = publish("13090000001", "info_type", "1", "title", "旧书转让");
        MyPublishActivity mine = openMyPublish(main);
        Flow.await(() -> texts(mine).contains("旧书转让"));
        assertTrue(texts(mine).contains("进行中"));
        clickInRow(mine, "旧书转让", R.id.tv_cancel);
        confirm();
        Flow.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", Store.str(post, "info_status"));
        Flow.await(() -> texts(mine).contains("已取消"));
    }

    /** Job 36: the only taker of a one-place task is approved from the task's detail; his bounty request is paid out. */
    @Test
    public void takerIsApprovedAndHisBountyPaid() {
        MainActivity main = Flow.login("13090000011");
        JsonObject post = publish("13090000011", "info_type", "2", "title", "帮忙取快递", "bounty_status", "1",
                "bounty_unit", "5", "bounty_num", "1", "bounty_total_price", "5");
        JsonObject take = take(post, "13090000012");
        MyPublishActivity mine = openMyPublish(main);
        ((QMUITabSegment) mine.findViewById(R.id.qmui_ts_type0)).selectTab(2);
        Flow.await(() -> texts(mine).contains("帮忙取快递"));
        clickInRow(mine, "帮忙取快递", R.id.tv_detail);
        MyAdvOrderDetailActivity detail = Flow.next(mine, MyAdvOrderDetailActivity.class);
        answer(detail, R.id.linear_receive_order_list, ReceiveOrderRequestActivity.class, R.id.tv_agree, "对方接单成功");
        assertEquals("2", Store.str(take, "status"));
        assertEquals("0", Store.str(post, "bounty_num_remain"));

        // the taker reports the task done (我的任务 → 确认完单), which asks for the bounty
        Flow.call("POST", "v1_0_0/MyInfo/completed", "token=" + FeedTest.token("13090000012") + "&orders_code=" + Store.str(post, "orders_code"));
        RewardMoneyRequestActivity bounties = answer(detail, R.id.linear_reward_money_request_list, RewardMoneyRequestActivity.class, R.id.tv_grant, "发放成功");
        assertEquals("5.00", Store.str(StubServer.store().userByPhone("13090000012"), "money"));
        assertEquals("0.00", Store.str(post, "bounty_Balance"));
        assertEquals("5", Store.str(take, "status"));
        bounties.finish();
        clickInRow(mine, "帮忙取快递", R.id.tv_detail);
        MyAdvOrderDetailActivity again = Flow.next(mine, MyAdvOrderDetailActivity.class);
        TextView left = again.findViewById(R.id.tv_reward_left_balance);
        Flow.await(() -> "￥0.00".contentEquals(left.getText()));
    }

    /** Cancelling a task with a waiting taker is refused; refused, he gives his place back; then the unpaid bounty goes back. */
    @Test
    public void cancelIsRefusedWhileATakerWaitsThenRefundsTheBounty() {
        MainActivity main = Flow.login("13090000021");
        JsonObject post = publish("13090000021", "info_type", "2", "title", "代排队", "bounty_status", "1",
                "bounty_unit", "4", "bounty_num", "1", "bounty_total_price", "4");
        take(post, "13090000022");
        MyPublishActivity mine = openMyPublish(main);
        ((QMUITabSegment) mine.findViewById(R.id.qmui_ts_type0)).selectTab(2);
        Flow.await(() -> texts(mine).contains("代排队"));
        clickInRow(mine, "代排队", R.id.tv_detail);
        MyAdvOrderDetailActivity detail = Flow.next(mine, MyAdvOrderDetailActivity.class);
        Flow.await(() -> texts(detail).contains("代排队"));
        Flow.click(detail, R.id.tv_cancel);
        assertEquals("还有未处理的接单请求，无法取消该订单", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Store.str(post, "info_status"));
        answer(detail, R.id.linear_receive_order_list, ReceiveOrderRequestActivity.class, R.id.tv_refuse, "拒绝成功");
        assertEquals("1", Store.str(post, "bounty_num_remain"));
        clickInRow(mine, "代排队", R.id.tv_detail);
        MyAdvOrderDetailActivity again = Flow.next(mine, MyAdvOrderDetailActivity.class);
        Flow.await(() -> texts(again).contains("代排队"));
        Flow.click(again, R.id.tv_cancel);
        confirm();
        Flow.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", Store.str(post, "info_status"));
        assertEquals("4.00", Store.str(StubServer.store().userByPhone("13090000021"), "money"));
    }

    /** Job 37: 信息收费 → my paid info → its detail counts the sales → the refunds asked are listed. */
    @Test
    public void paidInfoSalesAndRefundsAreListed() {
        FeedTest.user("13090000032");
        MainActivity main = Flow.login("13090000031");
        JsonObject post = publish("13090000031", "info_type", "7", "title", "考研资料", "num", "10", "price", "3");
        synchronized (StubServer.store()) {
            // the buyer's paid purchase and his refund request, as the pay and refund endpoints store them
            JsonObject buyer = StubServer.store().userByPhone("13090000032");
            JsonObject o = Pay.order(buyer, "info", "3", Store.str(post, "id"));
            o.addProperty("status", "1");
            o.addProperty("orders_status", "3");
            JsonObject rf = new JsonObject();
            rf.addProperty("orders_code", Store.str(o, "orders_code"));
            rf.addProperty("status", "1");
            rf.addProperty("apply_refund_time", Store.now());
            StubServer.store().table("refunds").add(rf);
        }
        MyPublishActivity mine = openMyPublish(main);
        ((QMUITabSegment) mine.findViewById(R.id.qmui_ts_type0)).selectTab(1);
        Flow.await(() -> texts(mine).contains("考研资料"));
        clickInRow(mine, "考研资料", R.id.ll_detail);
        PublishOrderDetailActivity detail = Flow.next(mine, PublishOrderDetailActivity.class);
        Flow.await(() -> texts(detail).contains("考研资料"));
        assertEquals("1", ((android.widget.TextView) detail.findViewById(R.id.tv_refund_num)).getText().toString());
        Flow.click(detail, R.id.ll_refund_title);
        PublishOrderRefundActivity refunds = Flow.next(detail, PublishOrderRefundActivity.class);
        Flow.await(() -> rowCount(refunds) > 0);
        assertTrue(texts(refunds).contains(Store.str(StubServer.store().userByPhone("13090000032"), "nickname")));
    }

    /** Job 38: 全球物资 lists my demand post; 下架 takes it off the board. */
    @Test
    public void myDemandPostIsListedAndTakenDown() {
        Flow.login("13090000041");
        JsonObject post;
        synchronized (StubServer.store()) {
            // the demand post the user published, as the publish endpoint stores it
            JsonObject f = new JsonObject();
            f.addProperty("info_type", 5);
            f.addProperty("title", "求购口罩");
            post = Ncov.add(StubServer.store().userByPhone("13090000041"), f);
        }
        Intent intent = new Intent().putExtra(MyPublishActivity.EXTRA_OTYPE, "6").putExtra(MyPublishActivity.EXTRA_INFO_TYPE, 5);
        MyPublishActivity mine = Flow.start(MyPublishActivity.class, intent.setClassName("com.pelvovio.bingo", MyPublishActivity.class.getName()));
        Flow.await(() -> texts(mine).contains("求购口罩"));
        clickInRow(mine, "求购口罩", R.id.btn_sold_down);
        // the row itself (not the tab of that name) shows it off the board, with 上架 to put it back
        Flow.await(() -> {
            View row = findRow(mine.getWindow().getDecorView(), "求购口罩");
            return row != null && "已下架".contentEquals(((TextView) row.findViewById(R.id.tv_ds_status)).getText())
                    && row.findViewById(R.id.btn_put_away).isShown();
        });
        clickInRow(mine, "求购口罩", R.id.btn_put_away);
        Flow.await(() -> "进行中".contentEquals(((TextView) findRow(mine.getWindow().getDecorView(), "求购口罩").findViewById(R.id.tv_ds_status)).getText()));
    }

    /** Job 38: back on 全球物资 after another demand post was published, the list shows both. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void myDemandListShowsAPostPublishedWhileAway() {
        Flow.login("13090000042");
        JsonObject me = StubServer.store().userByPhone("13090000042");
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("info_type", 5);
            f.addProperty("title", "求购口罩");
            Ncov.add(me, f);
        }
        Intent intent = new Intent().putExtra(MyPublishActivity.EXTRA_OTYPE, "6").putExtra(MyPublishActivity.EXTRA_INFO_TYPE, 5)
                .setClassName("com.pelvovio.bingo", MyPublishActivity.class.getName());
        ActivityController<MyPublishActivity> screen = Robolectric.buildActivity(MyPublishActivity.class, intent).setup();
        MyPublishActivity mine = screen.get();
        Flow.await(() -> texts(mine).contains("求购口罩"));
        // the user leaves the list, publishes a second demand post and comes back
        screen.pause().stop();
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("info_type", 5);
            f.addProperty("title", "求购酒精");
            Ncov.add(me, f);
        }
        screen.start().resume();
        Flow.await(() -> texts(mine).contains("求购酒精") && texts(mine).contains("求购口罩"));
    }

    /** Arbitration: the taker applies (an empty reason is refused) and finds it in the arbitration list. */
    @Test
    public void takerAppliesForArbitration() {
        FeedTest.user("13090000051");
        JsonObject post = publish("13090000051", "info_type", "2", "title", "搬家帮手", "bounty_status", "1",
                "bounty_unit", "8", "bounty_num", "1", "bounty_total_price", "8");
        JsonObject take = take(post, "13090000052");
        synchronized (StubServer.store()) {
            take.addProperty("status", "2");
        }
        Flow.login("13090000052");
        // the intent MissionDetailActivity builds for 发起仲裁
        Intent intent = new Intent().putExtra("id", 0).putExtra("orders_code", Store.str(post, "orders_code"))
                .putExtra("ri_id", Store.str(post, "id")).setClassName("com.pelvovio.bingo", ApplyArbitrationActivity.class.getName());
        ApplyArbitrationActivity apply = Flow.start(ApplyArbitrationActivity.class, intent);
        Flow.click(apply, R.id.btn_submit);
        assertEquals("请填写仲裁说明", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) apply.findViewById(R.id.edit_arbitration_content)).setText("任务已完成但未确认");
        Flow.click(apply, R.id.btn_submit);
        Flow.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Flow.await(() -> texts(apply).contains("任务已完成但未确认"));

        // the intent the arbitration notice opens (AnnouncementMessageAdapter)
        Intent list = new Intent().putExtra("orders_code", Store.str(post, "orders_code")).putExtra("ri_id", Store.str(post, "id"))
                .setClassName("com.pelvovio.bingo", ArbitrationListActivity.class.getName());
        ArbitrationListActivity arbitrations = Flow.start(ArbitrationListActivity.class, list);
        Flow.await(() -> rowCount(arbitrations) > 0);
        assertEquals("1", ((android.widget.TextView) arbitrations.findViewById(R.id.tv_undeal_arbitration)).getText().toString());
    }

    /** A post of the user, standing for his publish job through the Publish endpoints. */
    private static JsonObject publish(String phone, String... kv) {
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) f.addProperty(kv[i], kv[i + 1]);
            return Feed.addPost(StubServer.store().userByPhone(phone), f);
        }
    }

    /** The taker takes the task (接单 on its detail), as his own client does. */
    private static JsonObject take(JsonObject post, String takerPhone) {
        Flow.call("GET", "v1_0_0/publicpage/beTaker", "token=" + FeedTest.token(takerPhone) + "&ri_id=" + Store.str(post, "id"));
        synchronized (StubServer.store()) {
            return Mission.takeOf(StubServer.store().userByPhone(takerPhone), Store.str(post, "id"));
        }
    }

    private static MyPublishActivity openMyPublish(MainActivity main) {
        Flow.drawer(main, R.id.ll_my_published);
        return Flow.next(main, MyPublishActivity.class);
    }

    private static String texts(Activity a) {
        return Flow.texts(a.getWindow().getDecorView());
    }

    /** Opens a request list from the task's detail, taps the first row's button, confirms and waits for the toast. */
    private static <T extends Activity> T answer(Activity detail, int list, Class<T> cls, int button, String toast) {
        Flow.click(detail, list);
        T requests = Flow.next(detail, cls);
        Flow.await(() -> rowCount(requests) > 0);
        clickInRow(requests, null, button);
        confirm();
        // shown among the toasts: MainActivity's failed location fix (no shadow here) may toast after it
        Flow.await(() -> ShadowToast.showedToast(toast));
        return requests;
    }

    private static void confirm() {
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
    }

    private static int rowCount(Activity a) {
        RecyclerView list = (RecyclerView) Flow.findIn(a.getWindow().getDecorView(), RecyclerView.class);
        return list == null || list.getAdapter() == null ? 0 : list.getChildCount();
    }

    /** Taps the view of the given id in the (first, when title is null) list row showing the title. */
    private static void clickInRow(Activity a, String title, int id) {
        View row = findRow(a.getWindow().getDecorView(), title);
        if (row == null) throw new AssertionError("no row " + title);
        View v = row.findViewById(id);
        if (v == null || !v.isShown()) throw new AssertionError("no visible " + a.getResources().getResourceName(id));
        Flow.click(v);
    }

    private static View findRow(View root, String title) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (title == null || Flow.texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findRow(((ViewGroup) root).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
