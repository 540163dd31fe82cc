/*
 * Seeds two posts and two collect rows straight into the server's tables, then opens 我的收藏 from the
 * drawer. The check is that only the logged-in user's collected post is listed. post and collect
 * write rows without locking, so they run inside synchronized (StubServer.store()), as the test
 * does.
 */
package com.quaviRo.bingo.ui.mine.collection;

import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.view.usercenter.ProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    /** Drawer → 我的收藏 lists the posts I collected, and only mine. */
    @Test
    public void myCollectionsListThePostsICollected() {
        MainActivity main = ProfileTest.login("13150000051");
        String me = Store.str(StubServer.store().userByPhone("13150000051"), "id");
        synchronized (StubServer.store()) {
            // posts of another user (publishing is another domain's endpoint), my collection of
            // one and someone else's of the other (the collect endpoint is the post domain's)
            JsonObject mine = post("家电清洗优惠"), theirs = post("二手自行车");
            // My id is set against one post and user id "0" against the other, so the list must be
            // filtered by user and not just show every collect.
            collect(me, Store.str(mine, "id"));
            collect("0", Store.str(theirs, "id"));
        }
        Flow.drawer(main, R.id.ll_my_collected);
        MyCollectionActivity collections = Flow.next(main, MyCollectionActivity.class);
        Flow.await(() -> Flow.texts(collections.getWindow().getDecorView()).contains("家电清洗优惠"));
        assertFalse(Flow.texts(collections.getWindow().getDecorView()).contains("二手自行车"));
    }

    private static JsonObject post(String title) {
        JsonObject p = new JsonObject();
        // The id comes from the store's counter, and orders_code is "R" plus that id, so id 42
        // would give "R42"; u_id "0" makes someone other than me the publisher.
        p.addProperty("id", StubServer.store().nextId());
        p.addProperty("u_id", "0");
        p.addProperty("orders_code", "R" + Store.str(p, "id"));
        p.addProperty("info_type", "1");
        p.addProperty("title", title);
        p.addProperty("content", title);
        StubServer.store().table("posts").add(p);
        return p;
    }

    private static void collect(String uid, String postId) {
        JsonObject c = new JsonObject();
        c.addProperty("u_id", uid);
        // type "1" with r_id naming the post, plus a ctime of now, is the collect row the list
        // reads.
        c.addProperty("type", "1");
        c.addProperty("r_id", postId);
        c.addProperty("ctime", Store.now());
        StubServer.store().table("collects").add(c);
    }
}
