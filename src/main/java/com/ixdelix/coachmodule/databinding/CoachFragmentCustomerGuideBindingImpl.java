/*
 * Concrete binding for the guide layout: it finds the views, records which bindable variables
 * changed in a bit mask, and on the next rebind pushes them into the unnamed TextView. Each setter
 * sets its bit (0x1 for the view model, 0x2 for guideEnabled) and requests a rebind, while
 * invalidateAll uses 0x4. executeBindings takes and clears the mask under the object's lock, then
 * updates only what the set bits touch. The view model drives the TextView's click listener and
 * guideEnabled drives its visibility.
 */
package com.ixdelix.coachmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;

public class CoachFragmentCustomerGuideBindingImpl extends CoachFragmentCustomerGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array mapBindings fills: slots 1 to 3 are found by id,
        // while the root (slot 0) and the TextView (slot 4) are found by the tags the layout
        // carries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_container, 1);
        sViewsWithIds.put(R.id.bottom_container, 2);
        sViewsWithIds.put(R.id.right_container, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mUserInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4. Any
     * non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public CoachFragmentCustomerGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, three id'd containers and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoachFragmentCustomerGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]);
        // Clears the tags mapBindings used to locate these views, leaving the views untagged.
        this.flContainer.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies the initial values: a null view model
        // gives no click listener, and guideEnabled false makes the TextView GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone is enough because both update tests in
            // executeBindings (0x5 and 0x6) include it.
            mDirtyFlags = 0x4L;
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
        if (BR.userInfoViewModel == variableId) {
            setUserInfoViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else if (BR.guideEnabled == variableId) {
            // safeUnbox turns a null Boolean into false instead of throwing.
            setGuideEnabled(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel userInfoViewModel) {
        this.mUserInfoViewModel = userInfoViewModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the mask, so a
            // change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfoViewModel);
        // The view update is deferred: requestRebind schedules executeBindings rather than running
        // it here.
        super.requestRebind();
    }

    @Override
    public void setGuideEnabled(boolean guideEnabled) {
        this.mGuideEnabled = guideEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.guideEnabled);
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
            // Copy, then zero, so bits set by setters from now on form a fresh pending set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel userInfoViewModel = mUserInfoViewModel;
        boolean guideEnabled = mGuideEnabled;
        android.view.View.OnClickListener userInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener = null;
        int guideEnabledViewVISIBLEViewGONE = 0;

        // 0x5 is the view-model bit or the invalidate-all bit. For example, after only
        // setGuideEnabled(true) the mask is 0x2: 0x2 & 0x5 is 0, so the listener is untouched,
        // while 0x2 & 0x6 is 2, so visibility becomes VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null view model leaves the listener null, so the TextView loses its click
                // handler. Otherwise one OnClickListenerImpl is created lazily and reused, with
                // only its target view model swapped.
                if (userInfoViewModel != null) {
                    // read userInfoViewModel::sendUnuploadedRemind
                    userInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener = (((mUserInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener == null) ? (mUserInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener).setValue(userInfoViewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(guideEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read guideEnabled ? View.VISIBLE : View.GONE
                guideEnabledViewVISIBLEViewGONE = ((guideEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView4.setOnClickListener(userInfoViewModelSendUnuploadedRemindAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setVisibility(guideEnabledViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        /**
         * Returns null for a null target, so the view is given no listener rather than one with
         * nothing to call.
         */
        public OnClickListenerImpl setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the view model's sendUnuploadedRemind.
            this.value.sendUnuploadedRemind(arg0);
        }
    }
}
