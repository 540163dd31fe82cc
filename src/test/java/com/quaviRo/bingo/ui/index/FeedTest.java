/*
 * Drives the home feed against the stub server using posts seeded for other users. The tests cover
 * listing by category tab, filtering and reordering by the all-types popup and the sort wheel,
 * filtering and titling by the saved city, searching cities in the region picker, and opening each
 * entry of the publish menu. The public helpers are shared with other tests. user and token sign a
 * phone up through the server's login endpoints, and post writes a post under the store's lock.
 * settled polls IndexFragment's private mLoading flag, and tap, tapRow, find and spin imitate a
 * person's touches.
 */
package com.quaviRo.bingo.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.AddressActivity;
import com.quaviRo.bingo.ui.global.AddressPickerActivity;
import com.quaviRo.bingo.view.collectword.page.CollectWordPageActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.quaviRo.bingo.view.publish.PublishTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import bingo.server.Feed;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FeedTest {

    @Test
    public void feedListsPostsByTabAndCategory() {
        // The two posts differ only in c_id, which is what the category tab filters on.
        post("13070000101", "上门保洁-i7feed", "1111", 0);
        post("13070000101", "周末兼职-i7feed", "122", 0);
        MainActivity main = Flow.login("13070000001");
        View list = main.findViewById(R.id.core_list_view_id);

        tap(main.findViewById(R.id.qts_types), "推荐");
        Flow.await(() -> Flow.texts(list).contains("周末兼职-i7feed"));
        assertTrue(Flow.texts(list).contains("上门保洁-i7feed"));

        // As in the city test, the tap waits for the login's load to end so that its own reload
        // runs.
        settled(main);
        tap(main.findViewById(R.id.qts_types), "招聘求职");
        Flow.await(() -> !Flow.texts(list).contains("上门保洁-i7feed"));
        assertTrue(Flow.texts(list).contains("周末兼职-i7feed"));
    }

    @Test
    public void aSecondTabTappedWhileTheFirstLoadsShowsItsOwnPosts() {
        post("13070000106", "上门保洁-i7quick", "1111", 0);
        post("13070000106", "周末兼职-i7quick", "122", 0);
        MainActivity main = Flow.login("13070000006");
        View list = main.findViewById(R.id.core_list_view_id);

        settled(main);
        // a slow answer: the second tab is tapped before the first tab's posts have come
        synchronized (StubServer.store()) {
            tap(main.findViewById(R.id.qts_types), "推荐");
            tap(main.findViewById(R.id.qts_types), "招聘求职");
        }
        Flow.await(() -> Flow.texts(list).contains("周末兼职-i7quick"));
        settled(main);
        // Once every load has ended, the first tab's late posts must not have replaced the second
        // tab's.
        assertFalse(Flow.texts(list).contains("上门保洁-i7quick"));
    }

    @Test
    public void myCityTitlesTheFeedFiltersItAndShowsItsMarquee() {
        // The returned object is kept so that this post's province and city can be changed
        // afterwards, under the same lock post uses.
        JsonObject far = post("13070000105", "北京的信息-i7city", "1111", 0);
        synchronized (StubServer.store()) {
            far.addProperty("province", "北京市");
            far.addProperty("city", "北京市");
        }
        post("13070000105", "杭州的信息-i7city", "1111", 0);
        MainActivity main = Flow.login("13070000005");
        // my city as the app saves it (homePage/updateUser)
        Flow.call("POST", "v1_0_0/homePage/updateUser", "token=" + token("13070000005") + "&province=" + enc("浙江省") + "&city=" + enc("杭州市")
                + "&district=" + enc("西湖区") + "&longitude=120.13&latitude=30.27");
        View list = main.findViewById(R.id.core_list_view_id);

        // the load the login started (before the city was set) is over, so the tap's reload runs
        settled(main);
        tap(main.findViewById(R.id.qts_types), "推荐");
        settled(main);
        Flow.await(() -> Flow.texts(list).contains("杭州的信息-i7city"));
        assertFalse(Flow.texts(list).contains("北京的信息-i7city"));
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.core_toolbar_title_id)).getText().toString());
        View marquee = main.findViewById(R.id.ads_switcher);
        Flow.await(() -> Flow.texts(marquee).contains("新用户登录即可领取优惠券"));
    }

    @Test
    public void allTypesPopupAndSortPickerFilterAndOrderTheFeed() {
        post("13070000102", "分享最多-i7sort", "131", 5);
        post("13070000102", "最新发布-i7sort", "131", 0);
        MainActivity main = Flow.login("13070000002");
        View list = main.findViewById(R.id.core_list_view_id);

        // all categories: 二手闲置 from the popup
        Flow.click(main, R.id.iv_all_type);
        // The popup is read from the application's shadow, which holds the most recent popup
        // window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Flow.await(() -> Flow.texts(pop).contains("二手闲置"));
        tap(pop, "二手闲置");
        Flow.await(() -> Flow.texts(list).contains("最新发布-i7sort"));
        String texts = Flow.texts(list);
        // In the default order the newer post comes first, even though the other post has five
        // shares.
        assertTrue(texts.indexOf("最新发布-i7sort") < texts.indexOf("分享最多-i7sort"));

        // sort by 分享最多: the third row of the picker
        Flow.click(main.findViewById(R.id.tv_filter));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Row index 2 is the third row, so the wheel is dragged two rows.
        spin(picker.findViewById(R.id.wp_single), 2);
        Flow.click(picker.findViewById(R.id.tv_sure));
        Flow.await(() -> {
            String t = Flow.texts(list);
            return t.contains("分享最多-i7sort") && t.indexOf("分享最多-i7sort") < t.indexOf("最新发布-i7sort");
        });
        assertEquals("分享最多", ((TextView) main.findViewById(R.id.tv_filter)).getText().toString());
    }

    @Test
    public void regionPickerListsCitiesFromTheChinaDatabase() {
        MainActivity main = Flow.login("13070000003");
        Flow.click(main, R.id.core_toolbar_title_id);
        AddressPickerActivity picker = Flow.next(main, AddressPickerActivity.class);
        Flow.click(picker, R.id.tv_current_selected);
        AddressActivity address = Flow.next(picker, AddressActivity.class);
        ((EditText) address.findViewById(R.id.et_keyword)).setText("hangzhou");
        View list = address.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("杭州市"));
        tap(list, "杭州市");
        assertTrue(address.isFinishing());
        Intent result = shadowOf(address).getResultIntent();
        // The address screen's result is handed to the picker through its shadow, then Flow.idle
        // runs before the label is read.
        shadowOf(picker).receiveResult(new Intent(picker, AddressActivity.class), shadowOf(address).getResultCode(), result);
        Flow.idle();
        assertEquals("杭州市", ((TextView) picker.findViewById(R.id.tv_current_selected)).getText().toString());
    }

    @Test
    public void publishMenuOpensEachEntry() {
        MainActivity main = Flow.login("13070000004");
        // screens and entries are parallel arrays: entry i must open screen i.
        Class<?>[] screens = {PublishTicketActivity.class, PublishActivity.class, CollectWordPageActivity.class};
        int[] entries = {R.id.tv_publish_ticket, R.id.tv_publish_info, R.id.tv_publish_activity};
        for (int i = 0; i < entries.length; i++) {
            // The menu is reopened for each entry and must be closed after each click.
            Flow.click(main, R.id.iv_publish);
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Flow.click(pop.findViewById(entries[i]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        }
    }

    /** A post by another user (the server side of that user's publishing), shared n times. */
    public static JsonObject post(String phone, String title, String cId, int shares) {
        // The author is signed up before the lock is taken, because user calls the server's
        // endpoints.
        JsonObject user = user(phone);
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("title", title);
            f.addProperty("content", "内容：" + title);
            f.addProperty("c_id", cId);
            f.addProperty("province", "浙江省");
            f.addProperty("city", "杭州市");
            f.addProperty("district", "西湖区");
            JsonObject p = Feed.addPost(user, f);
            // Feed.forward is called once per share, so shares of 5 means five calls on the new
            // post.
            for (int i = 0; i < shares; i++) Feed.forward(user, p);
            return p;
        }
    }

    /** The user of this phone, signed up through the server's own login endpoints. */
    public static JsonObject user(String phone) {
        try {
            StubServer.start(0);
        } catch (java.io.IOException e) {
            // An IOException from starting the stub server is rethrown as an AssertionError, so
            // callers need no throws clause.
            throw new AssertionError(e);
        }
        // Only an unknown phone is signed up, by a captcha request and then a login with the code
        // the server issued.
        if (StubServer.store().userByPhone(phone) == null) {
            Flow.call("POST", "general/captcha/loginCaptchaCode", "phone=" + phone + "&type=1&msg_type=1");
            Flow.call("POST", "v1_0_0/login/userLogin", "login_type=1&phone=" + phone + "&code=" + StubServer.smsCode(phone));
        }
        return StubServer.store().userByPhone(phone);
    }

    /** A fresh token of the user of this phone, from the server's login endpoints. */
    public static String token(String phone) {
        // Even a known user logs in again, so the token is new; it is read from data.token in the
        // login response.
        user(phone);
        Flow.call("POST", "general/captcha/loginCaptchaCode", "phone=" + phone + "&type=1&msg_type=1");
        return Flow.call("POST", "v1_0_0/login/userLogin", "login_type=1&phone=" + phone + "&code=" + StubServer.smsCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
    }

    public static String enc(String s) {
        // Encodes values such as 杭州市 as UTF-8 percent escapes for request bodies built by hand.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Waits until the feed has no load under way (it passes over a tab's load asked meanwhile). */
    public static void settled(MainActivity main) {
        IndexFragment feed = null;
        // The last IndexFragment found is used; with none attached, index stays null and the read
        // below fails.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) feed = (IndexFragment) f;
        }
        IndexFragment index = feed;
        Flow.await(() -> {
            try {
                // mLoading is private, so it is read by reflection on every check; if the field is
                // missing, the test fails with an AssertionError.
                java.lang.reflect.Field loading = IndexFragment.class.getDeclaredField("mLoading");
                loading.setAccessible(true);
                return !loading.getBoolean(index);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A tap on the text as a person sees it: the nearest clickable view holding it gets the click. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + Flow.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        Flow.click(v);
    }

    /** A tap on the view with this id in the list row that shows the text. */
    public static void tapRow(View list, String text, int id) {
        View v = find(list, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + Flow.texts(list));
        while (v.getParent() != list) v = (View) v.getParent();
        Flow.click(v.findViewById(id));
    }

    public static View find(View root, String text) {
        // A view that is not visible is skipped along with its children, so only visible text can
        // match.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole trimmed text must match; the search is depth first and returns the first match
        // in child order.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A slow drag of the wheel by rows, as a person turns it. */
    public static void spin(View wheel, int rows) {
        // Measures and lays the wheel out 600 px wide at its natural height, so touch positions
        // have a size to refer to.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 600, wheel.getMeasuredHeight());
        // A row is taken as 2.5 times 16sp; at a scale of 1 that is 40 px, so a rows value of 2
        // drags 80 px.
        int row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics()) * 2.5f);
        long t = SystemClock.uptimeMillis();
        // The drag starts that far below the centre and ends at the centre, with the move at two
        // seconds and the release at four, keeping the gesture slow.
        float y = wheel.getMeasuredHeight() / 2f + row * rows;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 300, y - row * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 300, y - row * rows, 0));
        Flow.idle();
    }
}
