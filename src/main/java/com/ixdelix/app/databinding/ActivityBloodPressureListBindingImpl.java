/*
 * Places the layout's views into the typed fields of its binding and stores the adapter and view
 * model variables without binding any view to them. executeBindings only clears the pending flags,
 * so a rebind changes nothing on screen.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.bloodPressure.BloodPressureListViewModel;
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter;
import com.hyphenate.easeui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBloodPressureListBindingImpl extends ActivityBloodPressureListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is placed by id into slots 1 to 7, since none carries a binding
        // expression.
        sViewsWithIds.put(2131364937, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_tittle, 3);
        sViewsWithIds.put(2131364248, 4);
        sViewsWithIds.put(2131362118, 5);
        sViewsWithIds.put(2131363972, 6);
        sViewsWithIds.put(2131363976, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityBloodPressureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root LinearLayout in 0 plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags so hasPendingBindings turns false; no view depends on them.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would mark the pending pass, since executeBindings only clears it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 selects the adapter and 79 the view model. Any other id returns false, and a value
        // of the wrong type for a known id throws ClassCastException at the cast.
        if (3 == variableId) {
            setAdapter((BloodPressureAdapter) variable);
        } else {
            if (79 != variableId) {
                return false;
            }
            setViewModel((BloodPressureListViewModel) variable);
        }
        return true;
    }

    private ActivityBloodPressureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, so onFieldChange can always
        // return false. Slot 5 is the RecyclerView, 2 the back button, 4 the refresh container and
        // 7 the no-data text.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (ImageButton) bindings[2],
                (LinearLayout) bindings[6], (TextView) bindings[7], (SmartRefreshLayout) bindings[4],
                (RelativeLayout) bindings[1], (TextView) bindings[3]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The layout declares these variables but binds no view to them.
    @Override
    public void setViewModel(@Nullable BloodPressureListViewModel viewModel) {
        // Stores the value only; no property change is announced and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public void setAdapter(@Nullable BloodPressureAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
