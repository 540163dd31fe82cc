/*
 * Tests taking a bounty task from both sides. The taker goes through the detail, 我的任务 and
 * mission-detail screens. The publisher's steps (approving, refusing) are done by editing the take
 * row or by calling the server directly. task seeds a post with a number of places, take finds a
 * user's take row, intent builds the detail's extras, and positive confirms the dialog on screen.
 */
package com.quaviRo.bingo.ui.mine.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.publish.ApplyArbitrationActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Feed;
import bingo.server.Mission;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MissionTest {

    /**
     * Task detail → 接单 → chat with the publisher; once approved, 我的任务 → 确认完单 awaits the reward;
     * the publisher refuses the bounty request, so 发起仲裁 is open to the taker.
     */
    @Test
    public void takeATaskFollowItAndSubmitIt() {
        // Two places at 5 each, so one place stays free after this user takes one.
        JsonObject post = task("13100000101", "上门搬家-i10task", "2");
        MainActivity main = Flow.login("13100000001");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent(post));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("接单赏 ￥5"));
        Flow.click(detail, R.id.tv_receive_order_reward);
        // Taking asks for confirmation first; once confirmed the app toasts success and opens a
        // chat with the publisher.
        positive();
        Flow.await(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        Flow.next(detail, ChatActivity.class);
        // Right after taking, the take row has status "1", and the post's bounty_num_remain drops
        // from 2 to 1.
        JsonObject take = take("13100000001", post);
        assertEquals("1", Store.str(take, "status"));
        assertEquals("1", Store.str(post, "bounty_num_remain"));

        // Status "2" is the approved state: the row then shows 进行中 and may report done.
        approve(take);
        Flow.drawer(main, R.id.ll_my_missions);
        MyMissionActivity missions = Flow.next(main, MyMissionActivity.class);
        View list = missions.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("上门搬家-i10task") && Flow.texts(list).contains("进行中"));
        // Reporting done moves the take to status "3", shown as 待打赏 while the reward is awaited.
        FeedTest.tapRow(list, "上门搬家-i10task", R.id.tv_submit_done);
        positive();
        Flow.await(() -> Flow.texts(list).contains("待打赏"));
        assertEquals("3", Store.str(take, "status"));

        // the publisher refuses it in his 赏金请求 list
        JsonObject refused = Flow.call("POST", "v1_0_0/bountyInquire/opt", "token=" + FeedTest.token("13100000101")
                + "&orders_code=" + Store.str(post, "orders_code") + "&id=" + Store.str(take, "id") + "&opt_status=3");
        // opt_status=3 is the publisher's refusal of the bounty request; code "0" means the server
        // took it, and the raw answer is the message on failure.
        assertEquals(refused.toString(), "0", refused.get("code").getAsString());
        // The list is closed and opened again so it reloads and shows the 待仲裁 state.
        missions.finish();
        Flow.drawer(main, R.id.ll_my_missions);
        MyMissionActivity again = Flow.next(main, MyMissionActivity.class);
        View rows = again.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(rows).contains("待仲裁"));
        // Applying for arbitration needs a confirmation too; after it the take has had_complaint
        // "1".
        FeedTest.tapRow(rows, "上门搬家-i10task", R.id.tv_judgement);
        positive();
        Flow.next(again, ApplyArbitrationActivity.class);
        assertEquals("1", Store.str(take, "had_complaint"));
    }

    /** 我的任务 → 详情 shows the take; 取消任务 cancels it and gives the place back; then it may be deleted. */
    @Test
    public void missionDetailShowsATakeAndCancelsIt() {
        JsonObject post = task("13100000102", "代取快递-i10task", "1");
        String token = FeedTest.token("13100000002");
        // The take is made over HTTP with the taker's token before logging in, so 我的任务 already
        // lists it.
        Flow.call("GET", "v1_0_0/publicpage/beTaker", "token=" + token + "&ri_id=" + Store.str(post, "id"));
        MainActivity main = Flow.login("13100000002");
        Flow.drawer(main, R.id.ll_my_missions);
        MyMissionActivity missions = Flow.next(main, MyMissionActivity.class);
        View list = missions.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("代取快递-i10task"));
        FeedTest.tapRow(list, "代取快递-i10task", R.id.tv_detail);
        MissionDetailActivity detail = Flow.next(missions, MissionDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // A fresh take that is not yet approved shows 待确认.
        Flow.await(() -> Flow.texts(screen).contains("待确认"));
        assertTrue(Flow.texts(screen).contains("代取快递-i10task"));

        // Cancelling gives the place back: the one-place task's bounty_num_remain returns to "1".
        Flow.click(detail, R.id.tv_cancel);
        positive();
        Flow.await(() -> Flow.texts(screen).contains("已取消"));
        assertEquals("1", Store.str(post, "bounty_num_remain"));
        // A cancelled take may then be deleted: the screen closes and the row is left with is_del
        // "1".
        Flow.click(detail, R.id.tv_delete);
        positive();
        Flow.await(detail::isFinishing);
        assertEquals("1", Store.str(take("13100000002", post), "is_del"));
    }

    /** The publisher cannot take their own task; a task with no place left refuses; done is reported only once approved. */
    @Test
    public void takingAndSubmittingFollowTheTaskRules() {
        Flow.login("13100000103");
        JsonObject own = task("13100000103", "自己的任务-i10task", "1");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent(own));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("接单赏 ￥5"));
        // The refusal toast is checked straight after the click, with no wait.
        Flow.click(detail, R.id.tv_receive_order_reward);
        assertEquals("发布者不能接单", ShadowToast.getTextOfLatestToast());

        // Two other users call beTaker over HTTP. With one place the first gets code "0" and the
        // second the places-full message. The first then cannot report done, because its take is
        // still unapproved.
        String first = FeedTest.token("13100000003"), second = FeedTest.token("13100000004");
        String ri = "&ri_id=" + Store.str(own, "id");
        assertEquals("0", Flow.call("GET", "v1_0_0/publicpage/beTaker", "token=" + first + ri).get("code").getAsString());
        assertEquals("挤爆了，任务名额已满", Flow.call("GET", "v1_0_0/publicpage/beTaker", "token=" + second + ri).get("msg").getAsString());
        assertEquals("当前状态不能确认完单", Flow.call("POST", "v1_0_0/MyInfo/completed",
                "token=" + first + "&orders_code=" + Store.str(own, "orders_code")).get("msg").getAsString());
    }

    /** A task post of the publisher: Feed.addPost stands for the publisher's own publish job. */
    public static JsonObject task(String phone, String title, String places) {
        JsonObject user = FeedTest.user(phone);
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            f.addProperty("content", "内容：" + title);
            f.addProperty("c_id", "1111");
            f.addProperty("info_type", "2");
            f.addProperty("bounty_status", "1");
            f.addProperty("bounty_unit", "5");
            f.addProperty("bounty_num", places);
            // The total is unit times places: places "2" gives "10". places must be a decimal
            // integer string, or parseInt throws.
            f.addProperty("bounty_total_price", String.valueOf(5 * Integer.parseInt(places)));
            return Feed.addPost(user, f);
        }
    }

    /** The publisher approves the taker: the publisher side's job (another domain) on table "takes". */
    static void approve(JsonObject take) {
        synchronized (StubServer.store()) {
            // Status "2" plus a confirm_time is the approved state the taker's screens read.
            take.addProperty("status", "2");
            take.addProperty("confirm_time", Store.now());
        }
    }

    static JsonObject take(String phone, JsonObject post) {
        synchronized (StubServer.store()) {
            // Mission.takeOf finds this user's take of the post by the post's id.
            return Mission.takeOf(StubServer.store().userByPhone(phone), Store.str(post, "id"));
        }
    }

    public static Intent intent(JsonObject post) {
        // InfoDetailActivity is opened with the post's orders_code and its id as ri_id.
        return new Intent().putExtra("orders_code", Store.str(post, "orders_code")).putExtra("ri_id", Store.str(post, "id"));
    }

    /** The confirm button of the dialog on screen. */
    public static void positive() {
        // Uses the most recent dialog; with no dialog shown, the lookup fails on null.
        Dialog d = ShadowDialog.getLatestDialog();
        Flow.click(d.findViewById(R.id.tv_positive));
    }
}
