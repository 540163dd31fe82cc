/*
 * These tests drive the settings screens of a logged-in user and check the results in StubServer's
 * store as well as on screen. Each test uses its own phone number, so each one works on its own
 * user row. The settings helper logs in and opens SetUpActivity, and each later screen is taken
 * with Flow.next from the activity that started it. Verification codes are read back with
 * StubServer.smsCode. A phone may already hold a code from logging in, so the tests remember that
 * code and wait until a new one is issued before typing it. The version test changes a shared list
 * under the store's lock and puts the list back in a finally block.
 */
package com.quaviRo.bingo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.view.feedback.FeedBackActivity;
import com.quaviRo.bingo.view.usercenter.ProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Settings → account and safety: a password set with the code sent, then a new phone. */
    @Test
    public void changePasswordAndPhoneWithTheCodesSent() {
        // The settings helper logs in through ProfileTest.login and opens 设置 from the drawer.
        SetUpActivity setUp = settings("13150000031");
        // The user row is fetched once, before anything changes; the checks on password and phone
        // at the end read this same object.
        JsonObject me = StubServer.store().userByPhone("13150000031");
        Flow.click(setUp, R.id.tv_safe_account);
        SafeAccountActivity safe = Flow.next(setUp, SafeAccountActivity.class);
        // Waits until the account page has loaded the phone from the server; getText returns a
        // CharSequence, so contentEquals is used instead of equals.
        Flow.await(() -> "13150000031".contentEquals(((TextView) safe.findViewById(R.id.tv_phone)).getText()));
        // A user who only logged in by code has no password yet, so the page shows 未设置 and not
        // 已设置.
        assertTrue(Flow.texts(safe.getWindow().getDecorView()).contains("未设置"));
        assertFalse(Flow.texts(safe.getWindow().getDecorView()).contains("已设置"));

        Flow.click(safe, R.id.tv_alter_password);
        AlterPasswordActivity password = Flow.next(safe, AlterPasswordActivity.class);
        // This is the code issued at login; the wait two lines down ends only once tapping 获取验证码
        // has issued a different code, so the typed code is the fresh one.
        String login = StubServer.smsCode("13150000031");
        Flow.click(password, R.id.tv_get_verification_code);
        Flow.await(() -> !login.equals(StubServer.smsCode("13150000031")));
        ((EditText) password.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode("13150000031"));
        ((EditText) password.findViewById(R.id.edit_new_password)).setText("abc12345");
        Flow.click(password, R.id.btn_confirm);
        // The screen finishes only after the server has accepted the code and the password.
        Flow.await(password::isFinishing);
        // The store keeps the SHA-256 of the password, not the plain text.
        assertEquals(Store.sha256("abc12345"), Store.str(me, "password"));

        // Changing the phone takes two screens: AlterPhoneActivity1 proves the current number with
        // a code, and AlterPhoneActivity2 binds the new one.
        Flow.click(safe, R.id.tv_alter_phone);
        AlterPhoneActivity1 oldPhone = Flow.next(safe, AlterPhoneActivity1.class);
        String before = StubServer.smsCode("13150000031");
        Flow.click(oldPhone, R.id.tv_get_verification_code);
        Flow.await(() -> !before.equals(StubServer.smsCode("13150000031")));
        ((EditText) oldPhone.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode("13150000031"));
        Flow.click(oldPhone, R.id.btn_bind);
        // The second screen is started only after the server answers the bind, so the test waits
        // for a started activity before calling Flow.next.
        Flow.await(() -> org.robolectric.Shadows.shadowOf(oldPhone).peekNextStartedActivity() != null);
        AlterPhoneActivity2 newPhone = Flow.next(oldPhone, AlterPhoneActivity2.class);
        ((EditText) newPhone.findViewById(R.id.edit_new_phone)).setText("13150000039");
        Flow.click(newPhone, R.id.tv_get_verification_code);
        // The new number has no code until this request, so waiting for any non-null code is
        // enough.
        Flow.await(() -> StubServer.smsCode("13150000039") != null);
        ((EditText) newPhone.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode("13150000039"));
        Flow.click(newPhone, R.id.btn_bind);
        Flow.await(newPhone::isFinishing);
        // The phone on the same user row now holds the new number.
        assertEquals("13150000039", Store.str(me, "phone"));
    }

    /** A wrong code changes no password; an empty one is not sent. */
    @Test
    public void wrongOrEmptyCodeIsRefused() {
        SetUpActivity setUp = settings("13150000032");
        Flow.click(setUp, R.id.tv_safe_account);
        SafeAccountActivity safe = Flow.next(setUp, SafeAccountActivity.class);
        Flow.await(() -> "13150000032".contentEquals(((TextView) safe.findViewById(R.id.tv_phone)).getText()));
        Flow.click(safe, R.id.tv_alter_password);
        AlterPasswordActivity password = Flow.next(safe, AlterPasswordActivity.class);
        ((EditText) password.findViewById(R.id.edit_new_password)).setText("abc12345");
        Flow.click(password, R.id.btn_confirm);
        // With the code field empty, the screen refuses on its own without a request, so the toast
        // is checked at once.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.edit_verification_code)).setText("000000");
        Flow.click(password, R.id.btn_confirm);
        // A code that does not match is refused by the server, so this toast arrives later and has
        // to be awaited.
        Flow.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());
        // The screen stays open and the password field of the user row is still null.
        assertEquals(null, Store.str(StubServer.store().userByPhone("13150000032"), "password"));
    }

    /** Settings → log out (confirmed) ends the session on the server and opens login. */
    @Test
    public void logOut() {
        SetUpActivity setUp = settings("13150000033");
        Flow.click(setUp, R.id.tv_exit);
        // Tapping 退出 shows a confirmation dialog; ProfileTest.positive presses its positive
        // button.
        ProfileTest.positive(ShadowDialog.getLatestDialog());
        Flow.await(() -> org.robolectric.Shadows.shadowOf(setUp).peekNextStartedActivity() != null);
        Flow.next(setUp, LoginByWXActivity.class);
        String id = Store.str(StubServer.store().userByPhone("13150000033"), "id");
        // tokens holds user ids as values, so no value equal to this id means none of the user's
        // sessions is left.
        assertFalse(StubServer.store().tokens.containsValue(id));
    }

    /** Settings → the version: a newer served version is offered, though the start already checked. */
    @Test
    public void theVersionTapOffersANewerServedVersion() {
        SetUpActivity setUp = settings("13150000035");
        // The first tap asks for the version while the list holds only the served current version.
        Flow.click(setUp, R.id.tv_version);
        long answered = System.currentTimeMillis() + 1000; // the stand-in on loopback answers in ms
        Flow.await(() -> System.currentTimeMillis() > answered);
        // A copy of the first served version gets a higher version_code, 50, and the name
        // 1.0.2.50.
        com.google.gson.JsonArray versions = StubServer.store().list("versions");
        JsonObject served = versions.get(0).getAsJsonObject();
        JsonObject newer = served.deepCopy();
        newer.addProperty("version_code", "50");
        newer.addProperty("version_name", "1.0.2.50");
        synchronized (StubServer.store()) {
            versions.add(newer); // released beside the served one
        }
        try {
            // The second tap has to offer the added version, even though a check already ran at
            // start and on the first tap.
            Flow.click(setUp, R.id.tv_version);
            // Waits for a dialog that is showing and names 1.0.2.50.
            Flow.await(() -> ShadowDialog.getLatestDialog().isShowing()
                    && Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 1.0.2.50"));
            // the served current version, asked for first, is the installed one: it was not offered
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> Flow.texts(d.getWindow().getDecorView()).contains("1.0.2.49")));
        } finally {
            // Removing the copy in finally restores the version list even when an assertion fails.
            synchronized (StubServer.store()) {
                versions.remove(newer);
            }
        }
    }

    /** Feedback with a picture; too short a text is not sent. */
    @Test
    public void sendFeedbackWithAPicture() throws Exception {
        MainActivity main = ProfileTest.login("13150000034");
        Flow.drawer(main, R.id.ll_feedback);
        FeedBackActivity feedback = Flow.next(main, FeedBackActivity.class);
        EditText text = feedback.findViewById(R.id.feedback_edit);
        text.setText("太短了");
        Flow.click(feedback, R.id.commit_feedback_btn);
        // 太短了 is 3 characters, under the 10-character minimum the toast names, so nothing is sent
        // and the toast is checked at once.
        assertEquals("反馈内容不能少于10个字", ShadowToast.getTextOfLatestToast());

        GridView grid = feedback.findViewById(R.id.upload_feedback_image_list_gridview);
        // The last cell of the grid is the add-picture cell; clicking position count − 1 opens the
        // picker.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // Flow.idle lets the click's work run before ProfileTest.pick answers the picker with an
        // image.
        Flow.idle();
        ProfileTest.pick(feedback, ProfileTest.image());
        // The add cell plus one picture make 2 cells, so a count of 2 means the picture was added.
        Flow.await(() -> grid.getAdapter().getCount() == 2);
        text.setText("地图页面打开有点慢，希望改进一下");
        Flow.click(feedback, R.id.commit_feedback_btn);
        Flow.await(feedback::isFinishing);
        List<JsonObject> rows = StubServer.store().table("feedbacks");
        // The newest row of feedbacks is the one just sent.
        JsonObject last = rows.get(rows.size() - 1);
        assertEquals("地图页面打开有点慢，希望改进一下", Store.str(last, "content"));
        // imgs holds a URL under the server's files/ path, which shows the picture was uploaded
        // and linked to the feedback.
        assertTrue(Store.str(last, "imgs").startsWith(StubServer.baseUrl() + "files/"));
    }

    /** Logs in and opens 设置 from the drawer. */
    private static SetUpActivity settings(String phone) {
        MainActivity main = ProfileTest.login(phone);
        Flow.drawer(main, R.id.ll_settings);
        return Flow.next(main, SetUpActivity.class);
    }
}
