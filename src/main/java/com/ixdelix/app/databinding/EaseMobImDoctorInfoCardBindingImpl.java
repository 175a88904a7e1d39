/*
 * Implements the card binding by forwarding its info bean to an included item binding. setInfo
 * stores the bean and sets dirty bit 0x1. executeBindings passes the bean to the child's setInfo
 * when that bit or the full-invalidate bit 0x2 is set, then runs the child's pending bindings. No
 * LiveData is observed, so onFieldChange always returns false, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner all cover the child too.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.app.BR;

public class EaseMobImDoctorInfoCardBindingImpl extends EaseMobImDoctorInfoCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view at index 1 contains one include whose binding object is
        // placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"ease_mob_im_doctor_info_item"},
            new int[] {2},
            new int[] {2131559011});
        // Indexes 3 to 5 are views located by id; the private constructor casts them to the
        // message list, the question card view and the avatar image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363874, 3);
        sViewsWithIds.put(2131365767, 4);
        sViewsWithIds.put(2131363303, 5);
    }
    // views
    @Nullable
    private final EaseMobImDoctorInfoItemBinding mboundView1;

    public EaseMobImDoctorInfoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EaseMobImDoctorInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 since no observables are registered; index 0, the root, is cast to
        // MotionLayout and index 1 to the ConstraintLayout that holds the include.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
            , (com.hyphenate.easeui.widget.EaseChatMessageList) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (EaseMobImDoctorInfoItemBinding) bindings[2];
        // Links the child to this binding so a rebind requested by the child is routed through
        // this one.
        setContainedBinding(this.mboundView1);
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child fully as well, so both bindings rewrite every value on the next
        // pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Also notifies BR.info listeners; calling again with the same bean still marks it dirty and
     * rebinds.
     */
    @Override
    public void setInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean info = mInfo;


        // 0x3 matches either a new bean (0x1) or a full invalidate (0x2); a null bean is passed
        // through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView1.setInfo(info);
        }
        // Always runs the child's pending bindings at the end, so the info set just above shows in
        // this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
