/*
 * Binds one symptom record row by copying the symptom's created and symptoms strings into two text
 * views. setSymptom stores the symptom, marks bit 0x2 and requests a rebind, and invalidateAll
 * sets 0x4. setAdapter only stores the adapter, because no binding expression reads it. The swipe
 * layout and both text views are found by binding tag, and the constructor clears those tags after
 * mapBindings runs.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.adapter.SymptomRecordAdapter;
import com.ixdelix.dataserviceslibrary.bean.SymptomBean;
import com.ixdelix.swipemenulibrary.SwipeMenuLayout;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public class ItemSymptomRecordBindingImpl extends ItemSymptomRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 (the swipe layout, createdText and symptomsText) are absent here because
     * mapBindings locates them by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364576, 3);
        sViewsWithIds.put(2131362689, 4);
        sViewsWithIds.put(2131365113, 5);
    }
    /**
     * Held privately because the base class exposes no field for it. It is written only in
     * executeBindings.
     */
    @NonNull
    private final TextView createdText;
    @NonNull
    private final TextView symptomsText;
    /**
     * The start value of -1 means a bind is pending until the first one runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSymptomRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSymptomRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeMenuLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (ShadowFrameLayout) bindings[3]
            , (TextView) bindings[5]
        );
        this.swipeLayout.setTag(null);
        this.createdText = (TextView) bindings[1];
        this.createdText.setTag(null);
        this.symptomsText = (TextView) bindings[2];
        this.symptomsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, covered by the 0x6 mask in executeBindings.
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
        // Variable id 3 is the adapter and 8 is the symptom. Unknown ids return false.
        if (3 == variableId) {
            setAdapter((SymptomRecordAdapter) variable);
        }
        else if (8 == variableId) {
            setSymptom((SymptomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable SymptomRecordAdapter Adapter) {
        // No dirty bit or rebind is needed, since no view depends on the adapter.
        this.mAdapter = Adapter;
    }

    @Override
    public void setSymptom(@Nullable SymptomBean Symptom) {
        this.mSymptom = Symptom;
        synchronized(this) {
            // The bit is set under the lock so it merges with bits already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Snapshot and clear together, so changes arriving mid-bind trigger another pass.
            mDirtyFlags = 0;
        }
        String symptomSymptoms = null;
        String symptomCreated = null;
        SymptomBean symptom = mSymptom;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null symptom leaves both strings null, which sets both views to no text.
                if (symptom != null) {
                    // read symptom.symptoms
                    symptomSymptoms = symptom.getSymptoms();
                    // read symptom.created
                    symptomCreated = symptom.getCreated();
                }
        }
        // For example, calling setAdapter alone leaves the flags at 0 and nothing runs. After
        // setSymptom, 0x2 & 0x6 is nonzero and both texts are set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.createdText, symptomCreated);
            TextViewBindingAdapter.setText(this.symptomsText, symptomSymptoms);
        }
    }
}
