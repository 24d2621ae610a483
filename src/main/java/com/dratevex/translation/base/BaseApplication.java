/*
 * Counts started activities to tell when the app goes to the background and comes back. When the
 * count falls to zero, onActivityStopped saves the current time as out_time in the system_config
 * preferences. When an activity starts while the count is zero, onActivityStarted compares the
 * time since then with min_interval and may launch WelcomeHotActivity. The check runs before the
 * increment, so only the first start after the count reaches zero is tested.
 */
package com.dratevex.translation.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratevex.translation.activity.WelcomeActivity;
import com.dratevex.translation.activity.WelcomeHotActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseApplication extends Application {

    /**
     * Number of activities between onActivityStarted and onActivityStopped. When switching from
     * one activity to another, the new one starts before the old one stops, so the count stays
     * above zero.
     */
    public AtomicInteger startedCount = new AtomicInteger(0);

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }
            @Override
            public void onActivityStarted(@NonNull final Activity activity) {
                // Show the splash screen again when returning from background after the configured interval
                if (startedCount.get() == 0) {
                    SharedPreferences preferences = activity.getSharedPreferences("system_config", Context.MODE_PRIVATE);
                    long currentTime = System.currentTimeMillis();
                    long outTime = preferences.getLong("out_time", 0L);
                    // min_interval is a string of milliseconds, defaulting to "600000". For
                    // example, out_time 1,000,000 and now 1,700,000 gives 700,000 > 600,000, so
                    // the splash is shown. On a first launch out_time defaults to 0, so the
                    // interval is always exceeded. A stored value that is not a number makes
                    // parseLong throw.
                    if (currentTime - outTime > Long.parseLong(preferences.getString("min_interval", "600000"))) {
                        // Skipped when the starting activity is WelcomeActivity itself, so the
                        // welcome screen doesn't open another splash on top of itself.
                        if (!(activity instanceof WelcomeActivity)) {
                            activity.startActivity(new Intent(activity, WelcomeHotActivity.class));
                        }
                    }
                }
                // Incremented after the check, so the count is zero only for the first activity
                // coming to the foreground.
                startedCount.getAndAdd(1);
            }
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }
            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount.getAndDecrement();
                if (startedCount.get() == 0) {
                    long time = System.currentTimeMillis();
                    SharedPreferences preferences = activity.getSharedPreferences("system_config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putLong("out_time", time);
                    // apply writes the time in the background, and the next foreground start reads
                    // it back as out_time.
                    editor.apply();
                }
            }
            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
