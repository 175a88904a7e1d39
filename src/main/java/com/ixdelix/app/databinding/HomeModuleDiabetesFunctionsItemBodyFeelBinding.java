/*
 * Abstract binding for a body-feeling item, holding one text view and a bindable String. A
 * subclass implements setBodyFeeling, and getBodyFeeling returns the stored field, which may be
 * null.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemBodyFeelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bodyFeelingText;

  /**
   * Null until a subclass stores a value.
   */
  @Bindable
  protected String mBodyFeeling;

  protected HomeModuleDiabetesFunctionsItemBodyFeelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bodyFeelingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFeelingText = bodyFeelingText;
  }

  public abstract void setBodyFeeling(@Nullable String bodyFeeling);

  @Nullable
  public String getBodyFeeling() {
    return mBodyFeeling;
  }
}
