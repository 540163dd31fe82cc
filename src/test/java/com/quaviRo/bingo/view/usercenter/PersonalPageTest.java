/*
 * Tests another user's personal page end to end against the stub server. They cover following and
 * unfollowing, the fans, collectors and comments lists it opens, the follow endpoint's refusals
 * and the older page's comment count. Each test makes its users through the server's own login and
 * nickname endpoints (otherUser, tokenOf), then adds posts, collects and comments straight into
 * the store with row() while holding the store's lock. The activities are then driven with Flow
 * and the results checked on screen and in the store. page() and the helpers are static so other
 * tests in the package can reuse them.
 */
package com.quaviRo.bingo.view.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    /**
     * I open another user's page, follow them, see myself among their fans and them among my
     * follows, see who collected their post and their comments, then unfollow.
     */
    @Test
    public void followAUserAndSeeTheirFansCollectorsAndComments() {
        String other = otherUser("13150000021", "老王");
        // login also checks that the label screen was launched and takes it off the queue, so the
        // next Flow.next sees only launches made after this.
        MainActivity main = ProfileTest.login("13150000022");
        JsonObject me = StubServer.store().userByPhone("13150000022");
        // All three rows go in while the store is locked, the same object the other helpers here
        // lock before writing to it.
        synchronized (StubServer.store()) {
            // their post (the publish endpoint is another domain's), my collection of it and their
            // comment on it (the collect and comment endpoints are other domains')
            JsonObject post = row("posts", "id", StubServer.store().nextId(), "u_id", other, "orders_code", "R1001",
                    "info_type", "1", "title", "修空调上门", "content", "当天上门");
            // The collect row points at the post through r_id, so the collectors list for the
            // other user's post is expected to name me.
            row("collects", "u_id", Store.str(me, "id"), "type", "1", "r_id", Store.str(post, "id"), "ctime", Store.now());
            row("comments", "id", StubServer.store().nextId(), "u_id", other, "r_id", Store.str(post, "id"), "type", "1",
                    "content", "欢迎来咨询", "ctime", Store.now());
        }

        // page() returns only once the profile has loaded and one of the two follow buttons is
        // visible.
        PersonalPageNewActivity page = page(other);
        // The post title appearing anywhere in the window shows that the post list has arrived as
        // well.
        Flow.await(() -> Flow.texts(page.getWindow().getDecorView()).contains("修空调上门"));
        Flow.click(page, R.id.btn_follow);
        // Following asks for confirmation; the dialog's positive button sends the request.
        ProfileTest.positive(ShadowDialog.getLatestDialog());
        Flow.await(() -> page.findViewById(R.id.btn_followed).isShown());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_fans)).getText().toString());

        // The fans list is a separate activity started from the page, and Flow.next takes that
        // launch.
        Flow.click(page, R.id.linear_fans);
        FansActivity fans = Flow.next(page, FansActivity.class);
        Flow.await(() -> Flow.texts(fans.getWindow().getDecorView()).contains(Store.str(me, "nickname")));

        Flow.click(page, R.id.linear_collect);
        CollectionInfoActivity collectors = Flow.next(page, CollectionInfoActivity.class);
        Flow.await(() -> Flow.texts(collectors.getWindow().getDecorView()).contains(Store.str(me, "nickname")));

        // The comment tab switches content inside the same page rather than starting an activity,
        // so the wait reads fl_comment_list on the page itself.
        Flow.click(page, R.id.linear_comment);
        Flow.await(() -> Flow.texts(page.findViewById(R.id.fl_comment_list)).contains("欢迎来咨询"));

        // My own page is opened from the drawer of the MainActivity that login returned.
        PersonalPageNewActivity mine = ProfileTest.myPage(main);
        // my own page offers neither follow button
        Flow.await(() -> !mine.findViewById(R.id.btn_follow).isShown());
        assertFalse(mine.findViewById(R.id.btn_followed).isShown());
        Flow.click(mine, R.id.linear_focus);
        FocusActivity focus = Flow.next(mine, FocusActivity.class);
        // The follows list on my page shows the other user's nickname, the one set by otherUser.
        Flow.await(() -> Flow.texts(focus.getWindow().getDecorView()).contains("老王"));

        // Control returns to the other user's page, which is still live, to unfollow with a second
        // confirmation.
        Flow.click(page, R.id.btn_followed);
        ProfileTest.positive(ShadowDialog.getLatestDialog());
        Flow.await(() -> page.findViewById(R.id.btn_follow).isShown());
        // After unfollowing, no follows row may keep the other user's id in a_uid.
        assertTrue(StubServer.store().table("follows").stream().noneMatch(f -> other.equals(Store.str(f, "a_uid"))));
    }

    /** Following twice is refused, and nobody follows themselves. */
    @Test
    public void followingTwiceOrMyselfIsRefused() throws Exception {
        // Both users are made by the same helper; only a's token is used, so a is the one
        // following.
        String a = otherUser("13150000023", "甲"), b = otherUser("13150000024", "乙");
        String token = tokenOf("13150000023");
        // The first follow of b succeeds with code "0", and the identical second request is
        // refused with a message.
        assertEquals("0", Flow.call("GET", "v1_0_0/Personal/follow?token=" + token + "&hand=1&u_id=" + b, null).get("code").getAsString());
        assertEquals("已关注", Flow.call("GET", "v1_0_0/Personal/follow?token=" + token + "&hand=1&u_id=" + b, null).get("msg").getAsString());
        // Passing a's own id as u_id is refused with its own message.
        assertEquals("不能关注自己", Flow.call("GET", "v1_0_0/Personal/follow?token=" + token + "&hand=1&u_id=" + a, null).get("msg").getAsString());
    }

    /** The older page's comment tab counts the user's comments, not their coupons. */
    @Test
    public void theCommentTabCountsComments() {
        String other = otherUser("13150000025", "老李");
        ProfileTest.login("13150000026");
        synchronized (StubServer.store()) {
            row("comments", "id", StubServer.store().nextId(), "u_id", other, "r_id", "1", "type", "1",
                    "content", "价格可谈", "ctime", Store.now());
        }
        // The older activity takes the user id through its own EXTRA_UID constant.
        PersonalPageActivity page = Flow.start(PersonalPageActivity.class,
                new Intent().putExtra(PersonalPageActivity.EXTRA_UID, other));
        // tv_comment may not be inflated yet, so the wait checks for null before reading its
        // label.
        Flow.await(() -> page.findViewById(R.id.tv_comment) != null
                && ((TextView) page.findViewById(R.id.tv_comment)).getText().toString().contains("的评论"));
        TextView comments = page.findViewById(R.id.tv_comment);
        assertTrue(comments.isShown());
        // One comment was added for this user, so the label must end with a count of 1.
        assertTrue(comments.getText().toString(), comments.getText().toString().endsWith("的评论 1"));
    }

    /** Another user's page, opened with the intent the app's avatar taps build. */
    static PersonalPageNewActivity page(String uid) {
        // The intent carries only the user id, like the one the app builds when an avatar is
        // tapped.
        PersonalPageNewActivity page = Flow.start(PersonalPageNewActivity.class,
                new Intent().putExtra(PersonalPageNewActivity.EXTRA_UID, uid));
        // Because && binds tighter than ||, the wait ends when the nickname is filled and follow
        // is visible, or as soon as followed is visible.
        Flow.await(() -> ((TextView) page.findViewById(R.id.tv_nickname)).getText().length() > 0
                && page.findViewById(R.id.btn_follow).getVisibility() == View.VISIBLE
                || page.findViewById(R.id.btn_followed).getVisibility() == View.VISIBLE);
        return page;
    }

    /**
     * kv is read as key, value pairs, so it needs an even length; an odd one fails with
     * ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    private static JsonObject row(String table, String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        // The object added to the table is the one returned, so callers can read the id they just
        // put in, as Store.str(post, "id") does.
        StubServer.store().table(table).add(o);
        return o;
    }

    /** Another user, logged in and renamed through the server's endpoints; returns the id. */
    static String otherUser(String phone, String nickname) {
        // Checked exceptions from login and URL encoding become AssertionError, so the callers
        // need no throws clause.
        try {
            String token = tokenOf(phone);
            // The nickname is URL-encoded so that non-ASCII characters survive the form body.
            Flow.call("POST", "v1_0_0/user/editNickname", "token=" + token + "&nickname=" + java.net.URLEncoder.encode(nickname, "UTF-8"));
            JsonObject u = StubServer.store().userByPhone(phone);
            // Approving the review is what makes the new nickname the user's visible name.
            bingo.server.Profile.reviewNickname(Store.str(u, "id"), true);
            return Store.str(u, "id");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String tokenOf(String phone) throws Exception {
        // The captcha request must come first, since the login reads the code the server has just
        // issued for this phone.
        Flow.call("POST", "general/captcha/loginCaptchaCode", "phone=" + phone + "&type=1&msg_type=1");
        JsonObject login = Flow.call("POST", "v1_0_0/login/userLogin", "phone=" + phone + "&login_type=1&code=" + StubServer.smsCode(phone));
        // The token is read from data.token of the login answer.
        return login.getAsJsonObject("data").get("token").getAsString();
    }

}
