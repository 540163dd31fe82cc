/*
 * Checks that a push's type decides which screen opens, both when MainActivity is launched with a
 * PushExtraEntity in its intent and when a notification tap arrives as a broadcast while the app
 * runs. push builds the launcher intent for one type. open empties the queue of started intents,
 * starts MainActivity, walks the queue until an intent names the expected class, and then starts
 * that screen. The broadcast test empties the same queue before sending, so the intent it reads
 * afterwards is the one the tap started.
 */
package com.quaviRo.bingo.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.entity.PushExtraEntity;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.message.MessageHomeActivity;
import com.quaviRo.bingo.view.message.AnnouncementMessageActivity;
import com.quaviRo.bingo.view.withdraw2.MyPurseActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushHandedOnByTheLauncherOpensTheScreenItsTypeNames() {
        // Each test uses its own phone, so each gets its own user.
        Flow.login("13140000021");
        MessageHomeActivity home = open(MessageHomeActivity.class, push("6"));
        // Only the message home is checked for content; for types 7 and 3, the assertion inside
        // open is the only check.
        Flow.await(() -> home.findViewById(R.id.ll_notice).isShown());
        open(MyPurseActivity2.class, push("7"));
        open(AnnouncementMessageActivity.class, push("3"));
    }

    @Test
    public void aTappedNotificationWhileTheAppRunsOpensItsScreen() {
        Flow.login("13140000022");
        Intent tapped = new Intent(JPushMessageReceiver.ACTION);
        tapped.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        tapped.putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_OPENED);
        // On this path the extras travel as a JSON string with a type field, not as the
        // PushExtraEntity the launcher path carries.
        tapped.putExtra(JPushMessageReceiver.EXTRA_EXTRAS, "{\"type\":\"6\",\"from_client\":\"\"}");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        RuntimeEnvironment.getApplication().sendBroadcast(tapped);
        Flow.idle();
        // Without the drain above, an activity started during login would be read here instead of
        // the one the tap started.
        assertEquals(MessageHomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** MainActivity as the launcher starts it with a push's extras. */
    private static Intent push(String type) {
        PushExtraEntity extra = new PushExtraEntity();
        extra.setType(type);
        // Only the type is set; every other PushExtraEntity field keeps its default.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.PUSH_EXTRA, extra);
    }

    /** Starts MainActivity with the push, then the screen the push asked for, which must be cls. */
    private static <T extends Activity> T open(Class<T> cls, Intent main) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Flow.start(MainActivity.class, main);
        // MainActivity may first send a new user on to his labels
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Intents for other classes are consumed and skipped; if the queue runs out first, next is
        // null and the assertion names the missing screen.
        while (next != null && !cls.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(cls.getSimpleName() + " not started", next);
        // The screen is started from the intent MainActivity built, so it receives the extras
        // MainActivity passed.
        return Flow.start(cls, next);
    }
}
