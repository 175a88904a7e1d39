/*
 * Abstract binding for a blood-sugar item that exposes one text view and seven progress bars as
 * public final fields. No bindable variable is declared here. A subclass supplies all eight views,
 * in order, through the constructor.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemBloodSugarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTount;

  /**
   * progress1 to progress7 are seven separate bars, each reachable only through its numbered
   * field.
   */
  @NonNull
  public final android.widget.ProgressBar progress1;

  @NonNull
  public final android.widget.ProgressBar progress2;

  @NonNull
  public final android.widget.ProgressBar progress3;

  @NonNull
  public final android.widget.ProgressBar progress4;

  @NonNull
  public final android.widget.ProgressBar progress5;

  @NonNull
  public final android.widget.ProgressBar progress6;

  @NonNull
  public final android.widget.ProgressBar progress7;

  /**
   * Arguments map one to one onto the fields: tvTount first, then progress1 through progress7. The
   * caller's argument order therefore decides which bar each field refers to.
   */
  protected HomeModuleDiabetesFunctionsItemBloodSugarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTount,
      android.widget.ProgressBar progress1,
      android.widget.ProgressBar progress2,
      android.widget.ProgressBar progress3,
      android.widget.ProgressBar progress4,
      android.widget.ProgressBar progress5,
      android.widget.ProgressBar progress6,
      android.widget.ProgressBar progress7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTount = tvTount;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.progress6 = progress6;
    this.progress7 = progress7;
  }
}
