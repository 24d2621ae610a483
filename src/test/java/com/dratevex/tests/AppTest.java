package com.dratevex.tests;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.CrashHandler;
import app.storage.DbManager;

import com.dratevex.translation.activity.MainActivity;
import com.dratevex.translation.activity.WelcomeActivity;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the stand-in servers of stubs/server run as their own process, each test
 * starts on a fresh database, and the app is launched and followed as the launcher would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Process standIns;

    /** Before each test, as a test may have stopped them. */
    @Before
    public void startStandIns() throws Exception {
        if (standInsReachable()) {
            return;
        }
        File dir = new File(System.getProperty("standin.dir", "stubs/server"));
        standIns = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                new File(dir, "StandInServer.java").getPath(), dir.getPath())
                .redirectErrorStream(true).redirectOutput(new File("target/standin.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(AppTest::stopStandIns));
        for (int wait = 0; !standInsReachable(); wait++) {
            if (wait == 600 || !standIns.isAlive()) {
                throw new IllegalStateException("stand-in servers did not start, see target/standin.log");
            }
            Thread.sleep(100);
        }
    }

    /** For the paths where no server answers; the next test starts them again. */
    public static void stopStandIns() {
        if (standIns != null) {
            standIns.destroy();
            try {
                standIns.waitFor();
            } catch (InterruptedException ignored) {
            }
            standIns = null;
        }
    }

    static boolean standInsReachable() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Before
    public void freshDatabase() {
        DbManager.instance = null;
    }

    /** Takes this test's CrashHandler (and what the SDKs put on top) off again. */
    @After
    public void uninstallCrashHandler() {
        if (CrashHandler.instance != null) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance.defaultHandler);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper, letting worker threads answer, until the condition holds (20 s at most;
     * counted in sleeps, as the clock here is the looper's).
     */
    public static void idleUntil(BooleanSupplier condition) {
        for (int wait = 0; !condition.getAsBoolean(); wait++) {
            if (wait == 1000) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The row at the position, once the list is laid out on a 1000 x 2000 screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the main looper's clock run on, as a phone's would. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the launcher activity of the manifest. */
    public static ActivityController<WelcomeActivity> launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    }

    /** A start with consent given: the tables are seeded, then the main screen opens. */
    public static MainActivity openMain() {
        prefs("app").edit().putBoolean("private_agree", true).commit();
        WelcomeActivity welcome = launch().get();
        idleUntil(() -> DbManager.getSession().getExampleBeanDao().count() > 0
                && DbManager.getSession().getCollectBeanDao().count() > 0);
        idleFor(600);
        return follow(welcome, MainActivity.class);
    }

    /** Starts the activity that the given one asked for last, which must be of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
