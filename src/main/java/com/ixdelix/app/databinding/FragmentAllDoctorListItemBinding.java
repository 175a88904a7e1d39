/*
 * Holds the views and the current doctor item for one row of a doctor list. This base class keeps
 * references to the head image and two text views, plus the item. A concrete subclass decides how
 * a new item reaches those views. getItem returns whatever was last handed to setItem, including
 * null.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesDoctorListItemBean;

/**
 * 糖尿病：全部专家（列表子项）
 */
public abstract class FragmentAllDoctorListItemBinding extends ViewDataBinding {
  @NonNull
  public final ExtendImageView headImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameDepartmentText;

  /**
   * Written only by the subclass's setItem; it stays null until an item is set and may be set back
   * to null.
   */
  @Bindable
  protected DiabetesDoctorListItemBean mItem;

  protected FragmentAllDoctorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendImageView headImage, LinearLayout linearLayout3, TextView titleText,
      TextView nameDepartmentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.titleText = titleText;
    this.nameDepartmentText = nameDepartmentText;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable DiabetesDoctorListItemBean item);

  @Nullable
  public DiabetesDoctorListItemBean getItem() {
    return mItem;
  }
}
