/*
 * Tests editing my own profile from my personal page: nickname changes with their review step,
 * avatar upload through the image picker, and sex and company from the info editor. Also shared
 * helpers for other tests. login() consumes the label screen that a new user is sent to first.
 * myPage() waits until the page's server answer is held in a field, read by reflection through
 * loaded(). positive() confirms dialogs. pick() and image() supply a picked file to any screen
 * that opens the picker for a result.
 */
package com.quaviRo.bingo.view.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.mine.ChangeAvatarActivity;
import com.quaviRo.bingo.view.AlterNicknameActivity;
import com.quaviRo.bingo.view.EditMyInfomationActivity;
import com.quaviRo.bingo.view.mylabel.MyLabelActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import bingo.server.Profile;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Nickname (after review), avatar and personal info edited from my own page. */
    @Test
    public void editMyNicknameAvatarAndInfo() throws Exception {
        MainActivity main = login("13150000011");
        PersonalPageNewActivity page = myPage(main);
        JsonObject me = StubServer.store().userByPhone("13150000011");

        Flow.click(page, R.id.tv_nickname);
        AlterNicknameActivity nickname = Flow.next(page, AlterNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.edit_nickname)).setText("小明");
        Flow.click(nickname, R.id.btn_commit_nickname);
        positive(ShadowDialog.getLatestDialog());
        // nickname_status becoming "1" shows that the server got the change and holds it for
        // review.
        Flow.await(() -> "1".equals(Store.str(me, "nickname_status")));
        // Approving it here is what lets the reopened page at the end show the new nickname.
        Profile.reviewNickname(Store.str(me, "id"), true);

        Flow.click(page, R.id.iv_avatar);
        ChangeAvatarActivity avatar = Flow.next(page, ChangeAvatarActivity.class);
        Flow.click(avatar, R.id.core_toolbar_menu_id);
        // The toolbar menu has opened the picker for a result, and pick answers it with a fresh
        // image.
        pick(avatar, image());
        Flow.await(avatar::isFinishing);
        // The uploaded avatar is stored under the stub server's files/ path.
        assertTrue(Store.str(me, "avatar").startsWith(StubServer.baseUrl() + "files/"));

        Flow.click(page, R.id.core_toolbar_menu_id);
        EditMyInfomationActivity info = Flow.next(page, EditMyInfomationActivity.class);
        Flow.click(info, R.id.tv_sex);
        // The sex wheel dialog's confirm keeps its first entry, which the assertion below expects
        // to be 男.
        Flow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)); // the wheel's first entry
        ((EditText) info.findViewById(R.id.edit_company)).setText("星光商行");
        Flow.click(info, R.id.core_toolbar_menu_id);
        // Saving from the toolbar finishes the editor once the server has accepted the change.
        Flow.await(info::isFinishing);
        assertEquals("男", Store.str(me, "sex"));
        assertEquals("星光商行", Store.str(me, "company"));

        // A fresh page instance loads the profile anew, so it shows the approved nickname, not an
        // old copy.
        PersonalPageNewActivity again = Flow.start(PersonalPageNewActivity.class,
                new Intent().putExtra(PersonalPageNewActivity.EXTRA_UID, Store.str(me, "id")));
        Flow.await(() -> "小明".contentEquals(((TextView) again.findViewById(R.id.tv_nickname)).getText()));
    }

    /** A nickname waiting for review can't be changed again; an empty one is not sent. */
    @Test
    public void nicknameRulesHold() {
        MainActivity main = login("13150000012");
        PersonalPageNewActivity page = myPage(main);
        Flow.click(page, R.id.tv_nickname);
        AlterNicknameActivity nickname = Flow.next(page, AlterNicknameActivity.class);
        ((EditText) nickname.findViewById(R.id.edit_nickname)).setText("");
        Flow.click(nickname, R.id.btn_commit_nickname);
        assertEquals("请输入修改内容", ShadowToast.getTextOfLatestToast());

        ((EditText) nickname.findViewById(R.id.edit_nickname)).setText("阿强");
        Flow.click(nickname, R.id.btn_commit_nickname);
        positive(ShadowDialog.getLatestDialog());
        JsonObject me = StubServer.store().userByPhone("13150000012");
        // The wait needs both the stored status and the dialog telling the user to wait for
        // review.
        Flow.await(() -> "1".equals(Store.str(me, "nickname_status"))
                && Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请等待审核"));
        // Dismissing it lets the next confirmation dialog be the latest one that positive()
        // clicks.
        ShadowDialog.getLatestDialog().dismiss();
        Flow.click(nickname, R.id.btn_commit_nickname);
        positive(ShadowDialog.getLatestDialog());
        // A second change while one waits for review is refused with a toast, and the stored
        // nickname stays unchanged.
        Flow.await(() -> "昵称审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals("阿强", Store.str(me, "nickname"));
    }

    public static MainActivity login(String phone) {
        // A user without labels is sent to the label screen right after login.
        MainActivity main = Flow.login(phone);
        // a user without labels is sent to choose them first (MyLabelTest)
        Flow.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes that launch from the queue, unlike
        // peekNextStartedActivity, so later Flow.next calls see the launches after it.
        assertEquals(MyLabelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    /** The drawer's avatar opens my own page. */
    public static PersonalPageNewActivity myPage(MainActivity main) {
        // The drawer's avatar opens my page, so this needs the MainActivity returned by login.
        Flow.drawer(main, R.id.qmui_iv_avatar);
        PersonalPageNewActivity page = Flow.next(main, PersonalPageNewActivity.class);
        // ll_me_verified is shown only on one's own page, and a set mUserBean means the server's
        // answer has arrived.
        Flow.await(() -> page.findViewById(R.id.ll_me_verified).isShown()
                && ((TextView) page.findViewById(R.id.tv_nickname)).getText().length() > 0 && loaded(page, "mUserBean"));
        return page;
    }

    /** Whether the screen's answer from the server has arrived (its taps do nothing before). */
    static boolean loaded(Object screen, String field) {
        try {
            // getDeclaredField searches only the screen's own class, not its superclasses; a
            // missing field fails as AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void positive(Dialog dialog) {
        // tv_positive is the confirming button in the app's dialogs.
        Flow.click(dialog.findViewById(R.id.tv_positive));
    }

    /** The user picks this file in the picker the activity opened. */
    public static void pick(Activity activity, File file) {
        // The request intent is read with peek before the picker is taken, so that it can be
        // matched with the result afterwards.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // The picked path goes into the system property named by MatisseActivity.PICKED_PROPERTY
        // before Flow.next brings the picker up.
        System.setProperty(MatisseActivity.PICKED_PROPERTY, file.getAbsolutePath());
        MatisseActivity picker = Flow.next(activity, MatisseActivity.class);
        // The picker's result code and intent are handed back as the answer to the original
        // request, then the main looper is drained.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Flow.idle();
    }

    public static File image() throws Exception {
        File f = File.createTempFile("pick", ".png");
        // A 40 by 30 RGB PNG in a temp file, enough to pass as a picked photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
