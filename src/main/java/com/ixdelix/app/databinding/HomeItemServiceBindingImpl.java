/*
 * Binds a service tile from five inputs: contentDescription, step, icon, clickListener and
 * textColor. Each setter stores its value, marks one dirty bit, notifies the property id and
 * requests a rebind. executeBindings copies and clears the bits and writes each view only when its
 * input or invalidate-all changed. contentDescription feeds both the icon's accessibility
 * description and the FunctionTextView text, while step and textColor style the TextView in slot
 * 2.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class HomeItemServiceBindingImpl extends HomeItemServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view has its own slot, so no include or id table is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public HomeItemServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: 0 is rootLayout, 1 iconView, 2 the TextView held
        // privately as mboundView2, and 3 textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which is part of every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Ids are matched in order; an unknown id returns false and changes nothing.
        if (73 == variableId) {
            setContentDescription((java.lang.String) variable);
        }
        else if (68 == variableId) {
            setStep((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            // The cast unboxes an Integer, so a null value or one that is not an Integer throws
            // instead of setting a color.
            setTextColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable java.lang.String Text) {
        this.step = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notified with the same id that setVariable uses for step.
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setContentDescription(@Nullable java.lang.String ContentDescription) {
        this.contentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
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
        java.lang.String contentDescription = this.contentDescription;
        java.lang.String text = this.step;
        android.graphics.drawable.Drawable icon = this.icon;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // textColor is a primitive that starts at 0, which as an ARGB color int is fully
        // transparent until setTextColor is called.
        int textColor = this.textColor;
        if ((dirtyFlags & 0x28L) != 0) {
            // A null listener removes the click handler from rootLayout.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // View.setContentDescription exists from API level 4, so the call is skipped on older
            // platforms.
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(contentDescription);
            }
            // The same string becomes the visible text of textView; null shows no text.
            this.textView.setText(contentDescription);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // step is shown in mboundView2, and textColor, below, colours the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        // 0x30 is textColor (0x10) or invalidate-all (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        0x1L: contentDescription
        0x2L: text
        0x4L: icon
        0x8L: clickListener
        0x10L: textColor
        0x20L: invalidate all
    flag mapping end*/
}
