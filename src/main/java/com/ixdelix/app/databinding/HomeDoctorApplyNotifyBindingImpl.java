/*
 * Binds one rounded layout: it shows a notify bar when notify is enabled and the loader's im group
 * live data holds a value, and a click calls the loader's openReduceHelperChat. The two variables,
 * the notify flag and the loader, are stored by setters that set dirty bits and request a rebind.
 * executeBindings then reads and clears those bits under the lock and reapplies only the parts
 * whose inputs changed. While notify is enabled, the im group live data is registered as observed
 * field 0. A new value comes back through onFieldChange as bit 0x1 and causes another pass.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.homepage.ServiceApplyBean;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;

public class HomeDoctorApplyNotifyBindingImpl extends HomeDoctorApplyNotifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundLinearLayout roundLayout;
    /**
     * Kept between passes so that a new loader only retargets the same listener object instead of
     * allocating another one.
     */
    private com.ixdelix.app.databinding.HomeDoctorApplyNotifyBindingImpl.PreloadClickListener clickListener;

    public HomeDoctorApplyNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into an array of one slot, where slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeDoctorApplyNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields; field 0 is used for the im group live
        // data.
        super(bindingComponent, root, 1
        );
        this.roundLayout = ((com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[0]);
        // mapBindings has already read the layout tag, so it is cleared here; setRootTag then
        // attaches this binding to the root.
        this.roundLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies both the click listener and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xf and 0xc masks in executeBindings, so a full rebind
                // recomputes visibility and resets the listener.
                mDirtyFlags = 0x8L;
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
        // Routes numeric variable ids to their setters; any other id returns false so the caller
        // knows this binding does not hold that variable.
        if (52 == variableId) {
            // The variable must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            setNotifyEnabled((boolean) variable);
        }
        else if (55 == variableId) {
            setPreloadDataLoader((com.ixdelix.app.app.homepage.PreloadDataLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotifyEnabled(boolean NotifyEnabled) {
        // The field is written before the flag is set, so a pass that picks up the flag also reads
        // the new value.
        this.mNotifyEnabled = NotifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setPreloadDataLoader(@Nullable com.ixdelix.app.app.homepage.PreloadDataLoader PreloadDataLoader) {
        this.mPreloadDataLoader = PreloadDataLoader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the im group live data, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePreloadDataLoaderImGroupLiveData((androidx.lifecycle.MutableLiveData<com.ixdelix.app.app.homepage.ServiceApplyBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreloadDataLoaderImGroupLiveData(androidx.lifecycle.MutableLiveData<com.ixdelix.app.app.homepage.ServiceApplyBean> PreloadDataLoaderImGroupLiveData, int fieldId) {
        // A live data change arrives with fieldId 0; returning true makes the base class schedule
        // a rebind.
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
            // Copying and clearing under the lock means that changes arriving during the pass set
            // fresh bits and start another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notifyEnabled = this.mNotifyEnabled;
        com.ixdelix.app.app.homepage.PreloadDataLoader preloadDataLoader = this.mPreloadDataLoader;
        boolean hasImGroup = false;
        boolean showNotify = false;
        com.ixdelix.app.databinding.HomeDoctorApplyNotifyBindingImpl.PreloadClickListener preloadClickListener = null;

        // Any input change picks a branch bit. For example, setNotifyEnabled(true) gives 0x2,
        // which becomes 0x22, so the live data part below runs.
        if ((dirtyFlags & 0xfL) != 0) {
                if (notifyEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // Mask 0xc means the loader changed or a full rebind happened; with a null loader the
        // listener stays null, so the click is removed.
        if ((dirtyFlags & 0xcL) != 0 && preloadDataLoader != null) {
            PreloadClickListener listener = clickListener;
            if (listener == null) {
                listener = new PreloadClickListener();
                clickListener = listener;
            }
            preloadClickListener = listener.setValue(preloadDataLoader);
        }
        // the im group live data is only observed while the notify is enabled
        if ((dirtyFlags & 0x20L) != 0) {
            LiveData<ServiceApplyBean> imGroupLiveData = null;
            if (preloadDataLoader != null) {
                imGroupLiveData = preloadDataLoader.getImGroupLiveData();
            }
            // Registers the current loader's live data as field 0, or drops the registration when
            // it is null, so a later value change triggers onFieldChange.
            updateLiveDataRegistration(0, imGroupLiveData);
            ServiceApplyBean imGroup = imGroupLiveData != null ? imGroupLiveData.getValue() : null;
            // Only presence matters: any non-null ServiceApplyBean counts as having a group.
            hasImGroup = imGroup != null;
        }
        if ((dirtyFlags & 0xfL) != 0 && notifyEnabled) {
            // For example, enabled with a value present gives true; when disabled, showNotify
            // stays false.
            showNotify = hasImGroup;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passing null here clears any earlier click listener.
            this.roundLayout.setOnClickListener(preloadClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // showNotify is handed to the shared visibility helper for the root layout.
            ViewBindingAdaptersKt.setViewVisible(this.roundLayout, showNotify);
        }
    }
    // dirty flags: 0x1 im group live data, 0x2 notifyEnabled, 0x4 preloadDataLoader, 0x8 full rebind,
    // 0x10 / 0x20 notifyEnabled false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * setValue returns null for a null loader, so its result can go straight to setOnClickListener
     * and clear the click.
     */
    public static class PreloadClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.PreloadDataLoader value;
        public PreloadClickListener setValue(com.ixdelix.app.app.homepage.PreloadDataLoader value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the loader set by the last setValue.
            this.value.openReduceHelperChat(arg0);
        }
    }


}
