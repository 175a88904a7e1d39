/*
 * Declares the views and the four bindable variables of a reduce-fat period card: member info, the
 * user module, a Boolean flag and the modules view model. Each getter returns whatever the
 * matching setter last stored. The setters, and the work of turning these values into view state,
 * belong to a subclass.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule;
import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class HomeCardReduceFatPeriodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHintReduce;

  @NonNull
  public final android.widget.TextView tvReduceNum;

  @NonNull
  public final android.widget.TextView tvReduceUnit;

  @NonNull
  public final android.view.View vBar;

  @NonNull
  public final android.view.View vBarBg;

  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Boolean mBooleanFlag;

  @NonNull
  public final TextView periodToggle;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * The subclass shows or hides this view, like statusLayout and progressLayout, based on the
   * variables below.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FunctionTextView messageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @Bindable
  protected MemberInfo mMemberInfo;

  @Bindable
  protected ResHomeUserModule mResHomeUserModule;

  /**
   * The view model supplies the click handler for periodToggle and a timestamp that the subclass
   * observes.
   */
  @Bindable
  protected HomeModulesViewModel mHomeModulesViewModel;

  /**
   * Views are handed over by position, so the parameter order must match the casts in the subclass
   * constructor.
   */
  protected HomeCardReduceFatPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView periodToggle, ConstraintLayout statusLayout,
      ConstraintLayout progressLayout, FrameLayout frameContainer, FunctionTextView messageText,
      TextView dateText, TextView subtitleText, TextView hintText, TextView tipText,
      TextView stageText, TextView summaryText, View dividerTop, View dividerBottom,
      android.widget.TextView tvHintReduce,
      android.widget.TextView tvReduceNum,
      android.widget.TextView tvReduceUnit,
      android.view.View vBar,
      android.view.View vBarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHintReduce = tvHintReduce;
    this.tvReduceNum = tvReduceNum;
    this.tvReduceUnit = tvReduceUnit;
    this.vBar = vBar;
    this.vBarBg = vBarBg;
    this.periodToggle = periodToggle;
    this.statusLayout = statusLayout;
    this.progressLayout = progressLayout;
    this.frameContainer = frameContainer;
    this.messageText = messageText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.stageText = stageText;
    this.summaryText = summaryText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Each abstract setter is implemented by the subclass, which stores the value and, for three of
   * the four, marks its own dirty bit.
   */
  public abstract void setMemberInfo(@Nullable MemberInfo memberInfo);

  public abstract void setResHomeUserModule(@Nullable ResHomeUserModule resHomeUserModule);

  public abstract void setBooleanFlag(@Nullable Boolean booleanFlag);

  public abstract void setHomeModulesViewModel(@Nullable HomeModulesViewModel homeModulesViewModel);

  @Nullable
  public MemberInfo getMemberInfo() {
    return mMemberInfo;
  }

  @Nullable
  public ResHomeUserModule getResHomeUserModule() {
    return mResHomeUserModule;
  }

  @Nullable
  public HomeModulesViewModel getHomeModulesViewModel() {
    return mHomeModulesViewModel;
  }

  /**
   * Returns null until setBooleanFlag is called with a value.
   */
  @Nullable
  public Boolean getBooleanFlag() {
    return mBooleanFlag;
  }
}
