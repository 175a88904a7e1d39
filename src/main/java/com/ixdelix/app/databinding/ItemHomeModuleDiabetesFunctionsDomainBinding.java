/*
 * Typed handle for a diabetes functions domain row holding an icon ImageView and a name TextView,
 * fed by one bindable DiabetesFunctionsDomainBean. The subclass implements setItem, which writes
 * mItem and schedules a rebind. getItem returns that field, which is null until set.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeModuleDiabetesFunctionsDomainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Read only inside binding passes, so the views change on the next pass rather than when this
   * field is written.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean mItem;

  protected ItemHomeModuleDiabetesFunctionsDomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconImage,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public abstract void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean item);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFunctionsDomainBean getItem() {
    return mItem;
  }
}
