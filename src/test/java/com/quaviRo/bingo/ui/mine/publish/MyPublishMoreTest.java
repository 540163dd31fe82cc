/*
 * Covers the publisher-side lists behind a post's detail in 我发布的: sign-ups, ad hits, shares, red
 * packets, and cancelling welfare and help posts. Posts are put straight into StubServer's store
 * with Feed.addPost. Other users' sign-ups, hits, shares and grabs go through the server endpoints
 * with Flow.call. The tests then drive the screens from the drawer, or from a hand-built intent,
 * and check shown text, dialogs, toasts and the store rows those actions changed.
 */
package com.quaviRo.bingo.ui.mine.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.dialog.JoinUsDialog;
import com.quaviRo.bingo.view.publish.dialog.TagDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Feed;
import bingo.server.Store;
import bingo.server.StubServer;

/** Job 35's lists behind a post's detail: sign-ups, ad hits, shares, red packets; the welfare detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MyPublishMoreTest {

    /** A reader signs up from the post's 参与 button; an empty phone is refused by the dialog. */
    @Test
    public void readerSignsUpToAPost() {
        // The poster is a different user from the one logged in next, so the reader sees someone
        // else's post with its 参与 button.
        JsonObject post = publish(FeedTest.user("13230000011"), "title", "周末徒步召集", "collect_user", "2");
        Flow.login("13230000012");
        // the intent the feed and the previews build for a post's detail
        Intent intent = new Intent().putExtra("ri_id", Store.str(post, "id")).putExtra("orders_code", Store.str(post, "orders_code"))
                .setClassName("com.pelvovio.bingo", InfoDetailActivity.class.getName());
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent);
        // The 参与 button shows only once the detail has loaded, so the click waits for it.
        Flow.await(() -> detail.findViewById(R.id.btn_to_join_us).isShown());
        Flow.click(detail, R.id.btn_to_join_us);
        // The dialog opened by 参与 is the latest one, and the sign-up fields are read from it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof JoinUsDialog);
        Flow.idle();
        ((EditText) dialog.findViewById(R.id.et_join_name)).setText("李四");
        ((EditText) dialog.findViewById(R.id.et_join_phone)).setText("");
        ((EditText) dialog.findViewById(R.id.et_join_leave)).setText("想参加");
        Flow.click(dialog.findViewById(R.id.btn_to_join));
        // This is checked right after the click, with no wait. The empty phone is therefore
        // refused by the dialog before any request is sent.
        assertEquals("请输入联系", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_join_phone)).setText("13230000012");
        Flow.click(dialog.findViewById(R.id.btn_to_join));
        Flow.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the dialog.
        assertFalse(dialog.isShowing());
        // row returns the first joins row whose ri_id is this post's id.
        JsonObject join = row("joins", post);
        assertEquals("李四", Store.str(join, "name"));
        // A new sign-up is stored with flag "0". The next test's marking as 有效 turns it into "1".
        assertEquals("0", Store.str(join, "flag"));
    }

    /** 加入我们: the publisher sees who signed up and marks the sign-up valid. */
    @Test
    public void publisherSeesSignUpsAndMarksOne() {
        MainActivity main = Flow.login("13230000021");
        JsonObject post = publish(StubServer.store().userByPhone("13230000021"), "title", "社区读书会", "collect_user", "2");
        // The sign-up is made through the server for another user. Its text values go through
        // FeedTest.enc; the phone does not.
        JsonObject got = Flow.call("POST", "v1_0_0/publicpage/releaseJoin", "token=" + FeedTest.token("13230000022") + "&ri_id="
                + Store.str(post, "id") + "&name=" + FeedTest.enc("王五") + "&phone=13230000022&leave=" + FeedTest.enc("周六有空"));
        assertEquals("0", got.get("code").getAsString());
        MyAdvOrderDetailActivity detail = openDetail(main, "社区读书会");
        assertEquals("1", text(detail, R.id.tv_join_us_count));
        Flow.click(detail, R.id.linear_join_us_list);
        JoinUsDetailActivity joins = Flow.next(detail, JoinUsDetailActivity.class);
        View list = joins.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("周六有空"));
        assertEquals("1", text(joins, R.id.tv_join_count));
        // The row is found by the signer's nickname, and its 标记 button opens the tag dialog
        // checked next.
        FeedTest.tapRow(list, nickname("13230000022"), R.id.btn_tag);
        Dialog tag = ShadowDialog.getLatestDialog();
        assertTrue(tag instanceof TagDialog);
        ((RadioButton) tag.findViewById(R.id.rb_effective)).setChecked(true);
        Flow.click(tag.findViewById(R.id.btn_tag_select));
        Flow.await(() -> "标记成功".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing rb_effective and confirming stores flag "1" on the same joins row.
        assertEquals("1", Store.str(row("joins", post), "flag"));
        Flow.await(() -> Flow.texts(list).contains("有效"));
        assertFalse(tag.isShowing());
    }

    /** 广告点击: who tapped my post's ad, and how often. */
    @Test
    public void adHitsOfMyPostAreListed() {
        MainActivity main = Flow.login("13230000031");
        JsonObject post = publish(StubServer.store().userByPhone("13230000031"), "title", "新店开业广告", "is_ad", "2");
        // Two hits come from one user and one from another. The detail should count 3 in all, and
        // the list should show 2 and 1 per user.
        hitAd(post, "13230000032");
        hitAd(post, "13230000032");
        hitAd(post, "13230000033");
        MyAdvOrderDetailActivity detail = openDetail(main, "新店开业广告");
        assertEquals("3", text(detail, R.id.tv_ad_hit_count));
        Flow.click(detail, R.id.linear_ad);
        AdHitListActivity hits = Flow.next(detail, AdHitListActivity.class);
        View list = hits.findViewById(R.id.core_list_view_id);
        // Waiting for "点击1次" waits for the second user's row to load.
        Flow.await(() -> Flow.texts(list).contains("点击1次"));
        String shown = Flow.texts(list);
        // The appended newline makes the check match a shown text that ends with the nickname.
        // Passing the whole text as the message prints it on failure.
        assertTrue(shown, shown.contains(nickname("13230000032") + "\n") && shown.contains("点击2次"));
        assertTrue(shown, shown.contains(nickname("13230000033") + "\n"));
    }

    /** 分享列表: my post's sharers with their shares and reads, sorted as picked. */
    @Test
    public void sharesOfMyPostAreListedAndSorted() {
        MainActivity main = Flow.login("13230000041");
        JsonObject post = publish(StubServer.store().userByPhone("13230000041"), "title", "二手自行车");
        // The first user shares twice and the second once. share returns the code of the latest
        // share, here the second user's.
        share(post, "13230000042");
        share(post, "13230000042");
        String code = share(post, "13230000043");
        // a reader opens the post by the second sharer's share code
        Flow.call("GET", "v1_0_0/publicpage/receive", "token=" + FeedTest.token("13230000044") + "&ri_id=" + Store.str(post, "id") + "&share_code=" + code);
        MyAdvOrderDetailActivity detail = openDetail(main, "二手自行车");
        // Three shares are counted, whoever made them.
        assertEquals("3", text(detail, R.id.tv_share_count));
        Flow.click(detail, R.id.linear_share_list);
        ShareListActivity shares = Flow.next(detail, ShareListActivity.class);
        View list = shares.findViewById(R.id.core_list_view_id);
        String many = nickname("13230000042"), read = nickname("13230000043");
        Flow.await(() -> Flow.texts(list).contains(read));
        assertEquals("3", text(shares, R.id.tv_share_num));
        // The one read counted is the visit made with the second user's share code.
        assertEquals("1", text(shares, R.id.tv_read_num));
        // This is the first user's row: two shares, no one reached through them, no reads.
        assertTrue(Flow.texts(list).contains("分享2次，点击人数0人，阅读0次"));
        // In the list's first order, the user with two shares comes above the one with one read.
        assertTrue(Flow.texts(list).indexOf(many) < Flow.texts(list).indexOf(read));

        Flow.click(shares, R.id.tv_order_by);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker's wheel is moved to position 2 before confirming. The button text checked
        // below shows which sort that picks.
        FeedTest.spin(picker.findViewById(R.id.wp_single), 2);
        Flow.click(picker.findViewById(R.id.tv_sure));
        // The indexOf check rules out -1, which would pass the comparison while the list is still
        // reloading.
        Flow.await(() -> Flow.texts(list).indexOf(read) >= 0 && Flow.texts(list).indexOf(read) < Flow.texts(list).indexOf(many));
        assertEquals("按阅读数", text(shares, R.id.tv_order_by));
        // After sorting by reads, the second user's row shows one share, one visitor and one read.
        assertTrue(Flow.texts(list).contains("分享1次，点击人数1人，阅读1次"));
    }

    /**
     * 红包明细: the red packets paid from my post and who grabbed them. Nothing in the app starts
     * this screen; the intent is the one its own extras name.
     */
    @Test
    public void redPacketsOfMyPostAreListed() {
        Flow.login("13230000051");
        // The post carries "ad_hot_hit" and a total of "6.00" for its red packets. The grab below
        // is made by a user who shared it.
        JsonObject post = publish(StubServer.store().userByPhone("13230000051"), "title", "转发领红包", "ad_hot_hit", "2", "ad_total_price", "6.00");
        share(post, "13230000052");
        JsonObject grab = Flow.call("GET", "v1_0_0/MyForward/getRedPrice", "token=" + FeedTest.token("13230000052") + "&ri_id=" + Store.str(post, "id"));
        assertEquals("0", grab.get("code").getAsString());
        // The extras come from the activity's own constants, since the screen is started from this
        // intent only.
        Intent intent = new Intent().putExtra(RedPacketListActivity.EXTRA_ORDERS_CODE, Store.str(post, "orders_code"))
                .putExtra(RedPacketListActivity.EXTRA_RI_ID, Store.str(post, "id"))
                .setClassName("com.pelvovio.bingo", RedPacketListActivity.class.getName());
        RedPacketListActivity packets = Flow.start(RedPacketListActivity.class, intent);
        View list = packets.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("来自" + nickname("13230000052") + "的点击阅读"));
        // The one grab gives a count of 1, and ￥3.00 shows both as the total and in the grabber's
        // row.
        assertEquals("1", text(packets, R.id.tv_get_red_packet_count));
        assertEquals("￥3.00", text(packets, R.id.tv_total_price));
        assertTrue(Flow.texts(list).contains("￥3.00"));
    }

    /** 公益活动详情页: my refused welfare post shows the review's reason and is cancelled. */
    @Test
    public void welfarePostDetailShowsTheReviewAndIsCancelled() {
        MainActivity main = Flow.login("13230000061");
        JsonObject post = publish(StubServer.store().userByPhone("13230000061"), "title", "社区义诊", "info_type", "3",
                "info_status", "3", "check_status", "2", "check_remark", "图片不清晰");
        MyPublishActivity mine = openMyPublish(main);
        View list = mine.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("社区义诊"));
        FeedTest.tapRow(list, "社区义诊", R.id.ll_detail);
        MyWelfareDetailActivity detail = Flow.next(mine, MyWelfareDetailActivity.class);
        // The detail loads after opening, so the assertions wait for the review result to show.
        Flow.await(() -> texts(detail).contains("审核不通过"));
        assertEquals("不通过", text(detail, R.id.tv_is_pass_audit));
        assertEquals("图片不清晰", text(detail, R.id.tv_fail_reason));
        // No confirm dialog is clicked here: tv_cancel on this screen leads straight to the toast.
        // The list cancel in the next test needs a confirmation.
        Flow.click(detail, R.id.tv_cancel);
        Flow.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled post's info_status becomes "7", as it does for the help post below.
        assertEquals("7", Store.str(post, "info_status"));
        Flow.await(() -> texts(detail).contains("已取消"));
        // Once cancelled, the post offers 删除 on its detail.
        assertTrue(detail.findViewById(R.id.tv_delete).isShown());
    }

    /** A help post still waiting for witnesses is cancelled from the list (the v1_0_4 cancel). */
    @Test
    public void helpPostIsCancelledFromTheList() {
        MainActivity main = Flow.login("13230000071");
        JsonObject post = publish(StubServer.store().userByPhone("13230000071"), "title", "求购轮椅", "info_type", "4", "info_status", "4");
        MyPublishActivity mine = openMyPublish(main);
        View list = mine.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("求购轮椅"));
        FeedTest.tapRow(list, "求购轮椅", R.id.tv_cancel);
        // Cancelling from the list asks for confirmation; tv_positive is the dialog's confirm
        // button.
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        Flow.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", Store.str(post, "info_status"));
        Flow.await(() -> Flow.texts(list).contains("已取消"));
    }

    /** A post of the user, standing for his publish job through the Publish endpoints. */
    private static JsonObject publish(JsonObject user, String... kv) {
        // Building and adding the post holds the store's lock, as share and row also do when they
        // touch the store directly.
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            // The arguments come as key/value pairs, each stored as a string property. An odd
            // count throws at kv[i + 1].
            for (int i = 0; i < kv.length; i += 2) f.addProperty(kv[i], kv[i + 1]);
            return Feed.addPost(user, f);
        }
    }

    /** Drawer → 我发布的 → the post's row → its detail (信息分享订单详情), loaded. */
    private static MyAdvOrderDetailActivity openDetail(MainActivity main, String title) {
        MyPublishActivity mine = openMyPublish(main);
        View list = mine.findViewById(R.id.core_list_view_id);
        // The list loads after the screen opens, so the row is tapped only once the title shows.
        Flow.await(() -> Flow.texts(list).contains(title));
        FeedTest.tapRow(list, title, R.id.ll_detail);
        MyAdvOrderDetailActivity detail = Flow.next(mine, MyAdvOrderDetailActivity.class);
        // The detail counts as loaded only when its text includes the title.
        Flow.await(() -> texts(detail).contains(title));
        return detail;
    }

    private static MyPublishActivity openMyPublish(MainActivity main) {
        Flow.drawer(main, R.id.ll_my_published);
        return Flow.next(main, MyPublishActivity.class);
    }

    /** Another user taps the post's ad (InfoDetailActivity's banner, through the server). */
    private static void hitAd(JsonObject post, String phone) {
        Flow.call("GET", "v1_0_0/publicpage/adHit", "token=" + FeedTest.token(phone) + "&ri_id=" + Store.str(post, "id"));
    }

    /** Another user shares the post (through the server); returns his share code. */
    private static String share(JsonObject post, String phone) {
        // The share is made through the server. The code is then read back from the forwards
        // table, because the call's response is not used.
        Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + FeedTest.token(phone) + "&ri_id=" + Store.str(post, "id"));
        synchronized (StubServer.store()) {
            String code = null;
            // Every forward of the post is scanned, and the last match is kept. With several
            // shares it is the last one in the table's order, or null when there is none.
            for (JsonObject f : StubServer.store().table("forwards")) {
                if (Store.str(post, "id").equals(Store.str(f, "ri_id"))) code = Store.str(f, "share_code");
            }
            return code;
        }
    }

    private static JsonObject row(String table, JsonObject post) {
        synchronized (StubServer.store()) {
            // Only the first matching row is returned, and null when the post has none in that
            // table.
            for (JsonObject r : StubServer.store().table(table)) if (Store.str(post, "id").equals(Store.str(r, "ri_id"))) return r;
            return null;
        }
    }

    private static String nickname(String phone) {
        // Lists show users by their stored nickname, so the expected text is read from the store
        // by phone.
        return Store.str(StubServer.store().userByPhone(phone), "nickname");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(Activity a) {
        // This is all text under the activity's window, used to wait for a screen's content rather
        // than a single view's.
        return Flow.texts(a.getWindow().getDecorView());
    }
}
