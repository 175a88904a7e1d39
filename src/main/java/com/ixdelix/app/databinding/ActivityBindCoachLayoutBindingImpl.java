/*
 * Binds a BindCoachViewModel to a save button. The button is enabled from the view model's
 * bindResult LiveData, and a click calls bindCoach on the view model. setViewModel and LiveData
 * changes set bits in mDirtyFlags under a lock and request a rebind. executeBindings takes the
 * bits and updates the enabled state or the click listener only when their bits are dirty. The
 * input field gets no binding.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.model.BindCoachViewModel;

public class ActivityBindCoachLayoutBindingImpl extends ActivityBindCoachLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the views passed as split2 and etInput into slots 2 and 3 by id; slot 1 is the
        // bound save button.
        sViewsWithIds.put(2131364897, 2);
        sViewsWithIds.put(2131362820, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private ActivityBindCoachLayoutBindingImpl.CoachClickListener mViewModelBindCoachAndroidViewViewOnClickListener;
    // Dirty-flag bits: 0x1 viewModel.bindResult, 0x2 viewModel, 0x4 full rebind.
    private long mDirtyFlags = -1L;

    public ActivityBindCoachLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable BindCoachViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BindCoachViewModel viewModel = this.viewModel;
        boolean btnSaveEnabled = false;
        CoachClickListener clickListener = null;
        // Mask 7 covers every flag, so any change re-reads bindResult and moves its slot-0
        // observer.
        long bindResultDirty = 7L & dirtyFlags;
        if (bindResultDirty != 0L) {
            // One CoachClickListener is reused across passes and pointed at the current view
            // model. With no view model the listener stays null, which clears the button's click
            // handler under mask 6.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                CoachClickListener listener = this.mViewModelBindCoachAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new CoachClickListener();
                    this.mViewModelBindCoachAndroidViewViewOnClickListener = listener;
                }
                clickListener = listener.setValue(viewModel);
            } else {
                clickListener = null;
            }
            LiveData<Boolean> viewModelBindResult;
            if (viewModel != null) {
                viewModelBindResult = viewModel.getBindResult();
            } else {
                viewModelBindResult = null;
            }
            updateLiveDataRegistration(0, viewModelBindResult);
            // safeUnbox maps a null LiveData or a null value to false, so the button stays
            // disabled until bindResult holds true.
            btnSaveEnabled = ViewDataBinding.safeUnbox(viewModelBindResult != null ? viewModelBindResult.getValue() : null);
        }
        if (bindResultDirty != 0L) {
            btnSave.setEnabled(btnSaveEnabled);
        }
        if ((dirtyFlags & 6L) != 0L) {
            btnSave.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4, the full-rebind bit, which both masks in executeBindings include.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, bindResult, is registered. Its change sets bit 1 and triggers a rebind; any
        // other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelBindResult((MutableLiveData<Boolean>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Accepts only variable id 80, the id setViewModel also announces.
        if (80 == variableId) {
            setViewModel((BindCoachViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityBindCoachLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData slot; bindings[2] goes to the split2
        // parameter and is not kept.
        super(bindingComponent, root, 1, (Button) bindings[1], (EditText) bindings[3], (View) bindings[2]);
        btnSave.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelBindResult(MutableLiveData<Boolean> viewModelBindResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the view model for the click. setValue returns null for a null value, so an instance
     * is installed only while it has a view model to call.
     */
    public static class CoachClickListener implements View.OnClickListener {
        private BindCoachViewModel value;

        public CoachClickListener setValue(BindCoachViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.bindCoach(view);
        }
    }
}
