package com.dratevex.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, ad, splash and bottom views of the welcome screen, as found by inflate.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout splashFrame;

  /**
   * When built by inflate, rootView and splashFrame are the same FrameLayout object.
   */
  public ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView imageView, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstText, @NonNull LinearLayout secondLayout,
      @NonNull FrameLayout splashFrame, @NonNull LinearLayout thirdLayout,
      @NonNull TextView secondText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.splashFrame = splashFrame;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a container
    // itself.
    View root = inflater.inflate(2131427365, null, false);
    // id holds the view being looked up, so a missing one can be reported by name
    int id = 2131230788;
    FrameLayout adFrame = (FrameLayout) root.findViewById(2131230788);
    if (adFrame != null) {
      id = 2131230789;
      ImageView imageView = (ImageView) root.findViewById(2131230789);
      if (imageView != null) {
        id = 2131230811;
        LinearLayout firstLayout = (LinearLayout) root.findViewById(2131230811);
        if (firstLayout != null) {
          id = 2131230812;
          TextView firstText = (TextView) root.findViewById(2131230812);
          if (firstText != null) {
            id = 2131230843;
            LinearLayout secondLayout = (LinearLayout) root.findViewById(2131230843);
            if (secondLayout != null) {
              // The layout root must be a FrameLayout, or this cast throws ClassCastException.
              FrameLayout rootFrame = (FrameLayout) root;
              id = 2131230956;
              LinearLayout thirdLayout = (LinearLayout) root.findViewById(2131230956);
              if (thirdLayout != null) {
                id = 2131230957;
                TextView secondText = (TextView) root.findViewById(2131230957);
                if (secondText != null) {
                  id = 2131231093;
                  LinearLayout bottomLayout = (LinearLayout) root.findViewById(2131231093);
                  if (bottomLayout != null) {
                    id = R.id.time;
                    TextView timeText = (TextView) root.findViewById(R.id.time);
                    if (timeText != null) {
                      // Reached only when every lookup found its view. The root frame is passed
                      // twice, as rootView and as splashFrame.
                      return new ActivityWelcomeBinding(rootFrame, adFrame, imageView, firstLayout,
                          firstText, secondLayout, rootFrame, thirdLayout, secondText,
                          bottomLayout, timeText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still holds the view that was not found, because each step sets it before its lookup.
    String missingId = root.getResources().getResourceName(id);
    // A missing view fails here rather than producing a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
