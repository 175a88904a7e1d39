/*
 * Binds a ServeStepViewModel to a LinearLayout root holding one text view. The text follows the
 * view model's noteText LiveData, and clicks go to onCarefulClick. Three dirty bits drive
 * executeBindings: 0x1 when the LiveData reports a change through onFieldChange, 0x2 when a new
 * view model is set, and 0x4 on invalidateAll. The LiveData is registered as local field 0 during
 * each pass, so swapping view models moves the observation to the new noteText.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;

public class ServeModuleAttentionBindingImpl extends ServeModuleAttentionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnCarefulClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ServeModuleAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ServeModuleAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the noteText LiveData tracked through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.serve.ServeStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.serve.ServeStepViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, so any other id falls through to
                // false.
                return onChangeViewModelNoteText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoteText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoteText, int fieldId) {
        // Only BR._all counts as a change for a LiveData source. It sets bit 0x1, and returning
        // true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.serve.ServeStepViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNoteText = null;
        java.lang.String viewModelNoteTextGetValue = null;
        android.view.View.OnClickListener viewModelOnCarefulClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.noteText
                    viewModelNoteText = viewModel.getNoteText();
                }
                // Called even when the view model is null. Passing null drops the old LiveData
                // registration, so a previous view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelNoteText);


                // A null view model or null LiveData leaves the text null, clearing the view.
                if (viewModelNoteText != null) {
                    // read viewModel.noteText.getValue()
                    viewModelNoteTextGetValue = viewModelNoteText.getValue();
                }
            // The listener depends only on the view model, so it is rebuilt for 0x2 or 0x4 but not
            // for a LiveData-only change.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCarefulClick
                        viewModelOnCarefulClickAndroidViewViewOnClickListener = (((mViewModelOnCarefulClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCarefulClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCarefulClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // Example: when noteText emits, the mask is 0x1. 0x1 & 0x6 = 0 leaves the click listener
        // alone, while 0x1 & 0x7 = 1 rewrites the text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnCarefulClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoteTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ServeStepViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener rather than one whose
         * onClick would call into null.
         */
        public OnClickListenerImpl setValue(com.ixdelix.app.app.serve.ServeStepViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model last given to setValue.
            this.value.onCarefulClick(arg0);
        }
    }
}
