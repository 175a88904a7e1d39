/*
 * Keeps the friend-list screen in step with three LiveData values from a FatReducingViewModel: the
 * friend count, a tip message and a loading flag. executeBindings registers each LiveData in its
 * own slot (0, 1 and 2). When one emits, onFieldChange maps its slot to a dirty bit (0x1, 0x2 or
 * 0x4), and the next pass refreshes only the views fed by that value. A new view model (0x8) or
 * invalidateAll (0x10) falls in every mask, so either one rebuilds all registrations and views.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.slimcase.FatReducingViewModel;

public class ActivityFatReducingFriendBindingImpl extends ActivityFatReducingFriendBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 9 are found through this id table; slots 0 to 5 hold the root and the bound
        // views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363069, 6);
        sViewsWithIds.put(2131363981, 7);
        sViewsWithIds.put(2131363610, 8);
        sViewsWithIds.put(2131365760, 9);
    }
    // views
    @NonNull
    private final LinearLayout idleLayout;
    @NonNull
    private final Button actionButton;
    // variables
    private FatReducingViewModelClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityFatReducingFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots in all: 0 to 5 for bound views and 6 to 9 for the views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFatReducingFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData tracked in the binding pass.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[9]
            );
        this.countText.setTag(null);
        this.hasFreightDataShowContainer.setTag(null);
        this.messageText.setTag(null);
        // Slots 1 and 2 are held only here, because their visibility and click listener are bound
        // in this class.
        this.idleLayout = (android.widget.LinearLayout) bindings[1];
        this.idleLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        this.refresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit.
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
        // 49 is the id that setViewModel announces. Any other id returns false and stores nothing.
        if (49 == variableId) {
            setViewModel((com.ixdelix.app.app.slimcase.FatReducingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.slimcase.FatReducingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model re-fetches all three LiveData objects and each
            // slot's registration moves to the new model's object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // whole value changed. Returning true makes the library schedule a rebind; any other
        // fieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFriendCount, int fieldId) {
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
    private boolean onMessageChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelFriendTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FatReducingViewModel viewModel = this.viewModel;
        FatReducingViewModelClickListener viewModelOnClickListener = null;
        int primaryLayoutVisibility = 0;
        int idleLayoutVisibility = 0;
        int friendCountVisibility = 0;
        String friendTip = null;

        // 0x1f covers every input bit, so this test skips all the evaluation when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<Integer> viewModelFriendCount = null;
                    if (viewModel != null) {
                        viewModelFriendCount = viewModel.getFriendCount();
                    }
                    // Registering null clears slot 0, so with no model, count changes stop
                    // arriving.
                    updateLiveDataRegistration(0, viewModelFriendCount);

                    // safeUnbox turns a null count into 0, so a model with no count yet hides the
                    // count and message views. A count of 3 makes both of them VISIBLE.
                    boolean friendCountIsZero = ViewDataBinding.safeUnbox(viewModelFriendCount != null ? viewModelFriendCount.getValue() : null) == 0;
                    if (friendCountIsZero) {
                            // Bits 0x20 to 0x400 only record which branch ran; no later test reads
                            // them.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                    friendCountVisibility = friendCountIsZero ? View.GONE : View.VISIBLE;
            }

            // One wrapper is created lazily and repointed at the current model. A null model
            // leaves the listener null, which removes the button's click handler.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new FatReducingViewModelClickListener();
                    }
                    viewModelOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<String> viewModelFriendTip = null;
                    if (viewModel != null) {
                        viewModelFriendTip = viewModel.getFriendTip();
                    }
                    updateLiveDataRegistration(1, viewModelFriendTip);

                    // A null LiveData, or one with no value yet, gives null text and empties the
                    // message view.
                    if (viewModelFriendTip != null) {
                        friendTip = viewModelFriendTip.getValue();
                    }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                    MutableLiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);

                    // A null flag unboxes to false, which shows the idle layout. While loading is
                    // true, the data container is VISIBLE and the idle layout is GONE.
                    boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    if (loading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }

                    primaryLayoutVisibility = loading ? View.VISIBLE : View.GONE;
                    idleLayoutVisibility = loading ? View.GONE : View.VISIBLE;
            }
        }

        // messageText takes its visibility from the count but its text from the tip, so the tip is
        // hidden whenever the count is zero.
        if ((dirtyFlags & 0x19L) != 0) {
            this.countText.setVisibility(friendCountVisibility);
            this.messageText.setVisibility(friendCountVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.hasFreightDataShowContainer.setVisibility(primaryLayoutVisibility);
            this.idleLayout.setVisibility(idleLayoutVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, friendTip);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionButton.setOnClickListener(viewModelOnClickListener);
        }
    }
    /**
     * Lets the button's click target change without a new listener. setValue returns null for a
     * null model, so no listener is attached in that case.
     */
    public static class FatReducingViewModelClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.slimcase.FatReducingViewModel value;
        public FatReducingViewModelClickListener setValue(com.ixdelix.app.app.slimcase.FatReducingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The binding attaches this listener only after setValue was given a non-null model.
            this.value.trackAuthorizationClick(view);
        }
    }
    // bit flags of the bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
