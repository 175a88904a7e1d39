/*
 * Shows one recommended food as a rounded picture and a name label inside a rounded row. The food
 * bean comes in through setVariable with id 8 or through setRecommendFood, which stores it, sets
 * dirty bit 0x1 and asks for a rebind. invalidateAll instead sets bit 0x2. executeBindings takes
 * and clears the dirty flags under the lock. When either bit is set, it reads the picture and name
 * from the bean and pushes them to the image loader and the text adapter.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeModuleDiabetesFoodRecommendItemBindingImpl extends FragmentHomeModuleDiabetesFoodRecommendItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundLinearLayout mboundView0;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView mboundView2;

    public FragmentHomeModuleDiabetesFoodRecommendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root row, 1 is the image and 2 is the text;
        // there are no includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeModuleDiabetesFoodRecommendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Done last, once every view field is assigned, so the first pass binds the current bean,
        // or nulls if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 0x2 alone is enough because executeBindings
                // tests the combined mask 0x3.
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
        // Id 8 is the same id that setRecommendFood passes to notifyPropertyChanged; any other id
        // is rejected and nothing is stored.
        if (8 == variableId) {
            setRecommendFood((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean.RecommendFoodBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendFood(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean.RecommendFoodBean RecommendFood) {
        this.mRecommendFood = RecommendFood;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Clearing the flags before binding means a bean set during this pass raises new flags
            // and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendFoodPicture = null;
        java.lang.String recommendFoodName = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean.RecommendFoodBean recommendFood = mRecommendFood;

        // 0x3 is bit 0 (the bean changed) plus bit 1 (invalidate all). For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and those nulls go straight to the
                // image loader and setText.
                if (recommendFood != null) {
                    // read recommendFood.picture
                    recommendFoodPicture = recommendFood.getPicture();
                    // read recommendFood.name
                    recommendFoodName = recommendFood.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.mboundView1, recommendFoodPicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendFoodName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendFood
        flag 1 (0x2L): null
    flag mapping end*/
}
