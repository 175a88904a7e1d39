/*
 * Implements ViewBinding by returning the FrameLayout stored in the rootView field as the root of
 * its layout.
 */
package com.ixdelix.caloriemodule.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CalorieFragmentCustomizeFoodBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }


}
