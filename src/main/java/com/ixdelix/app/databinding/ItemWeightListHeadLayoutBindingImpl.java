/*
 * Binds the weight list header by attaching a click listener to mboundView1 that forwards clicks
 * to the model's syncWeightRecords. setViewModel stores the model, marks bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. One ViewModelClickListener is created lazily and reused,
 * with its target swapped on each bind. When the model is null, the view's listener is set to null
 * instead. The root and mboundView1 are held privately because the base class stores no view
 * fields.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.viewmodel.WeightRecordListViewModel;
import com.ixdelix.commonlibrary.widget.CircleBarView;
import com.hyphenate.easeui.R;

public class ItemWeightListHeadLayoutBindingImpl extends ItemWeightListHeadLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 (root) and 1 (mboundView1) are missing here because mapBindings locates them by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a non-null model, then reused on every later bind instead
     * of allocating a new listener.
     */
    private ItemWeightListHeadLayoutBindingImpl.ViewModelClickListener mClickListener;

    static {
        sViewsWithIds.put(2131362419, 2);
        sViewsWithIds.put(2131365405, 3);
        sViewsWithIds.put(2131365407, 4);
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(2131364996, 6);
        sViewsWithIds.put(2131364998, 7);
        sViewsWithIds.put(2131363671, 8);
        sViewsWithIds.put(2131365529, 9);
        sViewsWithIds.put(2131363681, 10);
        sViewsWithIds.put(2131365474, 11);
        sViewsWithIds.put(2131365476, 12);
        sViewsWithIds.put(top.dratavan.stethomodule.R.id.view_line, 13);
        sViewsWithIds.put(2131365390, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * The start value of -1 keeps a bind pending until the first one runs.
     */
    private long mDirtyFlags = -1L;

    public ItemWeightListHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemWeightListHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleBarView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (View) bindings[13]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, since executeBindings checks the mask 0x3.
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
        // 80 is the view-model variable id. Any other id returns false.
        if (80 == variableId) {
            setViewModel((WeightRecordListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeightRecordListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in under the lock so it is never lost to a concurrent bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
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
            // Take the pending bits and clear them in one locked step.
            mDirtyFlags = 0;
        }
        WeightRecordListViewModel viewModel = mViewModel;
        ItemWeightListHeadLayoutBindingImpl.ViewModelClickListener ViewModelJavaLangObjectNullViewModelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener variable stays null, so the click listener on
                // mboundView1 is removed.
                if (viewModel != null) {
                    // read (ViewModel) -> ViewModel.syncWeightRecords(view)

                        if (mClickListener == null) {
                            mClickListener = new ItemWeightListHeadLayoutBindingImpl.ViewModelClickListener();
                        }
                        // For a non-null model, setViewModel returns the shared listener itself
                        // after pointing it at that model.
                        ViewModelJavaLangObjectNullViewModelClickListener = mClickListener.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the model or a full refresh is dirty. For example, after setViewModel the
            // flags are 0x1 and the listener is reattached.
            this.mboundView1.setOnClickListener(ViewModelJavaLangObjectNullViewModelClickListener);
        }
    }

    /**
     * Forwards a click to the model stored by setViewModel. One instance is shared across rebinds.
     */
    public static class ViewModelClickListener implements View.OnClickListener{
        private WeightRecordListViewModel value;
        public ItemWeightListHeadLayoutBindingImpl.ViewModelClickListener setViewModel(WeightRecordListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // The listener is attached only after setViewModel returned this, so value has been
            // set to a non-null model by then.
            this.value.syncWeightRecords(view);
        }
    }
}
