/*
 * Keeps the toolbar views in step with two models, a HomeFunctionToolbarViewModel in mVm and a
 * HomeModulesViewModel in mVmxx. Setters and LiveData callbacks record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and refreshes
 * only the greeting caption, the unread badge mboundView5 or the click handlers that the bits
 * select. LiveData observer slot 0 holds the greeting and slot 1 the unread count, and four
 * reusable listener stubs route clicks to the toolbar model.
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

public class HomeFunctionDiabetesToolbarBindingImpl extends HomeFunctionDiabetesToolbarBinding {

    /**
     * No included layouts here, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, and
        // slots 4 to 6 are views found by tag instead of id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.caption, 2);
        sViewsWithIds.put(R.id.weight_entry, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These text views have no id, so they are held privately: mboundView5 shows the unread count,
     * and mboundView4 and mboundView6 take the message and tools click handlers.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mVmOnMessageClickAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on the first bind with a non-null model and then reused, each
     * rebind only swapping the model they call into.
     */
    private OnClickListenerImpl1 mVmOnToolsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnScaleUpClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnNoopClickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes, as listed in the flag mapping at the end; the constructor's
     * invalidateAll replaces this start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public HomeFunctionDiabetesToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, the three id views and the three views found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeFunctionDiabetesToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the two LiveData observer slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Forces a first full bind with flag 0x10, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, because 0x10 already selects every branch and the other
            // bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave variableSet false, so the caller learns the layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel) variable);
        }
        else if (BR.vmxx == variableId) {
            setVmxx((com.ixdelix.app.app.homepage.modules.HomeModulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x4 marks the toolbar model as changed; under the masks below it rebuilds the click
            // listeners and re-reads the greeting, but leaves the unread badge alone.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's vm property, since the binding is itself
        // observable.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setVmxx(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel vmxx) {
        this.mVmxx = vmxx;
        synchronized(this) {
            // 0x8 falls only in mask 0x1a, so a new home model refreshes just the unread badge.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmxx);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, 0 for the greeting and 1 for
        // the unread count; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGreeting((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmxxUnreadMessageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGreeting(androidx.lifecycle.MutableLiveData<java.lang.String> VmGreeting, int fieldId) {
        // LiveData changes arrive with BR._all; returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmxxUnreadMessageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmxxUnreadMessageCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so a change that lands during binding sets
            // fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel vm = mVm;
        com.ixdelix.app.app.homepage.modules.HomeModulesViewModel vmxx = mVmxx;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGreeting = null;
        java.lang.String vmGreetingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmxxUnreadMessageCount = null;
        java.lang.Integer vmxxUnreadMessageCountGetValue = null;
        java.lang.String vmxxUnreadMessageCountString = null;
        int vmxxUnreadMessageCountInt0ViewGONEViewVISIBLE = 0;
        OnClickListenerImpl vmOnMessageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnToolsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnScaleUpClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmOnNoopClickAndroidViewViewOnClickListener = null;

        // 0x15 covers the greeting, the toolbar model or a full invalidate; a greeting-only change
        // (0x1) enters here but skips the listener block, because 0x1 & 0x14 is 0.
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                // With a null model the four listeners stay null, and the views below lose their
                // handlers.
                if (vm != null) {
                    // read vm::onMessageClick
                    vmOnMessageClickAndroidViewViewOnClickListener = (((mVmOnMessageClickAndroidViewViewOnClickListener == null) ? (mVmOnMessageClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnMessageClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onToolsClick
                    vmOnToolsClickAndroidViewViewOnClickListener = (((mVmOnToolsClickAndroidViewViewOnClickListener == null) ? (mVmOnToolsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnToolsClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onScaleUpClick
                    vmOnScaleUpClickAndroidViewViewOnClickListener = (((mVmOnScaleUpClickAndroidViewViewOnClickListener == null) ? (mVmOnScaleUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnScaleUpClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onNoopClick
                    vmOnNoopClickAndroidViewViewOnClickListener = (((mVmOnNoopClickAndroidViewViewOnClickListener == null) ? (mVmOnNoopClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmOnNoopClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }

                // Re-read on every entry to this block, since a new model may carry a different
                // greeting LiveData.
                if (vm != null) {
                    // read vm.greeting
                    vmGreeting = vm.getGreeting();
                }
                // Moves observer slot 0 onto the current greeting LiveData; passing null drops the
                // old observer, so a replaced model stops driving the caption.
                updateLiveDataRegistration(0, vmGreeting);

                if (vmGreeting != null) {
                    // read vm.greeting.getValue()
                    vmGreetingGetValue = vmGreeting.getValue();
                }
        }
        // 0x1a covers the unread count, the home model or a full invalidate; for example setVmxx
        // sets 0x8, and 0x8 & 0x1a is nonzero while 0x8 & 0x15 is 0.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vmxx != null) {
                    // read vmxx.unreadMessageCount
                    vmxxUnreadMessageCount = vmxx.getUnreadMessageCount();
                }
                // Observer slot 1 follows the current unread count LiveData, or is dropped when
                // there is none.
                updateLiveDataRegistration(1, vmxxUnreadMessageCount);

                if (vmxxUnreadMessageCount != null) {
                    // read vmxx.unreadMessageCount.getValue()
                    vmxxUnreadMessageCountGetValue = vmxxUnreadMessageCount.getValue();
                }
                // With a count of 3 the badge reads 3 and is shown; with 0, or with no value at
                // all because safeUnbox maps null to 0, it is hidden.
                vmxxUnreadMessageCountString = "" + vmxxUnreadMessageCountGetValue;
                // a zero count hides the badge
                vmxxUnreadMessageCountInt0ViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(vmxxUnreadMessageCountGetValue) == 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are reassigned only when the toolbar model changed or on a full invalidate:
        // the root gets onNoopClick, mboundView4 onMessageClick, mboundView6 onToolsClick and
        // weightEntry onScaleUpClick.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(vmOnNoopClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmOnMessageClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmOnToolsClickAndroidViewViewOnClickListener);
            this.weightEntry.setOnClickListener(vmOnScaleUpClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The caption receives null when there is no model or the LiveData holds no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, vmGreetingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmxxUnreadMessageCountString);
            this.mboundView5.setVisibility(vmxxUnreadMessageCountInt0ViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMessageClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value;
        /**
         * Same pattern as OnClickListenerImpl but forwarding to onToolsClick; the remaining two
         * stubs forward to onScaleUpClick and onNoopClick.
         */
        public OnClickListenerImpl1 setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToolsClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScaleUpClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value;
        public OnClickListenerImpl3 setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNoopClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.greeting
        flag 1 (0x2L): vmxx.unreadMessageCount
        flag 2 (0x4L): vm
        flag 3 (0x8L): vmxx
        flag 4 (0x10L): null
    flag mapping end*/
}
