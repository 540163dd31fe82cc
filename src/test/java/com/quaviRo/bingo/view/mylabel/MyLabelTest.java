/*
 * Drives the label screen that follows a first login, checking what it shows against the user
 * stored by the stub server. The first test picks one label, finishes, and steps through the
 * five-step guide to the main screen. The second test checks the dialog shown when no label is
 * chosen, and then the five-label limit. Each test logs in with its own phone number, so the users
 * they create in the store do not overlap.
 */
package com.quaviRo.bingo.view.mylabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.launcher.NaviActivity;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyLabelTest {

    /** A new user is sent to the labels after login, chooses one, then walks the first-run guide. */
    @Test
    public void newUserChoosesALabelAndSeesTheGuide() {
        MainActivity main = Flow.login("13150000001");
        // The app starts the label screen only after login has answered, so the test waits for a
        // pending start before asking Flow.next for it.
        Flow.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyLabelActivity labels = Flow.next(main, MyLabelActivity.class);
        QMUIFloatLayout all = labels.findViewById(R.id.floatlayout_all_label);
        QMUIFloatLayout selected = labels.findViewById(R.id.floatlayout_selected_label);
        Flow.await(() -> all.getChildCount() > 0);
        // The first label's text is read before the click, so the selected layout can be checked
        // for that same name whatever the server lists first.
        String name = ((TextView) all.getChildAt(0)).getText().toString();
        Flow.click(all.getChildAt(0));
        Flow.await(() -> selected.getChildCount() == 1);
        assertTrue(Flow.texts(selected).contains(name));
        // The choice must also reach the server: the stored user's labels array holds exactly one
        // entry after one click.
        assertEquals(1, StubServer.store().userByPhone("13150000001").getAsJsonArray("labels").size());

        Flow.click(labels, R.id.btn_label_over);
        NaviActivity navi = Flow.next(labels, NaviActivity.class);
        // one button at a time, and a picture of its own at each step
        int[] steps = {R.id.btn_image_one, R.id.btn_image_two, R.id.btn_image_three, R.id.btn_image_four, R.id.btn_to_start};
        ImageView image = navi.findViewById(R.id.iv_navi_images);
        Set<Drawable.ConstantState> pictures = new HashSet<>();
        for (int step : steps) {
            // At each step only the matching button is shown; at the second step, for example,
            // btn_image_two is visible and the other four are not.
            for (int id : steps) assertEquals(id == step, navi.findViewById(id).isShown());
            assertTrue(image.isShown() && image.getBackground() != null);
            // Equal ConstantState objects mean the same drawable source, so the set counts
            // distinct pictures; a size of five means no step reuses another step's image.
            pictures.add(image.getBackground().getConstantState());
            Flow.click(navi, step);
        }
        assertEquals(5, pictures.size());
        // The last click is on btn_to_start, which must lead on to MainActivity.
        Flow.next(navi, MainActivity.class);
    }

    /** Finishing with no label asks to choose one; the server refuses more labels than its limit. */
    @Test
    public void finishingWithoutALabelIsStoppedAndTheLimitHolds() {
        MainActivity main = Flow.login("13150000002");
        Flow.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyLabelActivity labels = Flow.next(main, MyLabelActivity.class);
        QMUIFloatLayout all = labels.findViewById(R.id.floatlayout_all_label);
        QMUIFloatLayout selected = labels.findViewById(R.id.floatlayout_selected_label);
        Flow.await(() -> all.getChildCount() > 0);
        Flow.click(labels, R.id.btn_label_over);
        // getLatestDialog gives the most recently made dialog, so it is read right after the
        // click, before anything else can open one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Flow.texts(dialog.getWindow().getDecorView()).contains("请至少选择一个标签"));
        dialog.dismiss();

        TextView limit = labels.findViewById(R.id.tv_user_label_num_limit);
        assertEquals("1-5个", limit.getText().toString());
        // Six clicks on whatever is first in the full list at that moment: the first five must
        // each add one selected chip, and the sixth goes past the "1-5" limit and must be refused
        // with a toast.
        for (int i = 0; i < 6; i++) {
            // The count is read again each round, both to compare against the count just before
            // this click and because the lambda needs an effectively final local.
            int before = selected.getChildCount();
            Flow.click(all.getChildAt(0));
            if (i < 5) Flow.await(() -> selected.getChildCount() == before + 1);
            else Flow.await(() -> "最多选择5个标签".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        }
        // The refused sixth click leaves the selection at five.
        assertEquals(5, selected.getChildCount());
    }
}
