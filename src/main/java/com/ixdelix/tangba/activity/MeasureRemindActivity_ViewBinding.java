/*
 * Butter Knife binding for MeasureRemindActivity: the constructor finds the empty view, the list
 * and the two countdown text views in the source view and writes them into the activity's fields,
 * failing if any is missing, and unbind sets them back to null.
 */
package com.ixdelix.tangba.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;
import com.weather.app.widget.EmptyRecyclerView;

public class MeasureRemindActivity_ViewBinding implements Unbinder {
    private MeasureRemindActivity target;

    @UiThread
    public MeasureRemindActivity_ViewBinding(MeasureRemindActivity target, View source) {
        this.target = target;

        // The empty view is taken as a plain View; the other three are also checked against their
        // expected types.
        target.emptyView = Utils.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", EmptyRecyclerView.class);
        target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeasureRemindActivity target = this.target;
        // Binding can be cleared only once, because target is nulled right after this check and a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.mRv = null;
        target.tv_count_down = null;
        target.tv_time = null;
    }
}
