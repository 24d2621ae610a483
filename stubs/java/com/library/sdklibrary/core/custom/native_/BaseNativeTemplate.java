package com.library.sdklibrary.core.custom.native_;

/** Stand-in for the ad library's template (no ad network here): picks the view for a position. */
public abstract class BaseNativeTemplate {
    public abstract BaseNativeView getNativeView(String posId);
}
