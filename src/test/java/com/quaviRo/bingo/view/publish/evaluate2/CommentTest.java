/*
 * Robolectric tests that drive the comment screens against a stub server. Each test logs a viewer
 * in with Flow and then creates a post as another user, either by writing a row into the
 * StubServer store or through the HTTP endpoints. It opens a comment screen with an intent and
 * acts on rows and dialogs, then checks both the widgets and the rows stored in the "comments"
 * table. Every helper that reads or writes the store holds the store object's monitor while it
 * does so. A post must exist before open() is called, and send() expects each tap to raise a
 * dialog that has edit_response and btn_sent.
 */
package com.quaviRo.bingo.view.publish.evaluate2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.ui.mine.mission.MissionTest;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.evaluate.EvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import bingo.server.Ncov;
import bingo.server.Store;
import bingo.server.StubServer;

/** Job 18: comment on a post, reply to a comment, like one, page through comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void commentOnAPost() {
        // The viewer and the post's author use different phones, so the comment below comes from
        // someone who is not the author.
        Flow.login("13160000001");
        JsonObject row = FeedTest.post("13160000002", "出售二手自行车", "1111", 0);
        String post = Store.str(row, "id");
        // 评论 on the post's detail opens its comments
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, MissionTest.intent(row));
        // Waits until the post's content is shown before tapping 评论, so the tap lands on a detail
        // screen whose info has loaded.
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：出售二手自行车"));
        Flow.click(detail, R.id.linear_comment);
        EvaluateNewActivity list = Flow.next(detail, EvaluateNewActivity.class);
        // A non-empty header is the sign that the list finished its first load.
        Flow.await(() -> list.mTvAllEvaluate.getText().length() > 0);
        assertTrue(Flow.texts(list.getWindow().getDecorView()).contains("出售二手自行车"));
        send(list, R.id.fl_edit, "车还在吗");
        Flow.await(() -> Flow.texts(list.mElEvaluate).contains("车还在吗"));
        assertTrue(Flow.texts(list.mTvAllEvaluate).contains("全部评论(1)"));
        // The newest comment is the last row of the table, and a top-level comment is stored with
        // parent_id "0".
        JsonObject c = last("comments");
        assertEquals(post, Store.str(c, "r_id"));
        assertEquals("0", Store.str(c, "parent_id"));
        // a commenter with no place of his own shows none
        assertFalse(Flow.texts(list.mElEvaluate).contains("null"));
    }

    @Test
    public void replyToACommentAndLikeIt() throws Exception {
        Flow.login("13160000003");
        JsonObject demand, author = FeedTest.user("13160000004");
        // The row is written under the same monitor that post(), last() and find() hold while they
        // touch the store.
        synchronized (StubServer.store()) { // the user's demand post (the publish job's row)
            JsonObject f = new JsonObject();
            f.addProperty("info_type", 5);
            f.addProperty("title", "招聘店员");
            demand = Ncov.add(author, f);
        }
        String post = Store.str(demand, "id");
        // The author comments over HTTP before the screen opens, and the comment's id is kept so
        // later rows can be matched on parent_id.
        String comment = Store.str(api("13160000004", "v1_comment/comment/doComment", "r_id", post, "type", "1",
                "parent_id", "0", "content", "待遇如何"), "id");
        // 评论 on the demand post's detail opens its comments
        DemandSupplyDetailActivity detail = Flow.start(DemandSupplyDetailActivity.class, MissionTest.intent(demand));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("招聘店员"));
        Flow.click(detail, R.id.linear_comment);
        EvaluateNewActivity list = Flow.next(detail, EvaluateNewActivity.class);
        Flow.await(() -> Flow.texts(list.mElEvaluate).contains("待遇如何"));
        // Likes through the row's linear_like. Group 0 of the adapter is this comment because it
        // is the only one.
        click(row(list.mElEvaluate, "待遇如何"), R.id.linear_like);
        Flow.await(() -> "1".equals(adapter(list).getGroup(0).getIs_favor()));
        // The stored favor_num rises to "1" for the liked comment.
        assertEquals("1", Store.str(find(comment), "favor_num"));
        // tv_response sits inside a row rather than on the screen, so send() falls back to
        // searching the list's rows.
        send(list, R.id.tv_response, "月薪五千");
        Flow.await(() -> adapter(list).getChildrenCount(0) == 1);
        assertEquals("月薪五千", adapter(list).getChild(0, 0).getContent());
        // The reply is stored with the comment's id as its parent_id.
        assertEquals(comment, Store.str(last("comments"), "parent_id"));

        // the reply detail, started as the list starts it, answers the comment on the same post
        Intent intent = new Intent().putExtra("EXTRA_ID", comment).putExtra("EXTRA_UID", Store.str(find(comment), "u_id"))
                .putExtra("EXTRA_INFO_ID", post).putExtra("EXREA_TYPE", "1");
        // The type extra is keyed "EXREA_TYPE", the same key that open() uses for the list.
        ResponseDetailNewActivity response = Flow.start(ResponseDetailNewActivity.class, intent);
        // "回复1" counts the single reply made from the list.
        Flow.await(() -> Flow.texts(response.mTvResponse).contains("回复1"));
        assertFalse(Flow.texts(response.getWindow().getDecorView()).contains("null"));
        CustomExpandableListView replies = response.findViewById(R.id.el_response);
        // The adapter may still be unset while loading, so it is checked for null before its
        // groups are counted.
        Flow.await(() -> replies.getExpandableListAdapter() != null && replies.getExpandableListAdapter().getGroupCount() == 1);
        // On this screen the replies are top-level groups, whereas on the list they are children
        // of group 0.
        assertEquals("月薪五千", ((EvaluateNewAdapter) replies.getExpandableListAdapter()).getGroup(0).getContent());
        send(response, R.id.fl_edit, "有住宿吗");
        // Waits on the store instead of the UI: the new row is what proves the reply was sent.
        Flow.await(() -> "有住宿吗".equals(Store.str(last("comments"), "content")));
        assertEquals(post, Store.str(last("comments"), "r_id"));
        assertEquals(comment, Store.str(last("comments"), "parent_id"));
        // The reply count goes from 1 to 2.
        Flow.await(() -> Flow.texts(response.mTvResponse).contains("回复2"));
    }

    @Test
    public void pageThroughComments() throws Exception {
        Flow.login("13160000005");
        String post = post("13160000006", "周末市集");
        // Twelve top-level comments, created in order from 留言1 to 留言12.
        for (int i = 1; i <= 12; i++) {
            api("13160000006", "v1_comment/comment/doComment", "r_id", post, "type", "1", "parent_id", "0", "content", "留言" + i);
        }
        EvaluateNewActivity list = open(post);
        // the first page holds 10 (the list may already ask for the next page when they all fit)
        Flow.await(() -> adapter(list).getGroupCount() >= 10);
        // newest first: the first page ends with the third comment
        assertEquals("留言3", adapter(list).getGroup(9).getContent());
        // Selecting the last row scrolls to the end, which makes the list ask for the next page.
        list.mElEvaluate.setSelection(list.mElEvaluate.getCount() - 1);
        Flow.await(() -> adapter(list).getGroupCount() == 12);
        // Twelve groups in all; the oldest, 留言1, is last at index 11.
        assertEquals("留言1", adapter(list).getGroup(11).getContent());
    }

    @Test
    public void emptyCommentAndMissingPostRefused() {
        Flow.login("13160000007");
        String post = post("13160000008", "转让门面");
        EvaluateNewActivity list = open(post);
        // A whitespace-only text is refused without waiting, so the toast can be read at once.
        send(list, R.id.fl_edit, "  ");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());

        // "999999" has no post row, so open() returns as soon as the toast appears instead of the
        // header.
        EvaluateNewActivity gone = open("999999");
        Flow.await(() -> "信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Sending on the missing post must end in the same toast and leave no comment row for that
        // id.
        send(gone, R.id.fl_edit, "还在吗");
        Flow.await(() -> "信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.store().table("comments").stream().filter(c -> "999999".equals(Store.str(c, "r_id"))).count());
    }

    @Test
    public void deletingTwoOwnCommentsCountsDownTwice() throws Exception {
        // post() logs the author in over HTTP first, so userByPhone can find the author's row.
        String post = post("13160000010", "旧书转让");
        // Both comments are made before the viewer logs in as the same phone, so they are the
        // viewer's own.
        api("13160000009", "v1_comment/comment/doComment", "r_id", post, "type", "1", "parent_id", "0", "content", "第一条");
        api("13160000009", "v1_comment/comment/doComment", "r_id", post, "type", "1", "parent_id", "0", "content", "第二条");
        Flow.login("13160000009");
        EvaluateNewActivity list = open(post);
        Flow.await(() -> adapter(list).getGroupCount() == 2);
        assertTrue(Flow.texts(list.mTvAllEvaluate).contains("全部评论(2)"));
        // Each pass deletes the first visible own comment and confirms it in the dialog; the
        // header goes from 2 to 1 and then to 0.
        for (String shown : new String[]{"全部评论(1)", "全部评论(0)"}) {
            Flow.click(find(list.mElEvaluate, R.id.tv_delete));
            Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
            Flow.await(() -> Flow.texts(list.mTvAllEvaluate).contains(shown));
        }
        assertEquals(0, adapter(list).getGroupCount());
    }

    /** On the older comment list, the row under a comment's replies counts them as they are added. */
    @Test
    public void repliesAreCountedUnderTheComment() throws Exception {
        Flow.login("13160000011");
        String post = post("13160000012", "闲置冰箱");
        api("13160000012", "v1_comment/comment/doComment", "r_id", post, "type", "1", "parent_id", "0", "content", "能送货吗");
        // The older screen takes its post id and type under EvaluateActivity's own extra keys.
        EvaluateActivity list = Flow.start(EvaluateActivity.class, new Intent()
                .putExtra(EvaluateActivity.EXREA_RI_ID, post).putExtra(EvaluateActivity.EXREA_TYPE, "1"));
        // The list's id comes from the cn.dujc.zxing R class, not from the app's R.
        RecyclerView rows = list.findViewById(cn.dujc.zxing.R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(rows).contains("能送货吗"));
        for (String reply : new String[]{"可以", "同城包邮"}) {
            // Scrolls back to the top and idles so that the first row, which holds the comment's
            // tv_response, is laid out before find() searches it.
            rows.scrollToPosition(0);
            Flow.idle();
            Flow.click(find(rows, R.id.tv_response)); // the comment's own, in the first row
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_response)).setText(reply);
            Flow.click(dialog.findViewById(R.id.btn_sent));
            // The newest reply sits at position 1, directly under the comment.
            Flow.await(() -> Flow.texts(scrolledTo(rows, 1)).contains(reply)); // the newest reply comes first
        }
        // the row after the two replies
        Flow.await(() -> Flow.texts(scrolledTo(rows, 3)).contains("查看全部2条回复>"));
    }

    /**
     * Returns the list after scrolling, so a scroll and a read fit in one expression inside an
     * await lambda.
     */
    private static RecyclerView scrolledTo(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        return rows;
    }

    private static EvaluateNewAdapter adapter(EvaluateNewActivity list) {
        return (EvaluateNewAdapter) list.mElEvaluate.getExpandableListAdapter();
    }

    /** The comment list as InfoDetailActivity starts it (评论). */
    private static EvaluateNewActivity open(String post) {
        Intent intent = new Intent().putExtra("EXREA_RI_ID", post).putExtra("EXREA_TYPE", "1");
        ShadowToast.reset(); // an earlier screen's toast is not this screen's answer
        EvaluateNewActivity list = Flow.start(EvaluateNewActivity.class, intent);
        // Returns once the header has text or a toast has appeared; the toast case covers a
        // missing post.
        Flow.await(() -> list.mTvAllEvaluate.getText().length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    /** Taps the view (in the screen or a row) that opens the input box, types and sends. */
    private static void send(android.app.Activity screen, int id, String text) {
        // Clears earlier toasts so the caller reads only the answer to this send.
        ShadowToast.reset();
        View target = screen.findViewById(id);
        // Falls back to the first visible matching view in the list rows. The cast means this
        // fallback works only on an EvaluateNewActivity, so other screens must carry the id
        // themselves.
        if (target == null || !target.isShown()) target = find(((EvaluateNewActivity) screen).mElEvaluate, id);
        Flow.click(target);
        // The tap is expected to have opened a dialog, and the latest dialog is taken as that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_response)).setText(text);
        Flow.click(dialog.findViewById(R.id.btn_sent));
    }

    private static void click(View row, int id) {
        Flow.click(row.findViewById(id));
    }

    /** The visible row of the list showing text. */
    private static View row(ViewGroup list, String text) {
        // Only attached children are scanned, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Flow.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    private static View find(ViewGroup list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // Hidden copies of the view are skipped, and the first visible one in child order
            // wins.
            if (v != null && v.getVisibility() == View.VISIBLE) return v;
        }
        throw new AssertionError("no row with " + id);
    }

    /**
     * Another user's published post: the test adds the row that the publishing endpoints make and
     * the feed/detail read (table "posts") for a user who logged in.
     */
    private static String post(String authorPhone, String title) {
        // The checked exception from the HTTP login is wrapped so that post() needs no throws
        // clause.
        try {
            token(authorPhone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        synchronized (StubServer.store()) {
            JsonObject p = new JsonObject();
            // The id comes from the store's own counter, and the post starts with comment_num "0".
            p.addProperty("id", StubServer.store().nextId());
            p.addProperty("u_id", Store.str(StubServer.store().userByPhone(authorPhone), "id"));
            p.addProperty("title", title);
            p.addProperty("comment_num", "0");
            p.addProperty("ctime", Store.now());
            StubServer.store().table("posts").add(p);
            return Store.str(p, "id");
        }
    }

    private static JsonObject last(String table) {
        synchronized (StubServer.store()) {
            java.util.List<JsonObject> rows = StubServer.store().table(table);
            // Takes the newest row; an empty table throws.
            return rows.get(rows.size() - 1);
        }
    }

    private static JsonObject find(String comment) {
        synchronized (StubServer.store()) {
            // Returns null when no comment has that id.
            for (JsonObject c : StubServer.store().table("comments")) if (comment.equals(Store.str(c, "id"))) return c;
            return null;
        }
    }

    /** The user's token, logging in over HTTP as the app does (SMS code). */
    private static String token(String phone) throws Exception {
        // Asks for a code first, then logs in with the code the stub server holds for that phone.
        call("POST", "general/captcha/loginCaptchaCode", "phone", phone);
        JsonObject r = call("POST", "v1_0_0/login/userLogin", "phone", phone, "code", StubServer.smsCode(phone), "login_type", "1");
        return r.getAsJsonObject("data").get("token").getAsString();
    }

    /** A GET of the user's, as another device would send it; returns data. */
    private static JsonObject api(String phone, String path, String... params) throws Exception {
        // Appends the token pair at the end: 8 params give an array of 10, with "token" at index 8
        // and the token itself at 9.
        String[] all = java.util.Arrays.copyOf(params, params.length + 2);
        all[params.length] = "token";
        all[params.length + 1] = token(phone);
        JsonObject r = call("GET", path, all);
        // On failure the assertion message is the whole response.
        assertEquals(r.toString(), "0", r.get("code").getAsString());
        // When data is not a JSON object, an empty object is returned instead.
        return r.get("data").isJsonObject() ? r.getAsJsonObject("data") : new JsonObject();
    }

    private static JsonObject call(String method, String path, String... params) throws Exception {
        StringBuilder q = new StringBuilder();
        // Reads name/value pairs and UTF-8 URL-encodes each value, so Chinese content is
        // percent-encoded; an odd number of params throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            q.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return Flow.call(method, path, q.toString());
    }
}
