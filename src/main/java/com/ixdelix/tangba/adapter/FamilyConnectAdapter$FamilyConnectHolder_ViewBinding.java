/*
 * Connects each view field of a family-contact row holder to its view in an inflated row, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's name and runs this constructor once per bound row. The ids and types
 * looked up here must match the holder's annotated fields one for one.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyConnectAdapter$FamilyConnectHolder_ViewBinding implements Unbinder {
  private FamilyConnectAdapter.FamilyConnectHolder target;

  @UiThread
  public FamilyConnectAdapter$FamilyConnectHolder_ViewBinding(
      FamilyConnectAdapter.FamilyConnectHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type, so
    // a mismatch fails at bind time instead of leaving a null field.
    target.mState = Utils.findRequiredViewAsType(source, R.id.item_family_connect_iv_state, "field 'mState'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_family_connect_tv_name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.item_family_connect_tv_num, "field 'mNum'", TextView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.item_family_connect_ll, "field 'mLl'", LinearLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_family_connect_switch, "field 'mSwitch'", Switch.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'delete'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'sv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyConnectAdapter.FamilyConnectHolder target = this.target;
    // A second call to unbind reaches this throw, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mState = null;
    target.mName = null;
    target.mNum = null;
    target.mLl = null;
    target.mSwitch = null;
    target.delete = null;
    target.sv = null;
  }
}
