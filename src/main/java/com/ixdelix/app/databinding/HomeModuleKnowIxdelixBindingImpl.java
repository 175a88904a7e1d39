/*
 * Wires two click handlers of a HomeKnowIxdelixViewModel onto two text views in a LinearLayout
 * layout. setViewModel sets dirty bit 0x1 and requests a rebind. executeBindings then reuses one
 * cached listener object per handler, points it at the current view model and attaches it, or
 * attaches null when there is no view model. Each listener class forwards onClick to one view
 * model method: onStoryClick or onChangedClick.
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

public class HomeModuleKnowIxdelixBindingImpl extends HomeModuleKnowIxdelixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The banner and the frame layout take slots 1 and 2; the text views at 3 and 4 have no id
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.convenient_banner, 1);
        sViewsWithIds.put(R.id.sfl_know_ixdelix, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Held so executeBindings can attach click listeners to them; only the banner and frame layout
     * are exposed by the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnStoryClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first rebind that has a view model and are reused
     * afterwards, so later rebinds only retarget them through setValue.
     */
    private OnClickListenerImpl1 mViewModelOnChangedClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public HomeModuleKnowIxdelixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two id-mapped views and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeModuleKnowIxdelixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixdelix.commonlibrary.widget.convenientbanner.ConvenientBanner) bindings[1]
            , (android.widget.FrameLayout) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full pass; it passes the 0x3 mask just as a view model change does.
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
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The flag is set before the rebind request, so the next pass reattaches both
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnStoryClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnChangedClickAndroidViewViewOnClickListener = null;

        // Either bit selects a pass. For example, calling setViewModel after construction and
        // before any rebind leaves 0x2 | 0x1 = 0x3, and both listeners are bound in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null view model both locals stay null, and the text views get null
                // listeners, which removes any earlier listener.
                if (viewModel != null) {
                    // read viewModel::onStoryClick
                    viewModelOnStoryClickAndroidViewViewOnClickListener = (((mViewModelOnStoryClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStoryClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onChangedClick
                    viewModelOnChangedClickAndroidViewViewOnClickListener = (((mViewModelOnChangedClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangedClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnChangedClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Attaching here rather than in the constructor ties each listener to whichever view
            // model the latest pass saw.
            this.mboundView3.setOnClickListener(viewModelOnStoryClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnChangedClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each rebind.
         */
        private com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel value;
        /**
         * Returns null for a null view model so the caller attaches no listener; otherwise it
         * returns this same cached instance.
         */
        public OnClickListenerImpl setValue(com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, with the clicked view, to the view model's onStoryClick.
            this.value.onStoryClick(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to onChangedClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdelix.app.app.homepage.modules.homeoduleknowbianla.HomeKnowIxdelixViewModel value) {
            this.value = value;
            // Null in gives null out, so a missing view model clears the second text view's
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's onChangedClick.
            this.value.onChangedClick(arg0);
        }
    }
}
