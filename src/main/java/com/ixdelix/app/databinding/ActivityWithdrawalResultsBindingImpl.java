/*
 * Binds WithdrawalResultsVm to the withdrawal result screen, where the only bound behaviour is the
 * back button forwarding clicks to the view model's close method. setViewModel raises dirty bit
 * 0x1 and invalidateAll raises 0x2. executeBindings takes and clears the bits and, when either is
 * set, rebuilds the listener and reattaches it. No LiveData is observed, so onFieldChange never
 * requests a rebind.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.pay.WithdrawalResultsVm;
import com.hyphenate.easeui.R;

public class ActivityWithdrawalResultsBindingImpl extends ActivityWithdrawalResultsBinding {

    @Nullable


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are found by id into slots 2 to 6 of the 7-entry mapBindings array; slots 0 and 1
     * are the root and the back button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bar, 2);
        sViewsWithIds.put(R.id.tv_tittle, 3);
        sViewsWithIds.put(R.id.llAccount, 4);
        sViewsWithIds.put(R.id.tvBankCard, 5);
        sViewsWithIds.put(R.id.tvTip, 6);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Created on the first bind with a non-null model and reused after that.
     */
    private WithdrawalResultsClickListener mListener;
    /**
     * All bits are set initially, so a bind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawalResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x1 makes the next pass reattach the listener for the new model; 81 is the same id
     * setVariable accepts.
     */
    @Override
    public void setViewModel( @Nullable WithdrawalResultsVm viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawalResultsVm viewModel = this.viewModel;
        com.ixdelix.app.databinding.ActivityWithdrawalResultsBindingImpl.WithdrawalResultsClickListener viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel = null;

        // Either bit means the listener must be refreshed; a null model leaves the listener
        // variable null, which clears the button's click listener.
        long dirtyFlagsAndVaue1 = dirtyFlags & 0x3L;
        if (dirtyFlagsAndVaue1 != 0) {

            if (viewModel != null) {
                // read viewModel
                viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel = (((mListener == null) ? (mListener = new com.ixdelix.app.databinding.ActivityWithdrawalResultsBindingImpl.WithdrawalResultsClickListener()) : mListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The switch has no cases because the local field count is 0, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((WithdrawalResultsVm) variable);
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }


    private ActivityWithdrawalResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the back button, 6 to tvTitle, 5 to userGetMoneyBankTv and 4 to
        // userGetMoneyTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnBack.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The first bind uses bit 0x2, which the 0x3 mask includes.
        invalidateAll();
    }
    public static class WithdrawalResultsClickListener implements View.OnClickListener{
        private WithdrawalResultsVm value;
        /**
         * Null in gives null out, so setOnClickListener receives null rather than a listener
         * holding a null model.
         */
        public WithdrawalResultsClickListener setValue(WithdrawalResultsVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each back click calls close on the model with the clicked view.
            this.value.close(arg0);
        }
    }
}
