/*
 * Renders a HealthReportViewModel into three texts: the creation time, the best weight with its
 * unit, and a styled warning. setViewModel and the three LiveData observers each set a bit in
 * mDirtyFlags. executeBindings reads a snapshot of those bits, re-registers only the LiveData
 * whose text is stale, and writes only those views. Each LiveData has a numbered observer slot (0
 * warning, 1 best weight, 2 created), and onFieldChange uses the same numbers to choose the bit to
 * set, so slot numbers, bits and masks must stay in step.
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

public class LayoutShareHealthReportCompareBindingImpl extends LayoutShareHealthReportCompareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only compare_container has an id and gets slot 1; slots 0, 2, 3 and 4 hold the root and
        // the three text views.
        sViewsWithIds.put(R.id.compare_container, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bits: 0x1 warning value, 0x2 best weight value, 0x4 created value, 0x8 view model replaced,
     * 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LayoutShareHealthReportCompareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutShareHealthReportCompareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields reserve observer slots for the three LiveData objects.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask below, so setting it forces all three texts to be
            // recomputed.
            mDirtyFlags = 0x10L;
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
            setViewModel((com.ixdelix.app.activity.healthReport.HealthReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.activity.healthReport.HealthReportViewModel viewModel) {
        // A new view model sets 0x8, which is also in every mask, so all three LiveData are read
        // again from it and their registrations move to the new objects.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Example: best weight emits
        // a value, slot 1 sets bit 0x2, and returning true lets the base class schedule a rebind.
        // In that pass only the 0x1a check succeeds, so only mboundView3 is rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHealthReportWarningString((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelBestWeight((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCreated((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHealthReportWarningString(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelHealthReportWarningString, int fieldId) {
        // Only BR._all is handled, which is the id reported when a LiveData's value changes; any
        // other id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBestWeight(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBestWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreated(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCreated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.ixdelix.app.activity.healthReport.HealthReportViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelHealthReportWarningString = null;
        android.text.SpannableString viewModelHealthReportWarningStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBestWeight = null;
        java.lang.String formatStringWithUnitViewModelBestWeight = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCreated = null;
        java.lang.String viewModelCreatedGetValue = null;

        // 0x1f is every bit, so a zero snapshot skips all reading.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.healthReportWarningString
                        viewModelHealthReportWarningString = viewModel.getHealthReportWarningString();
                    }
                    // Registration runs even when the LiveData is null; a null clears the slot, so
                    // a removed view model stops feeding updates.
                    updateLiveDataRegistration(0, viewModelHealthReportWarningString);


                    // A null LiveData leaves the text value null instead of failing.
                    if (viewModelHealthReportWarningString != null) {
                        // read viewModel.healthReportWarningString.getValue()
                        viewModelHealthReportWarningStringGetValue = viewModelHealthReportWarningString.getValue();
                    }
            }
            // Unlike the other two values, the formatter is called even when the LiveData or its
            // value is null, so it receives null and decides what to show.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bestWeight
                        viewModelBestWeight = viewModel.getBestWeight();
                    }
                    updateLiveDataRegistration(1, viewModelBestWeight);


                    // read WeightFormatter.formatStringWithUnit(viewModel.bestWeight.getValue())
                    formatStringWithUnitViewModelBestWeight = com.ixdelix.dataserviceslibrary.format.WeightFormatter.formatStringWithUnit(viewModelBestWeight != null ? viewModelBestWeight.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.created
                        viewModelCreated = viewModel.getCreated();
                    }
                    updateLiveDataRegistration(2, viewModelCreated);


                    if (viewModelCreated != null) {
                        // read viewModel.created.getValue()
                        viewModelCreatedGetValue = viewModelCreated.getValue();
                    }
            }
        }
        // Writes are grouped by mask, so a change to one LiveData touches only its own TextView;
        // with flags 0x4, only this write runs.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCreatedGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formatStringWithUnitViewModelBestWeight);
        }
        // The SpannableString keeps its styling because setText takes a CharSequence.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelHealthReportWarningStringGetValue);
        }
    }
}
