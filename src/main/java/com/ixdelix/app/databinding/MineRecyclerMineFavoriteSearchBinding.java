/*
 * Declares the views and favorite variable for a favorite row: an avatar, a rounded container and
 * title and time text views. Subclasses implement setFavorite; getFavorite returns the stored
 * bean.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.dataserviceslibrary.bean.user.FavoriteBean;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MineRecyclerMineFavoriteSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  // variables
  @Bindable
  protected FavoriteBean mFavorite;

  protected MineRecyclerMineFavoriteSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, RoundConstraintLayout container,
      TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the bean and schedule a rebind that fills the avatar, title and time.
   */
  public abstract void setFavorite(@Nullable FavoriteBean favorite);

  @Nullable
  public FavoriteBean getFavorite() {
    return mFavorite;
  }
}
