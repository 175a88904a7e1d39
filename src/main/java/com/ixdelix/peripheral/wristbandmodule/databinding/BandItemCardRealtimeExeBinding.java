/*
 * Declares the binding base for a realtime exercise card built around a line chart. It keeps the
 * exercise button, the chart, the card layout and the current-value, unit, function, title,
 * subtitle and description text views. It also carries three bindable inputs: an index bean, a
 * realtime alarm bean and the wristband home view model, each changed through an abstract setter
 * that a subclass implements.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class BandItemCardRealtimeExeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExercise;

  @NonNull
  public final LineChart chartRealtime;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final FunctionTextView tvFunction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Protected so that only binding classes write it; each of the three bindable fields has a
   * matching abstract setter below.
   */
  @Bindable
  protected BraceletIndexBean indexBean;

  @Bindable
  protected RealTimeAlarmBean alarmBean;

  @Bindable
  protected BandWristHomeViewModel viewModel;

  /**
   * layoutLinear, tvExtra1 to tvExtra4 and extra are accepted but not kept, so they can be reached
   * only through the view tree.
   */
  protected BandItemCardRealtimeExeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExercise, LineChart chartRealtime,
      ConstraintLayout layoutCard, LinearLayout layoutLinear, TextView tvCurrent, TextView tvExtra1,
      TextView tvUnit, FunctionTextView tvFunction, TextView tvTitle, TextView tvExtra2,
      TextView tvSubtitle, TextView tvExtra3, TextView tvDesc, TextView tvExtra4, View extra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExercise = btnExercise;
    this.chartRealtime = chartRealtime;
    this.layoutCard = layoutCard;
    this.tvCurrent = tvCurrent;
    this.tvUnit = tvUnit;
    this.tvFunction = tvFunction;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDesc = tvDesc;
  }

  /**
   * Each setter accepts null, and the class sets no required order among the three.
   */
  public abstract void setIndexBean(@Nullable BraceletIndexBean indexBean);

  public abstract void setAlarmBean(@Nullable RealTimeAlarmBean alarmBean);

  public abstract void setViewModel(@Nullable BandWristHomeViewModel viewModel);
}
