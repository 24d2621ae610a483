package com.library.sdklibrary.core.listener;

/** Stand-in for the ad library's native-view events (no ad network here). */
public interface NativeViewListener {
    void onAdExposed(String posId);

    void onAdClicked(String posId);
}
