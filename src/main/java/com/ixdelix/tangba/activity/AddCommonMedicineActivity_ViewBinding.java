/*
 * Looks up the add-common-medicine screen's name field and suggestion list in a root view and
 * assigns them to the activity, clearing both on unbind. A second unbind throws, because the first
 * one drops the stored activity.
 */
package com.ixdelix.tangba.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.weather.app.widget.ClearableEditText;

public class AddCommonMedicineActivity_ViewBinding implements Unbinder {
    private AddCommonMedicineActivity activity;

    @UiThread
    public AddCommonMedicineActivity_ViewBinding(AddCommonMedicineActivity addCommonMedicineActivity, View view) {
        this.activity = addCommonMedicineActivity;
        // Throws if either id is missing or the view has a different type, so the layout must
        // contain both views.
        addCommonMedicineActivity.mEt = Utils.findRequiredViewAsType(view, R.id.add_common_medical_et, "field 'mEt'", ClearableEditText.class);
        addCommonMedicineActivity.mRv = Utils.findRequiredViewAsType(view, R.id.add_common_medical_rv, "field 'mRv'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AddCommonMedicineActivity addCommonMedicineActivity = this.activity;
        if (addCommonMedicineActivity != null) {
            this.activity = null;
            addCommonMedicineActivity.mEt = null;
            addCommonMedicineActivity.mRv = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
