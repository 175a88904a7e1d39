/*
 * Declares the binding for a fragment layout. A RecyclerView, a SmartRefreshLayout, a LinearLayout
 * and a ConstraintLayout root are exposed as public final fields, plus two bindable variables: a
 * food item and a DoctorOrderedViewModel. The subclass implements both setters; the getters only
 * return the stored fields, which are null until set.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorOrderedFragmentBinding extends ViewDataBinding {
  /**
   * Public and final, so fragment code reaches the list directly without findViewById.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hasDataShowRv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.LinearLayout noDataShowContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @Bindable
  protected com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean mFoodItem;

  @Bindable
  protected com.ixdelix.app.activity.medicationRecord.DoctorOrderedViewModel mVm;

  /**
   * Views must be passed in the same order as the parameters. The fields are final, so each
   * reference is fixed for the binding's life.
   */
  protected DoctorOrderedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView hasDataShowRv,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.LinearLayout noDataShowContainer,
      androidx.constraintlayout.widget.ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasDataShowRv = hasDataShowRv;
    this.refreshLayout = refreshLayout;
    this.noDataShowContainer = noDataShowContainer;
    this.rootView = rootView;
  }

  public abstract void setFoodItem(@Nullable com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean FoodItem);

  @Nullable
  public com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean getFoodItem() {
    return mFoodItem;
  }

  public abstract void setVm(@Nullable com.ixdelix.app.activity.medicationRecord.DoctorOrderedViewModel Vm);

  @Nullable
  public com.ixdelix.app.activity.medicationRecord.DoctorOrderedViewModel getVm() {
    return mVm;
  }
}
