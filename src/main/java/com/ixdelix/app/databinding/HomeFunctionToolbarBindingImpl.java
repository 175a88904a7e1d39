/*
 * Keeps a toolbar layout in step with a HomeFunctionToolbarViewModel and a HomeModulesViewModel.
 * Model setters and LiveData callbacks record changes as bits in mDirtyFlags and ask for a rebind,
 * and executeBindings applies only the pieces those bits select. The greeting goes to tv, the
 * unread count drives the text and visibility of mboundView7, and four cached listener stubs route
 * clicks on clContent, mboundView6, mboundView8 and tip to the toolbar model. LiveData slot 0
 * watches the greeting and slot 1 the unread count.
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

public class HomeFunctionToolbarBindingImpl extends HomeFunctionToolbarBinding {

    /**
     * The layout includes nothing, hence the null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five id views fill slots 1 to 5; slot 0 is the root, and slots 6 to 8 hold text views
        // located by tag instead of id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.v_icon, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tip, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without an id: mboundView7 is the unread badge, and mboundView6 and mboundView8 carry
     * the message and tools handlers; the root mboundView0 gets no handler.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mToolbarViewModelOnMessageClickAndroidViewViewOnClickListener;
    /**
     * Each stub is allocated the first time a non-null toolbar model is bound and kept for later
     * rebinds, where only its model reference changes.
     */
    private OnClickListenerImpl1 mToolbarViewModelOnToolsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mToolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mToolbarViewModelOnNoopClickAndroidViewViewOnClickListener;
    /**
     * Holds the change bits listed in the flag mapping; invalidateAll in the constructor
     * overwrites this initial value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public HomeFunctionToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, five id views and three views found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeFunctionToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one per observed LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on to find this view.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first bind; 0x10 is part of every mask in executeBindings, so every view
        // is set on that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrite, not OR, since 0x10 alone already reaches all branches.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change, whether from a setter or a LiveData, waits for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel) variable);
        }
        else if (BR.homeViewModel == variableId) {
            setHomeViewModel((com.ixdelix.app.app.homepage.modules.HomeModulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel toolbarViewModel) {
        this.mToolbarViewModel = toolbarViewModel;
        synchronized(this) {
            // 0x4 belongs to masks 0x15 and 0x14, so the greeting and the four listeners are
            // refreshed and the badge is not.
            mDirtyFlags |= 0x4L;
        }
        // Fires a property change for toolbarViewModel on this binding, which is itself
        // observable.
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel homeViewModel) {
        this.mHomeViewModel = homeViewModel;
        synchronized(this) {
            // 0x8 only matches mask 0x1a, so swapping the home model updates only the badge.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the greeting and slot 1 the unread count, as registered in executeBindings;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelGreeting((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelUnreadMessageCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarViewModelGreeting(androidx.lifecycle.MutableLiveData<java.lang.String> ToolbarViewModelGreeting, int fieldId) {
        // A LiveData change comes in as BR._all; true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelUnreadMessageCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> HomeViewModelUnreadMessageCount, int fieldId) {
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
            // Snapshot and reset under the lock; a change arriving mid-bind sets new bits and
            // triggers a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.ixdelix.app.app.homepage.modules.HomeModulesViewModel homeViewModel = mHomeViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> toolbarViewModelGreeting = null;
        java.lang.String toolbarViewModelGreetingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> homeViewModelUnreadMessageCount = null;
        java.lang.Integer homeViewModelUnreadMessageCountGetValue = null;
        java.lang.String homeViewModelUnreadMessageCountString = null;
        int homeViewModelUnreadMessageCountInt0ViewGONEViewVISIBLE = 0;
        OnClickListenerImpl toolbarViewModelOnMessageClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 toolbarViewModelOnToolsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 toolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 toolbarViewModelOnNoopClickAndroidViewViewOnClickListener = null;

        // Example: a greeting update sets only 0x1, which enters here (0x1 & 0x15 = 0x1) but not
        // the listener block (0x1 & 0x14 = 0).
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                // Without a toolbar model all four listeners stay null, which clears the handlers
                // set earlier.
                if (toolbarViewModel != null) {
                    // read toolbarViewModel::onMessageClick
                    toolbarViewModelOnMessageClickAndroidViewViewOnClickListener = (((mToolbarViewModelOnMessageClickAndroidViewViewOnClickListener == null) ? (mToolbarViewModelOnMessageClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mToolbarViewModelOnMessageClickAndroidViewViewOnClickListener).setValue(toolbarViewModel));
                    // read toolbarViewModel::onToolsClick
                    toolbarViewModelOnToolsClickAndroidViewViewOnClickListener = (((mToolbarViewModelOnToolsClickAndroidViewViewOnClickListener == null) ? (mToolbarViewModelOnToolsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mToolbarViewModelOnToolsClickAndroidViewViewOnClickListener).setValue(toolbarViewModel));
                    // read toolbarViewModel::onScaleUpClick
                    toolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener = (((mToolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener == null) ? (mToolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mToolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener).setValue(toolbarViewModel));
                    // read toolbarViewModel::onNoopClick
                    toolbarViewModelOnNoopClickAndroidViewViewOnClickListener = (((mToolbarViewModelOnNoopClickAndroidViewViewOnClickListener == null) ? (mToolbarViewModelOnNoopClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mToolbarViewModelOnNoopClickAndroidViewViewOnClickListener).setValue(toolbarViewModel));
                }
            }

                // The greeting LiveData is fetched again because a new model may expose a
                // different one.
                if (toolbarViewModel != null) {
                    // read toolbarViewModel.greeting
                    toolbarViewModelGreeting = toolbarViewModel.getGreeting();
                }
                // Points observer slot 0 at the current greeting LiveData; null unregisters the
                // old one, so a discarded model no longer updates tv.
                updateLiveDataRegistration(0, toolbarViewModelGreeting);

                if (toolbarViewModelGreeting != null) {
                    // read toolbarViewModel.greeting.getValue()
                    toolbarViewModelGreetingGetValue = toolbarViewModelGreeting.getValue();
                }
        }
        // Entered for an unread count change (0x2), a new home model (0x8) or a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (homeViewModel != null) {
                    // read homeViewModel.unreadMessageCount
                    homeViewModelUnreadMessageCount = homeViewModel.getUnreadMessageCount();
                }
                // Observer slot 1 follows the current unread count LiveData, or is cleared if
                // there is none.
                updateLiveDataRegistration(1, homeViewModelUnreadMessageCount);

                if (homeViewModelUnreadMessageCount != null) {
                    // read homeViewModel.unreadMessageCount.getValue()
                    homeViewModelUnreadMessageCountGetValue = homeViewModelUnreadMessageCount.getValue();
                }
                // A count of 5 shows 5 with the badge visible; a count of 0 hides it, and so does
                // a missing value, which safeUnbox reads as 0.
                homeViewModelUnreadMessageCountString = "" + homeViewModelUnreadMessageCountGetValue;
                // a zero count hides the badge
                homeViewModelUnreadMessageCountInt0ViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelUnreadMessageCountGetValue) == 0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // clContent takes onNoopClick, mboundView6 onMessageClick, mboundView8 onToolsClick
            // and tip onScaleUpClick; all four change only with the toolbar model or a full
            // invalidate.
            this.clContent.setOnClickListener(toolbarViewModelOnNoopClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(toolbarViewModelOnMessageClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(toolbarViewModelOnToolsClickAndroidViewViewOnClickListener);
            this.tip.setOnClickListener(toolbarViewModelOnScaleUpClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // tv is given null when there is no model or the LiveData holds no value yet.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, toolbarViewModelGreetingGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, homeViewModelUnreadMessageCountString);
            // Visibility and text both derive from the same count read above.
            this.mboundView7.setVisibility(homeViewModelUnreadMessageCountInt0ViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value;
        public OnClickListenerImpl setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the view is given no listener instead of a
            // stub whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMessageClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel value) {
            // Same pattern, forwarding to onToolsClick; OnClickListenerImpl2 and
            // OnClickListenerImpl3 forward to onScaleUpClick and onNoopClick.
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
        flag 0 (0x1L): toolbarViewModel.greeting
        flag 1 (0x2L): homeViewModel.unreadMessageCount
        flag 2 (0x4L): toolbarViewModel
        flag 3 (0x8L): homeViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
