/*
 * Binds a slim-case layout with a root LinearLayout, an included header at index 1 and two plain
 * views at indices 2 and 3 whose clicks go to the view model. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 and also invalidates the
 * header. executeBindings takes and clears the flags under lock; when either bit is set, it points
 * two reusable listener objects at the current model and installs them. It then runs the header's
 * own pending bindings. Lifecycle owner changes and pending-binding checks are also forwarded to
 * the header.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;

public class HomeSlimCaseBindingImpl extends HomeSlimCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are needed: the root, the included header and the two click views. The
        // include hangs off slot 0, the root, and its binding is stored at index 1 using the
        // header layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"home_module_layout_header"},
            new int[] {1},
            new int[] {R.layout.home_module_layout_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnFriendClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnChangeClickAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation; the initial -1 keeps everything
     * pending until the constructor resets the flags.
     */
    private long mDirtyFlags = -1L;

    public HomeSlimCaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeSlimCaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header binding built by mapBindings at index 1 is handed to the base, which stores
        // it and adopts it as a contained binding.
        super(bindingComponent, root, 0
            , (com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately for a full
        // refresh to reach it.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, so a caller waiting on this binding waits for
        // the included layout too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel, and any other id gives false with no state changed. A
     * value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full invalidation intact instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is deferred, so several setter calls in a row are collapsed into one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header follows the same lifecycle owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnFriendClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnChangeClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both a new model and a full invalidation. With a null model, both
        // listeners stay null, so the click handlers on the two views are removed.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener object is created on first use and then reused. setValue repoints
                // it at the model and returns it, so later rebinds allocate nothing.
                if (viewModel != null) {
                    // read viewModel::onFriendClick
                    viewModelOnFriendClickAndroidViewViewOnClickListener = (((mViewModelOnFriendClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFriendClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFriendClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onChangeClick
                    viewModelOnChangeClickAndroidViewViewOnClickListener = (((mViewModelOnChangeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnChangeClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(viewModelOnFriendClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnChangeClickAndroidViewViewOnClickListener);
        }
        // Runs after this layout's own views are updated, so the header's pending changes are
        // applied in the same pass.
        executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value;
        /**
         * Returns null when given a null model, so the caller installs no listener rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view straight to the model's onFriendClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFriendClick(arg0);
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl but dispatches to onChangeClick; a separate class
     * keeps each view's target method fixed.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdelix.app.app.homepage.modules.viewmodel.HomeSlimCaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeClick(arg0);
        }
    }
}
