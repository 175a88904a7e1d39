/*
 * Binds a step-record row: eight text views show the bean's dayTime, allStep, and the step count
 * and time string for breakfast, lunch and dinner. State changes go through mDirtyFlags, read and
 * written under the instance lock: setBean ORs in 0x1 and invalidateAll assigns 0x2. Each request
 * schedules executeBindings, which swaps the mask to zero and redraws all eight text views when
 * either bit is present. Nothing is observed, so edits inside a bean already bound stay invisible
 * until the bean is set again or the binding is invalidated.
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

public class RecordStepListItemBindingImpl extends RecordStepListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_delete is registered by id, at index 1, so the constructor can pass it to the
        // base class next to the swipe layout at index 0.
        sViewsWithIds.put(R.id.tv_delete, 1);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * -1L starts with every bit set, so the first executeBindings cannot skip the update.
     */
    private long mDirtyFlags = -1L;

    public RecordStepListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array. Slot 0 is the root swipe layout, slot 1 the delete
        // view, and slots 2 to 9 the eight text views in the order executeBindings fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecordStepListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable is tracked, matching the onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0
            , (com.ixdelix.swipemenulibrary.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[1]);
        this.swipeMenu.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Called last so the views are already assigned when the first binding pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation does not need the old bits, since 0x2 alone passes the 0x3
            // check.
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
        // Returns false for unknown ids, so generic callers can tell that this layout declares
        // only bean.
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // The bit is set before notifyPropertyChanged and the rebind request, so any pass they
            // trigger sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Taking and zeroing the mask under one lock means a setBean racing with this pass
            // leaves its bit for a later pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean bean = mBean;
        java.lang.String beanDayTime = null;
        java.lang.String beanAllStep = null;
        java.lang.String beanBreakfastStep = null;
        java.lang.String beanBreakfastTimeStr = null;
        java.lang.String beanLunchStep = null;
        java.lang.String beanLunchTimeStr = null;
        java.lang.String beanDinnerStep = null;
        java.lang.String beanDinnerTimeStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all eight strings null, so every text view is cleared instead
                // of keeping another record's values.
                if (bean != null) {
                    // read bean.dayTime
                    beanDayTime = bean.getDayTime();
                    // read bean.allStep
                    beanAllStep = bean.getAllStep();
                    // read bean.breakfastStep
                    beanBreakfastStep = bean.getBreakfastStep();
                    // read bean.breakfastTimeStr
                    beanBreakfastTimeStr = bean.getBreakfastTimeStr();
                    // read bean.lunchStep
                    beanLunchStep = bean.getLunchStep();
                    // read bean.lunchTimeStr
                    beanLunchTimeStr = bean.getLunchTimeStr();
                    // read bean.dinnerStep
                    beanDinnerStep = bean.getDinnerStep();
                    // read bean.dinnerTimeStr
                    beanDinnerTimeStr = bean.getDinnerTimeStr();
                }
        }
        // Example: invalidateAll gives 0x2, and 0x2 & 0x3 = 2, so the eight setText calls run. The
        // TextViewBindingAdapter setText skips a view whose text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanDayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanAllStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanBreakfastStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanBreakfastTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanLunchStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanLunchTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanDinnerStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, beanDinnerTimeStr);
        }
    }
}
