/*
 * Generated binding for the photo-recognition result layout that only resolves views; no value
 * flows from a model into the layout. The constructor lets mapBindings fill a 15-slot array, casts
 * each slot into the base constructor and then marks the binding dirty. executeBindings only
 * clears the flags, so hasPendingBindings reports true from invalidateAll until the next rebind
 * runs.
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
import com.ixdelix.caloriemodule.bean.CalorySearchBean;
import com.ixdelix.caloriemodule.view.sugarLoad.PhotoRecognItionShowViewModel;

public class ActivityPhotoRecognitionShowBindingImpl extends ActivityPhotoRecognitionShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.tv_tittle, 3);
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.photo_show_riv, 5);
        sViewsWithIds.put(R.id.has_data_show_container, 6);
        sViewsWithIds.put(R.id.content_title_tv, 7);
        sViewsWithIds.put(R.id.tag_select_rv, 8);
        sViewsWithIds.put(R.id.cooking_select_tv, 9);
        sViewsWithIds.put(R.id.cooking_select_rv, 10);
        sViewsWithIds.put(R.id.confirm_tv, 11);
        sViewsWithIds.put(R.id.manual_search_container, 12);
        sViewsWithIds.put(R.id.no_data_show_container, 13);
        sViewsWithIds.put(R.id.manual_search_tv, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootView3;

    public ActivityPhotoRecognitionShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the 14 id-mapped views at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoRecognitionShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 0 observable-field slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootView3 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapBindings used to locate the root.
        this.rootView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules a rebind, so hasPendingBindings is true until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Recognised ids return true after the cast and forward, and an object of the wrong type
        // throws ClassCastException. Other ids return false, so the caller knows this layout lacks
        // that variable.
        if (BR.foodItem == variableId) {
            setFoodItem((com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.caloriemodule.view.sugarLoad.PhotoRecognItionShowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings use, so
        // the pending state stays consistent.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setViewModel(@Nullable PhotoRecognItionShowViewModel ViewModel) {
    }

    public void setFoodItem(@Nullable CalorySearchBean.DataBean.FoodItemListBean FoodItem) {
    }

}
