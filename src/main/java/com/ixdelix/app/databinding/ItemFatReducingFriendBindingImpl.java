/*
 * Binds one weight-loss friend row. Nine views are collected by id, the root ConstraintLayout at
 * index 0 and the rest at 1 to 8, and handed to the base constructor. setFriend stores the bean,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * reads the friend's nickname, avatar URL, day count and total weight reduction, turns the count
 * into text, formats the weight and writes all four values. The weight unit text is written only
 * on a full invalidation.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemFatReducingFriendBindingImpl extends ItemFatReducingFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.weight_text, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.loss_text, 6);
        sViewsWithIds.put(R.id.avatar_image, 7);
        // These indices must match the order of the casts in the private constructor. Index 0 is
        // left for the root, so mapBindings is asked for 9 slots in total.
        sViewsWithIds.put(R.id.bottom_line, 8);
    }
    private long mDirtyFlags = -1L;

    public ItemFatReducingFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemFatReducingFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (RoundedImageView) bindings[7]
            , (android.view.View) bindings[8]);
        // rootLayout is the view taken from bindings[0] and passed third to the base constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, and it is the only bit that also rewrites the unit
            // text.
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
        // Ids other than BR.friend are not handled and return false.
        if (BR.friend == variableId) {
            setFriend((SlimFriendsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriend(@Nullable SlimFriendsBean friend) {
        this.friend = friend;
        synchronized(this) {
            // Adding 0x1 keeps any pending 0x2, so a queued full refresh still writes the unit
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.friend);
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
            mDirtyFlags = 0;
        }
        SlimFriendsBean friend = this.friend;
        java.lang.String friendNickName = null;
        java.lang.String friendHeadImageUrl = null;
        java.lang.String daysInIxdelixText = null;
        java.lang.String totalWeightReduceText = null;

        // 0x3 means either a new friend or a full refresh, and the friend-derived texts are
        // recomputed in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null friend these defaults are used, so the day text becomes "0" and the
                // weight is formatted from 0.0f, while the name and avatar URL stay null.
                int friendDaysInIxdelix = 0;
                float friendTotalWeightReduce = 0.0f;

                // Example: a daysInIxdelix of 12 is turned into the string "12", and
                // totalWeightReduce goes through WeightFormatter.formatWeight before reaching
                // lossText.
                if (friend != null) {
                    // read friend.nickName
                    friendNickName = friend.getNickName();
                    // read friend.headImageUrl
                    friendHeadImageUrl = friend.getHeadImageUrl();
                    // read friend.daysInIxdelix
                    friendDaysInIxdelix = friend.getDaysInIxdelix();
                    // read friend.totalWeightReduce
                    friendTotalWeightReduce = friend.getTotalWeightReduce();
                }

                // read ("" + friend.daysInIxdelix)
                daysInIxdelixText = "" + friendDaysInIxdelix;
                // read WeightFormatter.formatWeight(friend.totalWeightReduce)
                totalWeightReduceText = com.ixdelix.dataserviceslibrary.format.WeightFormatter.formatWeight(friendTotalWeightReduce);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setAvatar receives the URL even when it is null, so the avatar view is also updated
            // for a null friend.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setAvatar(this.avatarImage, friendHeadImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, daysInIxdelixText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lossText, totalWeightReduceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, friendNickName);
        }
        // The unit does not depend on the friend, so setFriend (0x1 alone) does not rewrite it.
        // The constructor's invalidateAll makes sure it is written on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightText, com.ixdelix.dataserviceslibrary.format.WeightFormatter.getUnit());
        }
    }
}
