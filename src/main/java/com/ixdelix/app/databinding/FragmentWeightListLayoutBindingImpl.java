/*
 * Concrete binding for the list layout, with a ConstraintLayout root and no variables. A static id
 * table tells mapBindings which of the seven slots each view fills. The constructor casts those
 * slots to the views the parent expects and marks a rebind as pending. executeBindings only clears
 * that flag, since nothing in the layout depends on data.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWeightListLayoutBindingImpl extends FragmentWeightListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each id is paired with the array slot the private constructor reads its view from; slot 0
    // stays the root.
    sViewsWithIds.put(com.hyphenate.easeui.R.id.appbar, 1);
    sViewsWithIds.put(com.hyphenate.easeui.R.id.id_tool_bar, 2);
    sViewsWithIds.put(com.hyphenate.easeui.R.id.tv_function, 3);
    sViewsWithIds.put(top.dratavan.stethomodule.R.id.view_line, 4);
    sViewsWithIds.put(2131364249, 5);
    sViewsWithIds.put(2131364396, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public FragmentWeightListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentWeightListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[3]
            , (android.view.View) bindings[4]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x1, so one rebind pass is pending after construction.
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
    // The layout has no variables, so any id is reported as set and nothing else happens.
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
