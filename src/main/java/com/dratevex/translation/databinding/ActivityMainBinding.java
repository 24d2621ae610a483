/*
 * Binds the main screen's layout to typed fields. inflate builds the view tree, and the private
 * constructor finds each child in it once by id. The screen then works through these fields
 * instead of calling findViewById again.
 */
package com.dratevex.translation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratevex.translation.R;

/**
 * Holds the views of the main screen: the language bar, the input, the result panel, the daily
 * sentence card and the ad container.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final ImageView mineEntry;
  public final TextView sourceLanguage;
  public final ImageView swapLanguage;
  public final TextView targetLanguage;
  public final EditText inputText;
  public final TextView inputCount;
  public final ImageView clearInput;
  public final TextView blankEntry;
  public final TextView translateButton;
  public final LinearLayout resultPanel;
  public final TextView translationText;
  public final ImageView collectTranslation;
  public final ImageView translationAction;
  public final ImageView copyTranslation;
  public final ImageView clearTranslation;
  public final ImageView openDetail;
  public final TextView currentTranslate;
  public final TextView currentOrigin;
  public final ImageView collectCurrent;
  public final ImageView shareCurrent;
  public final ImageView copyCurrent;
  public final FrameLayout adContainer;

  /**
   * Private, so inflate is the only way in, and the binding always wraps a freshly inflated
   * activity_main tree.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    mineEntry = rootView.findViewById(R.id.mine_entry);
    sourceLanguage = rootView.findViewById(R.id.source_language);
    swapLanguage = rootView.findViewById(R.id.swap_language);
    targetLanguage = rootView.findViewById(R.id.target_language);
    // inputText is the one EditText field; the other text fields are read-only TextViews.
    inputText = rootView.findViewById(R.id.input_text);
    inputCount = rootView.findViewById(R.id.input_count);
    clearInput = rootView.findViewById(R.id.clear_input);
    blankEntry = rootView.findViewById(R.id.blank_entry);
    translateButton = rootView.findViewById(R.id.translate_button);
    resultPanel = rootView.findViewById(R.id.result_panel);
    translationText = rootView.findViewById(R.id.translation_text);
    collectTranslation = rootView.findViewById(R.id.collect_translation);
    translationAction = rootView.findViewById(R.id.translation_action);
    copyTranslation = rootView.findViewById(R.id.copy_translation);
    clearTranslation = rootView.findViewById(R.id.clear_translation);
    openDetail = rootView.findViewById(R.id.open_detail);
    currentTranslate = rootView.findViewById(R.id.current_translate);
    currentOrigin = rootView.findViewById(R.id.current_origin);
    collectCurrent = rootView.findViewById(R.id.collect_current);
    shareCurrent = rootView.findViewById(R.id.share_current);
    copyCurrent = rootView.findViewById(R.id.copy_current);
    // adContainer is a FrameLayout, a plain holder into which views such as an ad can be added at
    // run time.
    adContainer = rootView.findViewById(R.id.ad_container);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the tree is built detached and its root
   * layout params are not resolved against any parent. The cast requires activity_main's root
   * element to be a LinearLayout; any other root type throws ClassCastException here.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
