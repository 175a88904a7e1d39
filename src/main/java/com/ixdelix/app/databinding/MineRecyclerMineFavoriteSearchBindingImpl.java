/*
 * Shows one FavoriteBean in a row with four views, all located by binding tag. setFavorite stores
 * the bean, sets bit 0x1 and requests a rebind. executeBindings reads the bean's time string,
 * image URL and title, then writes them to the time text, avatar and title text. When the bean is
 * null, all three values passed on are null.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineRecyclerMineFavoriteSearchBindingImpl extends MineRecyclerMineFavoriteSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViews;

  static {
    // With both tables null, mapBindings finds every view through its binding tag.
    sIncludes = null;
    sViews = null;
  }

  public MineRecyclerMineFavoriteSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 the container root, 1 the avatar, 2 the title, 3 the time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViews));
  }
  private MineRecyclerMineFavoriteSearchBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (RoundConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.avatar.setTag(null);
    this.container.setTag(null);
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so the views are filled on the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
    // Only variable id 8 is accepted.
    if (8 == variableId) {
      setFavorite((FavoriteBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFavorite(@Nullable FavoriteBean Favorite) {
    this.mFavorite = Favorite;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    java.lang.String favoriteTimeStr = null;
    java.lang.String favoriteImgUrl = null;
    FavoriteBean favorite = mFavorite;
    java.lang.String favoriteTitle = null;

    // Bit 0x1 marks a new favorite and 0x2 an invalidate. Either one triggers the three getter
    // reads below.
    if ((dirtyFlags & 0x3L) != 0) {



        if (favorite != null) {
            // read favorite.timeStr
            favoriteTimeStr = favorite.getTimeStr();
            // read favorite.imgUrl
            favoriteImgUrl = favorite.getImgUrl();
            // read favorite.title
            favoriteTitle = favorite.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The image URL goes to a shared loading helper, and both texts go through the standard
        // text adapter.
        ViewBindingKt.loadHomeImage(this.avatar, favoriteImgUrl);
        TextViewBindingAdapter.setText(this.timeText, favoriteTimeStr);
        TextViewBindingAdapter.setText(this.titleText, favoriteTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): favorite
      flag 1 (0x2L): null
  flag mapping end*/
}
