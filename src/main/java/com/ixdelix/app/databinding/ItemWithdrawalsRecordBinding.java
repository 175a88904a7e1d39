/*
 * Declares the view handles and the bindable model for one withdrawal record row: an amount text
 * and a time text, with a Record that the concrete subclass stores and renders.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWithdrawalsRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountText;

  @NonNull
  public final android.widget.TextView timeText;

  /**
   * Set through the abstract setModel and read back by getModel; it may be null, and the concrete
   * binding then writes null texts.
   */
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.pay.Record mModel;

  protected ItemWithdrawalsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.timeText = timeText;
  }

  public abstract void setModel(@Nullable com.ixdelix.dataserviceslibrary.bean.pay.Record model);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.pay.Record getModel() {
    return mModel;
  }
}
