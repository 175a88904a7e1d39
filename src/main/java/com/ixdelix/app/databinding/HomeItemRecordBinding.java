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
  public final com.makeramen.roundedimageview.RoundedImageView leftImage;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView rightImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;
  @Bindable
  protected Boolean highlighted;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  protected HomeItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.makeramen.roundedimageview.RoundedImageView leftImage,
      com.makeramen.roundedimageview.RoundedImageView rightImage, TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
