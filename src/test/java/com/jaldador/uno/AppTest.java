package com.jaldador.uno;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.app.base.config.AppConfig;
import com.jaldador.uno.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.AppServer;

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
     * Lets the main thread run what the network threads hand it until done holds.
     */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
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
     * Opens the screen that the app asked for last.
     */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
