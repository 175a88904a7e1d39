/*
 * Binds a section header: text feeds the title, subtitle feeds the second text view, and an
 * integer style picks the title's drawable, its alignment and its size. Each setter sets its own
 * dirty bit (text 0x1, subtitle 0x2, style 0x4) and requests a rebind. executeBindings then
 * recomputes only the groups whose bit, or the full-rebind bit 0x8, is set, so a text change
 * leaves the drawable untouched. Higher bits are set only in the local copy of the flags during a
 * pass, to record which branch of a style test was taken.
 */
package com.ixdelix.communitymodule.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityItemHeaderBindingImpl extends CommunityItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunityItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root, 1 the subtitle and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches all three masks used below (0x9, 0xa and 0xc), so every view is set
                // on the first pass.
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
        // Ids other than text, subtitle and style return false; a value of the wrong type for one
        // of those ids fails at the cast.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.style == variableId) {
            setStyle((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable java.lang.Integer style) {
        this.style = style;
        synchronized(this) {
            // Setting style dirties only bit 2, so the next pass recomputes the drawable group and
            // leaves both texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps setter calls made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.lang.Integer style = this.style;
        java.lang.String subtitle = this.subtitle;
        boolean styleEqualsInteger2 = false;
        boolean styleEquals3 = false;
        java.lang.String textEmptyString = null;
        int styleUnboxed = 0;
        boolean textEmpty = false;
        int drawableAlign = 0;
        int drawableSize = 0;
        Drawable arrowDrawable = null;
        Drawable titleDrawable = null;

        // 0x9 is the text bit plus the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {


                // read text == null
                textEmpty = (text) == (null);
        if((dirtyFlags & 0x9L) != 0) {
            if(textEmpty) {
                        dirtyFlags |= 0x200L;
            }
            else {
                        dirtyFlags |= 0x100L;
            }
        }
        }
        // 0xc is the style bit plus the full-rebind bit. safeUnbox turns a null style into 0,
        // which matches neither 2 nor 3 and so gives alignment 2, size 10 and no drawable.
        if ((dirtyFlags & 0xcL) != 0) {


                // read (style)
                styleUnboxed = safeUnbox(style);
                // Alignment starts at 2 and drops to 0 only when the style is 2.
                drawableAlign = 2;
                // read (style) == (2)
                styleEqualsInteger2 = (styleUnboxed) == (2);
        // The else branch sets 0x400, which gates the style-3 test further down; style 2 skips
        // that test because its drawable never uses the arrow.
        if((dirtyFlags & 0xcL) != 0) {
            if(styleEqualsInteger2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
            }
            else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
            }
        }


                // Style 2 gives alignment 0 and size 15; style 3, or any other value, gives
                // alignment 2 and size 10.
                if (styleEqualsInteger2) {
                    drawableAlign = 0;
                }
                // read (style) == (2) ? 15 : 10
                drawableSize = ((styleEqualsInteger2) ? (15) : (10));
        }
        // A null text is shown as an empty string instead of being passed on as null.
        if ((dirtyFlags & 0x9L) != 0) {
                // read text == null ? "" : text
                textEmptyString = ((textEmpty) ? ("") : (text));
        }
        // Entered when the style branch above chose "not 2" on this pass, and it compares the same
        // unboxed style computed there.
        if ((dirtyFlags & 0x400L) != 0) {
                // read (style) == (3)
                styleEquals3 = (styleUnboxed) == (3);
        if((dirtyFlags & 0x400L) != 0) {
            if(styleEquals3) {
                        dirtyFlags |= 0x80L;
            }
            else {
                        dirtyFlags |= 0x40L;
            }
        }
                // read (style) == (3) ? @drawable/widget_ic_navigation_arrow_right : null
                arrowDrawable = ((styleEquals3) ? (getDrawableFromResource(this.titleView, R.drawable.widget_ic_navigation_arrow_right)) : (null));
        }
        // Style 3 gives the right-arrow drawable, style 2 the refresh drawable, and style 0, 1,
        // null or any other value gives null, which is what setDrawable then receives.
        if ((dirtyFlags & 0xcL) != 0) {
                // read (style) == (2) ? @drawable/community_encyclopedia_refresh : arrowDrawable
                titleDrawable = ((styleEqualsInteger2) ? (getDrawableFromResource(this.titleView, R.drawable.community_encyclopedia_refresh)) : (arrowDrawable));
        }
        // The title text depends only on the text bit or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleView.setText(textEmptyString);
        }
        // Width and height receive the same size, so the drawable is square: 15 by 15 for style 2,
        // and 10 by 10 otherwise.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleView.setDrawableAlign(drawableAlign);
            com.dratavan.android.lib.databinding.RoundViewBinding.setDrawableWidth(this.titleView, drawableSize);
            com.dratavan.android.lib.databinding.RoundViewBinding.setDrawableHeight(this.titleView, drawableSize);
            this.titleView.setDrawable(titleDrawable);
        }
        // 0xa is the subtitle bit plus the full-rebind bit; the subtitle is passed through
        // unchanged, null included.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    // bit 0: text, bit 1: subtitle, bit 2: style, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
