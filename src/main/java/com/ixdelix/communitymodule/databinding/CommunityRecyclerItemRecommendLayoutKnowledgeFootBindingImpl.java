/*
 * Binds a HomeRecommendBean onto a knowledge-card footer with an avatar, verify and heavy-weight
 * badges, a nickname, a marker view and like, reply and share counters. setBean or setVariable
 * stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings clears the bits under the lock and, when either bit is set, derives every
 * displayed value from the bean and its User and writes them to the views in one block. While it
 * computes, it ORs in extra branch bits so that later steps fetch a value only when the branch
 * that uses it was taken. A null bean or user falls back to null text, zero counts and false
 * flags.
 */
package com.ixdelix.communitymodule.databinding;

import com.ixdelix.communitymodule.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.ui.fragment.CommunityDataViewModelKt;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.User;

/**
 * 推荐 知识
 */
public class CommunityRecyclerItemRecommendLayoutKnowledgeFootBindingImpl extends CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_content carries no expression; it is found by id into slot 9 and passed to the base
        // class as contentText.
        sViewsWithIds.put(R.id.tv_content, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView heavyWeightIcon;
    /**
     * Unnamed text view in slot 5; its visibility follows the bean's tangyou-case flag.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public CommunityRecyclerItemRecommendLayoutKnowledgeFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, matching the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendLayoutKnowledgeFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the argument order: for example, slot 7 is the reply text, slot
        // 8 the like text and slot 6 the share text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[8]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.verifyIcon.setTag(null);
        this.heavyWeightIcon = (android.widget.ImageView) bindings[2];
        this.heavyWeightIcon.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.replyText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets bit 0x2, which passes the same 0x3 check as a bean
                // change, so every view is rewritten on the next bind.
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean Bean) {
        // Null is accepted; executeBindings then binds empty text, zero counts and hidden badges.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a setBean that races with this bind
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        HomeRecommendBean bean = mBean;
        // Bits 0x1 and 0x2 are the only inputs; the higher bits set below exist only inside this
        // call and record which branch each derived value took.
        long beanDirty = dirtyFlags & 0x3L;
        boolean beanTangyouCase;
        boolean userIsHeavyWeight;
        int likeTextVisibility;
        boolean likeCountIsZero;
        boolean replyCountIsZero;
        boolean shareCountIsZero;
        boolean userIsV1;
        boolean userIsV3;
        int likeTextColor;
        float avatarBorderWidth;
        Drawable verifyIconDrawable;
        String userNickName;
        boolean userIsMale;
        String userImageUrl;
        int raisedDrawable;
        int heavyWeightIconVisibility;
        // With neither bit set, nothing is computed and the final write block is skipped, so the
        // views keep their current values.
        if (beanDirty != 0) {
            User user;
            int replyCount;
            int shareCount;
            boolean beanIsPraised;
            boolean beanShowZan;
            int likeCount;
            if (bean != null) {
                user = bean.getUser();
                beanTangyouCase = bean.getTangyouCase();
                beanIsPraised = bean.isPraised();
                beanShowZan = bean.getShowZan();
                likeCount = bean.getLikeCount();
                replyCount = bean.getReplyCount();
                shareCount = bean.getShareCount();
            } else {
                // A null bean acts as an empty card: no user, not praised, no like row and all
                // counts zero.
                user = null;
                beanTangyouCase = false;
                beanIsPraised = false;
                beanShowZan = false;
                likeCount = 0;
                replyCount = 0;
                shareCount = 0;
            }
            if (beanDirty != 0) {
                // The like row's branch is recorded as 0x2000 when it is shown and 0x1000 when it
                // is hidden; only the chosen bit is set.
                dirtyFlags |= beanShowZan ? 0x2000L : 0x1000L;
            }
            int userV;
            if (user != null) {
                userIsHeavyWeight = user.isHeavyWeight();
                userNickName = user.getNickName();
                userIsMale = user.isMale();
                userImageUrl = user.getImageUrl();
                // isV() yields an int level: 1 and 3 are the verified kinds handled below, and
                // anything else counts as unverified.
                userV = user.isV();
            } else {
                userNickName = null;
                userImageUrl = null;
                userV = 0;
                userIsHeavyWeight = false;
                userIsMale = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userIsHeavyWeight ? 0x8000L : 0x4000L;
            }
            // The like icon resource comes from the bean and its praised state and is later
            // applied to likeText as a drawable resource id.
            raisedDrawable = CommunityDataViewModelKt.getRaisedDrawable(bean, beanIsPraised);
            boolean notPraised = !beanIsPraised;
            // getShowZan() gates the whole like counter: false gives GONE, so neither the count
            // nor its icon is seen.
            likeTextVisibility = beanShowZan ? View.VISIBLE : View.GONE;
            // Zero counts are tested from the numeric fields, while the texts shown come from
            // separate string getters.
            likeCountIsZero = likeCount == 0;
            replyCountIsZero = replyCount == 0;
            shareCountIsZero = shareCount == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= notPraised ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= likeCountIsZero ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= replyCountIsZero ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= shareCountIsZero ? 0x20000L : 0x10000L;
            }
            heavyWeightIconVisibility = userIsHeavyWeight ? View.VISIBLE : View.GONE;
            userIsV1 = userV == 1;
            userIsV3 = userV == 3;
            // The like text colour is the same gray resource in every case and does not depend on
            // the praised state.
            likeTextColor = getColorFromResource(this.likeText, R.color.b_color_gray_l_4);
            if ((dirtyFlags & 0x3L) != 0) {
                if (userIsV1) {
                    dirtyFlags |= 0x8L | 0x200000L;
                } else {
                    dirtyFlags |= 0x4L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= userIsV3 ? 0x200L : 0x100L;
            }
            // Level-1 users get a one-dp avatar border; every other level, null user included,
            // gets the zero-dp dimension.
            avatarBorderWidth = userIsV1 ? this.avatarImage.getResources().getDimension(R.dimen.community_dp1)
                    : this.avatarImage.getResources().getDimension(R.dimen.community_dp0);
            // v == 3 marks an experience user, any other value an authenticated one
            verifyIconDrawable = getDrawableFromResource(this.verifyIcon,
                    userIsV3 ? R.drawable.common_icon_v_experience_user : R.drawable.common_icon_v_auth_user);
        } else {
            // Placeholder values only; with no dirty bits the write block below does not run, so
            // these never reach a view.
            verifyIconDrawable = null;
            userNickName = null;
            userImageUrl = null;
            userIsV3 = false;
            likeTextColor = 0;
            beanTangyouCase = false;
            avatarBorderWidth = 0.0F;
            likeTextVisibility = 0;
            likeCountIsZero = false;
            userIsHeavyWeight = false;
            replyCountIsZero = false;
            shareCountIsZero = false;
            userIsV1 = false;
            userIsMale = false;
            raisedDrawable = 0;
            heavyWeightIconVisibility = 0;
        }
        // getReply() is called only when bit 0x400 is set, that is, when the reply count is
        // non-zero; for a zero count the text is replaced with an empty string below.
        String beanReply = (dirtyFlags & 0x400L) != 0 && bean != null ? bean.getReply() : null;
        long verifiedDirty = dirtyFlags & 0x3L;
        boolean userIsVerified;
        if (verifiedDirty != 0) {
            // Verified means level 1 or 3; for example, v = 2 gives false, which sets 0x400000 and
            // keeps the badge hidden.
            userIsVerified = userIsV1 || userIsV3;
            if (verifiedDirty != 0) {
                dirtyFlags |= userIsVerified ? 0x800000L : 0x400000L;
            }
        } else {
            userIsVerified = false;
        }
        // Like the reply text, the share and like strings are fetched only when their counts are
        // non-zero (bits 0x10000 and 0x40).
        String beanShare = (dirtyFlags & 0x10000L) != 0 && bean != null ? bean.getShare() : null;
        String beanLike = (dirtyFlags & 0x40L) != 0 && bean != null ? bean.getLike() : null;
        long textDirty = dirtyFlags & 0x3L;
        String shareTextValue;
        String likeTextValue;
        if (textDirty != 0) {
            // a zero count shows no text
            likeTextValue = likeCountIsZero ? "" : beanLike;
            // A zero reply count overrides the fetched text with an empty string, so the label is
            // blank rather than showing a zero.
            if (replyCountIsZero) {
                beanReply = "";
            }
            shareTextValue = shareCountIsZero ? "" : beanShare;
        } else {
            likeTextValue = null;
            beanReply = null;
            shareTextValue = null;
        }
        boolean showVerifyIcon;
        if ((dirtyFlags & 0x800000L) != 0) {
            // Heavy-weight users never get the verify badge; their own icon is shown instead.
            showVerifyIcon = !userIsHeavyWeight;
        } else {
            showVerifyIcon = false;
        }
        // the verify icon shows only for verified users that are not heavy-weight
        int verifyIconVisibility;
        if (textDirty != 0) {
            if (!userIsVerified) {
                // An unverified user is forced to no badge. For example, v = 1 and not
                // heavy-weight gives VISIBLE; v = 3 and heavy-weight gives GONE for this badge and
                // VISIBLE for heavyWeightIcon.
                showVerifyIcon = false;
            }
            if (textDirty != 0) {
                dirtyFlags |= showVerifyIcon ? 0x20L : 0x10L;
            }
            verifyIconVisibility = showVerifyIcon ? View.VISIBLE : View.GONE;
        } else {
            verifyIconVisibility = 0;
        }
        // Every view is written in one pass whenever the bean changed or everything was
        // invalidated, so each field is always refreshed together with the others.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarImage.setBorderWidth(avatarBorderWidth);
            // The image URL and the male flag are passed together, so the avatar helper can choose
            // by gender.
            ViewBindingKt.setAvatarByGender(this.avatarImage, userImageUrl, userIsMale);
            ImageViewBindingAdapter.setImageDrawable(this.verifyIcon, verifyIconDrawable);
            this.verifyIcon.setVisibility(verifyIconVisibility);
            this.heavyWeightIcon.setVisibility(heavyWeightIconVisibility);
            // A helper maps the tangyou-case boolean to the visibility of the slot-5 text view.
            ViewBindingAdaptersKt.setViewVisible(this.mboundView5, beanTangyouCase);
            this.replyText.setText(beanReply);
            this.likeText.setText(likeTextValue);
            this.likeText.setTextColor(likeTextColor);
            this.likeText.setVisibility(likeTextVisibility);
            // The drawable id chosen from the praised state is applied through the round-view
            // helper rather than set directly.
            com.dratavan.android.lib.databinding.RoundViewBinding.setDrawableRes(this.likeText, raisedDrawable);
            this.shareText.setText(shareTextValue);
            TextViewBindingAdapter.setText(this.nickNameText, userNickName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
