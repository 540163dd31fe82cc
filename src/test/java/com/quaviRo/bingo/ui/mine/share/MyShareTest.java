/*
 * Tests the sharing flows against the stub server. A user shares a post from its detail page, then
 * grabs the post's sharer red packet from the 我分享的 list, and the store balance confirms the
 * payment. A packet that has already run out is lost, and a repeated grab pays only once. A
 * share's detail page lists the readers who opened the post through its share code. Server state
 * is set up through direct API calls and read back from the store while holding the store's lock.
 */
package com.quaviRo.bingo.ui.mine.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.mission.MissionTest;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bingo.server.Feed;
import bingo.server.Pay;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MyShareTest {

    /** Detail → 分享 → WeChat (not installed) records the share; 我分享的 → red packet → won, paid into the balance. */
    @Test
    public void shareAPostAndGrabItsRedPacket() {
        JsonObject post = redPost("13100000111", "周末市集-i10share", "2");
        MainActivity main = Flow.login("13100000011");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, MissionTest.intent(post));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：周末市集-i10share"));
        InfoDetailTest.countdownOver(detail);
        Flow.click(detail, R.id.rl_share);
        // find compares tags with equals, so this matches only a view tagged with the Integer 1,
        // not the string "1".
        clickTag(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1);
        // Polls the post object until its forward_num reads 1, which marks the share as recorded
        // before the 我分享的 list is opened.
        Flow.await(() -> "1".equals(Store.str(post, "forward_num")));

        View list = myShares(main).findViewById(R.id.core_list_view_id);
        FeedTest.tapRow(list, "周末市集-i10share", R.id.iv_red_packet);
        Flow.await(() -> Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("恭喜您获得1个红包"));
        assertTrue(Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.00"));
        synchronized (StubServer.store()) {
            // One packet at ad_unit_price 2 gives exactly 2.00, starting from a zero balance.
            assertEquals("2.00", Pay.balance(StubServer.store().userByPhone("13100000011")).toPlainString());
        }
    }

    /** When the post's packets are gone, the grab is lost; a second grab of a won packet shows it again and pays nothing. */
    @Test
    public void aGoneRedPacketIsLostAndAWonOneIsPaidOnce() {
        JsonObject post = redPost("13100000112", "新店开业-i10share", "1");
        // The post holds a single packet, so user 013's forward and first grab take all of it
        // before user 012 tries.
        String ri = "&ri_id=" + Store.str(post, "id"), other = FeedTest.token("13100000013");
        Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + other + ri);
        Flow.call("GET", "v1_0_0/MyForward/getRedPrice", "token=" + other + ri);
        JsonObject again = Flow.call("GET", "v1_0_0/MyForward/getRedPrice", "token=" + other + ri);
        // The repeated grab returns code 4 instead of a second payment, and the balance check
        // below confirms that 013 still holds 2.00, not 4.00.
        assertEquals("4", again.get("code").getAsString());
        // User 012 forwards only after the packet is gone, so its row still offers a red packet to
        // tap.
        Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + FeedTest.token("13100000012") + ri);

        MainActivity main = Flow.login("13100000012");
        View list = myShares(main).findViewById(R.id.core_list_view_id);
        FeedTest.tapRow(list, "新店开业-i10share", R.id.iv_red_packet);
        Flow.await(() -> Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("手慢了，红包派完了"));
        synchronized (StubServer.store()) {
            assertEquals("0.00", Pay.balance(StubServer.store().userByPhone("13100000012")).toPlainString());
            assertEquals("2.00", Pay.balance(StubServer.store().userByPhone("13100000013")).toPlainString());
        }
    }

    /** 我分享的 → a share → 分享详情 lists the readers who opened the post by my share. */
    @Test
    public void myShareDetailListsItsReaders() {
        JsonObject post = FeedTest.post("13100000114", "旧书回收-i10share", "1111", 0);
        String ri = "&ri_id=" + Store.str(post, "id") + "&orders_code=" + Store.str(post, "orders_code");
        Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + FeedTest.token("13100000014") + ri);
        String code;
        synchronized (StubServer.store()) {
            // The share_code of 014's forward of this post is what the receive call needs, so that
            // reader 115 is counted under that share.
            code = Store.str(StubServer.store().table("forwards").stream()
                    .filter(f -> Store.str(f, "ri_id").equals(Store.str(post, "id"))
                            && Store.str(f, "uid").equals(Store.str(StubServer.store().userByPhone("13100000014"), "id")))
                    .findFirst().get(), "share_code");
        }
        // a reader opens the post by my share's link
        Flow.call("GET", "v1_0_0/publicpage/receive", "token=" + FeedTest.token("13100000115") + ri + "&share_code=" + code);

        MainActivity main = Flow.login("13100000014");
        MyShareActivity shares = myShares(main);
        FeedTest.tap(shares.findViewById(R.id.core_list_view_id), "旧书回收-i10share");
        ShareDetailActivity detail = Flow.next(shares, ShareDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(screen).contains("用户0115"));
        assertTrue(Flow.texts(screen).contains("点击人数"));
    }

    /** Drawer → 我分享的, its shares in progress shown. */
    private static MyShareActivity myShares(MainActivity main) {
        Flow.drawer(main, R.id.ll_my_shared);
        MyShareActivity shares = Flow.next(main, MyShareActivity.class);
        // Every title in this file ends with -i10share, so this waits until the list has loaded at
        // least one of the test posts.
        Flow.await(() -> Flow.texts(shares.findViewById(R.id.core_list_view_id)).contains("-i10share"));
        return shares;
    }

    /** A post with red packets for its sharers: Feed.addPost stands for the publisher's publish job. */
    private static JsonObject redPost(String phone, String title, String packets) {
        JsonObject user = FeedTest.user(phone);
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            f.addProperty("content", "内容：" + title);
            f.addProperty("c_id", "1111");
            f.addProperty("ad_hot_hit", packets);
            // Keeps the total equal to packets × unit price: "2" packets at 2 gives "4", and "1"
            // gives "2".
            f.addProperty("ad_total_price", String.valueOf(2 * Integer.parseInt(packets)));
            f.addProperty("ad_unit_price", "2");
            f.addProperty("is_random", "2");
            return Feed.addPost(user, f);
        }
    }

    /** A tap on the share sheet's item whose tag is the share target. */
    private static void clickTag(View root, Object tag) {
        View v = find(root, tag);
        if (v == null) throw new AssertionError("no item " + tag);
        Flow.click(v);
    }

    /**
     * Depth-first search that checks the root first, then each child subtree in order, and returns
     * the first view whose tag equals the given one, or null if none does.
     */
    private static View find(View root, Object tag) {
        if (tag.equals(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }
}
