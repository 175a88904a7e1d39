/*
 * Butter Knife binding for MedicationRecordActivity: the constructor finds the fragment container
 * as a FrameLayout in the source view and assigns it to the activity, failing if it is missing,
 * and unbind clears it.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class MedicationRecordActivity_ViewBinding implements Unbinder {
    private MedicationRecordActivity target;

    @UiThread
    public MedicationRecordActivity_ViewBinding(MedicationRecordActivity target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicationRecordActivity target = this.target;
        // Can run only once, because target is cleared right after this check and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }
}
