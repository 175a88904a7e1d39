/*
 * Puts a TaskBean's button string and job name into two text views of a task card. setTaskBean (or
 * setVariable with id 8) stores the bean and sets dirty bit 0x1, invalidateAll sets 0x2, and both
 * then request a rebind. executeBindings takes and clears the flags under the object's lock and
 * writes both texts when either bit is set.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeCardItemTaskBindingImpl extends HomeCardItemTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids fill slots 3 and 4, the round frame and the spacer, which the base
        // constructor accepts but which have no expression.
        sViewsWithIds.put(2131364294, 3);
        sViewsWithIds.put(2131365548, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeCardItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four child views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeCardItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order has to follow the base constructor's parameters, so slot 2 becomes
        // btnText and slot 1 becomes jobNameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.dratavan.android.lib.widget.roundview.RoundFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.btnText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.jobNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the invalidate bit alone, which still passes the 0x3
                // check in executeBindings.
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
        if (8 == variableId) {
            setTaskBean((com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean.TaskBean) variable);
        }
        else {
            // Unknown ids fall through here, so the caller sees that the value was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean.TaskBean TaskBean) {
        this.mTaskBean = TaskBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setter that runs mid-pass leave its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskBeanBtnStr = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean.TaskBean taskBean = mTaskBean;
        java.lang.String taskBeanJobName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both strings stay null when no bean is set, so the texts are set to null rather
                // than kept from a previous bean.
                if (taskBean != null) {
                    // read taskBean.btnStr
                    taskBeanBtnStr = taskBean.getBtnStr();
                    // read taskBean.job_name
                    taskBeanJobName = taskBean.getJob_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnText, taskBeanBtnStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameText, taskBeanJobName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
