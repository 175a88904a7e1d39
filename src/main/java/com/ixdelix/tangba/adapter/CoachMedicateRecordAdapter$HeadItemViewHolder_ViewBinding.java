/*
 * Binds the head row holder's date view on top of the base item bindings. The superclass
 * constructor fills the shared fields first. unbind clears mDate and then delegates so the base
 * fields are cleared too, and a second call throws because target2 is already null.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class CoachMedicateRecordAdapter$HeadItemViewHolder_ViewBinding extends CoachMedicateRecordAdapter$ItemViewHolder_ViewBinding {
  private CoachMedicateRecordAdapter.HeadItemViewHolder target2;

  @UiThread
  public CoachMedicateRecordAdapter$HeadItemViewHolder_ViewBinding(CoachMedicateRecordAdapter.HeadItemViewHolder target2,
      View source) {
    super(target2, source);
    this.target2 = target2;

    target2.mDate = Utils.findRequiredViewAsType(source, R.id.pharmacy_tv_date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachMedicateRecordAdapter.HeadItemViewHolder target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mDate = null;

    super.unbind();
  }
}
