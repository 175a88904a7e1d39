/*
 * Declares a base binding that exposes a layout's buttons, frames, text views and dividers as
 * public final fields. It also holds five @Bindable variables: two view models, the fragment, a
 * urine-log list item and a health report result. The constructor assigns each field once from
 * views a subclass has already located. The five setters are abstract, so the subclass decides how
 * a new value is stored and which views it refreshes, while the getters here only return the
 * protected fields.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.HomeRecordViewModel;
import com.ixdelix.app.app.serve.ServeAggregationFragment;
import com.ixdelix.app.app.serve.ServeReducePageViewModel;
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class FragmentServeAggregationBinding extends ViewDataBinding {
  /**
   * Assigned from the constructor's last parameter. It is spelled as android.view.View, which is
   * the same type as the imported View.
   */
  @NonNull
  public final android.view.View baseView;

  @Bindable
  protected HomeRecordViewModel mHomeRecordViewModel;

  /**
   * Holds a reference to the fragment itself, for use in the layout once a subclass setter stores
   * it.
   */
  @Bindable
  protected ServeAggregationFragment mServeAggregationFragment;

  /**
   * One UrineLogBean.PageResBeanBean.ListBean entry, reached through the nested bean types.
   */
  @Bindable
  protected UrineLogBean.PageResBeanBean.ListBean mUrineLogItem;

  @Bindable
  protected ServeReducePageViewModel mServeReducePageViewModel;

  /**
   * Null until a subclass setter assigns it, which is also what getHealthReportResult returns
   * before then.
   */
  @Bindable
  protected HealthReportAnalyzeResultBean mHealthReportResult;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final Button buttonFourth;

  @NonNull
  public final ShadowFrameLayout shadowFrameOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ShadowFrameLayout shadowFrameTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ShadowFrameLayout shadowFrameThree;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final ShadowFrameLayout shadowFrameFour;

  @NonNull
  public final ShadowFrameLayout shadowFrameFive;

  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final ConstraintLayout layoutEight;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final RoundTextView roundText;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  /**
   * Parameters are positional. Several share a type (ConstraintLayout, TextView, View), so a
   * subclass that swaps two of them still compiles but puts the wrong view into a field.
   */
  protected FragmentServeAggregationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutHeader, View dividerThree, Button buttonFirst,
      Button buttonSecond, Button buttonThird, Button buttonFourth, ShadowFrameLayout shadowFrameOne,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ShadowFrameLayout shadowFrameTwo,
      ConstraintLayout layoutThree, ConstraintLayout layoutFour,
      ShadowFrameLayout shadowFrameThree, ConstraintLayout layoutFive,
      ConstraintLayout layoutSix, ShadowFrameLayout shadowFrameFour,
      ShadowFrameLayout shadowFrameFive, ConstraintLayout layoutSeven,
      ConstraintLayout layoutEight, TextView msView, TextView textOne, ConstraintLayout tvLayout,
      TextView textTwo, ConstraintLayout msLayout, TextView msViewValue,
      TextView msViewSuggestion, TextView textThree, TextView textFour,
      TextView tvViewValue, RoundFrameLayout roundFrame, TextView tvViewSuggestionOne,
      TextView tvViewSuggestionTwo, TextView textFive, TextView tvViewSuggestionThree, TextView textSix,
      ConstraintLayout tcLayout, ConstraintLayout tvLayoutTwo,
      TextView tvViewValueTwo, TextView textSeven, RoundTextView roundText, TextView textEight,
      View dividerOne, View dividerTwo, View dividerFour, View dividerFive,
      android.view.View baseView) {
    // super must run first. It records the root and the number of observable fields the subclass
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these assignments are the only place they can be set. None reads
    // another, so their order does not matter.
    this.baseView = baseView;
    this.layoutHeader = layoutHeader;
    this.dividerThree = dividerThree;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.shadowFrameOne = shadowFrameOne;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.shadowFrameTwo = shadowFrameTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.shadowFrameThree = shadowFrameThree;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.shadowFrameFour = shadowFrameFour;
    this.shadowFrameFive = shadowFrameFive;
    this.layoutSeven = layoutSeven;
    this.layoutEight = layoutEight;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.roundFrame = roundFrame;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.roundText = roundText;
    this.textEight = textEight;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
  }

  /**
   * Abstract, so the subclass decides whether to store the value in mHomeRecordViewModel, which
   * dirty bits to raise and whether to request a rebind.
   */
  public abstract void setHomeRecordViewModel(@Nullable HomeRecordViewModel mHomeRecordViewModel);

  /**
   * The setter must assign mServeAggregationFragment for getServeAggregationFragment to see the
   * value.
   */
  public abstract void setServeAggregationFragment(
      @Nullable ServeAggregationFragment mServeAggregationFragment);

  /**
   * Takes a single list entry. Null is allowed by the annotation, and the subclass decides how
   * views react to it.
   */
  public abstract void setUrineLogItem(
      @Nullable UrineLogBean.PageResBeanBean.ListBean mUrineLogItem);

  /**
   * As with the other setters, the stored value becomes visible through the getter only after the
   * subclass assigns the protected field.
   */
  public abstract void setServeReducePageViewModel(
      @Nullable ServeReducePageViewModel mServeReducePageViewModel);

  /**
   * The subclass decides which views display the result, if any.
   */
  public abstract void setHealthReportResult(@Nullable HealthReportAnalyzeResultBean mHealthReportResult);

  @Nullable
  public HomeRecordViewModel getHomeRecordViewModel() {
    // Reads only the field, so it returns null until a subclass setter has assigned it.
    return mHomeRecordViewModel;
  }

  @Nullable
  public ServeAggregationFragment getServeAggregationFragment() {
    return mServeAggregationFragment;
  }

  @Nullable
  public UrineLogBean.PageResBeanBean.ListBean getUrineLogItem() {
    return mUrineLogItem;
  }

  @Nullable
  public ServeReducePageViewModel getServeReducePageViewModel() {
    return mServeReducePageViewModel;
  }

  @Nullable
  public HealthReportAnalyzeResultBean getHealthReportResult() {
    return mHealthReportResult;
  }
}
