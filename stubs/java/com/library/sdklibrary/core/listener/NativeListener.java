package com.library.sdklibrary.core.listener;

import java.util.List;

/** Stand-in for the ad library's native-ad load callbacks (no ad network here). */
public interface NativeListener {
    void onAdStartRequest(String posId);

    void onAdLoaded(String posId, List<?> ads);

    void onAdFailed(String posId, String error);

    void onAdFailedAll(String posId);
}
