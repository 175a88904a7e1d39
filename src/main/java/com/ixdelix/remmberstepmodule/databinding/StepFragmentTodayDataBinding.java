/*
 * Exposes the views of a step statistics layout and a single viewModel variable. The views are a
 * BarChart, two RoundTextView badges, several texts, a container and a divider view. The subclass
 * implements setViewModel. getViewModel returns the stored field, which is null until a view model
 * is set.
 */
package com.ixdelix.remmberstepmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class StepFragmentTodayDataBinding extends ViewDataBinding {
  /**
   * An MPAndroidChart BarChart; its data and renderers are set by callers, since this class only
   * holds the reference.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RoundTextView rankInfoView;

  @NonNull
  public final RoundTextView downPercentView;

  @NonNull
  public final TextView accumulatedStepAverageView;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView stepTextView;

  @NonNull
  public final TextView sleepHourView;

  @NonNull
  public final TextView tvTotalStepUnit;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Protected so that the subclass setter can write it; nothing in this class observes it for
   * changes.
   */
  @Bindable
  protected StepStatisticsViewModel mViewModel;

  /**
   * The subclass passes the views in this order. Each argument must line up with the cast of its
   * bindings slot, or views end up in the wrong fields.
   */
  protected StepFragmentTodayDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, ConstraintLayout clContainer, RoundTextView rankInfoView,
      RoundTextView downPercentView, TextView accumulatedStepAverageView, TextView tvLabelTime,
      TextView stepTextView, TextView sleepHourView, TextView tvTotalStepUnit, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.clContainer = clContainer;
    this.rankInfoView = rankInfoView;
    this.downPercentView = downPercentView;
    this.accumulatedStepAverageView = accumulatedStepAverageView;
    this.tvLabelTime = tvLabelTime;
    this.stepTextView = stepTextView;
    this.sleepHourView = sleepHourView;
    this.tvTotalStepUnit = tvTotalStepUnit;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable StepStatisticsViewModel viewModel);

  /**
   * Nullable because callers may read it before setViewModel runs.
   */
  @Nullable
  public StepStatisticsViewModel getViewModel() {
    return mViewModel;
  }
}
