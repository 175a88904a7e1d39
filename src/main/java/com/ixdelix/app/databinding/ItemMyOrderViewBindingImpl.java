/*
 * Binds one order row by showing statusText only when the bound order needs a comment and its
 * status equals 20. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. Later,
 * executeBindings takes those bits and clears them under the object's lock, then pushes the result
 * to the view. The views located by mapBindings are handed to the base class. Of them, only
 * statusText takes a value from the data.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MyOrderBean;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;

public class ItemMyOrderViewBindingImpl extends ItemMyOrderViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not
     * listed here because mapBindings finds those views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364875, 2);
        sViewsWithIds.put(2131364039, 3);
        sViewsWithIds.put(2131364038, 4);
        sViewsWithIds.put(2131362091, 5);
        sViewsWithIds.put(2131362527, 6);
        sViewsWithIds.put(2131362525, 7);
        sViewsWithIds.put(2131362528, 8);
        sViewsWithIds.put(2131362530, 9);
        sViewsWithIds.put(2131364358, 10);
        sViewsWithIds.put(2131363230, 11);
        sViewsWithIds.put(2131364040, 12);
        sViewsWithIds.put(2131364966, 13);
        sViewsWithIds.put(2131362532, 14);
        sViewsWithIds.put(2131362151, 15);
        sViewsWithIds.put(2131363053, 16);
        sViewsWithIds.put(2131363041, 17);
        sViewsWithIds.put(2131365545, 18);
        sViewsWithIds.put(2131364142, 19);
        sViewsWithIds.put(2131364037, 20);
        sViewsWithIds.put(2131363018, 21);
    }
    /**
     * Bit 0x1 means the item changed and 0x2 means a full refresh. Bits 0x4 and 0x8 are set only
     * inside executeBindings to record the needComment branch. The start value of -1 has every bit
     * set, so hasPendingBindings reports true even before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemMyOrderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the root at 0, one tagged view at 1, and the ids mapped to slots 2
        // through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMyOrderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (Group) bindings[17]
            , (Group) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (RelativeLayout) bindings[10]
            , (RoundLinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[18]
        );
        // These views were located by binding tag. Clearing the tags once they are found leaves
        // the tags free for other use.
        this.orderNoText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so statusText gets a visibility even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone passes every 0x3 check in
                // executeBindings, so each expression is evaluated again.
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
        // 8 is the variable id for the order item. Any other id leaves the binding untouched and
        // returns false, so the caller knows this layout has no such variable.
        if (8 == variableId) {
            setItem((MyOrderBean.OrderArrBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MyOrderBean.OrderArrBean OrderArr) {
        this.orderArr = OrderArr;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost. A concurrent
            // executeBindings either sees the bit or leaves it for the next pass.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a change that arrives mid-bind
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean needsComment = false;
        MyOrderBean.OrderArrBean orderArr = this.orderArr;
        boolean orderArrStatusInt20 = false;
        boolean bindingNeedsComment = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves needsComment false, so statusText ends up hidden.
                if (orderArr != null) {
                    // read orderArr.needComment
                    needsComment = orderArr.getNeedComment();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(needsComment) {
                        // 0x8 marks the needComment-true branch, where status must be read. 0x4
                        // marks the false branch, where status is irrelevant.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Status is read only on the true branch. For example, status 20 gives orderArrStatusInt20
        // true and status 10 gives false.
        if ((dirtyFlags & 0x8L) != 0) {

                if (orderArr != null) {
                    // read orderArr.status
                    int status = orderArr.getStatus();
                    orderArrStatusInt20 = status == 20;
                }
        }

        // visible only when a comment is needed and the status is 20
        if (((dirtyFlags & 0x3L) != 0) && needsComment) {
                bindingNeedsComment = orderArrStatusInt20;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when the item or a full refresh is dirty. For example, with needComment false,
            // bindingNeedsComment stays false and the text is hidden whatever the status.
            ViewBindingAdaptersKt.setViewVisible(this.statusText, bindingNeedsComment);
        }
    }
}
