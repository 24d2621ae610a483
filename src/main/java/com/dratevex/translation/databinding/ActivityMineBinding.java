/*
 * Stores a LinearLayout root, an ImageView and three further LinearLayouts in final fields that
 * the constructor sets once and nothing changes afterwards. Because the fields are public, callers
 * can set listeners or content on each child straight away. getRoot returns the outer
 * LinearLayout, the view to display. Arguments are assigned as given; the NonNull annotations are
 * not enforced here.
 */
package com.dratevex.translation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  public ActivityMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull LinearLayout profileLayout, @NonNull LinearLayout settingsLayout,
      @NonNull LinearLayout logoutLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.profileLayout = profileLayout;
    this.settingsLayout = settingsLayout;
    this.logoutLayout = logoutLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
