/*
 * Abstract binding for the reduce-curve screen. It holds references to an app bar, a toolbar and a
 * content ConstraintLayout. It also holds two MPAndroidChart LineCharts for week and month, each
 * with a unit TextView. The rest are a Button, four TextViews named buttonB to buttonE, two
 * LinearLayouts and a divider View. The subclass passes every view to the constructor in the order
 * listed, and the constructor stores them in final fields. A ReduceCurveViewModel is bound through
 * the abstract setViewModel and read back with getViewModel.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.ixdelix.app.app.serve.ReduceCurveViewModel;

public abstract class ActivityReduceCurveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonA;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Toolbar idToolBar;

  @NonNull
  public final LinearLayout view9;

  @NonNull
  public final LinearLayout view10;

  @NonNull
  public final LineChart monthChart;

  @NonNull
  public final TextView monthUnitTv;

  /**
   * buttonB to buttonE are TextViews, not Buttons, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView buttonD;

  @NonNull
  public final TextView buttonC;

  @NonNull
  public final TextView buttonE;

  @NonNull
  public final TextView buttonB;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LineChart weekChart;

  @NonNull
  public final TextView weekUnitTv;

  @Bindable
  protected com.ixdelix.app.app.serve.ReduceCurveViewModel mViewModel;

  /**
   * The parameter order must match the subclass's super call. Several parameters share a type,
   * such as the six TextViews, and a swap would not be caught at compile time.
   */
  protected ActivityReduceCurveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      Button buttonA,
      ConstraintLayout clContent,
      Toolbar idToolBar,
      LinearLayout view9,
      LinearLayout view10,
      LineChart monthChart,
      TextView monthUnitTv,
      TextView buttonD,
      TextView buttonC,
      TextView buttonE,
      TextView buttonB,
      View viewLine2,
      LineChart weekChart,
      TextView weekUnitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonA = buttonA;
    this.clContent = clContent;
    this.idToolBar = idToolBar;
    this.view9 = view9;
    this.view10 = view10;
    this.monthChart = monthChart;
    this.monthUnitTv = monthUnitTv;
    this.buttonD = buttonD;
    this.buttonC = buttonC;
    this.buttonE = buttonE;
    this.buttonB = buttonB;
    this.viewLine2 = viewLine2;
    this.weekChart = weekChart;
    this.weekUnitTv = weekUnitTv;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.serve.ReduceCurveViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.app.serve.ReduceCurveViewModel getViewModel() {
    return mViewModel;
  }
}
