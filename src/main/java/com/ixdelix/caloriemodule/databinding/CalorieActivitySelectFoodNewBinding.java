/*
 * Declares the data-binding base for the select-food screen. It holds a typed reference to the
 * title TextView and a bindable NewSelectFoodModel, which subclasses set and turn into view
 * updates. The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding before it stores the title view.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.caloriemodule.model.NewSelectFoodModel;
import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CalorieActivitySelectFoodNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected NewSelectFoodModel mSelectFoodModel;

  protected CalorieActivitySelectFoodNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, TextView titleTextView, LinearLayout go2searchContainerLl,
      ImageView ivBanner, FrameLayout llHeader, LinearLayout mainLayout, SmartRefreshLayout refreshRoot,
      TextView searchEt, RecyclerView selectFootRv, RecyclerView selectTypeRv,
      ShadowFrameLayout sflSearch, LinearLayout topTitleContainer, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleTextView;
  }

  public abstract void setSelectFoodModel(@Nullable NewSelectFoodModel selectFoodModel);
}
