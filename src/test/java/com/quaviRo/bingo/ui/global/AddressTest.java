package com.quaviRo.bingo.ui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.view.mylabel.MyLabelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import bingo.geo.ShadowLocationClient;
import bingo.geo.ShadowPoiSearch;
import bingo.server.Store;
import bingo.server.StubServer;

/**
 * Set my location: the city title opens the address picker, which lists places around my fix;
 * the one I pick becomes my city on the home page and on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp", shadows = {ShadowLocationClient.class, ShadowPoiSearch.class})
public class AddressTest {

    @Test
    public void pickAPlaceAndItBecomesMyCityThenRelocateToMyFix() {
        MainActivity main = login("13240000001");
        AddressPickerActivity picker = openPicker(main);
        View list = picker.findViewById(R.id.core_list_view_id);
        Flow.await(() -> Flow.texts(list).contains("长安区"));
        assertEquals("当前城市:杭州市", ((TextView) picker.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) picker.findViewById(R.id.et_keyword)).setText("滨江");
        Flow.await(() -> !Flow.texts(list).contains("长安区") && Flow.texts(list).contains("滨江区"));
        FeedTest.tap(list, "滨江区");
        returnTo(main, picker);
        Flow.await(() -> "滨江区".equals(Store.str(me("13240000001"), "district")));
        assertEquals("杭州市", Store.str(me("13240000001"), "city"));
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.core_toolbar_title_id)).getText().toString());

        // "重新定位" returns where the phone is (West Lake district)
        AddressPickerActivity again = openPicker(main);
        Flow.click(again, R.id.tv_relocation);
        Flow.await(again::isFinishing);
        returnTo(main, again);
        Flow.await(() -> "西湖区".equals(Store.str(me("13240000001"), "district")));
    }

    /** A keyword nothing matches says so. */
    @Test
    public void aPlaceNothingMatchesFindsNothing() {
        MainActivity main = login("13240000002");
        AddressPickerActivity picker = openPicker(main);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("不存在的地方");
        Flow.await(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Flow.texts(picker.findViewById(R.id.core_list_view_id)).trim());
    }

    /** Logs in; a new user is first sent to choose labels, which this one leaves unchosen (back). */
    private static MainActivity login(String phone) {
        MainActivity main = Flow.login(phone);
        shadowOf(main).receiveResult(new Intent(main, MyLabelActivity.class), Activity.RESULT_CANCELED, null);
        Flow.idle();
        return main;
    }

    private static AddressPickerActivity openPicker(MainActivity main) {
        Flow.click(main, R.id.core_toolbar_title_id);
        return Flow.next(main, AddressPickerActivity.class);
    }

    /** Hands the picker's result to the home page that asked for it, as the host does. */
    private static void returnTo(MainActivity main, AddressPickerActivity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, AddressPickerActivity.class), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        Flow.idle();
    }

    private static JsonObject me(String phone) {
        return StubServer.store().userByPhone(phone);
    }
}
