package com.library.sdklibrary.core.custom.native_;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad library's native-ad view (no ad network here): draws one loaded ad. */
public abstract class BaseNativeView {
    public abstract View makeView(Context context, Object ad);
}
