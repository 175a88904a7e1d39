/*
 * Implements ViewBinding for a RelativeLayout-rooted layout; getRoot returns the rootView field
 * typed as RelativeLayout.
 */
package com.ixdelix.caloriemodule.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CalorienTipsBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
