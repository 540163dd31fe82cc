/*
 * Robolectric tests that drive voucher publishing end to end against a stub server. Each test logs
 * in through Flow, writes merchant status and balance straight into the StubServer store, and
 * opens the form from the main screen's publish popup. It then fills the form, taps publish and
 * follows the pay dialog, toasts and the next screen. At the end it checks the last stored voucher
 * row and the user's balance. The helpers that touch the store lock on the store object itself, so
 * a read of the table or a user row and the edit that follows stay together.
 */
package com.quaviRo.bingo.view.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PublishTicketTest {

    @Test
    public void merchantPublishesAVoucherAndPaysItFromTheBalance() throws Exception {
        MainActivity main = Flow.login("13110000001");
        verifiedMerchant("13110000001", "小面馆");
        Flow.paidRecharge("13110000001", "500");
        PublishTicketActivity publish = openForm(main);
        // The price of 5 times 10 copies is the 50.00 that the pay dialog must show before the
        // test pays.
        fill(publish, "满50减5", "5", "10");

        Flow.click(publish, R.id.btn_publish);
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof com.quaviRo.bingo.ui.global.pop.PayDialog3
                && "50.00".contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText()));
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        // Paying closes the form, and the form is expected to have asked for MyPublishActivity on
        // its way out.
        Flow.await(() -> publish.isFinishing());
        assertTrue(started(publish, MyPublishActivity.class));

        JsonObject v = last("vouchers");
        assertEquals("满50减5", Store.str(v, "title"));
        // A paid voucher is stored with status "2", and the balance drops from 500 to 450.00.
        assertEquals("2", Store.str(v, "status"));
        assertEquals("450.00", Store.str(StubServer.store().userByPhone("13110000001"), "money"));
    }

    @Test
    public void aShortBalanceLeavesTheVoucherUnpaid() throws Exception {
        MainActivity main = Flow.login("13110000002");
        verifiedMerchant("13110000002", "小书店");
        // A balance of 20 is below the 100.00 this voucher costs (10 times 10), so the balance
        // payment cannot go through.
        Flow.paidRecharge("13110000002", "20");
        PublishTicketActivity publish = openForm(main);
        fill(publish, "满100减10", "10", "10");

        Flow.click(publish, R.id.btn_publish);
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof com.quaviRo.bingo.ui.global.pop.PayDialog3
                && "100.00".contentEquals(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText()));
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        Flow.await(() -> "微信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The voucher stays at status "1" and the balance is untouched at 20.00, because the
        // payment never happened.
        assertEquals("1", Store.str(last("vouchers"), "status"));
        assertEquals("20.00", Store.str(StubServer.store().userByPhone("13110000002"), "money"));

        // closing the payment leads to my vouchers, where the unpaid one shows no redemption code
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close));
        MyPublishActivity mine = Flow.next(publish, MyPublishActivity.class);
        Flow.await(() -> Flow.texts(mine.getWindow().getDecorView()).contains("待付款"));
        // The unpaid row already has a code in the store, but the list must not show it.
        assertFalse(Flow.texts(mine.getWindow().getDecorView()).contains(Store.str(last("vouchers"), "code")));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        MainActivity main = Flow.login("13110000003");
        PublishTicketActivity publish = openForm(main);
        pickCategory(publish);
        // The category is picked so that the empty title is the only thing wrong; the toast is
        // asserted straight after the click, without waiting.
        Flow.click(publish, R.id.btn_publish);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Whether the app asked to start cls (other screens may have asked for theirs meanwhile). */
    private static boolean started(Activity from, Class<?> cls) {
        // getNextStartedActivity removes each intent it returns. The loop consumes non-matching
        // intents and stops at the first match, so intents queued after that match stay for later
        // calls.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Implicit intents have no component, so they are skipped rather than dereferenced.
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The platform approved the user's business verification (its review has no app screen). */
    static void verifiedMerchant(String phone, String company) {
        // Same lock as in last, so the user lookup and both property writes happen as one step on
        // the store.
        synchronized (StubServer.store()) {
            JsonObject u = StubServer.store().userByPhone(phone);
            u.addProperty("bus_auth", 2);
            u.addProperty("company", company);
        }
    }

    static JsonObject last(String table) {
        synchronized (StubServer.store()) {
            java.util.List<JsonObject> rows = StubServer.store().table(table);
            // The newest row is the last in the table; on an empty table get(-1) throws
            // IndexOutOfBoundsException.
            return rows.get(rows.size() - 1);
        }
    }

    private static PublishTicketActivity openForm(MainActivity main) {
        Flow.click(main, R.id.iv_publish);
        // The publish button opens a popup rather than an activity, so its menu is reached through
        // the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Flow.click(popup.getContentView().findViewById(R.id.tv_publish_ticket));
        PublishTicketActivity publish = Flow.next(main, PublishTicketActivity.class);
        Flow.await(() -> true);
        return publish;
    }

    private static void pickCategory(PublishTicketActivity publish) {
        Flow.click(publish, R.id.tv_adv_type);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirms the picker with whatever it selects at first, without choosing an entry.
        Flow.click(picker.getContentView().findViewById(R.id.tv_sure));
    }

    /** Fills the form as a user does: category, texts, one photo, today's dates, use time 00:00-23:59. */
    private static void fill(PublishTicketActivity publish, String title, String price, String count) throws Exception {
        pickCategory(publish);
        ((EditText) publish.findViewById(R.id.edit_adv_title)).setText(title);
        ((EditText) publish.findViewById(R.id.edit_ticket_value)).setText(price);
        ((EditText) publish.findViewById(R.id.edit_use_condition)).setText("50");
        ((EditText) publish.findViewById(R.id.edit_publish_count)).setText(count);
        ((EditText) publish.findViewById(R.id.edit_limit_count)).setText("1");
        ((EditText) publish.findViewById(R.id.edit_shop_address)).setText("幸福路88号一楼");
        ((EditText) publish.findViewById(R.id.edit_contact)).setText("王老板");
        ((EditText) publish.findViewById(R.id.edit_contact_phone)).setText("13110009999");
        for (int id : new int[]{R.id.tv_publish_start_time, R.id.tv_publish_finish_time}) {
            Flow.click(publish, id);
            // Each date dialog is confirmed as it opens, with no date changed.
            Flow.click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        for (int id : new int[]{R.id.tv_use_start_time, R.id.tv_use_finish_time}) {
            Flow.click(publish, id);
            Dialog wheel = ShadowDialog.getLatestDialog();
            ((com.quaviRo.bingo.common.picker.SinglePickUtil) wheel).selectItemByPosition(id == R.id.tv_use_start_time ? 0 : 24);
            Flow.click(wheel.findViewById(R.id.tv_sure));
        }
        GridView grid = publish.findViewById(R.id.gridview_upload_publish_image_list);
        // Clicking the first grid cell starts the image picker for a result; idle lets that start
        // run.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Flow.idle();
        // Keeps the picker's request intent so the result can be delivered back to the same
        // request.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picker start is also queued as a plain started activity; this drops that entry so
        // later scans of started activities do not see it.
        shadowOf(publish).getNextStartedActivity();
        // A real 40 by 40 PNG is written to the cache dir so the returned Uri points to a readable
        // image file.
        File photo = new File(publish.getCacheDir(), "shop.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3333);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(photo));
        // Hands back the selection the way Matisse returns it, a list of Uris under its result
        // extra.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris));
        // The grid's adapter count reaching 2 shows that the photo was taken into the form.
        Flow.await(() -> grid.getAdapter().getCount() == 2);
    }
}
