/*
 * Exposes the guide list's row container and four CoachGuideCustomerView rows by name, plus the
 * view-model slot. The Impl subclass supplies the views in the constructor and implements
 * setViewModel, so a new model is stored and a rebind is scheduled. getViewModel returns the last
 * model set, possibly null.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel;
import com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView;

public abstract class CoachCustomerGuideAntiagingListBinding extends ViewDataBinding {
  @NonNull
  public final CoachGuideCustomerView firstGuideView;

  @NonNull
  public final CoachGuideCustomerView secondGuideView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final CoachGuideCustomerView thirdGuideView;

  @NonNull
  public final CoachGuideCustomerView fourthGuideView;

  /**
   * Assigned by the subclass's setViewModel together with a dirty flag; a direct assignment would
   * not refresh the rows.
   */
  @Bindable
  protected CustomerUserInfoDetailViewModel mViewModel;

  protected CoachCustomerGuideAntiagingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoachGuideCustomerView firstGuideView,
      CoachGuideCustomerView secondGuideView, LinearLayout listContainer,
      CoachGuideCustomerView thirdGuideView,
      CoachGuideCustomerView fourthGuideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGuideView = firstGuideView;
    this.secondGuideView = secondGuideView;
    this.listContainer = listContainer;
    this.thirdGuideView = thirdGuideView;
    this.fourthGuideView = fourthGuideView;
  }

  public abstract void setViewModel(@Nullable CustomerUserInfoDetailViewModel viewModel);

  @Nullable
  public CustomerUserInfoDetailViewModel getViewModel() {
    return mViewModel;
  }
}
