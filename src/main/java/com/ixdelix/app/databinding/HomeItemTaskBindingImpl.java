/*
 * Binds one RecommendStars bean to a list item made of a frame, a rounded image and a text tag.
 * setRecommendStars, or setVariable with id 8, stores the bean, sets dirty bit 0x1 and asks for a
 * rebind. Later, executeBindings takes and clears the dirty bits under the lock, reads surfacePic
 * and totalReduceText from the bean, and passes them to the image loader and the text view.
 * Nothing inside the bean is observed, so a change to the bean's own fields shows only after it is
 * set again or invalidateAll runs.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeItemTaskBindingImpl extends HomeItemTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 3 views in the root: slot 0 is the root frame, slot 1 the image
        // and slot 2 the tag text, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are passed because this layout registers no LiveData or observable to
        // watch.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.flyco.roundview.RoundTextView) bindings[2]
            );
        // The setTag(null) calls clear the binding tags once the views are mapped, so the tags do
        // not stay on the views after this point.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // The first bind is only scheduled here. The views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3 (0x1 or 0x2),
                // so either a new bean or this call rebinds both views.
                mDirtyFlags = 0x2L;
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
        // Any id other than 8 leaves the bean alone and returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (8 == variableId) {
            setRecommendStars((com.ixdelix.app.app.bean.RecommendStars) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommendStars(@Nullable com.ixdelix.app.app.bean.RecommendStars RecommendStars) {
        this.mRecommendStars = RecommendStars;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding under id 8 before the rebind is requested. The
        // rebind is asynchronous, so the views still show the old bean right after this call.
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
        // Copying the bits and then zeroing them in one locked step means a setter that runs
        // during binding sets fresh bits and causes another pass, so its change is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRecommendStarsSurfacePic = null;
        com.ixdelix.app.app.bean.RecommendStars recommendStars = mRecommendStars;
        java.lang.String recommendStarsTotalReduce2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and both setters receive null.
                if (recommendStars != null) {
                    // read recommendStars.surfacePic
                    androidxDatabindingViewDataBindingSafeUnboxRecommendStarsSurfacePic = recommendStars.getSurfacePic();
                    // read recommendStars.totalReduceText
                    recommendStarsTotalReduce2 = recommendStars.getTotalReduceText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadHomeImage(this.imageView, androidxDatabindingViewDataBindingSafeUnboxRecommendStarsSurfacePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, recommendStarsTotalReduce2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendStars
        flag 1 (0x2L): null
    flag mapping end*/
}
