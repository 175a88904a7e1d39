/*
 * Implements ViewBinding by returning its only field, the ConstraintLayout rootView, from getRoot,
 * without any further logic.
 */
package com.ixdelix.caloriemodule.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CalorieActivityMainBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
