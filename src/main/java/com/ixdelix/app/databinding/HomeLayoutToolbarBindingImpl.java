/*
 * Binds the home toolbar to two view models: HomeModulesViewModel supplies an unread count badge
 * and three click handlers, and CustomerManageViewModel supplies a count badge for new
 * applications. Each setter stores its model, sets a dirty bit and asks for a rebind. A change to
 * either LiveData count reaches onFieldChange through the slot registered in executeBindings and
 * sets a narrower bit. executeBindings then takes and clears the bits, uses masks to decide which
 * of its three groups to recompute, and writes the results to the views. Each badge hides when its
 * count unboxes to zero.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeLayoutToolbarBindingImpl extends HomeLayoutToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These two views have no binding expressions, so their ids are mapped by hand to slots 6
        // and 7 so that mapBindings can still return them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeui.R.id.id_tool_bar, 6);
        sViewsWithIds.put(com.ixdelix.app.R.id.container_layout, 7);
    }
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView mboundView4;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView mboundView5;
    // listeners
    private SearchClickListener mHomeModulesViewModelOnSearchClickAndroidViewViewOnClickListener;
    private NewsClickListener mHomeModulesViewModelOnNewsClickAndroidViewViewOnClickListener;
    private NewCadetsClickListener mHomeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener;

    public HomeLayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots. Slots 0 to 5 are bound views: the app bar, the function text, the two
        // images and two badges. Slot 6 is the toolbar and slot 7 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeLayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches the unread count LiveData and slot 1 the new application
        // count LiveData.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[1]
            , (com.ixdelix.commonlibrary.widget.RoundBgImageView) bindings[2]
            , (com.ixdelix.commonlibrary.widget.RoundBgImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.appBarLayout.setTag(null);
        this.functionTextView.setTag(null);
        this.avatarImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.mboundView4 = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the masks 0x15, 0x1a and 0x14, so a full invalidate recomputes
                // and rewrites every view.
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
        // 79 and 18 are the variable ids for the two models. Any other id returns false and leaves
        // both models alone.
        if (79 == variableId) {
            setHomeModulesViewModel((com.ixdelix.app.app.homepage.modules.HomeModulesViewModel) variable);
        }
        else if (18 == variableId) {
            setCustomerManageViewModel((com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModulesViewModel(@Nullable com.ixdelix.app.app.homepage.modules.HomeModulesViewModel HomeModulesViewModel) {
        this.homeModulesViewModel = HomeModulesViewModel;
        synchronized(this) {
            // 0x4 falls inside the masks 0x15 and 0x14, so a new HomeModulesViewModel refreshes
            // its unread badge and the three listeners but not the application badge.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setCustomerManageViewModel(@Nullable com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel CustomerManageViewModel) {
        this.customerManageViewModel = CustomerManageViewModel;
        synchronized(this) {
            // 0x8 falls only inside 0x1a, so this refreshes just the application count badge.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onFieldChange is called when a LiveData registered in slot 0 or slot 1 changes.
        // Returning true tells the base class to schedule a rebind, and any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onCustomerCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataInt, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Bit 0x1 is inside 0x15 only, so just
        // the unread badge is recomputed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCustomerCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 is inside 0x1a only, so just the application badge is
                        // recomputed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so an update that arrives while
            // binding runs marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.HomeModulesViewModel homeModulesViewModel = this.homeModulesViewModel;
        com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel customerManageViewModel = this.customerManageViewModel;
        java.lang.String homeModulesViewModelCountString = null;
        int mboundView5Visibility = 0;
        java.lang.String customerManageViewModelNewApplyNumString = null;
        int mboundView4Visibility = 0;
        SearchClickListener homeModulesViewModelOnSearchClickAndroidViewViewOnClickListener = null;
        NewsClickListener homeModulesViewModelOnNewsClickAndroidViewViewOnClickListener = null;
        NewCadetsClickListener homeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener = null;

        // 0x15 combines the unread count change (0x1), a new HomeModulesViewModel (0x4) and a full
        // invalidate (0x10).
        if ((dirtyFlags & 0x15L) != 0) {

                // the click listeners only follow changes of the view model itself
                if ((dirtyFlags & 0x14L) != 0 && homeModulesViewModel != null) {
                    // Each cached listener is created on first use. Its setViewModel points it at
                    // the current model and returns itself. With a null model this branch is
                    // skipped and the three local listeners stay null, so the views are later
                    // given null listeners.
                    homeModulesViewModelOnSearchClickAndroidViewViewOnClickListener = (((mHomeModulesViewModelOnSearchClickAndroidViewViewOnClickListener == null) ? (mHomeModulesViewModelOnSearchClickAndroidViewViewOnClickListener = new SearchClickListener()) : mHomeModulesViewModelOnSearchClickAndroidViewViewOnClickListener).setViewModel(homeModulesViewModel));
                    homeModulesViewModelOnNewsClickAndroidViewViewOnClickListener = (((mHomeModulesViewModelOnNewsClickAndroidViewViewOnClickListener == null) ? (mHomeModulesViewModelOnNewsClickAndroidViewViewOnClickListener = new NewsClickListener()) : mHomeModulesViewModelOnNewsClickAndroidViewViewOnClickListener).setViewModel(homeModulesViewModel));
                    homeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener = (((mHomeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener == null) ? (mHomeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener = new NewCadetsClickListener()) : mHomeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener).setViewModel(homeModulesViewModel));
                }

                androidx.lifecycle.LiveData<java.lang.Integer> homeModulesViewModelCount = null;
                if (homeModulesViewModel != null) {
                    // read homeModulesViewModel.getUnreadMessageCount()
                    homeModulesViewModelCount = homeModulesViewModel.getUnreadMessageCount();
                }
                // Registering slot 0 again with the current LiveData replaces any earlier
                // registration. With a null model, null is passed and no count is observed.
                updateLiveDataRegistration(0, homeModulesViewModelCount);

                java.lang.Integer homeModulesViewModelCountGetValue = null;
                if (homeModulesViewModelCount != null) {
                    homeModulesViewModelCountGetValue = homeModulesViewModelCount.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing count counts as zero and
                // hides the badge.
                int homeModulesViewModelCountSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(homeModulesViewModelCountGetValue);
                // For a value of 3 the text is "3". With a null value the string concatenation
                // gives the text "null", but the badge is GONE in that case because the unboxed
                // value is 0.
                homeModulesViewModelCountString = "" + homeModulesViewModelCountGetValue;
                boolean homeModulesViewModelCountSafeUnboxHomeModulesViewModelCountInt0 = homeModulesViewModelCountSafeUnbox == 0;
                if((dirtyFlags & 0x15L) != 0) {
                    if(homeModulesViewModelCountSafeUnboxHomeModulesViewModelCountInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // a zero count hides the badge
                    mboundView5Visibility = ((homeModulesViewModelCountSafeUnboxHomeModulesViewModelCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1a combines the application count change (0x2), a new CustomerManageViewModel (0x8)
        // and a full invalidate (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.lifecycle.LiveData<java.lang.Integer> customerManageViewModelNewApplyNum = null;
                if (customerManageViewModel != null) {
                    // read customerManageViewModel.getNewApplyNumLiveData()
                    customerManageViewModelNewApplyNum = customerManageViewModel.getNewApplyNumLiveData();
                }
                // Slot 1 follows whatever LiveData the current customer model returns, so
                // replacing the model moves the observation to the new LiveData.
                updateLiveDataRegistration(1, customerManageViewModelNewApplyNum);

                java.lang.Integer customerManageViewModelNewApplyNumGetValue = null;
                if (customerManageViewModelNewApplyNum != null) {
                    customerManageViewModelNewApplyNumGetValue = customerManageViewModelNewApplyNum.getValue();
                }
                customerManageViewModelNewApplyNumString = "" + customerManageViewModelNewApplyNumGetValue;
                // For example, a value of 5 gives "5" with the badge VISIBLE, while 0 or null
                // hides it as GONE.
                boolean customerManageViewModelNewApplyNumSafeUnboxCustomerManageViewModelNewApplyNumInt0 = androidx.databinding.ViewDataBinding.safeUnbox(customerManageViewModelNewApplyNumGetValue) == 0;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(customerManageViewModelNewApplyNumSafeUnboxCustomerManageViewModelNewApplyNumInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // a zero count hides the badge
                    mboundView4Visibility = ((customerManageViewModelNewApplyNumSafeUnboxCustomerManageViewModelNewApplyNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are rewritten only for a new HomeModulesViewModel or a full invalidate. Count
        // changes alone leave the click handlers as they were.
        if ((dirtyFlags & 0x14L) != 0) {

            this.functionTextView.setOnClickListener(homeModulesViewModelOnSearchClickAndroidViewViewOnClickListener);
            this.avatarImage.setOnClickListener(homeModulesViewModelOnNewsClickAndroidViewViewOnClickListener);
            this.backgroundImage.setOnClickListener(homeModulesViewModelOnNewCadetsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView4 (slot 4) shows the application count, and mboundView5 below (slot 5)
            // shows the unread count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, customerManageViewModelNewApplyNumString);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, homeModulesViewModelCountString);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.HomeModulesViewModel value;
        /**
         * The binding only installs a listener when this returns non-null, so a null model leaves
         * the view without one. onClick forwards the clicked view to the model's onSearchClick.
         */
        public SearchClickListener setViewModel(com.ixdelix.app.app.homepage.modules.HomeModulesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0); 
        }
    }
    /**
     * Same contract as SearchClickListener, but it forwards avatar image clicks to onNewsClick.
     */
    public static class NewsClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.HomeModulesViewModel value;
        public NewsClickListener setViewModel(com.ixdelix.app.app.homepage.modules.HomeModulesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNewsClick(arg0); 
        }
    }
    /**
     * Same contract again, but it forwards background image clicks to onNewCadetsClick.
     */
    public static class NewCadetsClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.HomeModulesViewModel value;
        public NewCadetsClickListener setViewModel(com.ixdelix.app.app.homepage.modules.HomeModulesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNewCadetsClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeModulesViewModel unread count
        flag 1 (0x2L): customerManageViewModel new apply count
        flag 2 (0x4L): homeModulesViewModel
        flag 3 (0x8L): customerManageViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): new apply count != 0
        flag 6 (0x40L): new apply count == 0
        flag 7 (0x80L): unread count != 0
        flag 8 (0x100L): unread count == 0
    flag mapping end*/
}
