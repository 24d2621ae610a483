/*
 * Implements ViewBinding with no fields or constructor of its own, so it holds no view references.
 */
package com.dratevex.translation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
