/*
 * Abstract binding for a swipeable blood-pressure list row with two bindable inputs, the adapter
 * and the measurement bean. Subclasses implement the two setters, and the getters return the
 * stored fields.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter;
import com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public abstract class ItemBloodPressureBinding extends androidx.databinding.ViewDataBinding {

/**
 * Both fields are written by the subclass setters and returned as they are by the getters.
 */
@Bindable protected BloodPressureAdapter mAdapter;
@Bindable protected BloodPressureDataBean mBloodPressureData;
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;
  @NonNull
  public final TextView measureDateView;
  @NonNull
  public final TextView measureTimeView;

  /**
   * Of the five views passed in, only the swipe menu, date and time views are kept as public
   * fields.
   */
  protected ItemBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuLayout swipeMenuLayout, TextView measureDateView, ShadowFrameLayout root_layout,
      TextView measureTimeView, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeMenuLayout = swipeMenuLayout;
    this.measureDateView = measureDateView;
    this.measureTimeView = measureTimeView;
  }
  public abstract void setAdapter(@Nullable BloodPressureAdapter Adapter);

  public abstract void setBloodPressureData(@Nullable BloodPressureDataBean BloodPressureData);

  @Nullable
  public BloodPressureAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public BloodPressureDataBean getBloodPressureData() {
    return mBloodPressureData;
  }
}
