/*
 * Pushes a SuggestItem title into titleText and shows or hides the divider from showDivider. Four
 * setters each mark one bit in mDirtyFlags and request a rebind, and invalidateAll marks a fifth
 * bit that forces every binding. The expend and expanded flags reach executeBindings too, where
 * the only branch they can trigger is the divider update.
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

public class ItemHelpSuggestDetailBindingImpl extends ItemHelpSuggestDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the three-slot bindings array is the root LinearLayout, so the title and the
        // divider take slots 1 and 2.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 item, 0x2 showDivider, 0x4 expend, 0x8 expanded, and 0x10 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemHelpSuggestDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHelpSuggestDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the highest bit in use, and it is set alone so that every mask in
            // executeBindings matches it.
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
        // Each Boolean variable goes through safeUnbox, so passing null sets that flag to false.
        // An unknown id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem) variable);
        }
        else if (BR.showDivider == variableId) {
            setShowDivider(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else if (BR.expend == variableId) {
            setExpend(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else if (BR.expanded == variableId) {
            setExpanded(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }

    @Override
    public void setExpend(boolean expend) {
        this.mExpend = expend;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expend);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            // Like the other setters, it writes the field before marking the bit, so a pass that
            // already took the flags leaves 0x8 for the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.expanded);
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
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.suggest.SuggestItem item = mItem;
        boolean showDivider = mShowDivider;
        boolean expend = mExpend;
        boolean expanded = mExpanded;
        // Mask 0x11 is item plus full refresh: setItem gives 0x1 and matches, while setShowDivider
        // alone gives 0x2 and skips the title. A null item clears the text.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item != null ? item.getTitle() : null);
        }
        // Runs on any nonzero flags, so a change to expend (0x4) or expanded (0x8) alone still
        // reapplies the divider visibility.
        if (dirtyFlags != 0) {
            this.divider.setVisibility(showDivider ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
