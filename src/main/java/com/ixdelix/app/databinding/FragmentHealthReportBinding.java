/*
 * Base binding for the health report fragment layout. It exposes its eight views as public final
 * fields and holds a bindable HealthReportViewModel. A subclass provides the views and implements
 * setViewModel, and getViewModel returns whatever was last stored.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.activity.healthReport.HealthReportViewModel;
import com.dratavan.android.lib.widget.simpleview.StateLayout;

public abstract class FragmentHealthReportBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. It is null until a model is set.
   */
  @Bindable
  protected HealthReportViewModel mViewModel;

  @NonNull
  public final android.view.View adManualEntryContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottomShare;

  @NonNull
  public final View actionBottonDividerLine;

  @NonNull
  public final View actionTopDividerLine;

  @NonNull
  public final Button consultCoach;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Arguments are matched by position, so the subclass must pass the views in this order. Every
   * view argument is stored in its field.
   */
  protected FragmentHealthReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBottonDividerLine, View actionTopDividerLine,
      Button consultCoach, ConstraintLayout contentLayout, ScrollView scrollView,
      StateLayout stateLayout,
      android.view.View adManualEntryContainer,
      androidx.constraintlayout.widget.ConstraintLayout clBottomShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adManualEntryContainer = adManualEntryContainer;
    this.clBottomShare = clBottomShare;
    this.actionBottonDividerLine = actionBottonDividerLine;
    this.actionTopDividerLine = actionTopDividerLine;
    this.consultCoach = consultCoach;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
  }

  public abstract void setViewModel(@Nullable HealthReportViewModel viewModel);

  @Nullable
  public HealthReportViewModel getViewModel() {
    return mViewModel;
  }
}
