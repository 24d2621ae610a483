/*
 * Holds a LinearLayout root and a RecyclerView as final fields that the constructor sets once.
 * Callers reach the list directly through its field, for example to give it an adapter. getRoot
 * returns the LinearLayout root.
 */
package com.dratevex.translation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogCenterLangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView langList;

  public DialogCenterLangBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonFrame, @NonNull RecyclerView langList) {
    this.rootView = rootView;
    this.langList = langList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
