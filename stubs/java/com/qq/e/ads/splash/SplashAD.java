package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the GDT splash ad (no ad network here). fetchAndShowIn shows a plain placeholder in
 * the given container and runs the listener's callbacks in their order: loaded, present, exposure,
 * one tick a second, then dismissed after the display time (at most the fetch delay, 3 s by
 * default).
 */
public class SplashAD {
    public static final long SHOW_MILLIS = 3000L;
    private final Activity activity;
    private final SplashADListener listener;
    private final long showMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
        this.showMillis = fetchDelay > 0 ? Math.min(fetchDelay, SHOW_MILLIS) : SHOW_MILLIS;
    }

    public void setDeveloperLogo(int resId) {
    }

    public int getECPMLevel() {
        return 0;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(() -> {
            listener.onADLoaded(SystemClock.elapsedRealtime() + 1800000L);
            TextView placeholder = new TextView(activity);
            placeholder.setText("AD");
            placeholder.setTextSize(48);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
            placeholder.setGravity(Gravity.CENTER);
            container.addView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            for (long left = showMillis; left > 0; left -= 1000) {
                final long tick = left;
                handler.postDelayed(() -> listener.onADTick(tick), showMillis - left);
            }
            handler.postDelayed(listener::onADDismissed, showMillis);
        });
    }
}
