package com.quaviRo.bingo.ui.launcher;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaviRo.bingo.Flow;
import com.quaviRo.bingo.view.LoginByWXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartWithoutTokenReachesLogin() {
        LauncherActivity launcher = Flow.start(LauncherActivity.class, new Intent());
        LoginByWXActivity login = Flow.next(launcher, LoginByWXActivity.class);
        assertTrue(Flow.texts(login.getWindow().getDecorView()).length() > 0);
    }
}
