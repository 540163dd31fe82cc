/*
 * Tests three parts of the post detail screen: calling the post's contact, the advert banner with
 * its web view, and sharing to moments without WeChat. Each test seeds a post with FeedTest.post,
 * changes its stored JSON under the store lock, logs a user in and starts the detail through open.
 * open waits for the post's content line, so the clicks that follow act on a loaded post. click
 * and byTag find share-sheet items by their view tag.
 */
package com.quaviRo.bingo.view.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.common.x5.X5WebView;
import com.quaviRo.bingo.ui.index.FeedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bingo.server.Store;
import bingo.server.StubServer;

/** The post detail's contact, WeChat share and advert page (X5); reading, collecting, reporting: InfoDetailTest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class InfoDetailMoreTest {

    @Test
    public void callThePublisherOfAPost() {
        JsonObject post = FeedTest.post("13210000111", "家电维修-i18call", "1111", 0);
        synchronized (StubServer.store()) {
            // A separate contact phone, so the dialog and the dial intent are checked against the
            // contact number rather than the publisher's.
            post.addProperty("contact_phone", "13210000199");
        }
        Flow.login("13210000011");
        InfoDetailActivity detail = open(post);
        Flow.click(detail, R.id.btn_consult);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Flow.texts(dialog).contains("13210000199"));
        Flow.click(dialog.findViewById(R.id.tv_positive));
        // Confirming must start an ACTION_CALL intent with a tel: URI for the contact number.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13210000199", call.getDataString());
    }

    @Test
    public void advertBannerTapCountsAHitAndOpensTheStoreInTheWebView() {
        JsonObject post = FeedTest.post("13210000112", "新店开张-i18ad", "1111", 0);
        String store = StubServer.baseUrl() + "files/store-i18ad.html";
        synchronized (StubServer.store()) {
            JsonObject ad = new JsonObject();
            ad.addProperty("title", "进店看看");
            ad.addProperty("store_link", store);
            JsonArray img = new JsonArray();
            img.add(StubServer.baseUrl() + "files/splash_ad.png");
            ad.add("img", img);
            post.add("release_ad", ad);
            // These fields give the post an advert with one image, a title and a store link.
            post.addProperty("is_ad", 2);
        }
        Flow.login("13210000012");
        InfoDetailActivity detail = open(post);
        ViewGroup banner = detail.findViewById(R.id.banner_ad);
        // Banner images are added after the banner is shown, so the wait asks for an ImageView
        // inside it.
        Flow.await(() -> banner.isShown() && Flow.findIn(banner, ImageView.class) != null);
        assertTrue(Flow.texts(detail.findViewById(R.id.ll_ad_content)).contains("进店看看"));
        Flow.click(Flow.findIn(banner, ImageView.class));
        X5WebView web = detail.findViewById(R.id.wv_ad_content);
        // the layout shows the web view from the start; the app loads the store once the hit is answered
        Flow.await(() -> web.getUrl() != null);
        // A single tap counts a single hit on the stored post.
        assertEquals("1", Store.str(post, "ad_hit"));
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(store, web.getUrl());
    }

    @Test
    public void sharingToMomentsWithoutWeChatSaysItIsNotSupported() {
        JsonObject post = FeedTest.post("13210000113", "二手自行车-i18share", "1111", 0);
        Flow.login("13210000013");
        InfoDetailActivity detail = open(post);
        InfoDetailTest.countdownOver(detail);
        Flow.click(detail, R.id.rl_share);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The item tagged 0 is the one whose tap must give the moments toast asserted below.
        click(sheet, 0);
        assertEquals("不支持分享至朋友圈", ShadowToast.getTextOfLatestToast());
    }

    private static InfoDetailActivity open(JsonObject post) {
        InfoDetailActivity detail = Flow.start(InfoDetailActivity.class, InfoDetailTest.intent(InfoDetailActivity.class, post));
        String content = "内容：" + Store.str(post, "title");
        // The 内容： line with the title marks the post as loaded.
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains(content));
        return detail;
    }

    /** A tap on the share sheet's item of this tag (its share target). */
    private static void click(View root, Object tag) {
        View v = byTag(root, tag);
        // Fails with the tag named instead of clicking null.
        if (v == null) throw new AssertionError("no item " + tag);
        Flow.click(v);
    }

    private static View byTag(View root, Object tag) {
        // Depth-first search in child order that returns the first match; tag.equals is used, so
        // an Integer 0 matches only tags equal to Integer 0.
        if (tag.equals(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byTag(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }
}
