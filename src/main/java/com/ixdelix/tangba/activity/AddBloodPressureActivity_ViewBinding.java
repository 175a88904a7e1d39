/*
 * Looks up the blood-pressure entry screen's views in a root view and stores them in the
 * activity's fields, then clears those fields on unbind. The constructor must run before the
 * activity reads any of these fields. Only the first unbind clears anything: it drops the stored
 * activity, so a second call reaches the exception at the end.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class AddBloodPressureActivity_ViewBinding implements Unbinder {
    private AddBloodPressureActivity activity;

    @UiThread
    public AddBloodPressureActivity_ViewBinding(AddBloodPressureActivity addBloodPressureActivity, View view) {
        this.activity = addBloodPressureActivity;
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // text names the field in that error, so the layout must contain all seven views.
        addBloodPressureActivity.mRl_measureTime = Utils.findRequiredViewAsType(view, R.id.add_bloodpressure_rl_measureTime, "field 'mRl_measureTime'", RelativeLayout.class);
        addBloodPressureActivity.mMeasureTime = Utils.findRequiredViewAsType(view, R.id.add_bloodpressure_measureTime, "field 'mMeasureTime'", TextView.class);
        addBloodPressureActivity.mRl_Hem = Utils.findRequiredViewAsType(view, R.id.add_bloodpressure_rl_hem, "field 'mRl_Hem'", RelativeLayout.class);
        addBloodPressureActivity.mHem = Utils.findRequiredViewAsType(view, R.id.add_hbloodpressure_hem_num, "field 'mHem'", TextView.class);
        addBloodPressureActivity.mDescribe = Utils.findRequiredViewAsType(view, R.id.add_bloodpressure_et_describe, "field 'mDescribe'", EditText.class);
        addBloodPressureActivity.mTv1 = Utils.findRequiredViewAsType(view, R.id.add_bloodpressure_tv11, "field 'mTv1'", TextView.class);
        addBloodPressureActivity.mTv2 = Utils.findRequiredViewAsType(view, R.id.add_bloodpressure_tv22, "field 'mTv2'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AddBloodPressureActivity addBloodPressureActivity = this.activity;
        if (addBloodPressureActivity != null) {
            // The reference is dropped before the fields are cleared, which is what makes a
            // repeated unbind fall through to the throw.
            this.activity = null;
            addBloodPressureActivity.mRl_measureTime = null;
            addBloodPressureActivity.mMeasureTime = null;
            addBloodPressureActivity.mRl_Hem = null;
            addBloodPressureActivity.mHem = null;
            addBloodPressureActivity.mDescribe = null;
            addBloodPressureActivity.mTv1 = null;
            addBloodPressureActivity.mTv2 = null;
            return;
        }
        // Reached only when unbind is called after a previous unbind has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
