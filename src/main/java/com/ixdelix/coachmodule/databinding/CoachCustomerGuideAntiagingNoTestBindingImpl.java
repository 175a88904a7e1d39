/*
 * Binds one button inside a shadow frame to a CustomerUserInfoDetailViewModel, so that tapping the
 * button calls its notifyAntiagingTest. A view model given through setViewModel or setVariable
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the object lock, then attaches or removes the click listener. One reusable
 * ViewModelClickListener holds the current view model. No observable fields are registered, so
 * only a new view model or a full invalidation changes the view.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.coachmodule.BR;

public class CoachCustomerGuideAntiagingNoTestBindingImpl extends CoachCustomerGuideAntiagingNoTestBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_nodata has no binding expression, so it is mapped by id to slot 2; mapBindings can
        // then find it and pass it to the superclass constructor.
        sViewsWithIds.put(com.ixdelix.coachmodule.R.id.ll_nodata, 2);
    }
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout shadowLayout;
    private ViewModelClickListener clickListener;

    public CoachCustomerGuideAntiagingNoTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root shadow frame, slot 1 the button
        // and slot 2 the no-data layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideAntiagingNoTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered here, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.shadowLayout = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.noTestButton.setTag(null);
        setRootTag(root);
        // This replaces the initial all-ones dirty value with only the invalidate-all bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1. Assigning it instead of OR-ing drops any pending viewModel bit,
                // because the 0x3 mask in executeBindings covers both bits anyway.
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step keeps bits that another thread sets
            // during the pass for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;
        // 0x3 covers the viewModel bit and the invalidate-all bit. The first bind, for example,
        // has dirtyFlags 0x2 and still computes and attaches the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            androidViewViewOnClickListenerNull = ((viewModel) != (null)) ? getViewModelNotifyAntiagingTestAndroidViewViewOnClickListener(viewModel) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.noTestButton.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    private android.view.View.OnClickListener getViewModelNotifyAntiagingTestAndroidViewViewOnClickListener(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
        // The listener is created once and reused on every rebind; only its view-model reference
        // changes.
        if (this.clickListener == null) {
            this.clickListener = new ViewModelClickListener();
        }
        return this.clickListener.bindViewModel(value);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        public ViewModelClickListener bindViewModel(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings clear the button's
            // listener instead of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyAntiagingTest(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
