/*
 * Abstract binding for a row exposing an ImageView, a TextView and a divider View, plus a bindable
 * OrderTakingListBean; the getter returns the stored field and a subclass implements the setter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleItemVCertificationManageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSex;

  @NonNull
  public final android.widget.TextView tvBtn;

  @NonNull
  public final android.view.View vDivider;

  /**
   * Bindable, so a change can be announced under the bean's BR id; it is null until assigned.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean mBean;

  /**
   * Stores the three views once in final fields and hands the local field count to
   * ViewDataBinding.
   */
  protected HomeModuleItemVCertificationManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSex,
      android.widget.TextView tvBtn,
      android.view.View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSex = ivSex;
    this.tvBtn = tvBtn;
    this.vDivider = vDivider;
  }

  public abstract void setBean(@Nullable com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean bean);

  @Nullable
  public com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean getBean() {
    return mBean;
  }
}
