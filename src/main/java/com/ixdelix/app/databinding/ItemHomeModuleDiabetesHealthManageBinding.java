/*
 * Typed handle for a diabetes health management card with an icon ImageView and a title TextView.
 * It is driven by three bindable inputs: a title string, an icon Drawable and a card color. The
 * subclass implements each setter, and each getter returns the field that its setter writes.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeModuleDiabetesHealthManageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected android.graphics.drawable.Drawable mIconDrawable;

  /**
   * A color int, not a resource id, passed as is to the root's setBackgroundColor. Left at 0, it
   * is fully transparent.
   */
  @Bindable
  protected int mCardColor;

  protected ItemHomeModuleDiabetesHealthManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconImage,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIconDrawable(@Nullable android.graphics.drawable.Drawable iconDrawable);

  @Nullable
  public android.graphics.drawable.Drawable getIconDrawable() {
    return mIconDrawable;
  }

  public abstract void setCardColor(int cardColor);

  public int getCardColor() {
    return mCardColor;
  }
}
