/*
 * Binds a header layout to three string variables: title, primaryText and secondaryText. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears every bit under the object lock and writes the two text views from the
 * stored fields. The primary text view shows title whenever title is non-null and falls back to
 * primaryText otherwise. The constructor ends with invalidateAll so the first pass writes the
 * views even if no variable is ever set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeModuleLayoutHeaderBindingImpl extends HomeModuleLayoutHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, with slot 0 as the root.
        // The private constructor casts slot n to the view type it hands up, so a slot number
        // changed here must match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primary_text_view, 1);
        sViewsWithIds.put(R.id.secondary_text_view, 2);
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.more_view, 4);
        sViewsWithIds.put(R.id.lin_customer_diabetes_function, 5);
    }
    /**
     * Holds one bit per pending change: 0x1 is title, 0x2 is primaryText, 0x4 is secondaryText and
     * 0x8 is a full invalidation. It starts at -1, with all bits set, so hasPendingBindings
     * reports true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleLayoutHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeModuleLayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]);
        // Clears the tag on the root layout before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 0x8 alone. executeBindings only tests for non-zero,
            // so this one bit refreshes both text views.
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
        // Returns false for any id this layout does not declare, so callers can tell it was
        // ignored. A value of the wrong type fails the cast with ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.primaryText == variableId) {
            setPrimaryText((String) variable);
        }
        else if (BR.secondaryText == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.title before the rebind is scheduled.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryText);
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
            // Copies and zeroes the bits in one locked step, so a setter that runs after this
            // point schedules another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String primaryText = mPrimaryText;
        String secondaryText = mSecondaryText;
        if (dirtyFlags != 0) {
            // If title is "A" and primaryText is "B", the view shows "A". If title is null, it
            // shows "B". If both are null, the view gets null text. Because the guard is any
            // non-zero bit, a change to one variable rewrites both views.
            TextViewBindingAdapter.setText(this.primaryTextView, title != null ? title : primaryText);
            TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
        }
    }
}
