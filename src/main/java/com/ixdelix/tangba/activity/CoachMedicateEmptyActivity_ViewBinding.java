/*
 * Looks up CoachMedicateEmptyActivity's back button and title view by id under source and assigns
 * them to its fields, failing at once if either is absent or of the wrong type. unbind nulls both
 * fields and forgets the target; calling it again throws IllegalStateException.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class CoachMedicateEmptyActivity_ViewBinding implements Unbinder {
  private CoachMedicateEmptyActivity target;

  @UiThread
  public CoachMedicateEmptyActivity_ViewBinding(CoachMedicateEmptyActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTvTittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachMedicateEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTittle = null;
  }
}
