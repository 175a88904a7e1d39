/*
 * Binds the photo-recognition calories layout to its view model, keeping statusText in sync with
 * the view model's observable weight text. The constructor has mapBindings walk the inflated
 * layout into an 18-slot array, casts each slot into the base constructor, then marks the binding
 * dirty so the first pass binds. Setters and observed-field callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * rewrites the text only when a relevant bit is set.
 */
package com.ixdelix.caloriemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.BR;

public class ActivityPhotoRecognitionCaloriesBindingImpl extends ActivityPhotoRecognitionCaloriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry because
     * mapBindings finds the root and statusText without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tv_tittle, 4);
        sViewsWithIds.put(R.id.root_view, 5);
        sViewsWithIds.put(R.id.photo_show_riv, 6);
        sViewsWithIds.put(R.id.has_data_show_container, 7);
        sViewsWithIds.put(R.id.content_title_tv, 8);
        sViewsWithIds.put(R.id.tag_select_rv, 9);
        sViewsWithIds.put(R.id.cooking_select_tv, 10);
        sViewsWithIds.put(R.id.cooking_select_rv, 11);
        sViewsWithIds.put(R.id.select_food_title, 12);
        sViewsWithIds.put(R.id.select_food_weight_ruler_view, 13);
        sViewsWithIds.put(R.id.confirm_tv, 14);
        sViewsWithIds.put(R.id.manual_search_container, 15);
        sViewsWithIds.put(R.id.no_data_show_container, 16);
        sViewsWithIds.put(R.id.manual_search_tv, 17);
    }
    // views
    @NonNull
    private final LinearLayout rootView2;

    public ActivityPhotoRecognitionCaloriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: indices 0 to 17, covering the root, statusText and the 16
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoRecognitionCaloriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to reserve one observable-field slot, index 0, which is used
        // for viewModel.weightText.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (com.cytaro.rulerview.RulerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootView2 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and statusText.
        this.rootView2.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 so that the first executeBindings passes the 0x19 check and writes
        // statusText even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.foodItem == variableId) {
            setFoodItem((com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((com.ixdelix.caloriemodule.view.activity.CaloriesItemAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.caloriemodule.view.activity.PhotoRecognItionCaloriesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFoodItem(@Nullable com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean FoodItem) {
    }

    @Override
    public void setAdapter(@Nullable com.ixdelix.caloriemodule.view.activity.CaloriesItemAdapter Adapter) {
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.caloriemodule.view.activity.PhotoRecognItionCaloriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 records a new view model. executeBindings then re-reads weightText from it
            // and re-registers the observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 holds the weightText field,
        // so it is the only case handled.
        switch (localFieldId) {
            case 0:
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWeightText, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set reports, marks
        // bit 0x1. Returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means changes that arrive during
        // binding set new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weightText = null;
        com.ixdelix.caloriemodule.view.activity.PhotoRecognItionCaloriesViewModel viewModel = mViewModel;

        // 0x19 is 0x1 | 0x8 | 0x10, meaning a weightText change, a new view model or
        // invalidateAll. For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is
        // nonzero, so the text is re-read.
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.weightText
            androidx.databinding.ObservableField<java.lang.String> viewModelWeightText = null;
            if (viewModel != null) {
                viewModelWeightText = viewModel.getWeightText();
            }
            // Moves the listener in slot 0 to the current field, or drops it when the view model
            // is null, so later set calls on the field come back through onFieldChange.
            updateRegistration(0, viewModelWeightText);

            if (viewModelWeightText != null) {
                // read viewModel.weightText.get()
                weightText = viewModelWeightText.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or field leaves weightText null, so the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, weightText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.weightText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
