/*
 * Pushes a title, an icon Drawable and a background color into a card row. Each of the three
 * setters marks its own bit and requests a rebind, and invalidateAll marks a fourth.
 * executeBindings snapshots and clears the flags, then reapplies all three values at once whenever
 * any bit is set, without per-field masks.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ItemHomeModuleDiabetesHealthManageBindingImpl extends ItemHomeModuleDiabetesHealthManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Icon and title occupy slots 1 and 2 of the three-slot bindings array. Slot 0 is the root
        // LinearLayout, whose background gets the card color.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 title, 0x2 iconDrawable, 0x4 cardColor, and 0x8 for a full refresh set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeModuleDiabetesHealthManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeModuleDiabetesHealthManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.iconDrawable == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.cardColor == variableId) {
            // safeUnbox maps a null Integer to 0, so passing null as cardColor makes the
            // background transparent rather than throwing.
            setCardColor(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable android.graphics.drawable.Drawable iconDrawable) {
        this.mIconDrawable = iconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconDrawable);
        super.requestRebind();
    }

    @Override
    public void setCardColor(int cardColor) {
        this.mCardColor = cardColor;
        synchronized(this) {
            // The color is written before the bit is set, so the pass that handles this bit reads
            // the new color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardColor);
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
        String title = mTitle;
        android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
        int cardColor = mCardColor;
        // Any bit triggers all three updates: after setTitle alone (flags 0x1), the current icon
        // and color are set again as well. A null title or drawable clears that view.
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            // Colors the root view itself rather than one of the mapped children. The value is a
            // packed ARGB int, so 0 gives a transparent card.
            this.getRoot().setBackgroundColor(cardColor);
        }
    }
}
