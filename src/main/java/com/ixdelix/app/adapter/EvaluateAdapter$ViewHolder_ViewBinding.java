/*
 * Wires the tag text view from the item layout into EvaluateAdapter.ViewHolder's field and clears
 * that field on unbind. findRequiredViewAsType fails if no view with that ID exists or it has
 * another type.
 */
package com.ixdelix.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.app.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.ViewHolder target;

  @UiThread
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCoachTagTv = Utils.findRequiredViewAsType(source, R.id.coach_tag_tv, "field 'mCoachTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoachTagTv = null;
  }
}
