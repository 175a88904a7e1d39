/*
 * Binds a sugar-load result bean onto four views of a generated data-binding layout: a value text,
 * a unit text, a hint text and a tag view under a ConstraintLayout root. Setting the bean or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object lock, reads each bean property once and writes the values to
 * the views. Bit 0x1 tracks the bean and 0x2 forces a full refresh, and either bit leads to the
 * same single update path.
 */
package com.ixdelix.caloriemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.BR;

public class FoodSugarLoadViewCalculatorResultsValueBindingImpl extends FoodSugarLoadViewCalculatorResultsValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView tagView;

    public FoodSugarLoadViewCalculatorResultsValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views by their position in the layout, and the private
        // constructor relies on that order: index 0 is the root, 1 the value text, 2 the tag view,
        // 3 the unit text and 4 the hint text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FoodSugarLoadViewCalculatorResultsValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared after mapping so the views no longer carry the layout tags that were
        // used to find them.
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagView = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[2];
        this.tagView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass writes default values even
        // before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, which is fine because executeBindings
                // tests the 0x3 mask as a whole.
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
        // Only BR.resultValue is recognised, and any other id returns false. Passing an object of
        // another type for this id fails in the cast.
        if (BR.resultValue == variableId) {
            setResultValue((com.ixdelix.dataserviceslibrary.bean.bianlamodule.SugarLoadResultValueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultValue(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.SugarLoadResultValueBean ResultValue) {
        this.mResultValue = ResultValue;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a bean set during the view writes below raises a
            // fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String resultValueTitle = null;
        java.lang.String resultValueSuggest = null;
        boolean resultValueSuggestIsEmpty = false;
        float resultValueSize = 0f;
        boolean resultValueOver = false;
        int resultValueColor = 0;
        java.lang.String resultValueValue = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.SugarLoadResultValueBean resultValue = mResultValue;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: null texts, size 0f, color 0 and
                // over false.
                if (resultValue != null) {
                    // read resultValue.title
                    resultValueTitle = resultValue.getTitle();
                    // read resultValue.suggest
                    resultValueSuggest = resultValue.getSuggest();
                    // read resultValue.size
                    resultValueSize = resultValue.getSize();
                    // read resultValue.over
                    resultValueOver = resultValue.getOver();
                    // read resultValue.color
                    resultValueColor = resultValue.getColor();
                    // read resultValue.value
                    resultValueValue = resultValue.getValue();
                }


                // read TextUtils.isEmpty(resultValue.suggest)
                resultValueSuggestIsEmpty = android.text.TextUtils.isEmpty(resultValueSuggest);
        }
        // TextUtils.isEmpty is true for a null or zero-length suggest, so a null bean also passes
        // true to setViewGone for the unit text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, resultValueValue);
            // A color of 0 is an ARGB value with zero alpha, so a null bean leaves the value text
            // transparent.
            this.valueText.setTextColor(resultValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.valueText, resultValueSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, resultValueSuggest);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewGone(this.unitText, resultValueSuggestIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, resultValueTitle);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.tagView, resultValueOver);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultValue
        flag 1 (0x2L): null
    flag mapping end*/
}
