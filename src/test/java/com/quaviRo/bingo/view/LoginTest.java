/*
 * These tests check phone-code login, its refusals, and the manifest entry WeChat needs.
 * Flow.login runs the whole code login and returns MainActivity. The refusal test drives
 * LoginByPhoneActivity by hand, so it can check each step.
 */
package com.quaviRo.bingo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneCodeLoginReachesMainWithTheUsersPhoneFromTheServer() {
        MainActivity main = Flow.login("13800000001");
        TextView name = main.findViewById(R.id.tv_name);
        // The drawer shows the phone that the server returns for the user, once it has loaded.
        Flow.await(() -> "13800000001".contentEquals(name.getText()));
        assertTrue(main.findViewById(R.id.fl_main_container).isShown());
    }

    @Test
    public void emptyPhoneOrWrongCodeIsRefused() {
        LoginByPhoneActivity byPhone = Flow.start(LoginByPhoneActivity.class, new Intent());
        Flow.click(byPhone, R.id.tv_get_verification_code);
        // With no phone typed, tapping 获取验证码 is refused locally, so the toast is checked at once.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        Flow.requestCode(byPhone, "13800000002");
        // Picks a code unlike the issued one: 000000, or 111111 if the issued code happens to be
        // 000000.
        String wrong = "000000".equals(StubServer.smsCode("13800000002")) ? "111111" : "000000";
        ((EditText) byPhone.findViewById(R.id.edit_verification_code)).setText(wrong);
        Flow.click(byPhone, R.id.btn_login);
        // Waits until the login answer has replaced the 验证码已发送 toast from the code request.
        Flow.await(() -> !"验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity means the wrong code did not lead past login.
        assertNull(org.robolectric.Shadows.shadowOf(byPhone).peekNextStartedActivity());
    }

    /** WeChat answers a sign-in by starting the app's entry screen from its own process. */
    @Test
    public void weChatCanStartTheEntryScreenFromItsProcess() throws Exception {
        // getActivityInfo reads the manifest entry; exported has to be true for another process to
        // start the activity.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(new ComponentName(
                RuntimeEnvironment.getApplication(), com.pelvovio.bingo.wxapi.WXEntryActivity.class), 0).exported);
    }
}
