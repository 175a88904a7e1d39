/*
 * Declares the binding base for a bottom advertisement item, exposing only its round advertisement
 * button and its shadow container. The constructor also receives a text view that it does not
 * store, and no bindable variables are declared.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.ShadowFrameLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class BandItemAdvertisementBottomBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btnAdvertisement;

  @NonNull
  public final ShadowFrameLayout layoutAdvertisement;

  protected BandItemAdvertisementBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bandTextView16, RoundTextView btnAdvertisement,
      ShadowFrameLayout layoutAdvertisement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdvertisement = btnAdvertisement;
    this.layoutAdvertisement = layoutAdvertisement;
  }
}
