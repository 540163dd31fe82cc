package com.quaviRo.bingo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvovio.bingo.R;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.launcher.LauncherActivity;
import com.quaviRo.bingo.view.LoginByPhoneActivity;
import com.quaviRo.bingo.view.LoginByWXActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import bingo.server.Pay;
import bingo.server.StubServer;

/**
 * Drives the app as its Android host would: starts the server stand-in (before HttpHelper reads
 * its address), starts activities the app asks for, lets the main looper run while the app waits
 * on the server.
 */
public final class Flow {

    static {
        try {
            StubServer.start(0);
            // Retrofit answers on the main thread on a device (a Dalvik VM); this JVM is one too.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Flow() {
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The user allows what the app asks for (location, storage, phone state).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the activity of the expected class that {@code from} asks for (waiting for the app's
     * answer from the server if need be), as the host would; what it asked for before that (e.g.
     * the label screen a new user is sent to) is passed over.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] found = new Intent[1];
        try {
            await(() -> {
                for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                    if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                    }
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no " + expected.getSimpleName());
        }
        return start(expected, found[0]);
    }

    /**
     * Runs the main looper until the condition holds (server answers arrive on other threads); the
     * app's clock moves on as time passes, so its countdowns and delays run too.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in by phone code through the app's own screens, from a first start to MainActivity. */
    public static MainActivity login(String phone) {
        LauncherActivity launcher = start(LauncherActivity.class, new Intent());
        LoginByWXActivity wx = next(launcher, LoginByWXActivity.class);
        click(wx, R.id.tv_phone_login);
        LoginByPhoneActivity byPhone = next(wx, LoginByPhoneActivity.class);
        requestCode(byPhone, phone);
        ((EditText) byPhone.findViewById(R.id.edit_verification_code)).setText(StubServer.smsCode(phone));
        click(byPhone, R.id.btn_login);
        MainActivity main = next(byPhone, MainActivity.class);
        await(() -> true);
        return main;
    }

    /** Types the phone, asks for a code and passes the slide check; waits until the server sent it. */
    public static void requestCode(LoginByPhoneActivity byPhone, String phone) {
        String before = StubServer.smsCode(phone);
        ((EditText) byPhone.findViewById(R.id.edit_phone)).setText(phone);
        click(byPhone, R.id.tv_get_verification_code);
        swipe((SeekBar) findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class));
        await(() -> StubServer.smsCode(phone) != null && !StubServer.smsCode(phone).equals(before));
    }

    /** A person's drag of the slider from its start to its right end. */
    public static void swipe(SeekBar bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 60);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 1, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 599, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 599, 30, 0));
        idle();
    }

    /** A tap on the view with the given id; the main looper then runs, as after a real tap. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        click(view);
    }

    /** A tap on the view, which a person can make only on a view shown; the main looper then runs, as after a real tap. */
    public static void click(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + (view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId())));
        }
        // a person's taps are apart in time: ButterKnife's guard against double taps is open again
        // (a test that ended right after a tap may have left it shut)
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** A tap on an entry of the drawer (我的), which a person first opens by the avatar of the home screen. */
    public static void drawer(MainActivity main, int id) {
        if (!main.findViewById(id).isShown()) {
            click(main, R.id.iv_mine);
            // the drawer slides in over the frames the screen draws
            View decor = main.getWindow().getDecorView();
            Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            await(() -> {
                decor.draw(frame);
                return main.findViewById(id).isShown();
            });
        }
        click(main, id);
    }

    public static View findIn(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findIn(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A recharge that WeChat Pay took: the billing stand-in answers unpaid, so only a test marks one
     * paid, here, by adding the amount to the user's balance.
     */
    public static void paidRecharge(String phone, String amount) {
        synchronized (StubServer.store()) {
            Pay.move(StubServer.store().userByPhone(phone), Pay.money(amount), "充值", null);
        }
    }

    /**
     * A call to the server stand-in as another client makes it: GET with the form as its query,
     * else a form POST; the answer's envelope.
     */
    public static JsonObject call(String method, String path, String form) {
        try {
            boolean get = "GET".equals(method);
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "api/" + path
                    + (get && form != null ? "?" + form : "")).openConnection();
            c.setRequestMethod(method);
            c.setReadTimeout(15000);
            if (!get && form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        ShadowLooper shadow = shadowOf(Looper.getMainLooper());
        shadow.idle();
    }

    /** The texts a person sees on the screen, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
