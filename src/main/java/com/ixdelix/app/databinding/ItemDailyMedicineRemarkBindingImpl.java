/*
 * Binds the medicine remark row, whose remark text and line views are found by id. The constructor
 * maps the views, clears the root's tag and queues a first bind. setVariable routes ids 8 and 3 to
 * their setters and rejects all others. executeBindings clears the pending bits without touching
 * any view.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.R;
import com.ixdelix.app.adapter.DailyDataMedicineRecordAdapter;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UserMedicineRecordVO;

public class ItemDailyMedicineRemarkBindingImpl extends ItemDailyMedicineRemarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // remark_text fills slot 1 and remarkLine fills slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.remark_text, 1);
        sViewsWithIds.put(R.id.remarkLine, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // Pending-rebind bits; -1 forces a full first bind.
    private long mDirtyFlags = -1L;

    public ItemDailyMedicineRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields a 3-slot array that matches those indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDailyMedicineRemarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots; the line view and the remark text come from slots 2 and 1.
        super(bindingComponent, root, 0, (View) bindings[2],
                (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero bit so that hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 8 or 3, which tells the caller this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8: medicine record, 3: adapter
        if (8 == variableId) {
            setMedicineRecord((UserMedicineRecordVO) variable);
        } else if (3 == variableId) {
            setAdapter((DailyDataMedicineRecordAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMedicineRecord(@Nullable UserMedicineRecordVO medicineRecord) {}

    public void setAdapter(@Nullable DailyDataMedicineRecordAdapter adapter) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
