/*
 * Binds a HomeRecommendBean to a post header row. The row shows an avatar and badge taken from the
 * bean's user, the nickname, topic tag and latest reply time, and a follow TextView whose state
 * comes from isFollowed and which is also passed isMine. setBean stores the bean, raises flag 0x1
 * and requests a rebind. executeBindings snapshots and clears the flags, reads each value behind
 * null checks on the bean and its user, and pushes the values to the views through shared binding
 * adapters. Nothing is observed, so rebinds come only from setBean and invalidateAll.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityRecyclerItemRecommendLayoutNormalHeaderBindingImpl extends CommunityRecyclerItemRecommendLayoutNormalHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Of the eight slots, only the level TextView at slot 5 is
        // found by id, and it has no expression, so it is never bound or retagged.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_level, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;

    public CommunityRecyclerItemRecommendLayoutNormalHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendLayoutNormalHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes nothing, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The follow TextView at slot 7 has no id, so it is held privately here rather than as a
        // field of the parent type.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.headerLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.timeText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit. Together with the bean bit 0x1, it falls inside the
                // 0x3 mask in executeBindings.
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
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean) variable);
        }
        else {
            // Every id except bean returns false, so generic callers know the layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean) {
        // Stored before the flag is raised so the scheduled pass sees the new bean.
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Swapping under the lock keeps bits set by a concurrent setBean for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean = mBean;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.User beanUser = null;
        java.lang.String beanUserImageUrl = null;
        java.lang.String beanUserNickName = null;
        boolean beanUserIsVCoach = false;
        java.lang.String beanLatestReplyTimeStr = null;
        java.lang.String beanTopicTagStr = null;
        boolean beanIsFollowed = false;
        boolean beanIsMine = false;

        // When the bean is null the defaults stand: null text and URL, and false for the badge,
        // followed and mine values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.user
                    beanUser = bean.getUser();
                    // read bean.latestReplyTimeStr
                    beanLatestReplyTimeStr = bean.getLatestReplyTimeStr();
                    // read bean.topicTagStr()
                    beanTopicTagStr = bean.topicTagStr();
                    // read bean.isFollowed
                    beanIsFollowed = bean.isFollowed();
                    // read bean.isMine
                    beanIsMine = bean.isMine();
                }
                // Checked separately because a non-null bean can have a null user. In that case
                // the avatar, nickname and badge keep their defaults while the bean's own fields
                // still bind.
                if (beanUser != null) {
                    // read bean.user.imageUrl
                    beanUserImageUrl = beanUser.getImageUrl();
                    // read bean.user.nickName
                    beanUserNickName = beanUser.getNickName();
                    // read bean.user.isVCoach()
                    beanUserIsVCoach = beanUser.isVCoach();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a bean with a null user and isMine true binds a null avatar URL, passes
            // false for the badge, and passes true to setViewGone for the follow view.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.avatarImage, beanUserImageUrl);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.badgeImage, beanUserIsVCoach);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, beanTopicTagStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, beanLatestReplyTimeStr);
            // The follow view gets two calls: setFollow applies the followed state, then
            // setViewGone applies isMine.
            com.ixdelix.communitymodule.ui.ImageBindingAdapters.setFollow(this.mboundView7, beanIsFollowed);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewGone(this.mboundView7, beanIsMine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
