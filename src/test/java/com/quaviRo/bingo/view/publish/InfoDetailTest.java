/*
 * Tests the post detail screen: the reading countdown and its credit, collecting, reporting with
 * an SMS code, the share ranking, the image viewer and publishing before the post has loaded.
 * Results are checked in the stub server's tables, with rows counting matching entries under the
 * store lock. countdownOver, open, intent and rows are shared with other tests, which start the
 * detail the same way the feed does.
 */
package com.quaviRo.bingo.view.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.view.TipOff.TipOffActivity;
import com.quaviRo.bingo.view.sharetop.ShareTopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class InfoDetailTest {

    @Test
    public void readACollectAndReportAPostFromTheFeed() {
        JsonObject post = FeedTest.post("13070000121", "失物招领-i7detail", "1111", 0);
        MainActivity main = Flow.login("13070000021");
        InfoDetailActivity detail = open(main, "失物招领-i7detail");
        View screen = detail.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(screen).contains("内容：失物招领-i7detail"));
        // the reading countdown runs; its end credits the reader
        assertTrue(detail.findViewById(R.id.ll_count_down).isShown());
        countdownOver(detail);
        // One receives row for this post is the reader's credit.
        Flow.await(() -> rows("receives", "ri_id", Store.str(post, "id")) == 1);

        Flow.click(detail, R.id.iv_collect);
        // Collecting raises collect_num on the stored post to "1" and adds one collects row.
        Flow.await(() -> "1".equals(Store.str(post, "collect_num")));
        assertEquals(1, rows("collects", "r_id", Store.str(post, "id")));

        Flow.click(detail, R.id.tv_tip_off);
        TipOffActivity tip = Flow.next(detail, TipOffActivity.class);
        ((EditText) tip.findViewById(R.id.edit_real_name)).setText("张三");
        ((EditText) tip.findViewById(R.id.edit_tip_context)).setText("这条信息是虚假的，请核实处理");
        // the code is sent once the button counts down
        TextView getCode = tip.findViewById(R.id.tv_get_verification_code);
        String before = getCode.getText().toString();
        Flow.click(tip, R.id.tv_get_verification_code);
        // The button's text changes once its countdown starts, which shows that the code was
        // requested; only then can StubServer.smsCode return it.
        Flow.await(() -> !before.contentEquals(getCode.getText()));
        ((EditText) tip.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode("13070000021"));
        Flow.click(tip, R.id.btn_commit_tip);
        Flow.await(tip::isFinishing);
        // A successful report closes the screen and stores one tipoffs row for the post.
        assertEquals(1, rows("tipoffs", "ri_id", Store.str(post, "id")));

        // credited once: the next visit has no countdown
        InfoDetailActivity again = Flow.start(InfoDetailActivity.class, intent(InfoDetailActivity.class, post));
        // The second visit hides the countdown because the reader was already credited, and the
        // receives count stays at 1.
        Flow.await(() -> !again.findViewById(R.id.ll_count_down).isShown());
        assertEquals(1, rows("receives", "ri_id", Store.str(post, "id")));
    }

    @Test
    public void ownPostsAndWrongCodesAreNotReported() {
        Flow.login("13070000022");
        JsonObject own = FeedTest.post("13070000022", "我的信息-i7detail", "1111", 0);
        JsonObject other = FeedTest.post("13070000122", "别人的信息-i7detail", "1111", 0);
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent(InfoDetailActivity.class, own));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：我的信息-i7detail"));
        // the author is shown no 举报 (the app hides it for is_author 1), so its refusing toast is not reached
        assertFalse(detail.findViewById(R.id.tv_tip_off).isShown());

        // The report screen is opened directly with the other user's post id, so the wrong-code
        // path is reached without the detail.
        TipOffActivity tip = Flow.start(TipOffActivity.class, new Intent().putExtra("ri_id", Store.str(other, "id")));
        ((EditText) tip.findViewById(R.id.edit_real_name)).setText("张三");
        ((EditText) tip.findViewById(R.id.edit_tip_context)).setText("这条信息是虚假的，请核实处理");
        ((EditText) tip.findViewById(R.id.edit_verification_code)).setText("000000");
        Flow.click(tip, R.id.btn_commit_tip);
        Flow.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code stores no report.
        assertEquals(0, rows("tipoffs", "ri_id", Store.str(other, "id")));
    }

    @Test
    public void shareRankingListsSharersByShares() {
        JsonObject post = FeedTest.post("13070000123", "转发排行-i7detail", "1111", 0);
        // Both ids form the query of a share, and optforward counts one share per call.
        String ri = "ri_id=" + Store.str(post, "id") + "&orders_code=" + Store.str(post, "orders_code");
        String second = FeedTest.token("13070000124"), first = FeedTest.token("13070000125");
        Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + second + "&" + ri);
        // One user shares once and the other twice, so the one ending 0125 must rank above the one
        // ending 0124.
        for (int i = 0; i < 2; i++) Flow.call("GET", "v1_0_0/publicpage/optforward", "token=" + first + "&" + ri);

        Flow.login("13070000023");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent(InfoDetailActivity.class, post));
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：转发排行-i7detail"));
        Flow.click(detail, R.id.linear_share_top);
        ShareTopActivity top = Flow.next(detail, ShareTopActivity.class);
        View screen = top.getWindow().getDecorView();
        Flow.await(() -> Flow.texts(screen).contains("用户0124"));
        String texts = Flow.texts(screen);
        // The higher-ranked name appears earlier in the collected texts, which are printed on
        // failure.
        assertTrue(texts, texts.indexOf("用户0125") < texts.indexOf("用户0124"));
    }

    @Test
    public void postImagesOpenInTheViewer() {
        JsonObject post = FeedTest.post("13070000126", "图片信息-i7detail", "1111", 0);
        synchronized (StubServer.store()) {
            // Two comma-separated image URLs must make two grid cells.
            post.addProperty("img", StubServer.baseUrl() + "files/splash_ad.png," + StubServer.baseUrl() + "files/splash_ad.png");
        }
        Flow.login("13070000024");
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent(InfoDetailActivity.class, post));
        ViewGroup grid = detail.findViewById(R.id.gridview_info_image_list);
        Flow.await(() -> grid.getChildCount() == 2);
        // Tapping the second cell must open the viewer at image 2 of 2.
        Flow.click(grid.getChildAt(1));
        ShowImageActivity viewer = Flow.next(detail, ShowImageActivity.class);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());
    }

    /** The viewer, made again as on a turn of the screen, still shows its image page, and a tap on it goes back. */
    @Test
    public void theViewerSurvivesATurnOfTheScreen() {
        String image = StubServer.baseUrl() + "files/splash_ad.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra(ShowImageActivity.EXTRA_IMAGES, new ArrayList<>(List.of(image, image)));
        // setup takes the viewer through create, start and resume, and recreate then rebuilds it
        // as a configuration change does.
        ActivityController<ShowImageActivity> viewer = Robolectric.buildActivity(ShowImageActivity.class, intent).setup();
        viewer.recreate();
        Flow.idle();
        View shown = Flow.findIn(viewer.get().findViewById(R.id.pvp_images), PhotoView.class);
        Flow.click(shown);
        // The tap on the rebuilt page's photo must finish the viewer.
        assertTrue(viewer.get().isFinishing());
    }

    /** 我要发布 tapped while the post is still loading asks the user to wait, and the screen stays. */
    @Test
    public void publishTappedBeforeThePostLoadsAsksToWait() {
        JsonObject post = FeedTest.post("13070000127", "慢加载-i7detail", "1111", 0);
        Flow.login("13070000025");
        // The start, the click and both checks must stay inside the lock; outside it the post
        // could load and the tap would no longer be early.
        synchronized (StubServer.store()) { // a slow answer: the post has not come yet
            InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, intent(InfoDetailActivity.class, post));
            Flow.click(detail, R.id.ll_to_publish);
            assertTrue(ShadowToast.showedToast("数据未加载"));
            assertFalse(detail.isFinishing());
        }
    }

    /** Time passes on a post's detail until its reading countdown is over (sharing waits for it). */
    public static void countdownOver(InfoDetailActivity detail) {
        CountdownTextView count = detail.findViewById(R.id.tv_count_down);
        Flow.await(() -> {
            // Each poll moves the main looper's clock on by a minute, so the countdown's timers
            // fire without real waiting, until isProcessing turns false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            return !count.isProcessing();
        });
    }

    /** Taps the post in the 推荐 feed and starts the detail it asks for. */
    static InfoDetailActivity open(MainActivity main, String title) {
        FeedTest.tap(main.findViewById(R.id.qts_types), "推荐");
        View list = main.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains(title));
        // Taps the row's ll_item_layout, which is the part that opens the detail.
        FeedTest.tapRow(list, title, R.id.ll_item_layout);
        return Flow.next(main, InfoDetailActivity.class);
    }

    /** The intent the feed's row builds for a post. */
    static Intent intent(Class<?> cls, JsonObject post) {
        // Puts the post's orders_code and id, as ri_id, from the stored post into the intent's
        // extras.
        return new Intent().putExtra("orders_code", Store.str(post, "orders_code")).putExtra("ri_id", Store.str(post, "id"));
    }

    static int rows(String table, String key, String value) {
        synchronized (StubServer.store()) {
            int n = 0;
            // Counts rows whose field under key, read as a string, equals value; value must not be
            // null.
            for (JsonObject o : StubServer.store().table(table)) if (value.equals(Store.str(o, key))) n++;
            return n;
        }
    }
}
