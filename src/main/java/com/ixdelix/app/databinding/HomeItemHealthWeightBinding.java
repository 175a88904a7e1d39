/*
 * Holds the views of the weight row and the view model that subclasses bind through setViewModel.
 * The views are a LineChart, several text views, an image, and the embedded record layout as
 * normal. The constructor only stores the views it is given and links normal as a contained
 * binding. getViewModel returns the stored field, which may be null.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.HomeRecordViewModel;
import com.github.mikephil.charting.charts.LineChart;

public abstract class HomeItemHealthWeightBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvLabelNum;

  @NonNull
  public final android.widget.TextView tvAnalysis;

  @NonNull
  public final LineChart chartWeight;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HomeItemRecordBinding normal;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView labelText;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns it as is.
   */
  @Bindable
  protected HomeRecordViewModel viewModel;

  protected HomeItemHealthWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartWeight, ImageView imageView, HomeItemRecordBinding normal,
      TextView valueText, TextView unitText,TextView dateText,TextView labelText,
      android.widget.TextView tvNum,
      android.widget.TextView tvLabelNum,
      android.widget.TextView tvAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvLabelNum = tvLabelNum;
    this.tvAnalysis = tvAnalysis;
    this.chartWeight = chartWeight;
    this.imageView = imageView;
    this.normal = normal;
    // Links normal to this binding as its container, so a rebind requested by normal is routed
    // through this binding.
    setContainedBinding(this.normal);
    this.valueText = valueText;
    this.unitText = unitText;
    this.dateText = dateText;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable HomeRecordViewModel viewModel);

  @Nullable
  public HomeRecordViewModel getViewModel() {
    return viewModel;
  }
}
