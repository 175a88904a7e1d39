/*
 * Holds the step count TextView and the CircleBarView of a sport row layout. No bindable variable
 * is declared, so whatever fills these two views does so through the public fields.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemSportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStepCount;

  @NonNull
  public final com.ixdelix.commonlibrary.widget.CircleBarView circleBar;

  protected HomeModuleDiabetesFunctionsItemSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvStepCount,
      com.ixdelix.commonlibrary.widget.CircleBarView circleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStepCount = tvStepCount;
    this.circleBar = circleBar;
  }
}
