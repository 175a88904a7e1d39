/*
 * Binds a FavoriteBean to a swipe-menu row by handing it to an included
 * MineRecyclerMineFavoriteSearchBinding, which fills the views. The include is tracked as local
 * field 0. Invalidation, pending-binding checks, lifecycle owner and binding execution are each
 * forwarded to it. Dirty bits are 0x1 for an include change, 0x2 for the favorite and 0x4 for
 * invalidate-all.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;

public class MineRecyclerMineFavoriteBindingImpl extends MineRecyclerMineFavoriteBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViews;

  static {
    // Three slots. Layout 0 includes the named layout at slot 1, with the layout resource given in
    // the last array.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"mine_recycler_mine_favorite_search"},
        new int[] {1},
        new int[] {2131559423});
    sViews = new SparseIntArray();
    // The action view is found by id and placed in slot 2.
    sViews.put(2131365113, 2);
  }

  public MineRecyclerMineFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
  }
  private MineRecyclerMineFavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves field 0 for the included binding. Slot 0, the root, is the
    // swipe menu.
    super(bindingComponent, root, 1
        , (com.ixdelix.app.databinding.MineRecyclerMineFavoriteSearchBinding) bindings[1]
        , (SwipeMenuLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.swipeMenu.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
    }
    // Invalidates the include too, so its views rebind along with this row.
    searchInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports work pending when only the include needs rebinding.
    if (searchInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is handled; it routes to setFavorite.
    if (8 == variableId) {
      setFavorite((FavoriteBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFavorite(@Nullable FavoriteBean Favorite) {
    this.mFavorite = Favorite;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the included search binding.
        return onSearchChanged((MineRecyclerMineFavoriteSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onSearchChanged(MineRecyclerMineFavoriteSearchBinding SearchInclude,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Any change of field 0 inside the include sets the include bit 0x1 and reports the
          // change as handled.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FavoriteBean favorite = mFavorite;
    // The mask 0x6 is favorite plus invalidate. On the first pass the flags are 0x4, so the
    // include receives the current favorite, which may be null.
    if ((dirtyFlags & 0x6L) != 0) {
      searchInclude.setFavorite(favorite);
    }
    // Runs the include's own pending bindings now, in the same pass as this row.
    executeBindingsOn(searchInclude);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the include so both use one lifecycle.
    searchInclude.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): search
      flag 1 (0x2L): favorite
      flag 2 (0x4L): null
  flag mapping end*/
}
