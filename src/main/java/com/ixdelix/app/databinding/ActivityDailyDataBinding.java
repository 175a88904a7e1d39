/*
 * Defines the binding contract for the daily data screen. It exposes public final references to
 * dozens of layout containers, text views, icons, seven progress bars, a weight LineChart and a
 * NestedScrollView. It also holds three bindable values: a loading flag, a view model and a daily
 * data bean. An implementation supplies the views through one long positional constructor and
 * implements the three abstract setters. The getters return the protected fields, which an
 * implementation must assign for them to report new values.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.model.DailyDataViewModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyDataBean;
import com.github.mikephil.charting.charts.LineChart;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class ActivityDailyDataBinding extends ViewDataBinding {
  /**
   * These five views come from the last five constructor parameters, after textViewNinth, and are
   * assigned before any other field.
   */
  @NonNull
  public final android.widget.LinearLayout bloodHasDataShow;

  @NonNull
  public final android.widget.LinearLayout bloodNoDataShow;

  @NonNull
  public final android.widget.ImageView goBloodDetailIv;

  @NonNull
  public final android.widget.TextView topTitleTv;

  @NonNull
  public final android.widget.LinearLayout llCalorieRecordContainer;

    // views
    @NonNull
    public final RoundConstraintLayout roundLayoutTop;
    /**
     * Like every view field here, this is assigned once in the constructor and is final, so the
     * reference cannot be replaced after construction. A layout change needs a matching change to
     * the constructor call.
     */
    @NonNull
    public final LinearLayout linearLayoutBottomLeft;
    @NonNull
    public final LinearLayout linearLayoutMiddle;
    /**
     * The RoundConstraintLayout fields, from roundLayoutTop through roundLayoutTenth, use the
     * rounded-view library's layout type. Their parameters are interleaved with LinearLayout and
     * ConstraintLayout parameters rather than grouped.
     */
    @NonNull
    public final RoundConstraintLayout roundLayoutMiddle;
    @NonNull
    public final ConstraintLayout constraintLayoutFirst;
    @NonNull
    public final LinearLayout linearLayoutBottomRight;
    @NonNull
    public final RoundConstraintLayout roundLayoutSecond;
    @NonNull
    public final ConstraintLayout constraintLayoutSecond;
    @NonNull
    public final LinearLayout linearLayoutSecond;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final RoundConstraintLayout roundLayoutThird;
    @NonNull
    public final LinearLayout linearLayoutThird;
    /**
     * Chart view from the charting library, received as the fourteenth view parameter, between
     * linearLayoutThird and contentContainerNsv.
     */
    @NonNull
    public final LineChart chartWeight;
    /**
     * Scroll container, passed as the fifteenth view argument, right after chartWeight.
     */
    @NonNull
    public final NestedScrollView contentContainerNsv;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final ImageView iconSixth;
    @NonNull
    public final ImageView iconSeventh;
    @NonNull
    public final ImageView iconEighth;
    @NonNull
    public final ImageView iconNinth;
    @NonNull
    public final ImageView iconTenth;
    @NonNull
    public final ImageView iconEleventh;
    /**
     * Filled from the parameter after textViewTenth, not from the one after iconEleventh, which is
     * iconSixteenth. The icon parameters are not in numeric order.
     */
    @NonNull
    public final ImageView iconTwelfth;
    /**
     * The only RoundTextView in the class; its parameter follows iconTwelfth.
     */
    @NonNull
    public final RoundTextView roundTextViewMain;
    @NonNull
    public final TextView textViewFourth;
    @NonNull
    public final LinearLayout linearLayoutFourth;
    @NonNull
    public final LinearLayout linearLayoutFifth;
    @NonNull
    public final RoundConstraintLayout roundLayoutFourth;
    @NonNull
    public final LinearLayout linearLayoutSixth;
    @NonNull
    public final TextView textViewFifth;
    @NonNull
    public final RoundConstraintLayout roundLayoutFifth;
    @NonNull
    public final LinearLayout linearLayoutSeventh;
    /**
     * The seven progress bars arrive as consecutive ProgressBar parameters, so their order in the
     * constructor call decides which field gets which view.
     */
    @NonNull
    public final ProgressBar progress1;
    @NonNull
    public final ProgressBar progress2;
    @NonNull
    public final ProgressBar progress3;
    @NonNull
    public final ProgressBar progress4;
    @NonNull
    public final ProgressBar progress5;
    @NonNull
    public final ProgressBar progress6;
    @NonNull
    public final ProgressBar progress7;
    /**
     * Comes from the parameter right after progress7, far from the other icon parameters.
     */
    @NonNull
    public final ImageView iconThirteenth;
    @NonNull
    public final LinearLayout linearLayoutEighth;
    /**
     * The ConstraintLayout fields, First to Sixth, are spread across the signature, so locate each
     * one by name rather than by position.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutThird;
    @NonNull
    public final RoundConstraintLayout roundLayoutSixth;
    @NonNull
    public final LinearLayout linearLayoutNinth;
    @NonNull
    public final ConstraintLayout constraintLayoutFourth;
    @NonNull
    public final RoundConstraintLayout roundLayoutSeventh;
    @NonNull
    public final LinearLayout linearLayoutTenth;
    @NonNull
    public final RoundConstraintLayout roundLayoutEighth;
    @NonNull
    public final LinearLayout linearLayoutEleventh;
    @NonNull
    public final TextView textViewSixth;
    @NonNull
    public final RoundConstraintLayout roundLayoutNinth;
    @NonNull
    public final LinearLayout linearLayoutTwelfth;
    @NonNull
    public final TextView textViewSeventh;
    /**
     * Received after the run of recordItem TextViews, just before textViewEighth.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutFifth;
    @NonNull
    public final TextView textViewEighth;
    @NonNull
    public final RoundConstraintLayout roundLayoutTenth;
    @NonNull
    public final ConstraintLayout constraintLayoutSixth;
    @NonNull
    public final LinearLayout linearLayoutThirteenth;
    /**
     * Last of the main view parameters; the five extra views declared at the top of the class
     * follow it in the constructor.
     */
    @NonNull
    public final TextView textViewNinth;

    /**
     * A primitive, so getLoading returns false before anything assigns it, whereas viewModel and
     * dailyData start as null.
     */
    @Bindable
    protected boolean loading;
    /**
     * Read by getViewModel; it is protected so the implementing setter can assign it directly.
     */
    @Bindable
    protected DailyDataViewModel viewModel;
    /**
     * Bean type from the data services library. It stays null until an implementation of
     * setDailyData assigns it, and getDailyData returns it unchanged.
     */
    @Bindable
    protected DailyDataBean dailyData;

    /**
     * Takes the binding component, the root and the local field count, then more than a hundred
     * views in a fixed order. Long runs share a type: twenty-two ImageViews in a row, seven
     * ProgressBars, and over a dozen consecutive TextViews. A caller that swaps two views within
     * such a run still compiles but binds the wrong view to a field.
     */
    protected ActivityDailyDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RoundConstraintLayout roundLayoutTop
            , LinearLayout linearLayoutBottomLeft
            , LinearLayout linearLayoutMiddle
            , RoundConstraintLayout roundLayoutMiddle
            , ConstraintLayout constraintLayoutFirst
            , LinearLayout linearLayoutBottomRight
            , RoundConstraintLayout roundLayoutSecond
            , ConstraintLayout constraintLayoutSecond
            , LinearLayout linearLayoutSecond
            , TextView textViewFirst
            , TextView textViewSecond
            , RoundConstraintLayout roundLayoutThird
            , LinearLayout linearLayoutThird
            , LineChart chartWeight
            , NestedScrollView contentContainerNsv
            , TextView textViewThird
            , ImageView iconFirst
            , ImageView iconSecond
            , ImageView iconThird
            , ImageView iconFourth
            , ImageView iconFifth
            , ImageView iconSixth
            , ImageView iconSeventh
            , ImageView iconEighth
            , ImageView iconNinth
            , ImageView iconTenth
            , ImageView iconEleventh
            , ImageView iconSixteenth
            , ImageView iconSeventeenth
            , ImageView iconEighteenth
            , ImageView iconNineteenth
            , ImageView iconTwentieth
            , ImageView iconTwentyFirst
            , ImageView iconTwentySecond
            , ImageView iconTwentyThird
            , ImageView iconTwenty
            , ImageView iconTwentyFourth
            , ImageView iconTwentyFifth
            , TextView textViewTenth
            , ImageView iconTwelfth
            , RoundTextView roundTextViewMain
            , TextView textViewFourth
            , LinearLayout linearLayoutFourth
            , LinearLayout linearLayoutSeventeenth
            , LinearLayout linearLayoutEighteenth
            , LinearLayout linearLayoutFourteenth
            , LinearLayout linearLayoutFifth
            , RoundConstraintLayout roundLayoutFourth
            , LinearLayout linearLayoutSixth
            , TextView textViewFifth
            , RoundConstraintLayout roundLayoutFifth
            , LinearLayout linearLayoutSeventh
            , ProgressBar progress1
            , ProgressBar progress2
            , ProgressBar progress3
            , ProgressBar progress4
            , ProgressBar progress5
            , ProgressBar progress6
            , ProgressBar progress7
            , ImageView iconThirteenth
            , LinearLayout linearLayoutEighth
            , ConstraintLayout constraintLayoutThird
            , RoundConstraintLayout roundLayoutSixth
            , LinearLayout linearLayoutNinth
            , ConstraintLayout constraintLayoutFourth
            , RoundConstraintLayout roundLayoutSeventh
            , LinearLayout linearLayoutTenth
            , RoundConstraintLayout roundLayoutEighth
            , LinearLayout linearLayoutEleventh
            , TextView textViewSixth
            , RoundConstraintLayout roundLayoutNinth
            , LinearLayout linearLayoutTwelfth
            , TextView textViewSeventh
            , TextView recordItemValue8
            , TextView recordItemUnit2
            , TextView recordItemName9
            , TextView recordItemUnit
            , TextView recordItemValue1
            , TextView recordItemValue2
            , TextView recordItemValue3
            , TextView recordItemValue4
            , TextView recordItemValue5
            , TextView recordItemValue6
            , TextView recordItemValue7
            , TextView recordItemName1
            , TextView recordItemName2
            , TextView recordItemName3
            , ConstraintLayout constraintLayoutFifth
            , TextView textViewEighth
            , TextView recordItemValue9
            , TextView recordItemValue10
            , TextView recordItemValue11
            , RoundConstraintLayout roundLayoutTenth
            , ConstraintLayout constraintLayoutSixth
            , TextView recordItemValue12
            , TextView recordItemValue13
            , LinearLayout linearLayoutThirteenth
            , View view9
            , View view10
            , TextView recordItemName6
            , TextView recordItemName7
            , TextView recordItemName8
            , TextView recordItemName12
            , TextView recordItemName13
            , TextView recordItemName10
            , TextView recordItemName11
            , View view
            , TextView textViewNinth
    ,
      android.widget.LinearLayout bloodHasDataShow,
      android.widget.LinearLayout bloodNoDataShow,
      android.widget.ImageView goBloodDetailIv,
      android.widget.TextView topTitleTv,
      android.widget.LinearLayout llCalorieRecordContainer) {
        // Only the first three arguments go to ViewDataBinding; the view arguments are kept solely
        // through the field assignments below.
        super(_bindingComponent, _root, _localFieldCount);
    // The five trailing views are assigned first. Assignment order does not matter for final
    // fields as long as each is set exactly once, which Java enforces at compile time.
    this.bloodHasDataShow = bloodHasDataShow;
    this.bloodNoDataShow = bloodNoDataShow;
    this.goBloodDetailIv = goBloodDetailIv;
    this.topTitleTv = topTitleTv;
    this.llCalorieRecordContainer = llCalorieRecordContainer;
        // Each remaining assignment copies the same-named parameter. Leaving a field out here
        // would fail to compile, because every final field must be assigned in the constructor.
        this.roundLayoutTop = roundLayoutTop;
        this.linearLayoutBottomLeft = linearLayoutBottomLeft;
        this.linearLayoutMiddle = linearLayoutMiddle;
        this.roundLayoutMiddle = roundLayoutMiddle;
        this.constraintLayoutFirst = constraintLayoutFirst;
        this.linearLayoutBottomRight = linearLayoutBottomRight;
        this.roundLayoutSecond = roundLayoutSecond;
        this.constraintLayoutSecond = constraintLayoutSecond;
        this.linearLayoutSecond = linearLayoutSecond;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.roundLayoutThird = roundLayoutThird;
        this.linearLayoutThird = linearLayoutThird;
        this.chartWeight = chartWeight;
        this.contentContainerNsv = contentContainerNsv;
        this.textViewThird = textViewThird;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.iconEighth = iconEighth;
        this.iconNinth = iconNinth;
        this.iconTenth = iconTenth;
        this.iconEleventh = iconEleventh;
        this.iconTwelfth = iconTwelfth;
        this.roundTextViewMain = roundTextViewMain;
        this.textViewFourth = textViewFourth;
        this.linearLayoutFourth = linearLayoutFourth;
        this.linearLayoutFifth = linearLayoutFifth;
        this.roundLayoutFourth = roundLayoutFourth;
        this.linearLayoutSixth = linearLayoutSixth;
        this.textViewFifth = textViewFifth;
        this.roundLayoutFifth = roundLayoutFifth;
        this.linearLayoutSeventh = linearLayoutSeventh;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.progress5 = progress5;
        this.progress6 = progress6;
        this.progress7 = progress7;
        this.iconThirteenth = iconThirteenth;
        this.linearLayoutEighth = linearLayoutEighth;
        this.constraintLayoutThird = constraintLayoutThird;
        this.roundLayoutSixth = roundLayoutSixth;
        this.linearLayoutNinth = linearLayoutNinth;
        this.constraintLayoutFourth = constraintLayoutFourth;
        this.roundLayoutSeventh = roundLayoutSeventh;
        this.linearLayoutTenth = linearLayoutTenth;
        this.roundLayoutEighth = roundLayoutEighth;
        this.linearLayoutEleventh = linearLayoutEleventh;
        this.textViewSixth = textViewSixth;
        this.roundLayoutNinth = roundLayoutNinth;
        this.linearLayoutTwelfth = linearLayoutTwelfth;
        this.textViewSeventh = textViewSeventh;
        this.constraintLayoutFifth = constraintLayoutFifth;
        this.textViewEighth = textViewEighth;
        this.roundLayoutTenth = roundLayoutTenth;
        this.constraintLayoutSixth = constraintLayoutSixth;
        this.linearLayoutThirteenth = linearLayoutThirteenth;
        this.textViewNinth = textViewNinth;
    }

    /**
     * Abstract. getLoading reads the protected loading field, so an implementation must store the
     * argument there for the getter to reflect it.
     */
    public abstract void setLoading(boolean loading);

    /**
     * Same contract as setLoading, for viewModel. Null is allowed by the annotation, in which case
     * getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable DailyDataViewModel viewModel);

    public abstract void setDailyData(@Nullable DailyDataBean bean);

  /**
   * Plain field read with no synchronization; the value is whatever was last assigned.
   */
  public boolean getLoading() {
    return loading;
  }

  @Nullable
  public DailyDataViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public DailyDataBean getDailyData() {
    return dailyData;
  }
}
