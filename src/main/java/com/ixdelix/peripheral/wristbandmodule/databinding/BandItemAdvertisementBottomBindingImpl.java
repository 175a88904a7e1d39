/*
 * Binds the bottom advertisement item, which has no variables and observes no data. Its only work
 * is attaching one click listener to the advertisement button after each invalidation. That
 * listener is a PositionClickListener built with this binding, which implements
 * OnPositionClickListener, and the number 1; this class's onPositionClick responds by calling
 * findDoctor.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.click.PositionClickListener;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModelKt;

public class BandItemAdvertisementBottomBindingImpl extends BandItemAdvertisementBottomBinding implements PositionClickListener.OnPositionClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // band_textview16 is found by id into slot 2; slot 0 is the root container and slot 1 is the
    // button.
    sViewsWithIds.put(R.id.band_textview16, 2);
  }

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * 0x1 is the only flag used: invalidateAll sets it and the next bind clears it, so the listener
   * is attached once per invalidation.
   */
  private long mDirtyFlags = -1L;

  public BandItemAdvertisementBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BandItemAdvertisementBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[1], (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0]);
    this.btnAdvertisement.setTag(null);
    this.layoutAdvertisement.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing; the result is true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the base class is 0, so no observed field can report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      this.btnAdvertisement.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // Ignores both the position and the clicked view and calls findDoctor.
    BandWristHomeViewModelKt.findDoctor();
  }
}
