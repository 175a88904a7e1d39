/*
 * Switches a symptom-record screen between its list layout and its empty layout according to the
 * adapter's item count. setAdapter stores the adapter, sets bit 0x1 and requests a rebind, and
 * executeBindings then reads getItemCount once and applies both visibilities. No observable fields
 * are registered, so the visibilities follow the item count only when setAdapter or invalidateAll
 * runs, not when the adapter's data changes on its own.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.SymptomRecordViewModel;
import com.ixdelix.app.adapter.SymptomRecordAdapter;
import com.hyphenate.easeui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySymptomRecordBindingImpl extends ActivitySymptomRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 11 are views looked up by id; slots 0 to 2 are the root, the list layout and
        // the empty layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364937, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.tv_tittle, 5);
        sViewsWithIds.put(R.id.content_container, 6);
        sViewsWithIds.put(2131364248, 7);
        sViewsWithIds.put(2131364786, 8);
        sViewsWithIds.put(2131364228, 9);
        sViewsWithIds.put(2131363976, 10);
        sViewsWithIds.put(2131363971, 11);
    }
    /**
     * Replaced with 0x4 by the constructor's invalidateAll before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySymptomRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 12 slots, matching the highest index 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySymptomRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because this binding observes no fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageButton) bindings[4]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (Button) bindings[11]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.listLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass that shows or hides the layouts based on whatever adapter is set
        // by then, or none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so a full rebind recomputes both visibilities.
                mDirtyFlags = 0x4L;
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
        // Id 3 routes to setAdapter and id 79 to setViewModel; any other id returns false.
        if (3 == variableId) {
            setAdapter((SymptomRecordAdapter) variable);
        }
        else if (79 == variableId) {
            setViewModel((SymptomRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable SymptomRecordAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SymptomRecordViewModel ViewModel) {
        // not used, ignore
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read-and-clear under the lock, as in the other bindings, so concurrent setAdapter
            // calls are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SymptomRecordAdapter adapter = this.adapter;
        // Starts at 0, which equals View.VISIBLE, but it is only applied when the 0x5 check below
        // passes, and that same check assigns it first.
        int listVisibility = 0;
        // flag 0x1: adapter changed, 0x4: full rebind
        long adapterDirty = dirtyFlags & 0x5L;
        int emptyVisibility;
        if (adapterDirty != 0) {
            int itemCount;
            if (adapter != null) {
                // A null adapter counts as zero items, so the empty layout shows.
                itemCount = adapter.getItemCount();
            } else {
                itemCount = 0;
            }
            // With itemCount 3 the list is VISIBLE and the empty layout is GONE; with 0 it is the
            // reverse. Exactly one of the two is visible for any count of zero or more.
            boolean hasItems = itemCount > 0;
            boolean isEmpty = itemCount == 0;
            if (adapterDirty != 0) {
                // The branch bits are recorded only on the local copy; the final check reads bits
                // 0x1 and 0x4 only.
                dirtyFlags |= hasItems ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isEmpty ? 0x10L : 0x8L;
            }
            listVisibility = hasItems ? View.VISIBLE : View.GONE;
            emptyVisibility = isEmpty ? View.VISIBLE : View.GONE;
        } else {
            emptyVisibility = 0;
        }
        // Both visibilities are set together, so the two layouts never fall out of step.
        if ((dirtyFlags & 0x5L) != 0) {
            this.listLayout.setVisibility(listVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
        }
    }
}
