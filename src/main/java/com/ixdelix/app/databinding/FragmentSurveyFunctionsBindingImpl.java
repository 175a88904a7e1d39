/*
 * Binds a fragment layout with a ScrollView root to its one id-mapped child, a FlowLayout, and has
 * no variables or expressions. The constructor maps the views, stores the root and marks one
 * rebind as pending. executeBindings only clears that mark, so a rebind does no view work.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSurveyFunctionsBindingImpl extends FragmentSurveyFunctionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The fl_container view fills slot 1 of the mapped array that the private constructor reads;
    // slot 0 is the root.
    sViewsWithIds.put(com.ixdelix.app.R.id.fl_container, 1);
  }
  @NonNull
  private final android.widget.ScrollView rootScrollView;
  private long mDirtyFlags = -1L;

  public FragmentSurveyFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentSurveyFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (top.dratavan.flowlayout.FlowLayout) bindings[1]
      );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 flags with 0x1 and schedules a rebind, so hasPendingBindings returns
    // true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
