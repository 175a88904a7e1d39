/*
 * Binds the untaken-medicine button into its fragment and clears that field in unbind. The button
 * is required, so a layout without the id fails when the fragment binds its view.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class UnTakeMedicineFragment_ViewBinding implements Unbinder {
    private UnTakeMedicineFragment target;

    @UiThread
    public UnTakeMedicineFragment_ViewBinding(UnTakeMedicineFragment target, View source) {
        this.target = target;

        target.mMedical = Utils.findRequiredViewAsType(source, R.id.untake_medicine_btn_medical, "field 'mMedical'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnTakeMedicineFragment target = this.target;
        // A null target means unbind already ran; a second call throws rather than clearing the
        // field again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMedical = null;
    }
}
