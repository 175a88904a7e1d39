/*
 * Declares the record row shared by the home items: two rounded images, a value text and a label
 * text. It also declares four bindable inputs: exist, icon, desc and title. Subclasses implement
 * the setters, and the getters only return the last stored value, which may be null.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView btnAdd;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView rightImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;
  /**
   * Boxed so it can be null; HomeItemRecordBindingImpl treats null the same as false.
   */
  @Bindable
  protected Boolean exist;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected String desc;

  @Bindable
  protected String title;

  /**
   * Stores the views passed in; the subclass decides which slot of the mapped layout each one
   * comes from.
   */
  protected HomeItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.makeramen.roundedimageview.RoundedImageView btnAdd,
      com.makeramen.roundedimageview.RoundedImageView rightImage, TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.rightImage = rightImage;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public abstract void setExist(@Nullable Boolean exist);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public Boolean getExist() {
    return exist;
  }

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  @Nullable
  public String getDesc() {
    return desc;
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
