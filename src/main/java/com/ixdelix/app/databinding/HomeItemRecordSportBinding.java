/*
 * Abstract binding for a home-page record item. It holds one final reference per layout view (a
 * bar chart, a rounded image, several text views and a settings view) and one bindable
 * HomeRecordViewModel. A subclass passes the views in through the constructor and implements
 * setViewModel, and getViewModel returns the stored field.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeItemRecordSportBinding extends ViewDataBinding {
  @NonNull
  public final com.github.mikephil.charting.charts.BarChart barChart;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView civPic;

  @NonNull
  public final android.widget.TextView imageView;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvLabelWarning;

  @NonNull
  public final android.view.View btnSetting;

  @Bindable
  protected com.ixdelix.app.app.homepage.HomeRecordViewModel mViewModel;

  /**
   * Each view argument is assigned to its final field once, after the ViewDataBinding super call.
   * _localFieldCount is passed on unchanged.
   */
  protected HomeItemRecordSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.github.mikephil.charting.charts.BarChart barChart,
      com.makeramen.roundedimageview.RoundedImageView civPic,
      android.widget.TextView imageView,
      android.widget.TextView valueText,
      android.widget.TextView tvNum,
      android.widget.TextView labelText,
      android.widget.TextView tvTitle,
      android.widget.TextView tvLabelWarning,
      android.view.View btnSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.civPic = civPic;
    this.imageView = imageView;
    this.valueText = valueText;
    this.tvNum = tvNum;
    this.labelText = labelText;
    this.tvTitle = tvTitle;
    this.tvLabelWarning = tvLabelWarning;
    this.btnSetting = btnSetting;
  }

  /**
   * Abstract, so every concrete binding decides how the model is stored and when a rebind is
   * requested.
   */
  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.HomeRecordViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.HomeRecordViewModel getViewModel() {
    return mViewModel;
  }
}
