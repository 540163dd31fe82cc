/*
 * Follows the privacy link on the login screen to the web screen, then checks the title extra and
 * checks that the page's HTML contains the expected policy sentence.
 */
package com.quaviRo.bingo.ui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.view.LoginByWXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void privacyPolicyFromTheLoginScreenShowsTheServersText() {
        LoginByWXActivity wx = Flow.start(LoginByWXActivity.class, new Intent());
        Flow.click(wx, R.id.tv_privacy);
        // Waits until a started intent names a component, so the next line has a screen class to
        // match.
        Flow.await(() -> shadowOf(wx).peekNextStartedActivity() != null
                && shadowOf(wx).peekNextStartedActivity().getComponent() != null);
        WebActivity web = Flow.next(wx, WebActivity.class);
        assertEquals("隐私保护政策", web.getIntent().getStringExtra("EXTRA_TITLE"));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) Flow.findIn(web.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL();
        // The page may be loaded with a base URL or as plain data, and the shadow records each
        // separately; if the first is null, the other is read.
        String shown = page != null ? page.data : shadowOf((WebView) Flow.findIn(web.getWindow().getDecorView(), WebView.class)).getLastLoadData().data;
        assertTrue(shown, shown.contains("我们只在提供服务所需的范围内收集和使用您的信息"));
    }
}
