/*
 * Binds one blood-pressure row from a BloodPressureDataBean and a BloodPressureAdapter. The
 * setters store their value, set bit 0x1 for the adapter or 0x2 for the data, notify and request a
 * rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the bits, copies the
 * bean's strings into six text views, sets one layout's visibility and asks the adapter for the
 * status text color. A data change refreshes everything, while an adapter-only change recomputes
 * just that color.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hyphenate.easeui.R;
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter;
import com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean;

public class ItemBloodPressureBindingImpl extends ItemBloodPressureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root layout and delete views are placed at slots 8 and 9 of the mapped array.
        sViewsWithIds.put(R.id.root_layout, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView blood_status_view;
    @NonNull
    private final android.widget.TextView sbp_view;
    @NonNull
    private final android.widget.TextView dbp_view;
    @NonNull
    private final android.widget.TextView pulse_rate_view;

    public ItemBloodPressureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: the swipe menu at 0, date and time at 1 and 2, the
        // visibility-toggled layout at 3, four value texts at 4 to 7, then the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private ItemBloodPressureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.swipeMenuLayout.setTag(null);
        this.measureDateView.setTag(null);
        // Takes slot 3, the layout whose visibility follows the measure type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[3];
        this.mboundView0.setTag(null);
        this.blood_status_view = (android.widget.TextView) bindings[4];
        this.blood_status_view.setTag(null);
        this.sbp_view = (android.widget.TextView) bindings[5];
        this.sbp_view.setTag(null);
        this.dbp_view = (android.widget.TextView) bindings[6];
        this.dbp_view.setTag(null);
        this.pulse_rate_view = (android.widget.TextView) bindings[7];
        this.pulse_rate_view.setTag(null);
        this.measureTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every group test in executeBindings, since 0x7 and 0x6 both
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setAdapter and id 8 to setBloodPressureData; other ids return false.
        if (3 == variableId) {
            setAdapter((com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter) variable);
        }
        else if (8 == variableId) {
            setBloodPressureData((com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBloodPressureData(@Nullable com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean BloodPressureData) {
        this.mBloodPressureData = BloodPressureData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setter called during this pass gets
        // its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BloodPressureAdapter adapter = mAdapter;
        BloodPressureDataBean bloodPressureData = mBloodPressureData;
        int measureTypeVisibility = 0;
        String measureTime = null;
        int bloodColor = 0;
        String dbp = null;
        String measureDate = null;
        String pulseRate = null;
        String bloodStatusText = null;
        String sbp = null;
        // Any of the three bits recomputes the color. The data fields are read only under 0x6, so
        // an adapter-only change (0x1) leaves the text values null and does not apply them.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                String fullMeasureTime = null;
                int measureType = 0;
                if (bloodPressureData != null) {
                    bloodStatusText = bloodPressureData.getBlood_status_text();
                    // The measure time is later cut to its first five characters, e.g. "08:30:15"
                    // gives "08:30", so it must be at least that long or substring throws.
                    fullMeasureTime = bloodPressureData.getMeasure_time();
                    sbp = bloodPressureData.getSbp();
                    measureDate = bloodPressureData.getMeasure_date();
                    pulseRate = bloodPressureData.getPulse_rate();
                    measureType = bloodPressureData.getMeasure_type();
                    dbp = bloodPressureData.getDbp();
                }
                // keep only the hours and minutes
                measureTime = fullMeasureTime != null ? fullMeasureTime.substring(0, 5) : null;
                // Measure type 1 shows the slot-3 layout. Any other value, e.g. 2 or the default 0
                // for a null bean, hides it with GONE. The local bits 0x10 and 0x8 only record
                // that choice.
                boolean measureTypeIsOne = measureType == 1;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (measureTypeIsOne) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                measureTypeVisibility = measureTypeIsOne ? View.VISIBLE : View.GONE;
            }
            // The status is read from the bean even on adapter-only passes, defaulting to 0 for a
            // null bean, so the color is computed from the current data.
            int bloodStatus = bloodPressureData != null ? bloodPressureData.getBlood_status() : 0;
            if (adapter != null) {
                // Without an adapter the color stays 0, and it is still applied below.
                bloodColor = adapter.getBloodColor(bloodStatus);
            }
        }
        // Texts and visibility are applied only when the data changed or on full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.measureDateView, measureDate);
            this.mboundView0.setVisibility(measureTypeVisibility);
            TextViewBindingAdapter.setText(this.blood_status_view, bloodStatusText);
            TextViewBindingAdapter.setText(this.sbp_view, sbp);
            TextViewBindingAdapter.setText(this.dbp_view, dbp);
            TextViewBindingAdapter.setText(this.pulse_rate_view, pulseRate);
            TextViewBindingAdapter.setText(this.measureTimeView, measureTime);
        }

        // The color is applied on any change, since it depends on both the adapter and the data.
        if ((dirtyFlags & 0x7L) != 0) {
            this.blood_status_view.setTextColor(bloodColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
