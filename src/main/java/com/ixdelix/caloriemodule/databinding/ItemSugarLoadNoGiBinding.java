/*
 * Exposes a RoundTextView as the root of a sugar-load item layout through the ViewBinding getRoot
 * contract.
 */
package com.ixdelix.caloriemodule.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dratavan.android.lib.widget.roundview.RoundTextView;

public final class ItemSugarLoadNoGiBinding implements ViewBinding {

  @NonNull
  private RoundTextView rootView;

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

}
