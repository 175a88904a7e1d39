/*
 * Connects an item holder's fields to the views in its row layout by id and releases them on
 * unbind. findRequiredViewAsType looks up each id in source and casts the view to the field's
 * type, and throws if the view is absent. Every id here must therefore exist in any layout bound
 * this way, the head layout included.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class CoachMedicateRecordAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CoachMedicateRecordAdapter.ItemViewHolder target;

  @UiThread
  public CoachMedicateRecordAdapter$ItemViewHolder_ViewBinding(CoachMedicateRecordAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.period = Utils.findRequiredViewAsType(source, R.id.pharmacy_iv_period, "field 'period'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.pharmacy_tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.pharmacy_tv_content, "field 'content'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.item_pharmacy, "field 'll'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.pharmacy_cardView, "field 'cardView'", CardView.class);
    target.ll_sv = Utils.findRequiredViewAsType(source, R.id.pharmacy_ll_sv, "field 'll_sv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachMedicateRecordAdapter.ItemViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.period = null;
    target.time = null;
    target.content = null;
    target.ll = null;
    target.cardView = null;
    target.ll_sv = null;
  }
}
