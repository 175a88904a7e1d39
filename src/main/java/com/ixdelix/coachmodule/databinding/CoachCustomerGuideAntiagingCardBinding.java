/*
 * Holds the guide card views that callers reach by name, plus the view-model slot. The Impl
 * subclass passes the views in through the constructor and implements setViewModel to store the
 * model and schedule a rebind. getViewModel returns whatever was last set, possibly null.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;

public abstract class CoachCustomerGuideAntiagingCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final RecyclerView guideList;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView dateText;

  /**
   * Written by the subclass's setViewModel, which also raises a dirty flag; setting it directly
   * stores the model without scheduling a rebind.
   */
  @Bindable
  protected CustomerUserInfoDetailViewModel mViewModel;

  protected CoachCustomerGuideAntiagingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout guideContainer, RecyclerView guideList,
      TextView gradeText, TextView statusLabel, TextView textView4, TextView scoreText,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideContainer = guideContainer;
    this.guideList = guideList;
    this.gradeText = gradeText;
    this.statusLabel = statusLabel;
    this.scoreText = scoreText;
    this.dateText = dateText;
  }

  public abstract void setViewModel(@Nullable CustomerUserInfoDetailViewModel viewModel);

  @Nullable
  public CustomerUserInfoDetailViewModel getViewModel() {
    return mViewModel;
  }
}
