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
  public final LineChart chart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HomeItemRecordBinding recordLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView labelText;

  @Bindable
  protected HomeRecordViewModel viewModel;

  protected HomeItemHealthWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, ImageView imageView, HomeItemRecordBinding recordLayout,
      TextView valueText, TextView unitText,TextView dateText,TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.imageView = imageView;
    this.recordLayout = recordLayout;
    setContainedBinding(this.recordLayout);
    this.valueText = valueText;
    this.unitText = unitText;
    this.dateText = dateText;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable HomeRecordViewModel viewModel);
}
