/*
 * View-binding holder for a layout rooted at a SwipeMenuLayout; getRoot returns the rootView field
 * typed as SwipeMenuLayout.
 */
package com.ixdelix.caloriemodule.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdelix.swipemenulibrary.SwipeMenuLayout;

public final class CalorieSelectFoodItemBinding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
