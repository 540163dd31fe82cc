/*
 * Drives the home map fragment by hand under Robolectric. Each test seeds red-packet posts or
 * vouchers in the server's store, logs in, and finds the MapFragment nested in IndexFragment. It
 * then calls onMapLoaded and onCameraChangeFinish itself, waits for markers, and taps one through
 * onMarkerClick to reach the selection dialog and a detail screen. Markers are read back from the
 * fragment's private marker cache, counting visible ones only. Store rows are edited under the
 * store's monitor because the app's requests reach the server while the test runs.
 */
package com.quaviRo.bingo.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.pop.SelectedInformationDialog;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bingo.server.StubServer;
import bingo.server.Voucher;

/**
 * The home screen's map. AMap's renderer draws nothing here and so never calls back: the test is
 * that renderer, telling the map fragment (the listener the app gave the map) that the map loaded,
 * that the camera stopped where the user dragged it, and which marker the user tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MapTest {

    @Test
    public void redPacketPostsOfTheCityShownShowOnTheMapAndOpen() {
        // A red-packet post at the West Lake point, in the city the camera will show: the post the
        // test expects as a marker.
        redPacket(FeedTest.post("13210000101", "西湖红包-i18map", "1111", 0), "30.2580", "120.1350");
        // The same kind of post, whose province and city are then set to Beijing, so it must stay
        // off a map centred on Hangzhou.
        JsonObject far = redPacket(FeedTest.post("13210000101", "北京红包-i18map", "1111", 0), "39.9150", "116.4040");
        // Rows from FeedTest.post live in the server's store, so edits to them happen under the
        // store's lock while the server may be reading them.
        synchronized (StubServer.store()) {
            far.addProperty("province", "北京市");
            far.addProperty("city", "北京市");
        }
        // A plain post close to the same spot gets coordinates but no bounty_status, so being near
        // is not enough to get a marker.
        JsonObject plain = FeedTest.post("13210000101", "无红包-i18map", "1111", 0);
        synchronized (StubServer.store()) {
            plain.addProperty("latitude", "30.2590");
            plain.addProperty("longitude", "120.1310");
        }
        MainActivity main = Flow.login("13210000001");
        MapFragment map = map(main);

        // The callbacks come in the renderer's order: the map reports it has loaded before the
        // camera reports where it stopped, at zoom 18.
        map.onMapLoaded();
        // the user dragged the map to the West Lake, Hangzhou
        map.onCameraChangeFinish(new CameraPosition(new LatLng(30.2595, 120.1302), 18f, 0f, 0f));
        // one answer adds all its markers at once
        Flow.await(() -> !markers(map).isEmpty());
        // Every shown marker carries an Information as its object; none may be the Beijing post or
        // the post without a red packet.
        for (Marker m : markers(map)) {
            String title = ((Information) m.getObject()).getTitle();
            assertTrue(title, !title.contains("北京红包") && !title.contains("无红包"));
        }
        Marker marker = marker(map, "西湖红包-i18map");
        // The stored strings "30.2580" and "120.1350" come back as the doubles 30.258 and 120.135
        // in the marker's position.
        assertEquals(new LatLng(30.258, 120.135), marker.getPosition());

        // The tap opens a SelectedInformationDialog whose list rv_selected_one fills later, so the
        // row's text is awaited before it is tapped.
        map.onMarkerClick(marker);
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof SelectedInformationDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        View list = popup.findViewById(R.id.rv_selected_one);
        Flow.await(() -> Flow.texts(list).contains("西湖红包-i18map"));
        FeedTest.tapRow(list, "西湖红包-i18map", R.id.ll_item_layout);
        // Tapping the row's ll_item_layout starts InfoDetailActivity, whose body must show the
        // post's content.
        InfoDetailActivity detail = Flow.next(main, InfoDetailActivity.class);
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：西湖红包-i18map"));
    }

    @Test
    public void theMarkerOfAPostTakenDownMeanwhileOpensNothing() {
        // The post's marker is shown first and the post is only then flagged deleted, so the tap
        // hits a marker whose post is gone on the server.
        JsonObject post = redPacket(FeedTest.post("13210000104", "已下架红包-i18map", "1111", 0), "30.2580", "120.1350");
        MainActivity main = Flow.login("13210000003");
        MapFragment map = map(main);
        map.onMapLoaded();
        map.onCameraChangeFinish(new CameraPosition(new LatLng(30.2595, 120.1302), 18f, 0f, 0f));
        Flow.await(() -> marker(map, "已下架红包-i18map") != null);
        synchronized (StubServer.store()) {
            post.addProperty("is_del", "1");
        }
        map.onMarkerClick(marker(map, "已下架红包-i18map"));
        // The tap must end in the 信息不存在 toast, and the selection dialog must not open.
        Flow.await(() -> "信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectedInformationDialog);
    }

    @Test
    public void couponTabShowsVouchersOnTheMapInsteadOfPosts() {
        // A red-packet post and a voucher sit near the lake; the post's marker shows on the
        // default tab before the switch.
        redPacket(FeedTest.post("13210000102", "红包信息-i18coupon", "1111", 0), "30.2580", "120.1350");
        String vId = voucher("13210000103", "西湖满30减3-i18coupon", "30.2570,120.1330");
        MainActivity main = Flow.login("13210000002");
        MapFragment map = map(main);
        map.onMapLoaded();
        map.onCameraChangeFinish(new CameraPosition(new LatLng(30.2595, 120.1302), 18f, 0f, 0f));
        Flow.await(() -> !markers(map).isEmpty());
        // The tab is switched only after the post markers are in and the main screen has settled,
        // so the check below concerns the voucher layer.
        FeedTest.settled(main);

        // After 领券, exactly one visible marker must remain, at the voucher's "30.2570,120.1330",
        // which becomes 30.257, 120.133.
        FeedTest.tap(main.findViewById(R.id.qts_types), "领券");
        Flow.await(() -> markers(map).size() == 1 && new LatLng(30.257, 120.133).equals(markers(map).get(0).getPosition()));
        map.onMarkerClick(markers(map).get(0));
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof SelectedInformationDialog);
        View list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selected_one);
        Flow.await(() -> Flow.texts(list).contains("西湖满30减3-i18coupon"));
        FeedTest.tapRow(list, "西湖满30减3-i18coupon", R.id.ll_item_layout);
        // A voucher row opens TicketScanDetailActivity instead of the post detail, and its v_id
        // extra must be the id voucher returned.
        TicketScanDetailActivity ticket = Flow.next(main, TicketScanDetailActivity.class);
        assertEquals(vId, ticket.getIntent().getStringExtra("v_id"));
    }

    /** A running voucher of a verified merchant at this "lat,lng": published, paid and passed by the review over HTTP. */
    static String voucher(String merchant, String title, String coordinate) {
        String t = FeedTest.token(merchant);
        synchronized (StubServer.store()) { // the platform approved the business verification
            FeedTest.user(merchant).addProperty("bus_auth", 2);
            // The company is "店" plus the phone from index 7: for "13210000103" that gives
            // "店0103".
            FeedTest.user(merchant).addProperty("company", "店" + merchant.substring(7));
        }
        // Tops up the merchant's balance with 1000 so the publish order below can be paid with
        // pay_type=1.
        Flow.paidRecharge(merchant, "1000");
        // Start and end dates are both today and the use window is 00:00 to 23:59, so the voucher
        // runs on the day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The publish answer's data is an order code; selectPay then settles it from the balance
        // topped up above.
        String order = Flow.call("POST", "v1_0_1/voucher/publish", "token=" + t + "&title=" + FeedTest.enc(title)
                + "&price=3&conditon=30&daily_issue=5&start_time=" + today + "&end_time=" + today
                + "&use_start_setion=00:00&use_end_setion=23:59&province=" + FeedTest.enc("浙江省") + "&city=" + FeedTest.enc("杭州市")
                + "&district=" + FeedTest.enc("西湖区") + "&contacts=" + FeedTest.enc("李") + "&phone=" + merchant
                + "&address=" + FeedTest.enc("北山街1号") + "&cat_id=21&img=" + FeedTest.enc(StubServer.baseUrl() + "files/a.png")
                + "&coordinate=" + coordinate + "&receive_limit=1&type=1&singlestore_coupon_exceed=3&unreceive_coupon_day=7")
                .get("data").getAsString();
        Flow.call("GET", "v1_0_1/publicpage/selectPay", "token=" + t + "&pay_type=1&source=1&orders_code=" + order);
        synchronized (StubServer.store()) {
            // The voucher just published is taken as the last row of the vouchers table;
            // Voucher.review with true passes it, and its id is returned.
            List<JsonObject> vouchers = StubServer.store().table("vouchers");
            String vId = bingo.server.Store.str(vouchers.get(vouchers.size() - 1), "id");
            Voucher.review(vId, true, null);
            return vId;
        }
    }

    /** A red-packet post at this point, as publishing one with a reward stores it. */
    static JsonObject redPacket(JsonObject post, String latitude, String longitude) {
        // bounty_status "1" marks the post as carrying a reward; coordinates are stored as
        // strings. The same object is returned so callers can edit it further.
        synchronized (StubServer.store()) {
            post.addProperty("bounty_status", "1");
            post.addProperty("latitude", latitude);
            post.addProperty("longitude", longitude);
        }
        return post;
    }

    /**
     * Looks one level deep: IndexFragment among the activity's fragments, then MapFragment among
     * its children; if none is found the test fails with "no map".
     */
    static MapFragment map(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof MapFragment) return (MapFragment) c;
                }
            }
        }
        throw new AssertionError("no map");
    }

    /** The shown marker of the post of this title, or null. */
    static Marker marker(MapFragment map, String title) {
        // Returns the first match; every marker's object is cast to Information, so a marker
        // holding any other object would throw.
        for (Marker m : markers(map)) if (title.equals(((Information) m.getObject()).getTitle())) return m;
        return null;
    }

    /** The markers the app put on the map (the ones a tap of the renderer may hit). */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(MapFragment map) {
        try {
            // Reads the private mCachedMarker (String keys, each value a set of markers) by
            // reflection, flattens its sets and keeps only visible markers, so hidden ones are not
            // counted. The order follows the map's iteration, and a renamed field fails as an
            // AssertionError.
            java.lang.reflect.Field f = MapFragment.class.getDeclaredField("mCachedMarker");
            f.setAccessible(true);
            List<Marker> out = new ArrayList<>();
            for (Set<Marker> set : ((Map<String, Set<Marker>>) f.get(map)).values()) {
                for (Marker m : set) if (m.isVisible()) out.add(m);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
