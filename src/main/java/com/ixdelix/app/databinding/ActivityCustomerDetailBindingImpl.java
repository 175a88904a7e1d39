/*
 * Binds the customer detail layout. An 18-entry table maps view ids to slots, and mapBindings
 * fills a 19-slot array with the root at slot 0. The private constructor casts the slots into the
 * base constructor and keeps the root privately. A synchronized dirty mask drives
 * hasPendingBindings: invalidateAll sets it to 0x1 and executeBindings clears it. No variables or
 * observed fields are declared.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.hyphenate.easeui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityCustomerDetailBindingImpl extends ActivityCustomerDetailBinding
     {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // view ids of the layout mapped to their binding index
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts in the private constructor. For example, slot
        // 11 is cast to TextView and becomes nameText, and slot 18 is cast to ViewPager.
        sViewsWithIds.put(2131364938, 1);
        sViewsWithIds.put(2131362085, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_tittle, 4);
        sViewsWithIds.put(2131364348, 5);
        sViewsWithIds.put(2131363418, 6);
        sViewsWithIds.put(2131365429, 7);
        sViewsWithIds.put(2131364939, 8);
        sViewsWithIds.put(2131362427, 9);
        sViewsWithIds.put(2131365328, 10);
        sViewsWithIds.put(2131363231, 11);
        sViewsWithIds.put(2131365228, 12);
        sViewsWithIds.put(2131364252, 13);
        sViewsWithIds.put(2131364251, 14);
        sViewsWithIds.put(2131364250, 15);
        sViewsWithIds.put(2131364806, 16);
        sViewsWithIds.put(2131362652, 17);
        sViewsWithIds.put(R.id.view_pager, 18);
    }


    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces this with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;


    public ActivityCustomerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }



    private ActivityCustomerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (CircleImageView) bindings[9]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (RelativeLayout) bindings[5]
            , (CustomSlidingTabLayout) bindings[16]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ViewPager) bindings[18]
            );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag on the root layout, followed by setRootTag, lets the root view resolve
        // to this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as hasPendingBindings and executeBindings, so the mask is read
        // and written consistently across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true whatever variableId is given. Nothing is stored because this binding holds
        // no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }






    @Override
    protected void executeBindings() {
        // Only clears the mask, after which hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
