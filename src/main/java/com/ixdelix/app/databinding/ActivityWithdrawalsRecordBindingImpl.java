/*
 * Binds the withdrawal-record screen layout to a WithdrawalRecordVm. The constructor maps the
 * layout's views, passes five of them to the base class, keeps the root LinearLayout and then
 * marks everything dirty. Setting the view model, through setVariable or setViewModel, sets bit
 * 0x1 and requests a rebind. executeBindings later reads and clears the flags under the lock and
 * wires the back button to the view model's onBackClick through one reused OnClickListenerImpl.
 * Bit 0x2 means rebind everything, and mDirtyFlags is the state shared between the setters and the
 * binding pass.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdelix.app.app.pay.withdraw.record.WithdrawalRecordVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWithdrawalsRecordBindingImpl extends ActivityWithdrawalsRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array filled by mapBindings. Slot 0 is the root, so
        // these ids take slots 1 to 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.refresh_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.withdrawals_record_rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnBackClickAndroidViewViewOnClickListener;
    /**
     * Starting at -1 (all bits set) makes the binding count as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawalsRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the size of the bindings array: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawalsRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (RecyclerView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every view field is assigned, so the first binding pass finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending bits with the rebind-all bit.
            // executeBindings tests mask 0x3, so 0x2 alone still rebinds the back button.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // that is not a WithdrawalRecordVm fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((WithdrawalRecordVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WithdrawalRecordVm viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps other pending bits. The bit is set under the same lock executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given a local field count of 0, so no observed field reports here and
        // this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawalRecordVm viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnBackClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view-model bit and the rebind-all bit. After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the listener stays null, so the back button's click
                // listener is removed.
                if (viewModel != null) {
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewOnClickListener = (((mViewModelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; the single instance is reused across
         * passes by replacing this value.
         */
        private WithdrawalRecordVm value;
        public OnClickListenerImpl setValue(WithdrawalRecordVm value) {
            this.value = value;
            // Returning null for a null view model lets the caller hand the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onBackClick.
            this.value.onBackClick(arg0);
        }
    }
}
