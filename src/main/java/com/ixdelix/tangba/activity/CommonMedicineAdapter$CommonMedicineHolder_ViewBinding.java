/*
 * Fills the row holder's container, name text and delete button from the row view by id, and nulls
 * them on unbind; a missing id or a view of another type throws while the row is created.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class CommonMedicineAdapter$CommonMedicineHolder_ViewBinding implements Unbinder {
  private CommonMedicineAdapter.CommonMedicineHolder holder;

  @UiThread
  public CommonMedicineAdapter$CommonMedicineHolder_ViewBinding(
      CommonMedicineAdapter.CommonMedicineHolder target, View source) {
    this.holder = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.item_commom_list, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.item_commom_list_tv, "field 'tv'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMedicineAdapter.CommonMedicineHolder target = this.holder;
    // Unbinding twice throws, because the holder reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.ll = null;
    target.tv = null;
    target.delete = null;
  }
}
