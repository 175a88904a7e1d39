/*
 * Concrete post-diary binding that pushes three values from PostDiaryVm into views: the symptom
 * text and a visibility onto the CheckBox, and a hint onto the EditText. setVm stores the model,
 * marks dirty bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * snapshots and clears the mask under the lock. When either bit is set, it reads the model and
 * writes all three view properties together.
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

public class ActivityPostDiaryBindingImpl extends ActivityPostDiaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_today_data, 1);
        sViewsWithIds.put(R.id.et_post_diary_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 means the vm changed and 0x2 means a full invalidation; the initial -1 covers
     * both.
     */
    private long mDirtyFlags = -1L;

    public ActivityPostDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPostDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Only BR.vm is handled; any other id returns false, telling the caller that the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.ixdelix.app.app.community.postdiary.PostDiaryVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixdelix.app.app.community.postdiary.PostDiaryVm vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers that the @Bindable vm changed, and requestRebind
        // schedules executeBindings to refresh the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.community.postdiary.PostDiaryVm vm = mVm;
        java.lang.StringBuilder vmBuildSymptomText = null;
        java.lang.StringBuilder vmBuildHintText = null;
        boolean vmIsNotAntiAgingUser = false;
        int vmIsNotAntiAgingUserViewVISIBLEViewGONE = 0;

        // 0x3 combines both bits, so either a new vm or invalidateAll recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm the two texts stay null and the flag stays false. The checkbox
                // text and the hint are then cleared, and the checkbox becomes GONE.
                if (vm != null) {
                    // read vm.buildSymptomText()
                    vmBuildSymptomText = vm.buildSymptomText();
                    // read vm.buildHintText()
                    vmBuildHintText = vm.buildHintText();
                    // read vm.isNotAntiAgingUser
                    vmIsNotAntiAgingUser = vm.isNotAntiAgingUser();
                }
                // Example: isNotAntiAgingUser() returning true gives View.VISIBLE; false, or no
                // vm, gives View.GONE.
                vmIsNotAntiAgingUserViewVISIBLEViewGONE = ((vmIsNotAntiAgingUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter receives the StringBuilder as a CharSequence; the same mask test as
            // above guards all three writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbTodayData, vmBuildSymptomText);
            this.cbTodayData.setVisibility(vmIsNotAntiAgingUserViewVISIBLEViewGONE);
            this.etPostDiaryText.setHint(vmBuildHintText);
        }
    }
}
