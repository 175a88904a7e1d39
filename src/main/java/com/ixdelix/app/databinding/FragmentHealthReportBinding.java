package com.ixdelix.app.databinding;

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
  @NonNull
  public final View actionBottonDividerLine;

  @NonNull
  public final View actionTopDividerLine;

  @NonNull
  public final Button btnOpenFare;

  @NonNull
  public final ConstraintLayout llItemContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  protected FragmentHealthReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBottonDividerLine, View actionTopDividerLine,
      Button btnOpenFare, ConstraintLayout llItemContainer, ScrollView scrollView,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBottonDividerLine = actionBottonDividerLine;
    this.actionTopDividerLine = actionTopDividerLine;
    this.btnOpenFare = btnOpenFare;
    this.llItemContainer = llItemContainer;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
  }

  public abstract void setViewModel(@Nullable HealthReportViewModel viewModel);
}
