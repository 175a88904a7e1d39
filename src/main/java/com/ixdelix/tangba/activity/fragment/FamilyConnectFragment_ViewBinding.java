/*
 * Binds the family list's recycler view and its empty-state view into the fragment and clears them
 * again in unbind. Both views are required, so a layout that lacks either id fails at bind time
 * rather than later with a null field.
 */
package com.ixdelix.tangba.activity.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.weather.app.widget.EmptyRecyclerView;

public class FamilyConnectFragment_ViewBinding implements Unbinder {
    private FamilyConnectFragment target;

    @UiThread
    public FamilyConnectFragment_ViewBinding(FamilyConnectFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.family_connect_rv, "field 'mRv'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyConnectFragment target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRv = null;
        target.emptyView = null;
    }
}
