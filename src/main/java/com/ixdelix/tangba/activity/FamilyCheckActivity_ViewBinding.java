/*
 * Assigns FamilyCheckActivity's seven annotated view fields from its layout and clears them on
 * unbind. No click listeners are set here because the activity registers its own in initListener,
 * so unbind only nulls the fields.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.weather.app.widget.ClearableEditText;

public class FamilyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private FamilyCheckActivity target;

  @UiThread
  public FamilyCheckActivity_ViewBinding(FamilyCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, and the error message names the field.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.family_check_et_name, "field 'mName'", ClearableEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.family_check_et_phone, "field 'mPhone'", ClearableEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.family_check_et_code, "field 'mCode'", ClearableEditText.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.family_check_btn_code, "field 'mBtnCode'", Button.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.family_check_btn_save, "field 'mBtnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyCheckActivity target = this.target;
    // A second unbind call throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mCode = null;
    target.mBtnCode = null;
    target.mBtnSave = null;
  }
}
