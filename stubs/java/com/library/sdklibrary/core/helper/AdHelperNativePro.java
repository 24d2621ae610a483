package com.library.sdklibrary.core.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.library.sdklibrary.core.custom.native_.BaseNativeTemplate;
import com.library.sdklibrary.core.listener.NativeListener;
import com.library.sdklibrary.core.listener.NativeViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad library's native-ad helper (no ad network here). getList hands the listener
 * placeholder ads, as many as asked for; Companion.show puts the template's view of one in a
 * container. Pausing, resuming and destroying only track the state of the shown views.
 */
public class AdHelperNativePro {
    public static final Companion Companion = new Companion();

    private final String posId;
    private final int count;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public boolean paused;
    public boolean destroyed;

    public AdHelperNativePro(Activity activity, String posId, int count) {
        this.posId = posId;
        this.count = count;
    }

    public void getList(NativeListener listener) {
        listener.onAdStartRequest(posId);
        handler.post(() -> {
            if (destroyed) {
                listener.onAdFailedAll(posId);
                return;
            }
            List<String> ads = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                ads.add(posId + "#" + i);
            }
            listener.onAdLoaded(posId, ads);
        });
    }

    public void pauseAllAd() {
        paused = true;
    }

    public void resumeAllAd() {
        paused = false;
    }

    public void destroyAllAd() {
        destroyed = true;
    }

    public static final class Companion {
        public void show(Object ad, String posId, ViewGroup container, BaseNativeTemplate template,
                         NativeViewListener listener) {
            View view = template.getNativeView(posId).makeView(container.getContext(), ad);
            view.setOnClickListener(v -> listener.onAdClicked(posId));
            container.addView(view);
            listener.onAdExposed(posId);
        }
    }
}
