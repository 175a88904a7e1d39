/*
 * Keeps a screen's title text, avatar image and a clickable text view in step with a view model's
 * loading and message LiveData. setViewModel and invalidateAll raise bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock. It then
 * reads both LiveData objects and registers them so their changes come back through onFieldChange,
 * and it writes only the views whose flag group is dirty. The loading value drives mboundView2 and
 * avatarImage in opposite directions, the message feeds titleView, and one reused
 * ViewModelClickListener forwards clicks to the view model.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.app.BR;
import com.hyphenate.easeui.R;

/**
 * Binds five mapped views: slot 0 becomes the refresh layout, slot 4 the recycler list, which has
 * an id but no bound expression.
 */
public class FragmentHeavyChangeBindingImpl extends FragmentHeavyChangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have an id but no binding expression; the value is their slot in the
        // bindings array, so the list view lands in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private ViewModelClickListener clickListener;

    /**
     * Pending-work bits, per the flag mapping below: 0x1 loading LiveData, 0x2 message LiveData,
     * 0x4 view model, 0x8 full refresh. Starting at -1 marks everything pending until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentHeavyChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a five-slot array, using
        // sViewsWithIds for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHeavyChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching registration slots 0 and 1 used
        // in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[3];
        // Tags are cleared once mapping is done; setRootTag then attaches this binding to the root
        // view.
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show view model data without waiting for a
        // variable to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings tests (0xc, 0xd, 0xe), so one full
                // refresh rewrites the listener, both visibilities and the title.
                mDirtyFlags = 0x8L;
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
        // 49 is the same property id that setViewModel notifies; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (49 == variableId) {
            setViewModel((com.ixdelix.app.app.viewmodel.HeavyChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.viewmodel.HeavyChangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is raised, but 0x4 sits in masks 0xc, 0xd and 0xe, so the
            // next pass re-reads both LiveData objects and the click target.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // message; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the flag; any other field id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMessageLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageLiveData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
            // Copying and zeroing under one lock means a change arriving mid-bind sets fresh bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        int viewModelLoadingLiveDataViewVISIBLEViewGONE = 0;
        int viewModelLoadingLiveDataViewVISIBLEViewGONE1 = 0;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        boolean viewModelLoadingLiveDataGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessageLiveData = null;
        com.ixdelix.app.app.viewmodel.HeavyChangeViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageLiveDataGetValue = null;
        ViewModelClickListener viewModelOpenHeavyChangeCaseAndroidViewViewCharSequenceViewViewModelViewModelActionViewModel1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The listener object is created once and only its target swapped; setValue returns
            // null for a null view model, so the view then gets no click handler.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::openHeavyChangeCase
                        viewModelOpenHeavyChangeCaseAndroidViewViewCharSequenceViewViewModelViewModelActionViewModel1 = (((clickListener == null) ? (clickListener = new ViewModelClickListener()) : clickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                    }
                    // Slot 0 is rebound to the current LiveData each time, so changes from a
                    // replaced view model's LiveData stop reaching onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoadingLiveData);


                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loadingLiveData.getValue()
                        viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.loadingLiveData.getValue())
                    viewModelLoadingLiveDataGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue);
                // safeUnbox turns a null Boolean into false, so with no view model or no value yet
                // mboundView2 becomes VISIBLE and avatarImage GONE; the extra bits below are set
                // on the local copy only.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingLiveDataGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(viewModel.loadingLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingLiveDataViewVISIBLEViewGONE = ((viewModelLoadingLiveDataGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.loadingLiveData.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingLiveDataViewVISIBLEViewGONE1 = ((viewModelLoadingLiveDataGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Slot 1 tracks the message LiveData the same way slot 0 tracks loading.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.messageLiveData
                        viewModelMessageLiveData = viewModel.getMessageLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelMessageLiveData);


                    if (viewModelMessageLiveData != null) {
                        // read viewModel.messageLiveData.getValue()
                        viewModelMessageLiveDataGetValue = viewModelMessageLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((0xcL & dirtyFlags) != 0) {

            // Passing null removes any earlier listener, which is how a cleared view model
            // disables the click.
            this.mboundView2.setOnClickListener(viewModelOpenHeavyChangeCaseAndroidViewViewCharSequenceViewViewModelViewModelActionViewModel1);
        }
        if ((0xdL & dirtyFlags) != 0) {

            // The two views always get opposite values: loading true gives mboundView2 GONE and
            // avatarImage VISIBLE, false or null the reverse.
            this.mboundView2.setVisibility(viewModelLoadingLiveDataViewVISIBLEViewGONE1);
            this.avatarImage.setVisibility(viewModelLoadingLiveDataViewVISIBLEViewGONE);
        }
        if ((0xeL & dirtyFlags) != 0) {

            // A missing view model, LiveData or value all reach the adapter as a null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMessageLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * Target view model, replaced by setValue on each pass that touches 0xc, so one listener
         * object serves successive view models.
         */
        private com.ixdelix.app.app.viewmodel.HeavyChangeViewModel value;
        public ViewModelClickListener setValue(com.ixdelix.app.app.viewmodel.HeavyChangeViewModel value) {
            this.value = value;
            // Returning null instead of this lets executeBindings install no listener when there
            // is no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In executeBindings the listener is only installed after setValue returned this, so
            // value is non-null here.
            this.value.openHeavyChangeCase(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingLiveData
        flag 1 (0x2L): viewModel.messageLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loadingLiveData.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loadingLiveData.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.loadingLiveData.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.loadingLiveData.getValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
