/*
 * Connects AddSymptomRecordAdapter.ViewHolder to its inflated row. The constructor looks up the
 * tag TextView in the source view by id and stores it on the holder, and unbind releases it again.
 * unbind works only once: it clears the target, so a second call finds null and throws.
 */
package com.ixdelix.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.R;

public class AddSymptomRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddSymptomRecordAdapter.ViewHolder target;

  @UiThread
  public AddSymptomRecordAdapter$ViewHolder_ViewBinding(AddSymptomRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCoachTagTv = Utils.findRequiredViewAsType(source, R.id.mCoachTagTv, "field 'mCoachTagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSymptomRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoachTagTv = null;
  }
}
