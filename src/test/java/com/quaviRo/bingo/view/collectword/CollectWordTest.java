/*
 * These tests walk through the word-card activity: draws earned by missions, card records,
 * composing a full set, and converting it to a prize sent to an address. The published helper
 * meets the 发布信息 mission by inserting a posts row. The counts seen here show one free draw plus
 * one per post: one post gives 2 draws, three give 4. The open helper reaches the page through the
 * ＋ popup on the main screen and waits for the draw count. The draw helper taps and waits for the
 * count to reach a given value. Store checks filter by the user's id from uid, because the tables
 * hold rows for every test user.
 */
package com.quaviRo.bingo.view.collectword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.view.collectword.page.CollectWordPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Store;
import bingo.server.StubServer;

/** Job 51: collect word cards by doing missions, see card records, convert a full set to a prize, see my prizes. */
@RunWith(RobolectricTestRunner.class)
public class CollectWordTest {

    @Test
    public void collectCardsByDoingMissions() {
        MainActivity main = Flow.login("13160000021");
        published("13160000021");
        CollectMissionActivity missions = Flow.start(CollectMissionActivity.class, new Intent());
        // The mission list counts the one post as 1 of at most 3 a day.
        Flow.await(() -> Flow.texts(missions.getWindow().getDecorView()).contains("每天最多3次(1/3)"));

        CollectWordPageActivity page = open(main);
        assertEquals("2", text(page, R.id.tv_get_card)); // one free draw, one the mission gave
        // Two draws take the count from 2 to 1 and then to 0.
        draw(page, "1");
        draw(page, "0");
        // Each draw stores one card_records row for the user, so there are two.
        assertEquals(2, StubServer.store().table("card_records").stream()
                .filter(r -> uid("13160000021").equals(Store.str(r, "uid"))).count());
        Flow.click(page, R.id.tv_get_card);
        // With no draws left, the tap is refused with the toast that points to missions.
        Flow.await(() -> "抽卡次数已用完，完成任务可增加抽卡机会".equals(ShadowToast.getTextOfLatestToast()));

        // the records of the cards I got, as the mission list's 卡片记录 opens them
        CardRecordActivity records = Flow.start(CardRecordActivity.class,
                new Intent().putExtra(CardRecordActivity.EXTRA_MISSION_ID, "1"));
        Flow.click(records, R.id.tv_get_card);
        // Splitting the screen text on 领取了【 gives one more piece than there are records, so a
        // length of 3 means two records are shown.
        Flow.await(() -> Flow.texts(records.getWindow().getDecorView()).split("领取了【").length == 3);
    }

    @Test
    public void convertAFullSetToAPrize() {
        MainActivity main = Flow.login("13160000022");
        // Three posts plus the free draw make four draws, counted down 3, 2, 1, 0.
        for (int i = 0; i < 3; i++) published("13160000022");
        CollectWordPageActivity page = open(main);
        for (String left : new String[]{"3", "2", "1", "0"}) draw(page, left);
        // one of each of the four cards: a full set to compose
        Flow.await(() -> page.findViewById(R.id.frameLayout_compose_card).getVisibility() == View.VISIBLE);
        Flow.click(page.findViewById(R.id.frameLayout_compose_card));
        // Composing uses up the set and makes 1 card group.
        Flow.await(() -> "1".equals(text(page, R.id.tv_card_groups)));

        RecyclerView prizes = page.findViewById(R.id.recyclerview_prize);
        // Waits until the prize list has items before reading its first row.
        Flow.await(() -> prizes.getChildCount() > 0);
        assertTrue(Flow.texts(prizes.getChildAt(0)).contains("宾狗保温杯"));
        // The first prize's btn_groups opens the conversion screen for that prize.
        Flow.click(prizes.getChildAt(0).findViewById(R.id.btn_groups));
        ConversionActivity conversion = Flow.next(page, ConversionActivity.class);
        Flow.await(() -> "宾狗保温杯".equals(text(conversion, R.id.tv_prize_name)));
        fill(conversion);
        Flow.click(conversion, R.id.tv_pay_card);
        // After the server accepts the conversion, the screen starts MyPrizeActivity, so the test
        // waits for a started activity.
        Flow.await(() -> shadowOf(conversion).peekNextStartedActivity() != null);
        MyPrizeActivity mine = Flow.next(conversion, MyPrizeActivity.class);
        Flow.await(() -> Flow.texts(mine.getWindow().getDecorView()).contains("宾狗保温杯"));
        // A new prize is listed as 未发货 together with the detail address typed by the fill helper.
        assertTrue(Flow.texts(mine.getWindow().getDecorView()).contains("未发货"));
        assertTrue(Flow.texts(mine.getWindow().getDecorView()).contains("幸福路8号"));
    }

    @Test
    public void conversionNeedsAnAddressAndAComposedSet() {
        Flow.login("13160000023");
        Intent intent = new Intent().putExtra(ConversionActivity.EXTRA_ID, "88").putExtra(ConversionActivity.EXTRA_GWPID, "57");
        // The conversion screen is started directly with extras, for a user who has composed no
        // set.
        ConversionActivity conversion = Flow.start(ConversionActivity.class, intent);
        Flow.click(conversion, R.id.tv_pay_card);
        // Empty receiver fields are refused locally, so the toast is checked at once.
        assertEquals("收件人信息请输入完整", ShadowToast.getTextOfLatestToast());
        fill(conversion);
        Flow.click(conversion, R.id.tv_pay_card);
        // With the address filled, the server refuses because the user has no composed card group.
        Flow.await(() -> "字卡组数不足，需合成1组字卡".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves no word_prizes row for this user.
        assertEquals(0, StubServer.store().table("word_prizes").stream()
                .filter(p -> uid("13160000023").equals(Store.str(p, "uid"))).count());
    }

    /** Main → ＋ → the activity entry. */
    private static CollectWordPageActivity open(MainActivity main) {
        Flow.click(main, R.id.iv_publish);
        // The ＋ tap shows a PopupWindow, which the application's Robolectric shadow returns as the
        // latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.click(popup.getContentView().findViewById(R.id.tv_publish_activity));
        CollectWordPageActivity page = Flow.next(main, CollectWordPageActivity.class);
        // tv_get_card holds only digits once the draw count has loaded.
        Flow.await(() -> text(page, R.id.tv_get_card).matches("\\d+"));
        return page;
    }

    /** 抽卡, then waits until the page shows the draws left. */
    private static void draw(CollectWordPageActivity page, String left) {
        Flow.click(page, R.id.tv_get_card);
        // The draw is done when the page shows the expected number of draws left.
        Flow.await(() -> left.equals(text(page, R.id.tv_get_card)));
    }

    /**
     * The fill helper fills every receiver field on the conversion screen; the detail address is
     * looked for later on the my-prizes screen.
     */
    private static void fill(ConversionActivity conversion) {
        ((EditText) conversion.findViewById(R.id.edit_receiver_name)).setText("李四");
        ((EditText) conversion.findViewById(R.id.edit_phone)).setText("13160000099");
        ((EditText) conversion.findViewById(R.id.edit_receive_address)).setText("浙江省杭州市西湖区");
        ((EditText) conversion.findViewById(R.id.edit_detail_address)).setText("幸福路8号");
    }

    private static String text(android.app.Activity a, int id) {
        // The text helper reads a TextView's text as a String, for equals and matches.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String uid(String phone) {
        // The uid helper returns the id that other tables store as uid or u_id.
        return Store.str(StubServer.store().userByPhone(phone), "id");
    }

    /**
     * The user published a post today (the mission 发布信息): the test adds the row that the
     * publishing endpoints make to table "posts".
     */
    private static void published(String phone) {
        // The row is built and added under the store's lock, like the other store changes in these
        // tests; nextId gives it a fresh id and Store.now() dates it.
        synchronized (StubServer.store()) {
            JsonObject p = new JsonObject();
            p.addProperty("id", StubServer.store().nextId());
            p.addProperty("u_id", uid(phone));
            p.addProperty("title", "二手书转让");
            p.addProperty("ctime", Store.now());
            StubServer.store().table("posts").add(p);
        }
    }
}
