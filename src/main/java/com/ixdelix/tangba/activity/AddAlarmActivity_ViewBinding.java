/*
 * Binds the view fields of AddAlarmActivity from a root view and clears them again. The
 * constructor looks up each required id in source and assigns the cast view straight into the
 * activity's protected fields. unbind reverses this, and it can run only once.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

/**
 *
 * 描述：控件绑定
 */
public class AddAlarmActivity_ViewBinding implements Unbinder {
  private AddAlarmActivity target;

  @UiThread
  public AddAlarmActivity_ViewBinding(AddAlarmActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is missing or the view is of another type; the
    // quoted field name goes into that error.
    target.mMedical = Utils.findRequiredViewAsType(source, R.id.add_alarm_rb_medical, "field 'mMedical'", RadioButton.class);
    target.mHba1c = Utils.findRequiredViewAsType(source, R.id.add_alarm_rb_hba1c, "field 'mHba1c'", RadioButton.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.add_alarm_ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.add_alarm_et_describe, "field 'mDescribe'", EditText.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.add_alarm_rl_notice, "field 'mNotice'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.add_alarm_tv_time, "field 'mTime'", TextView.class);
    target.mRg = Utils.findRequiredViewAsType(source, R.id.add_alarm_rg, "field 'mRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAlarmActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field of the activity is null, so the activity must not use them
    // afterwards.
    target.mMedical = null;
    target.mHba1c = null;
    target.mLlTime = null;
    target.mDescribe = null;
    target.mNotice = null;
    target.mTime = null;
    target.mRg = null;
  }
}
