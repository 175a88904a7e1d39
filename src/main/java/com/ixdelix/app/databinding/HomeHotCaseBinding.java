/*
 * Declares the views of a layout that includes a nested header binding, plus one bindable
 * HomeSlimCaseViewModel slot. A subclass provides setSlimCaseViewModel, while getSlimCaseViewModel
 * returns whatever was last stored. The constructor only keeps the views handed in and registers
 * the header binding as contained.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeHotCaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mComponentName;

  @NonNull
  public final top.dratavan.flowlayout.FlowLayout ivHealthexpert;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding headerBinding;

  @NonNull
  public final android.widget.ImageView caseImage;

  @NonNull
  public final android.widget.ImageView caseIconTv;

  @NonNull
  public final android.widget.ImageView caseActionTv;

  @NonNull
  public final android.widget.ImageView caseJoinedTv;

  @NonNull
  public final android.widget.TextView tvTimeBefore;

  @NonNull
  public final com.flyco.roundview.RoundFrameLayout tvBysound;

  @NonNull
  public final com.flyco.roundview.RoundFrameLayout tvBeforePrice;

  @NonNull
  public final android.widget.TextView tvTodayPrice;

  @NonNull
  public final android.widget.TextView caseLabelTv;

  @NonNull
  public final android.widget.TextView rlLivePrice;

  /**
   * Null until the subclass setter stores a model.
   */
  @Bindable
  protected com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel mSlimCaseViewModel;

  /**
   * Receives views already resolved from the layout by the subclass; _localFieldCount sizes the
   * observable slots the subclass may register.
   */
  protected HomeHotCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mComponentName,
      top.dratavan.flowlayout.FlowLayout ivHealthexpert,
      com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding headerBinding,
      android.widget.ImageView caseImage,
      android.widget.ImageView caseIconTv,
      android.widget.ImageView caseActionTv,
      android.widget.ImageView caseJoinedTv,
      android.widget.TextView tvTimeBefore,
      com.flyco.roundview.RoundFrameLayout tvBysound,
      com.flyco.roundview.RoundFrameLayout tvBeforePrice,
      android.widget.TextView tvTodayPrice,
      android.widget.TextView caseLabelTv,
      android.widget.TextView rlLivePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mComponentName = mComponentName;
    this.ivHealthexpert = ivHealthexpert;
    this.headerBinding = headerBinding;
    // Marking headerBinding as contained makes its rebind requests go through this binding, so the
    // header updates in step with the parent.
    setContainedBinding(this.headerBinding);
    this.caseImage = caseImage;
    this.caseIconTv = caseIconTv;
    this.caseActionTv = caseActionTv;
    this.caseJoinedTv = caseJoinedTv;
    this.tvTimeBefore = tvTimeBefore;
    this.tvBysound = tvBysound;
    this.tvBeforePrice = tvBeforePrice;
    this.tvTodayPrice = tvTodayPrice;
    this.caseLabelTv = caseLabelTv;
    this.rlLivePrice = rlLivePrice;
  }

  /**
   * Left to the concrete binding, which decides how storing a model triggers a rebind.
   */
  public abstract void setSlimCaseViewModel(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel SlimCaseViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel getSlimCaseViewModel() {
    return mSlimCaseViewModel;
  }
}
