/*
 * Binds the sport tab layout, which has no binding expressions. It maps four views into fields and
 * follows the dirty-flag protocol with no observed fields. invalidateAll sets a flag,
 * executeBindings clears it, and hasPendingBindings reports whether the flag is still set.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.BR;

public class BandFragmentSportTabBindingImpl extends BandFragmentSportTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 3 hold the tab strip, the divider and the fragment container, and slot 0 is the
    // root; this gives the four slots passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.tab_layout, 1);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.v_divider, 2);
    sViewsWithIds.put(com.ixdelix.peripheral.wristbandmodule.R.id.fl_fragment, 3);
  }
  private long mDirtyFlags = -1L;

  private BandFragmentSportTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
    // The local field count is 0 because nothing is observed. binds[3] comes before binds[1] to
    // match the superclass order of container, then tab layout.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) binds[0],
        (android.widget.FrameLayout) binds[3], (com.flyco.tablayout.CommonTabLayout) binds[1],
        (android.view.View) binds[2]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public BandFragmentSportTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
        sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the only flag used. Any nonzero value makes hasPendingBindings return true until
      // executeBindings runs.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Because setViewModel ignores the value, this call only
    // reports that the id was handled.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // the layout binds nothing from the view model
  @Override
  public void setViewModel(
      @Nullable com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel viewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no local fields, so every change id is reported as needing no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pass only clears the flags so that hasPendingBindings
      // turns false.
      mDirtyFlags = 0;
    }
  }
}
