/*
 * Concrete calendar header binding with no variables. The root LinearLayout also serves as the
 * container field, and one id-mapped view becomes the pager. Construction maps two slots, clears
 * the root's tag and marks one rebind as pending; executeBindings just clears that flag.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HealthlogCalenderHeaderBindingImpl extends HealthlogCalenderHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The one id is paired with slot 1, the slot the constructor reads the pager from.
    sViewsWithIds.put(2131362312, 1);
  }
  private long mDirtyFlags = -1L;

  public HealthlogCalenderHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HealthlogCalenderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root itself, so container and the root view are the same object.
    super(bindingComponent, root, 0
            , (com.ixdelix.app.view.CalendarPager) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
    );
    this.container.setTag(null);
    setRootTag(root);
    // An outer binding calls invalidateAll and hasPendingBindings here, and both rely on this
    // single 0x1 bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
