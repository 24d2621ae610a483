/*
 * Holds one reference per view of the detail screen. All of them are passed in through the
 * constructor, so the screen reaches each view by field instead of looking it up. getRoot returns
 * the FrameLayout that contains the rest.
 */
package com.dratevex.translation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the detail screen, as DetailActivity finds them. The label above the
 * examples is held as tvRandomText.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * rootView is what getRoot hands back as the screen's content view.
   */
  @NonNull
  public final FrameLayout rootView;
  public final ImageView ivBack;
  public final ImageView ivCollect;
  public final ImageView ivShare;
  public final ImageView ivCopyOrigin;
  public final ImageView ivCopyTranslate;
  public final ImageView ivReadAloud;
  public final ImageView ivTranslate;
  public final LinearLayout llNoExample;
  public final LinearLayout llExample;
  public final RecyclerView rvExample;
  public final TextView tvEmpty;
  public final TextView tvTranslate;
  /**
   * Filled from the constructor's tvLabel parameter; the field name and the parameter name differ.
   */
  public final TextView tvRandomText;
  public final TextView tvOrigin;
  public final TextView tvNote;

  /**
   * The arguments are matched by position, not by name, so a caller must pass views in exactly
   * this order. Swapping two TextViews of the same type would compile and still wire the wrong
   * views.
   */
  public ActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull ImageView ivCopyOrigin,
      @NonNull ImageView ivCopyTranslate, @NonNull ImageView ivReadAloud,
      @NonNull ImageView ivTranslate, @NonNull LinearLayout llNoExample,
      @NonNull LinearLayout llExample, @NonNull RecyclerView rvExample, @NonNull TextView tvEmpty,
      @NonNull TextView tvTranslate, @NonNull TextView tvLabel, @NonNull TextView tvOrigin,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivCopyOrigin = ivCopyOrigin;
    this.ivCopyTranslate = ivCopyTranslate;
    this.ivReadAloud = ivReadAloud;
    this.ivTranslate = ivTranslate;
    this.llNoExample = llNoExample;
    this.llExample = llExample;
    this.rvExample = rvExample;
    this.tvEmpty = tvEmpty;
    this.tvTranslate = tvTranslate;
    // This is where the tvLabel argument is stored under its other name.
    this.tvRandomText = tvLabel;
    this.tvOrigin = tvOrigin;
    this.tvNote = tvNote;
  }

  /**
   * The ViewBinding contract: this is the view an activity passes to setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
