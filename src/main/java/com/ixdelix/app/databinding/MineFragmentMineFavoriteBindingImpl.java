/*
 * Binds one view model to a layout made of a root linear layout, a clickable text view and a
 * refresh/recycler pair. When a view model is set, the text view's click is routed to that model's
 * onSearchClick. setViewModel or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then installs or clears
 * the click listener. One FavoriteClickListener instance is created lazily and reused across
 * rebinds.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class MineFragmentMineFavoriteBindingImpl extends MineFragmentMineFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViews = new android.util.SparseIntArray();

    static {
        sViews.put(2131362907, 2);
        sViews.put(R.id.refresh, 3);
        sViews.put(R.id.recycler, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final com.dratavan.android.lib.widget.FunctionTextView mboundView1;
    // OnClickListener
    private com.ixdelix.app.databinding.MineFragmentMineFavoriteBindingImpl.FavoriteClickListener clickListener;

    public MineFragmentMineFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, covering every view this binding keeps or passes to its
        // base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
    }
    private MineFragmentMineFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slots 2, 4 and 3 go to
        // the base class in the order it declares them.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);
        this.mboundView1 = (com.dratavan.android.lib.widget.FunctionTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame binds the current state, even though no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes just the invalidate
                // bit, 0x2.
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
        // Only id 49 is accepted; any other id returns false and changes nothing.
        if (49 == variableId) {
            setViewModel((com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 49 before scheduling the rebind that will push the new
        // model into the views.
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change made during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel viewModel = mViewModel;
        com.ixdelix.app.databinding.MineFragmentMineFavoriteBindingImpl.FavoriteClickListener mViewModelOnSearchClickKotlinJvmFunctionsFunction1 = null;

        // The mask 0x3 covers the view-model bit and the invalidate bit. After construction the
        // flags are 0x2, 0x2 & 0x3 is 2, and the listener is bound.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // Reuses one listener and repoints it at the current model.
                    mViewModelOnSearchClickKotlinJvmFunctionsFunction1 = (((clickListener == null) ? (clickListener = new com.ixdelix.app.databinding.MineFragmentMineFavoriteBindingImpl.FavoriteClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the argument stays null, so any earlier click handler is removed.
            this.mboundView1.setOnClickListener(mViewModelOnSearchClickKotlinJvmFunctionsFunction1);
        }
    }
    // Listener Stub Implementations
    public static class FavoriteClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel value;
        public FavoriteClickListener setViewModel(com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Requires value to be non-null. That holds because the listener is only installed
            // when setViewModel returned this.
            this.value.onSearchClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
