/*
 * Binds the circumference share layout. A static table maps view ids to slots, mapBindings gathers
 * the views into a 19-slot array, and the private constructor casts those slots into the base
 * constructor's parameters. A long bit mask of dirty flags, guarded by synchronized(this), tracks
 * pending work. invalidateAll and a fieldId 0 notification from the bean set bits, requestRebind
 * schedules executeBindings, and executeBindings clears the mask. The three setters store their
 * values in the base fields, and setVariable routes numeric variable ids to them.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.activity.circumference.CircumferenceBean;
import com.ixdelix.app.activity.circumference.CircumferenceMangerViewModel;
import com.ixdelix.app.activity.circumference.CircumferenceShareAdapter;
import com.ixdelix.app.view.viewpager.NoScrollViewPager;
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hyphenate.easeui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCircumferenceShareBindingImpl extends ActivityCircumferenceShareBinding
     {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // view ids of the layout mapped to their binding index
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is the root, so
        // these entries fill slots 1 to 18. The slot numbers must agree with the casts in the
        // private constructor; for example, slot 11 is cast to RecyclerView and becomes
        // circumferenceRv.
        sViewsWithIds.put(2131362085, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_tittle, 3);
        sViewsWithIds.put(2131365566, 4);
        sViewsWithIds.put(2131364348, 5);
        sViewsWithIds.put(2131365429, 6);
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(2131363064, 8);
        sViewsWithIds.put(2131364948, 9);
        sViewsWithIds.put(2131364248, 10);
        sViewsWithIds.put(2131362423, 11);
        sViewsWithIds.put(2131365698, 12);
        sViewsWithIds.put(2131364806, 13);
        sViewsWithIds.put(2131364497, 14);
        sViewsWithIds.put(2131365872, 15);
        sViewsWithIds.put(2131363102, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(2131364584, 18);
    }


    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8, and
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Handles notifications from the bean held in local field slot 0. A fieldId of 0 sets bit 0x1
     * and returns true so the base class requests a rebind. Any other fieldId changes nothing and
     * returns false.
     */
    private boolean onBeanChanged(CircumferenceBean bean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }



    public ActivityCircumferenceShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }



    private ActivityCircumferenceShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable slot that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RadioButton) bindings[16]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (RadioGroup) bindings[14]
            , (Button) bindings[18]
            , (CustomSlidingTabLayout) bindings[13]
            , (CollapsingToolbarLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (NoScrollViewPager) bindings[17]
            , (RadioButton) bindings[15]
            );

        this.rootLayout.setTag(null);

        // Tags the root view with this binding so the binding can be found from the view later.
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
            // Example: setVariable(3, adapter) calls setAdapter and returns true, while an id with
            // no branch, such as 5, stores nothing and returns false. A value of the wrong type
            // throws ClassCastException at the cast.
            if (14 == variableId) {
                setBean((CircumferenceBean) variable);
            }
            else if (3 == variableId) {
                setAdapter((CircumferenceShareAdapter) variable);
            }
            else if (79 == variableId) {
                setViewModel((CircumferenceMangerViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((CircumferenceBean) object, fieldId);
        }
        return false;
    }




    @Override
    public void setBean(@Nullable CircumferenceBean bean) {
        // Stores the reference only. No dirty bit is set here, so this call does not schedule a
        // rebind.
        this.mBean = bean;
    }


    @Override
    public void setViewModel(@Nullable CircumferenceMangerViewModel viewModel) {
        this.mViewModel = viewModel;
    }


    @Override
    public void setAdapter(@Nullable CircumferenceShareAdapter adapter) {
        this.mAdapter = adapter;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
