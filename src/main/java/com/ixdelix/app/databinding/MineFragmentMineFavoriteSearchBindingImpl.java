/*
 * Binds a view model to the search layout, whose text view acts as a back control. Setting the
 * model or invalidating sets dirty bits and requests a rebind. executeBindings snapshots and
 * clears those bits, then attaches a lazily created, reused SearchClickListener that forwards
 * clicks to the model's onBackClick. A null model detaches the listener. The edit text, inner
 * container, refresh layout and recycler are located by id and handed to the base class.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class MineFragmentMineFavoriteSearchBindingImpl extends MineFragmentMineFavoriteSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViews = new android.util.SparseIntArray();

    static {
        // Slots 2 to 5 are found by view id; slots 0 and 1 have no entry and are found through
        // their binding tags.
        sViews.put(2131363678, 2);
        sViews.put(R.id.edt_search, 3);
        sViews.put(R.id.refresh, 4);
        sViews.put(R.id.recycler, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout container2;
    @NonNull
    private final android.widget.TextView mboundView1;
    // OnClickListener
    private com.ixdelix.app.databinding.MineFragmentMineFavoriteSearchBindingImpl.SearchClickListener clickListener;

    public MineFragmentMineFavoriteSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViews));
    }
    private MineFragmentMineFavoriteSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The inner container at slot 2 becomes the base's container field. The root at slot 0 is
        // kept separately as container2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixdelix.commonlibrary.widget.VerticalSwipeRefreshLayout) bindings[4]
            );
        // Slot 0 is the root view passed to the constructor.
        this.container2 = (android.widget.LinearLayout) bindings[0];
        this.container2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x2.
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
        // Id 49 is the only variable this binding accepts; other ids leave state untouched and
        // return false.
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
            // Bit 0x1 records that the view model changed; executeBindings consumes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so changes always report false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setViewModel
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel viewModel = mViewModel;
        com.ixdelix.app.databinding.MineFragmentMineFavoriteSearchBindingImpl.SearchClickListener mViewModelOnBackClickKotlinJvmFunctionsFunction1 = null;

        // Runs when the view-model bit 0x1 or the invalidate bit 0x2 is set. For example, after
        // setViewModel on a fresh binding the flags are 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // Creates the listener on first use only, then repoints it at the current
                    // model.
                    mViewModelOnBackClickKotlinJvmFunctionsFunction1 = (((clickListener == null) ? (clickListener = new com.ixdelix.app.databinding.MineFragmentMineFavoriteSearchBindingImpl.SearchClickListener()) : clickListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here removes any listener left from a previous model.
            this.mboundView1.setOnClickListener(mViewModelOnBackClickKotlinJvmFunctionsFunction1);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel value;
        public SearchClickListener setViewModel(com.ixdelix.app.app.mine.favorite.MyFavoriteViewModel value) {
            this.value = value;
            // A null model yields no listener, which keeps onClick from ever running against null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model's back handler.
            this.value.onBackClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
