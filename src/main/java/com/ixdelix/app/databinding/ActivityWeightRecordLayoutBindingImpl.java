/*
 * Binding for the weight record layout in which no view is bound to data: it keeps the view model
 * reference and runs the usual dirty-flag cycle, but executeBindings only clears the flags. Six
 * views are found by id into slots 1 to 6 of the mapBindings array, and slot 0 is the root
 * ConstraintLayout.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.viewmodel.WeightRecordViewModel;

import top.dratavan.stethomodule.R;

public class ActivityWeightRecordLayoutBindingImpl extends ActivityWeightRecordLayoutBinding {

    @Nullable


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_weight_chart, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
        sViewsWithIds.put(R.id.btn_mood, 4);
        sViewsWithIds.put(R.id.btn_remark, 5);
        sViewsWithIds.put(R.id.btn_event, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set at first, so a pending bind is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeightRecordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,sIncludes, sViewsWithIds));
    }

    /**
     * Only stores the model; it sets no flag and requests no rebind.
     */
    @Override
    public void setViewModel( @Nullable WeightRecordViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since this layout has no bound
        // values.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so a field change never calls for a
        // rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 79 is the only variable this layout accepts; other ids return false.
        if (79 == variableId) {
            setViewModel((WeightRecordViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }


    private ActivityWeightRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the absence of observed fields; the remaining arguments are
        // the mapped views taken from slots 3, 6, 4, 5, 1 and 2.
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (com.ixdelix.app.widget.ToolsBarButton) bindings[6]
        , (com.ixdelix.app.widget.ToolsBarButton) bindings[4]
        , (com.ixdelix.app.widget.ToolsBarButton) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (android.view.View) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2.
        invalidateAll();
    }
}
