/*
 * Wires the layout made of a header and two LinearLayouts, and fills the included header's primary
 * and secondary text from string resources. Dirty bits in one long, guarded by synchronizing on
 * this, drive the work: invalidateAll sets 0x2, the only bit executeBindings acts on, while a
 * header change sets 0x1 and only makes the header re-execute. The lifecycle owner and pending
 * state are shared with the header.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.easeui.R;

public class HomeModuleSlimKnowledgeBindingImpl extends HomeModuleSlimKnowledgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root content layout, slot 1 the header include and slot 2 the bottom layout
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"home_module_layout_header"},
        new int[] {1},
        new int[] {2131559213});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.hyphenate.easeui.R.id.bottom_layout, 2);
  }

  /**
   * Every bit stays set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public HomeModuleSlimKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HomeModuleSlimKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, index 0, which is the header binding.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    includeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderBinding((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 from the header marks this binding dirty, and any other id returns false, so
   * no rebind is scheduled for it.
   */
  private boolean onChangeHeaderBinding(HomeModuleLayoutHeaderBinding includeHeader, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear happen together under the lock, so a change made during binding keeps its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Both texts are set only on a full refresh, so a pass triggered by 0x1 alone leaves them
      // unchanged and only executes the header.
      includeHeader.setPrimaryText(getRoot().getResources().getString(R.string.common_more));
      this.includeHeader.setSecondaryText(getRoot().getResources().getString(2131887004));
    }
    // The header always runs its own pending bindings last, even when no bit here matched.
    ViewDataBinding.executeBindingsOn(includeHeader);
  }
}
