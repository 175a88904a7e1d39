/*
 * Base binding for a row holding a suggestion text and a button. It keeps both views and the text
 * and visible variables. Its Impl subclass decides how setText and setVisible reach the views;
 * callers work through this type.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class BandItemToFindDoctorGreenBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btnFindDoctor;

  @NonNull
  public final TextView tvSuggest;

  @Bindable
  protected String mText;

  @Bindable
  protected boolean mVisible;

  /**
   * The views arrive already looked up from the inflated layout and are only stored here. Their
   * order must match the casts in BandItemToFindDoctorGreenBindingImpl.
   */
  protected BandItemToFindDoctorGreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView btnFindDoctor, TextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindDoctor = btnFindDoctor;
    this.tvSuggest = tvSuggest;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setVisible(boolean visible);
}
