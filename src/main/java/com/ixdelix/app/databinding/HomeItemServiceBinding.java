/*
 * Declares the service tile: a clickable root layout, an icon, a FunctionTextView, and five
 * bindable inputs with abstract setters and plain getters. Subclasses store each value in its
 * protected field and apply it to the views. The getters return the last stored value without
 * reading the views.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class HomeItemServiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FunctionTextView textView;

  @Bindable
  protected String step;

  @Bindable
  protected String contentDescription;

  /**
   * A primitive int, so it defaults to 0 and, unlike the other inputs, can never be null.
   */
  @Bindable
  protected int textColor;

  @Bindable
  protected Drawable icon;

  /**
   * Stored here so getClickListener can return it; the subclass decides which view receives it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected HomeItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, FunctionTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setStep(@Nullable String step);

  public abstract void setContentDescription(@Nullable String contentDescription);

  public abstract void setTextColor(int textColor);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public String getStep() {
    return step;
  }

  @Nullable
  public String getContentDescription() {
    return contentDescription;
  }

  public int getTextColor() {
    return textColor;
  }

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
