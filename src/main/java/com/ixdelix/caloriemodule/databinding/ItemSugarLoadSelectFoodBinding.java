/*
 * Exposes a TextView as the root of a sugar-load food item layout through ViewBinding getRoot.
 */
package com.ixdelix.caloriemodule.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSugarLoadSelectFoodBinding implements ViewBinding {

  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
