/*
 * Wires a BloodPressureHolder's view fields to the views inside one inflated list row, and later
 * clears them. The constructor looks up each child of source by id, checks its type and stores it
 * on the holder. unbind nulls those same fields and works only once per binding.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.widget.SwipeMenuView;

public class BloodPressureAdapter$BloodPressureHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, and that null marks the binding as
   * cleared.
   */
  private BloodPressureAdapter.BloodPressureHolder target;

  @UiThread
  public BloodPressureAdapter$BloodPressureHolder_ViewBinding(
      BloodPressureAdapter.BloodPressureHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name goes into the message.
    target.hba1c = Utils.findRequiredViewAsType(source, R.id.item_list_tv_hba1c, "field 'hba1c'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_list_tv_date, "field 'date'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_list_image, "field 'image'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'rl'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'delete'", TextView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.item_SwipeMenuView, "field 'msv'", SwipeMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodPressureAdapter.BloodPressureHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hba1c = null;
    target.date = null;
    target.image = null;
    target.rl = null;
    target.delete = null;
    target.msv = null;
  }
}
