package com.quaviRo.bingo.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.ui.index.FeedTest;
import com.quaviRo.bingo.view.LoginByPhoneActivity;
import com.quaviRo.bingo.view.LoginByWXActivity;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import bingo.server.Ncov;
import bingo.server.Store;
import bingo.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartWithoutTokenReachesLogin() {
        LauncherActivity launcher = Flow.start(LauncherActivity.class, new Intent());
        LoginByWXActivity login = Flow.next(launcher, LoginByWXActivity.class);
        // Some text must be on the login screen, and no UMConfigure log line may contain the 初始化失败
        // message.
        assertTrue(Flow.texts(login.getWindow().getDecorView()).length() > 0);
        // Umeng's common finds its companion package
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMConfigure")) assertFalse(item.msg, item.msg.contains("初始化失败"));
    }

    /** A shared link to a demand post, opened without a token: login first, then the post. */
    @Test
    public void aDemandPostLinkOpensThePostAfterLogin() {
        // The post belongs to a different user from the one who logs in later; Ncov.add stores it
        // with info_type 5 and content as a nested object.
        JsonObject post, user = FeedTest.user("13090000131");
        synchronized (StubServer.store()) {
            JsonObject f = new JsonObject();
            f.addProperty("info_type", 5);
            f.addProperty("title", "求购护目镜-link");
            JsonObject content = new JsonObject();
            content.addProperty("content", "内容：求购护目镜-link");
            f.add("content", content);
            post = Ncov.add(user, f);
        }
        // The link carries type=2, the post's id as ri_id and its orders_code; with
        // CATEGORY_BROWSABLE, as a browser sends it, the package manager must resolve it to
        // LauncherActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bingo://open?type=2&ri_id=" + Store.str(post, "id")
                + "&orders_code=" + Store.str(post, "orders_code"))).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(LauncherActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        // With no token the launcher goes to the WeChat login first; after the phone login the
        // detail opens from the phone screen itself, so the link's target is not lost on the way.
        LauncherActivity launcher = Flow.start(LauncherActivity.class, link);
        LoginByWXActivity wx = Flow.next(launcher, LoginByWXActivity.class);
        Flow.click(wx, R.id.tv_phone_login);
        LoginByPhoneActivity byPhone = Flow.next(wx, LoginByPhoneActivity.class);
        // requestCode asks for an SMS code, which is then read from the server and typed in.
        Flow.requestCode(byPhone, "13090000031");
        ((EditText) byPhone.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode("13090000031"));
        Flow.click(byPhone, R.id.btn_login);
        DemandSupplyDetailActivity detail = Flow.next(byPhone, DemandSupplyDetailActivity.class);
        Flow.await(() -> Flow.texts(detail.getWindow().getDecorView()).contains("内容：求购护目镜-link"));
    }
}
