/*
 * Declares the binding type for a card layout. It holds typed references to the layout's button,
 * title, line chart, grouped sections and text views, along with two bindable variables: a home
 * view model and a bracelet index bean. A concrete subclass implements the two setters and the
 * binding logic, while callers read the public view fields directly and pass data in through the
 * setters.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.dratavan.android.lib.widget.FunctionTextView;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class LyCardExeBinding extends ViewDataBinding {

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final LineChart lineChart;

  /**
   * Each Group toggles the visibility of the ConstraintLayout views it references together, so
   * showing the chart, empty, bind-prompt or content section is a single visibility change.
   */
  @NonNull
  public final Group groupChart;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupBindPrompt;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RoundTextView roundTextView;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final TextView textViewUnit;

  @NonNull
  public final TextView textViewSummary;

  @NonNull
  public final FunctionTextView functionTextView;

  @NonNull
  public final TextView textViewExtra;

  /**
   * These bindable fields hold the variables last passed to the setters, and subclasses read them
   * when rebinding.
   */
  @Bindable
  protected BandWristHomeViewModel mViewModel;

  @Bindable
  protected BraceletIndexBean mBraceletIndex;

  protected LyCardExeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView textViewTitle, LineChart lineChart, Group groupChart,
      Group groupEmpty, Group groupBindPrompt, Group groupContent, ConstraintLayout constraintRoot,
      RoundTextView roundTextView, TextView textViewLabel, TextView textViewValue,
      TextView textViewUnit, TextView textViewSummary, FunctionTextView functionTextView,
      TextView lineOrPrompt, TextView textViewExtra, TextView gestureOrRefresh,
      TextView labelOrSkipOne, View refreshOrFeedback) {
    // The base class keeps the root view and reserves _localFieldCount listener slots for
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.textViewTitle = textViewTitle;
    this.lineChart = lineChart;
    this.groupChart = groupChart;
    this.groupEmpty = groupEmpty;
    this.groupBindPrompt = groupBindPrompt;
    this.groupContent = groupContent;
    this.constraintRoot = constraintRoot;
    this.roundTextView = roundTextView;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
    this.textViewUnit = textViewUnit;
    this.textViewSummary = textViewSummary;
    this.functionTextView = functionTextView;
    this.textViewExtra = textViewExtra;
  }

  /**
   * Null is accepted, and a concrete setter stores the value for the next binding pass.
   */
  public abstract void setViewModel(@Nullable BandWristHomeViewModel viewModel);

  /**
   * Like setViewModel, this takes a nullable value and leaves storing it and requesting a rebind
   * to the subclass.
   */
  public abstract void setBraceletIndex(@Nullable BraceletIndexBean braceletIndex);
}
