/*
 * Shows one HomeCustomerKetoneWarning in a card row: the avatar image, a warning icon that appears
 * only for a bad item, the nickname and one of two status strings. setItem (or setVariable with id
 * 8) stores the item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes the flags, clears them and, when either bit is present, reads the
 * item and writes all four views. mDirtyFlags is shared by the setters and the binding pass, and
 * is touched only while holding the lock on this object.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class HomeCardItemCustomManagerBindingImpl extends HomeCardItemCustomManagerBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; the value is their slot in the
        // bindings array, so slots 5 and 6 reach the base constructor as its first and last view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362226, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeCardItemCustomManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slot 0 for the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeCardItemCustomManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags that mapBindings read to find each bound view.
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.warningIcon.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views get filled
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone falls inside the 0x3 mask that
                // executeBindings tests, so a pending 0x1 bit does not need to be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at all ones, so this reports pending work from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to the item. Any other id returns false, so the caller knows the value was
        // not taken.
        if (8 == variableId) {
            setItem((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock, so a binding pass on another thread either sees this bit or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemNickname = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning item = mItem;
        java.lang.String javaLangStringItemIsBadViewGoneText = null;
        boolean itemIsBad = false;
        int itemIsBadViewVISIBLEViewGONE = 0;

        // Mask 0x3 combines the item bit and the invalidate bit. For example, flags of 0x1 after
        // setItem give 0x1 & 0x3 = 0x1, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the url and nickname stay null and isBad stays false, so the
                // icon is hidden and the second status string is shown.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.isBad
                    itemIsBad = item.isBad();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsBad) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // status text chosen by item.isBad
                javaLangStringItemIsBadViewGoneText = itemIsBad ? timeText.getResources().getString(2131887047) : timeText.getResources().getString(2131887054);
                // read item.isBad ? View.VISIBLE : View.GONE
                itemIsBadViewVISIBLEViewGONE = ((itemIsBad) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the item is null, null is passed through to loadHomeImage.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadHomeImage((android.widget.ImageView) this.avatarImage, itemImageUrl);
            this.warningIcon.setVisibility(itemIsBadViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, javaLangStringItemIsBadViewGoneText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
