/*
 * Binds the conversation list screen and drives its two included layouts, a header and the apply
 * notify bar. The static tables tell mapBindings which slots hold includes and which hold plain
 * views. The setters store showNotify and the loader, mark dirty bits and request a rebind.
 * executeBindings sets the header title on a full rebind, passes showNotify and the loader to the
 * notify include, then runs both includes' pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach both includes, so they stay in step with
 * this binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.hyphenate.easeui.R;

public class HomeDoctorConversationListBindingImpl extends HomeDoctorConversationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 7 slots. The header include lives inside slot 1 and is stored at slot 3; the
        // notify include lives inside slot 2 and is stored at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"home_module_layout_header"},
            new int[] {3},
            new int[] {2131559213});
        sIncludes.setIncludes(2, 
            new String[] {"home_doctor_apply_notify"},
            new int[] {4},
            new int[] {2131559162});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views found by id: slot 5 is the network warning text and slot 6 is the recycler.
        sViewsWithIds.put(2131365325, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayoutSecond;
    @Nullable
    private final com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding applyNotifyBinding;


    public HomeDoctorConversationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 7 slots, including the include bindings, before the constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeDoctorConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[3]
              , (android.widget.LinearLayout) bindings[1]
              , (androidx.recyclerview.widget.RecyclerView) bindings[6]
              , (android.widget.TextView) bindings[5]
              , (com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding) bindings[4]
              );
        this.llContent.setTag(null);
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        this.frameLayoutSecond = ((android.widget.FrameLayout) bindings[2]);
        this.frameLayoutSecond.setTag(null);
        this.applyNotifyBinding = (com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding) bindings[4];
        setContainedBinding(this.applyNotifyBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask in executeBindings (0x8, 0xc and 0xa), so the title, the
                // notify flag and the loader are all pushed down.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated as well, so their own views are reapplied when this binding
        // runs them.
        layoutHeader.invalidateAll();
        applyNotifyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs
        // them.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (applyNotifyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes numeric ids to the two setters; any other id returns false.
        if (56 == variableId) {
            setPreloadDataLoader((com.ixdelix.app.app.homepage.PreloadDataLoader) variable);
        }
        else if (53 == variableId) {
            // The variable must be a non-null Boolean, because unboxing null throws.
            setShowNotify((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreloadDataLoader(@Nullable com.ixdelix.app.app.homepage.PreloadDataLoader PreloadDataLoader) {
        this.mPreloadDataLoader = PreloadDataLoader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setShowNotify(boolean ShowNotify) {
        this.mShowNotify = ShowNotify;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, which live data they observe, such as the notify bar's
        // group data, needs in order to deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        applyNotifyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, treated as the header binding, is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding LayoutHeader, int fieldId) {
        // Sets 0x1; no mask in executeBindings tests it on its own, so it only leads to the
        // includes being run again.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNotify = this.mShowNotify;
        com.ixdelix.app.app.homepage.PreloadDataLoader preloadDataLoader = this.mPreloadDataLoader;
        if ((dirtyFlags & 0x8L) != 0) {
            // The title is set only on a full rebind, from a string resource, through the header's
            // own setter.
            layoutHeader.setTitle(getRoot().getResources().getString(2131887253));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setShowNotify(true) sets 0x4; 0x4 & 0xc is non-zero, so the include
            // receives true and marks its own dirty flag.
            applyNotifyBinding.setNotifyEnabled(showNotify);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa means the loader changed or a full rebind happened; a null loader is passed
            // on as null.
            applyNotifyBinding.setPreloadDataLoader(preloadDataLoader);
        }
        // These run after the setters above, so the includes apply the values pushed in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(applyNotifyBinding);
    }
    // dirty flags: 0x1 layoutHeader, 0x2 preloadDataLoader, 0x4 showNotify, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
