package com.jaldador.uno;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.base.config.AppConfig;
import com.bumptech.glide.Glide;
import com.jaldador.uno.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;
import wiki.doaw.yrm.R;

/**
 * Runs the app against the server stand-in on the port that the build reserved.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new AppServer(URI.create(AppConfig.BASE_URL).getPort());
        }
    }

    /**
     * ARouter and Glide keep the first test's Application in static fields; each test starts them
     * on its own, as the app does once a process.
     */
    @Before
    public void startRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Glide.tearDown();
        ((MyApplication) RuntimeEnvironment.getApplication()).initRouter();
    }

    /**
     * Runs what the test left queued, such as ButterKnife's re-enabling of taps after a tap.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run what the network threads hand it until done holds.
     */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives requests that may be under way half a second to land.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor("half a second", () -> System.currentTimeMillis() > end);
    }

    /**
     * Taps view as a user does, one tap after the other.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the app on this device as its launcher does and waits for the tabs.
     */
    public static MainActivity start(String deviceId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor("the tabs", () -> activity.tabs.getTabCount() == 3);
        return activity;
    }

    /**
     * Starts the app and shows the tab at position.
     */
    public static Fragment openTab(int position) {
        MainActivity activity = start("device-1");
        activity.tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Opens the screen that the app asked for last.
     */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /**
     * Drags the list down from its top and lets go, as a pull to refresh.
     */
    public static void pull(SwipeRefreshLayout layout) {
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y < 800; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50, 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the spinner tells the layout that it has settled when a drawn frame ends its animation;
        // Robolectric draws no frames, so the test ends it
        try {
            Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            onAnimationEnd.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                    onAnimationEnd.invoke(layout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
