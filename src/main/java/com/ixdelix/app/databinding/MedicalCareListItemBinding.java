/*
 * Declares the view handles of a swipeable medical-care record row with edit and delete views,
 * plus a bindable record item that the concrete subclass renders.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MedicalCareListItemBinding extends ViewDataBinding {
  /**
   * The concrete binding passes the root view here, so this field and getRoot refer to the same
   * SwipeMenuLayout.
   */
  @NonNull
  public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu;

  @NonNull
  public final android.widget.TextView medicalCareListItemEdit;

  @NonNull
  public final android.widget.TextView medicalCareListItemDelete;

  /**
   * The record shown in the row. getItem returns it, and the subclass's setItem replaces it and
   * schedules a rebind.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean mItem;

  protected MedicalCareListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu,
      android.widget.TextView medicalCareListItemEdit,
      android.widget.TextView medicalCareListItemDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeMenu = swipeMenu;
    this.medicalCareListItemEdit = medicalCareListItemEdit;
    this.medicalCareListItemDelete = medicalCareListItemDelete;
  }

  public abstract void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean item);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean getItem() {
    return mItem;
  }
}
