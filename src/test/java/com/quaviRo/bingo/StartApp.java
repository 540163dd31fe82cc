/*
 * Runs the app once under Robolectric with native graphics on a 360x720dp screen. It walks from
 * launch through the phone-code login to the home page and then its drawer. Each step goes through
 * Flow, which also reads the code the server sent.
 */
package com.quaviRo.bingo;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelvovio.bingo.R;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.launcher.LauncherActivity;
import com.quaviRo.bingo.view.LoginByPhoneActivity;
import com.quaviRo.bingo.view.LoginByWXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bingo.server.StubServer;

/**
 * The start command (see README): the host's part only. With the server stand-in running, starts
 * the real App and LauncherActivity, follows the app's own routing, types the phone number given
 * as -Dbingo.phone and the code the server sent, and for each screen reached saves a PNG under
 * target/screens/ and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    /**
     * Counts the screenshots so their files sort in the order they were taken.
     */
    private int mShot;

    @Test
    public void start() throws IOException {
        // Used when no phone is given on the command line.
        String phone = System.getProperty("bingo.phone", "13800138000");
        LauncherActivity launcher = Flow.start(LauncherActivity.class, new Intent());
        show(launcher, "launcher");
        LoginByWXActivity wx = Flow.next(launcher, LoginByWXActivity.class);
        show(wx, "login");
        Flow.click(wx, R.id.tv_phone_login);
        LoginByPhoneActivity byPhone = Flow.next(wx, LoginByPhoneActivity.class);
        // Also passes the slide check and waits until the server has sent a new code.
        Flow.requestCode(byPhone, phone);
        ((EditText) byPhone.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode(phone));
        show(byPhone, "login-by-phone");
        Flow.click(byPhone, R.id.btn_login);
        MainActivity main = Flow.next(byPhone, MainActivity.class);
        // Lets the main looper run one slice so the home page's pending work lands before the
        // shot.
        Flow.await(() -> true);
        show(main, "main");
        ((DrawerLayout) main.findViewById(R.id.dl_drawer)).openDrawer(main.findViewById(R.id.fl_left_container), false);
        Flow.await(() -> true);
        show(main, "main-drawer");
    }

    private void show(Activity activity, String name) throws IOException {
        Flow.idle();
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a window not yet laid out still gets a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The five shots come out as 01-launcher.png through 05-main-drawer.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++mShot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + activity.getClass().getSimpleName() + " -> " + file);
        System.out.print(Flow.texts(decor));
    }
}
