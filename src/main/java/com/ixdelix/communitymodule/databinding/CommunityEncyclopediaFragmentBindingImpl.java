/*
 * Concrete binding for the encyclopedia layout that binds one view model to the screen.
 * setViewModel stores the model and sets flag 2; executeBindings then reads the model's
 * search-content live data, registers it as observed field 0 so later changes set flag 0, shows
 * its text in the search text view and attaches a click listener wrapping the model to the search
 * bar. Constant header text and style are applied only after invalidateAll, and the included
 * header binding is invalidated, checked and rebound together with this one.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;
import com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaViewModel;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;

public class CommunityEncyclopediaFragmentBindingImpl extends CommunityEncyclopediaFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, the content layout, search bar and search text at 1 to 3,
        // the included header at 4, and the id-mapped views at 5 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The header layout is included inside the view in slot 1, and its binding goes into slot
        // 4.
        sIncludes.setIncludes(1, 
            new String[] {"community_item_header"},
            new int[] {4},
            new int[] {R.layout.community_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.recycler_function, 7);
        sViewsWithIds.put(R.id.encyclopedia_container, 8);
        sViewsWithIds.put(R.id.encyclopedia_vf, 9);
        sViewsWithIds.put(R.id.encyclopedia_dot_container, 10);
        sViewsWithIds.put(R.id.flow_hot, 11);
        sViewsWithIds.put(R.id.sfl_title_bar, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final RoundLinearLayout searchBar;
    @NonNull
    private final TextView searchText;
    @Nullable private SearchClickListener mViewModelSearchClickAndroidViewViewOnClickListener;

    public CommunityEncyclopediaFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CommunityEncyclopediaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the search-content live data and slot 1 the
        // header binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ViewFlipper) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.ixdelix.communitymodule.databinding.CommunityItemHeaderBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.searchBar = (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[2];
        this.searchBar.setTag(null);
        this.searchText = (android.widget.TextView) bindings[3];
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, but the 0xd and 0xc masks both include flag 3, so a full
                // invalidation still refreshes the search text, the click listener and the header
                // constants.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves state unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((EncyclopediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EncyclopediaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 marks the view model itself as changed; it reruns the search text and click
            // listener blocks but not the constant header block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchContent((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent>) object, fieldId);
            case 1 :
                return onChangeItemHeader((com.ixdelix.communitymodule.databinding.CommunityItemHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchContent(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent> ViewModelSearchContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHeader(CommunityItemHeaderBinding ItemHeader, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh flags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent> viewModelSearchContent = null;
        android.view.View.OnClickListener viewModelSearchClickAndroidViewViewOnClickListener = null;
        java.lang.String vmSearchContentToString = null;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.ResEncyclopediaSearchContent viewModelSearchContent1 = null;
        com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaViewModel viewModel = mViewModel;

        // Mask 0xd covers flags 0, 2 and 3. Example: after setViewModel alone, dirtyFlags is 0x4,
        // and 0x4 & 0xd is nonzero, so the search text is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchContent
                    viewModelSearchContent = viewModel.getSearchContent();
                }
                // The registration runs even when the live data is null, so a replaced or cleared
                // view model stops triggering rebinds through slot 0.
                updateLiveDataRegistration(0, viewModelSearchContent);


                if (viewModelSearchContent != null) {
                    // read viewModel.searchContent.getValue()
                    viewModelSearchContent1 = viewModelSearchContent.getValue();
                }


                // A null at any step of the model, live data and value chain leaves the text null,
                // and a null text is then set on the search text view.
                if (viewModelSearchContent1 != null) {
                    // read viewModel.searchContent.getValue().getValue()
                    vmSearchContentToString = viewModelSearchContent1.getValue();
                }
        }
        // Mask 0xc leaves out flag 0, because the click listener depends only on the view model
        // and not on the search content.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model the listener stays null, so the search bar's click
                // listener is cleared below; otherwise the cached wrapper is given the new model.
                if (viewModel != null) {
                    // read (viewModel::searchClick)
                    viewModelSearchClickAndroidViewViewOnClickListener = (((mViewModelSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelSearchClickAndroidViewViewOnClickListener = new SearchClickListener()) : mViewModelSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Flag 3 is set only by invalidateAll, so the fixed header text, subtitle and style are
        // applied once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemHeader.setText(getRoot().getResources().getString(R.string.community_change_it));
            this.itemHeader.setSubtitle(getRoot().getResources().getString(R.string.community_hot_slim_method));
            this.itemHeader.setStyle(4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.searchBar.setOnClickListener(viewModelSearchClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, vmSearchContentToString);
        }
        // The header binding runs last so the values just set on it take effect in this same pass.
        executeBindingsOn(itemHeader);
    }
    /**
     * Wraps the view model so one listener instance can be reused across rebinds; onClick calls
     * searchClick on whichever model was set last.
     */
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private EncyclopediaViewModel value;
        public SearchClickListener setValue(EncyclopediaViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.searchClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchContent
        flag 1 (0x2L): itemHeader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
