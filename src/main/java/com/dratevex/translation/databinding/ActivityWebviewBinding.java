/*
 * Gathers the views of a page built around a WebView: a LinearLayout root, an ImageView, a
 * TextView, a SwipeRefreshLayout and the WebView itself, each kept in a final field set once by
 * the constructor. Callers work with these children through the public fields, for instance
 * loading content into the WebView or ending a refresh on the SwipeRefreshLayout. getRoot returns
 * the LinearLayout root. The constructor stores what it receives without checking, and the NonNull
 * annotations only record the expectation.
 */
package com.dratevex.translation.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ProgressBar progress, @NonNull TextView titleText,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
