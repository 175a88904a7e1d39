/*
 * Declares the abstract binding for a list item with a ConstraintLayout, an icon and a name text
 * view. It also carries three bindable variables: a ModulesBean, an ObservableField of Boolean and
 * an edit-mode flag. The setters are abstract so the concrete subclass can record dirty bits and
 * request a rebind; the getters only return the stored fields.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AppRecyclerItemFunctionModuleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Written by the subclass setter before a rebind is requested; it may be null, and the getter
   * then returns null.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.domain.ModulesBean mModule;

  @Bindable
  protected androidx.databinding.ObservableField<java.lang.Boolean> mObservableField;

  @Bindable
  protected boolean mIsEditMode;

  protected AppRecyclerItemFunctionModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      android.widget.ImageView ivIcon,
      android.widget.TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.ivIcon = ivIcon;
    this.nameText = nameText;
  }

  public abstract void setModule(@Nullable com.ixdelix.dataserviceslibrary.domain.ModulesBean module);

  @Nullable
  public com.ixdelix.dataserviceslibrary.domain.ModulesBean getModule() {
    return mModule;
  }

  public abstract void setObservableField(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> observableField);

  @Nullable
  public androidx.databinding.ObservableField<java.lang.Boolean> getObservableField() {
    return mObservableField;
  }

  public abstract void setIsEditMode(boolean isEditMode);

  /**
   * Returns the primitive field, so it reads false until a value is set.
   */
  public boolean getIsEditMode() {
    return mIsEditMode;
  }
}
