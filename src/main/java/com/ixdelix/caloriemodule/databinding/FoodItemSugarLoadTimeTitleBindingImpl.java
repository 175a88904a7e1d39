/*
 * Styles and labels one time-tab title TextView. It compares the TimesViewModel's selected-tab
 * LiveData value with this item's timeIndex, and from the result sets bold, text color and text
 * size; it shows timeTitle as the text. Setters set a dirty bit (0x2 view model, 0x4 index, 0x8
 * title) and request a rebind. Changes to the observed LiveData arrive through onFieldChange as
 * bit 0x1, and 0x10 means full invalidation. executeBindings takes the mask, re-registers the
 * LiveData, then updates the style branch, the text branch, or both.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.R;

public class FoodItemSugarLoadTimeTitleBindingImpl extends FoodItemSugarLoadTimeTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views, so the two-slot array holds just the root FrameLayout
        // and the title TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public FoodItemSugarLoadTimeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FoodItemSugarLoadTimeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: id 0 is the selectedTab LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks used in executeBindings, 0x17 and 0x18, so this
                // forces both the style and the text updates.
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
        if (BR.timesViewModel == variableId) {
            setTimesViewModel((com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity.TimesViewModel) variable);
        }
        else if (BR.timeIndex == variableId) {
            setTimeIndex((java.lang.Integer) variable);
        }
        else if (BR.timeTitle == variableId) {
            setTimeTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimesViewModel(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity.TimesViewModel TimesViewModel) {
        this.mTimesViewModel = TimesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timesViewModel);
        super.requestRebind();
    }
    @Override
    public void setTimeIndex(@Nullable java.lang.Integer TimeIndex) {
        this.mTimeIndex = TimeIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timeIndex);
        super.requestRebind();
    }
    @Override
    public void setTimeTitle(@Nullable java.lang.String TimeTitle) {
        this.mTimeTitle = TimeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the selectedTab LiveData; its changes reach here once
                // updateLiveDataRegistration has registered it.
                return onChangeTimesViewModelSelectedTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimesViewModelSelectedTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> TimesViewModelSelectedTab, int fieldId) {
        // Only BR._all sets bit 0x1, which lies inside mask 0x17, so the next pass restyles the
        // title.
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
        // Copies and clears the mask under the lock, so setter calls made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity.TimesViewModel timesViewModel = mTimesViewModel;
        java.lang.String timeTitle = mTimeTitle;
        java.lang.Integer timeIndex = mTimeIndex;
        java.lang.Boolean timesViewModelTimeIndexTabIsZero = false;
        java.lang.Boolean timesViewModelTimeIndexTabIsZero1 = false;
        java.lang.Float timesViewModelTimeIndextab = 0f;
        int timesViewModelSelectedTabColor = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> timesViewModelSelectedTab = null;
        java.lang.Integer timesViewModelTimeIndex = null;

        // Mask 0x17 covers the LiveData bit, the view model, the index and full invalidation; a
        // title-only change (0x8) skips this whole block.
        if ((dirtyFlags & 0x17L) != 0) {

                    if (timesViewModel != null) {
                        // read timesViewModel.selectedTab
                        timesViewModelSelectedTab = timesViewModel.getSelectedTab();
                    }
                    // Re-registers slot 0 on every style pass, so observation follows the current
                    // view model's LiveData; a null view model passes null.
                    updateLiveDataRegistration(0, timesViewModelSelectedTab);


                    // The compared value stays null when there is no LiveData or the LiveData
                    // holds no value.
                    if (timesViewModelSelectedTab != null) {
                        // read timesViewModel.selectedTab.value
                        timesViewModelTimeIndex = timesViewModelSelectedTab.getValue();
                    }


                    // read (timesViewModel.selectedTab.value == timeIndex)
                    timesViewModelTimeIndexTabIsZero1 = (timesViewModelTimeIndex) == (timeIndex);
                // Bits 0x20 through 0x100 are set only in the local copy to record the branch
                // taken; mDirtyFlags is not changed.
                if((dirtyFlags & 0x17L) != 0) {
                    if(timesViewModelTimeIndexTabIsZero1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read (timesViewModel.selectedTab.value == timeIndex) ? @color/b_color_primary : @color/b_color_text_caption
                    timesViewModelSelectedTabColor = getColorFromResource(this.mboundView1, (timesViewModelTimeIndexTabIsZero1) ? R.color.b_color_primary : R.color.b_color_text_caption);

                    // read (timesViewModel.selectedTab.value == timeIndex) ? 20f : 15f
                    timesViewModelTimeIndextab = ((timesViewModelTimeIndexTabIsZero1) ? (20f) : (15f));

                    // Example: when the comparison holds, the title gets setBold(true), color
                    // b_color_primary and size 20f; otherwise it gets setBold(false),
                    // b_color_text_caption and 15f.
                    timesViewModelTimeIndexTabIsZero = ((timesViewModelTimeIndexTabIsZero1) ? true : false);
        }

        // Uses the same 0x17 mask as the computation above, so the style values are applied only
        // when just recomputed; otherwise the initial defaults would overwrite the view.
        if ((dirtyFlags & 0x17L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setBold(this.mboundView1, timesViewModelTimeIndexTabIsZero);
            this.mboundView1.setTextColor(timesViewModelSelectedTabColor);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setTextSizeSp(this.mboundView1, timesViewModelTimeIndextab);
        }
        // Mask 0x18 is the title bit plus full invalidation; a null title is passed through as is.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, timeTitle);
        }
    }
}
