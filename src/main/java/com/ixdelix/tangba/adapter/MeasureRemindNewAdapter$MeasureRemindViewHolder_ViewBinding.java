/*
 * Finds the six views of a MeasureRemindNewAdapter.MeasureRemindViewHolder by resource id in the
 * given source view and stores them in the holder's fields; unbind later sets those fields back to
 * null. Each lookup throws an exception that names the field when the view is missing or has
 * another type, so the row layout must contain all six ids.
 */
package com.ixdelix.tangba.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelix.tangba.R;

public class MeasureRemindNewAdapter$MeasureRemindViewHolder_ViewBinding implements Unbinder {
    private MeasureRemindNewAdapter.MeasureRemindViewHolder target;

    @UiThread
    public MeasureRemindNewAdapter$MeasureRemindViewHolder_ViewBinding(MeasureRemindNewAdapter.MeasureRemindViewHolder target, View source) {
        this.target = target;

        target.mState = Utils.findRequiredViewAsType(source, R.id.item_measure_remind_iv_state, "field 'mState'", ImageView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.item_measure_remind_tv_time, "field 'mTime'", TextView.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.item_measure_remind_switch, "field 'mSwitch'", Switch.class);
        target.mSecond = Utils.findRequiredViewAsType(source, R.id.item_measure_remind_tv_second, "field 'mSecond'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'delete'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'sv'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once: it clears the target reference first, so a second call finds
        // null and throws instead of clearing twice.
        MeasureRemindNewAdapter.MeasureRemindViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.mState = null;
        target.mTime = null;
        target.mSwitch = null;
        target.mSecond = null;
        target.delete = null;
        target.sv = null;
    }
}
