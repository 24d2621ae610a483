/*
 * Inflates a layout whose root is a FrameLayout and binds its child views, stopping at the first
 * one that cannot be found. inflate looks up nine children in a fixed order, nesting each lookup
 * inside the success of the one before. If every lookup succeeds it builds the binding; otherwise
 * control falls out of the nested checks with id still holding the view that failed. That id is
 * turned into a resource name and reported in a NullPointerException, so a single call either
 * returns a complete binding or throws.
 */
package com.dratevex.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.translation.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout splashFrame;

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

  /**
   * Creates the view tree and binds it in one step; any layout mismatch surfaces here as an
   * exception instead of as null fields later.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself, for example through setContentView.
    View root = inflater.inflate(R.layout.activity_welcome, null, false);
    // id holds the view being looked up, so a missing one can be reported by name
    int id = R.id.ad_frame;
    FrameLayout adFrame = root.findViewById(R.id.ad_frame);
    if (adFrame != null) {
      id = R.id.ad_logo;
      ImageView imageView = root.findViewById(R.id.ad_logo);
      if (imageView != null) {
        id = R.id.brand_layout;
        LinearLayout firstLayout = root.findViewById(R.id.brand_layout);
        if (firstLayout != null) {
          id = R.id.brand_text;
          TextView firstText = root.findViewById(R.id.brand_text);
          if (firstText != null) {
            id = R.id.center_layout;
            LinearLayout secondLayout = root.findViewById(R.id.center_layout);
            if (secondLayout != null) {
              // Assumes the layout root is a FrameLayout; if it is not, this cast throws
              // ClassCastException instead of the NullPointerException reported below.
              FrameLayout rootFrame = (FrameLayout) root;
              id = R.id.logo_layout;
              LinearLayout thirdLayout = root.findViewById(R.id.logo_layout);
              if (thirdLayout != null) {
                id = R.id.logo_text;
                TextView secondText = root.findViewById(R.id.logo_text);
                if (secondText != null) {
                  id = R.id.skip_layout;
                  LinearLayout bottomLayout = root.findViewById(R.id.skip_layout);
                  if (bottomLayout != null) {
                    id = R.id.time;
                    TextView timeText = root.findViewById(R.id.time);
                    if (timeText != null) {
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
    // getResourceName turns the last id tried into its package:type/entry form. For example, if
    // ad_frame is found but ad_logo is not, id still holds R.id.ad_logo when control reaches here,
    // so the message names ad_logo.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
