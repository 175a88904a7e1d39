/*
 * Fills the record row from four plain values: exist, icon, desc and title. Each setter stores its
 * value, sets one dirty bit, notifies the property id and requests a rebind. executeBindings then
 * copies and clears the bits and writes only the views whose inputs changed. No LiveData or
 * observable field is watched, so the row changes only when a setter or setVariable is called, for
 * example from HomeItemHealthKetoneBindingImpl.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class HomeItemRecordBindingImpl extends HomeItemRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found only by id; every bound view has its own
        // binding slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: 0 is the root layout, 1 rightImage, 2 labelText, 3
        // valueText and 4 btnAdd, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightImage.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Called last so the first pass writes every view; it replaces the all-ones initial flags
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x14 and
                // 0x18), so it forces all four views to be rewritten.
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
        // Maps each id to one setter and casts without a check. A value of the wrong type throws
        // ClassCastException, while an unknown id returns false and changes nothing.
        if (26 == variableId) {
            setExist((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (69 == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExist(@Nullable java.lang.Boolean Exist) {
        this.exist = Exist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter notifies the same id that setVariable uses for its property: 26, 31, 69 and
        // 73.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.desc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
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
        // Reads each input once into a local, and the views are written from these copies.
        java.lang.Boolean exist = this.exist;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String desc = this.desc;
        int valueTextVISIBLEViewGONEViewVISIBLE = 0;
        int leftImageVISIBLEViewGONEViewVISIBLE = 0;
        java.lang.String title = this.title;
        boolean highlightedBoolean = false;
        boolean subtitleNull = false;
        boolean subtitleEmpty = false;

        // 0x11 is exist (0x1) or invalidate-all (0x10). When exist is true, btnAdd is hidden;
        // false or null, which safeUnbox turns into false, shows it.
        if ((dirtyFlags & 0x11L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(exist)
            highlightedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(exist);
            if((dirtyFlags & 0x11L) != 0) {
                if(highlightedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the left image is hidden while exist
                leftImageVISIBLEViewGONEViewVISIBLE = ((highlightedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a null desc sets 0x400 and hides valueText. An empty desc sets 0x200 and is
        // caught as empty on the next line. A desc of "72" sets 0x200, is not empty and stays
        // visible.
        if ((dirtyFlags & 0x14L) != 0) {
                subtitleNull = desc == null;
                if(subtitleNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // Runs even when desc did not change. In that case 0x200 is unset and the result is false,
        // but it is only read inside the 0x14 block below.
        subtitleEmpty = (dirtyFlags & 0x200L) != 0 && "".equals(desc);
        if ((dirtyFlags & 0x14L) != 0) {
                // A null desc and an empty desc are treated alike; both give GONE.
                boolean subtitleHidden = subtitleNull || subtitleEmpty;
                    if (subtitleHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

            // the desc is hidden when it is null or empty
            valueTextVISIBLEViewGONEViewVISIBLE = ((subtitleHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
                    // btnAdd gets GONE when exist is true and VISIBLE otherwise.
                    this.btnAdd.setVisibility(leftImageVISIBLEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    // A null icon clears the image.
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightImage, icon);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    // The text is written even when the view ends up hidden, so valueText always
                    // holds the latest desc.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, desc);
                    this.valueText.setVisibility(valueTextVISIBLEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    // Only a title change (0x8) or invalidate-all (0x10) rewrites labelText.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        0x1L: exist
        0x2L: icon
        0x4L: desc
        0x8L: title
        0x10L: invalidate all
        0x20L / 0x40L: exist false / true
        0x80L / 0x100L: desc shown / hidden
        0x200L / 0x400L: desc not null / null
    flag mapping end*/
}
