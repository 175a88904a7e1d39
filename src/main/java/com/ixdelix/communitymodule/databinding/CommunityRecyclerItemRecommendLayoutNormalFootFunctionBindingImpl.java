/*
 * Binds one HomeRecommendBean to three FunctionTextView counters (reply, like and share) under a
 * ConstraintLayout root. setBean and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object lock. When the bean bit or
 * the full-refresh bit was set, it writes each counter's text, and it also sets the like counter's
 * color and drawable. A zero count shows a fixed string resource label instead of the bean's own
 * text. The flags word is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it is synchronized on this.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;
import com.ixdelix.communitymodule.ui.fragment.CommunityDataViewModelKt;

public class CommunityRecyclerItemRecommendLayoutNormalFootFunctionBindingImpl extends CommunityRecyclerItemRecommendLayoutNormalFootFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.view is located by id, and it goes into slot 4 of the array that mapBindings
        // fills. The views in slots 0 to 3 are found by their binding tags, which is why the
        // constructor clears those tags with setTag(null) once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CommunityRecyclerItemRecommendLayoutNormalFootFunctionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root, 1 the like text, 2 the reply text, 3 the share text
        // and 4 the id-only view. The private constructor casts each slot to a fixed type, so this
        // order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendLayoutNormalFootFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange has nothing
        // to react to and returns false.
        super(bindingComponent, root, 0
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[2]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[1]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[3]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        setRootTag(root);
        // The binding starts with a full rebind pending. So before any bean is set, the first pass
        // already shows the three labels, because a null bean leaves every count at 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the bean bit 0x1 it forms the 0x3
                // mask that executeBindings tests, so either bit updates every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. mDirtyFlags is cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted, and any other id returns false without changing
        // state. A value that is not a HomeRecommendBean fails the cast with ClassCastException.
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
        this.bean = Bean;
        synchronized(this) {
            // The bean is stored first, outside the lock, and then bit 0x1 is set. This order lets
            // the rebind requested below see the new bean.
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
            // Copying and clearing under the lock means a setBean that arrives during this pass
            // sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean = this.bean;
        java.lang.String beanReplyString = null;
        int androidxDatabindingViewDataBindingSafeUnboxBeanLikeCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBeanReplyCount = 0;
        java.lang.String beanLikeString = null;
        int androidxDatabindingViewDataBindingSafeUnboxBeanShareCount = 0;
        java.lang.String beanShareString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanIsPraised = false;
        java.lang.String likeTextAndroidStringCommunityLike = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanLikeEquals0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanReplyEquals0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanShareEquals0 = false;
        boolean beanIsPraisedBooleanFalse = false;
        int likeTextAndroidColorBGrayL4LikeTextAndroidColorBGrayL4 = 0;
        int beanRaisedDrawable = 0;
        java.lang.String replyTextAndroidStringCommunityComment = null;
        java.lang.String shareTextAndroidStringCommunityShareShareTextAndroidStringCommunityShare = null;

        // This block runs when the bean changed or everything is invalid. With a null bean every
        // count stays 0 and isPraised stays false, so all three counters fall back to their
        // labels.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    androidxDatabindingViewDataBindingSafeUnboxBeanLikeCount = bean.getLikeCount();
                    androidxDatabindingViewDataBindingSafeUnboxBeanIsPraised = bean.isPraised();
                    androidxDatabindingViewDataBindingSafeUnboxBeanReplyCount = bean.getReplyCount();
                    androidxDatabindingViewDataBindingSafeUnboxBeanShareCount = bean.getShareCount();
                }
                androidxDatabindingViewDataBindingSafeUnboxBeanLikeEquals0 = (androidxDatabindingViewDataBindingSafeUnboxBeanLikeCount) == (0);
                // The bean, which may be null, and the unboxed praised flag go to
                // getRaisedDrawable. The resource id it returns is later applied to likeText
                // through setDrawableRes.
                beanRaisedDrawable = CommunityDataViewModelKt.getRaisedDrawable(bean, androidxDatabindingViewDataBindingSafeUnboxBeanIsPraised);
                beanIsPraisedBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxBeanIsPraised;
                androidxDatabindingViewDataBindingSafeUnboxBeanReplyEquals0 = (androidxDatabindingViewDataBindingSafeUnboxBeanReplyCount) == (0);
                androidxDatabindingViewDataBindingSafeUnboxBeanShareEquals0 = (androidxDatabindingViewDataBindingSafeUnboxBeanShareCount) == (0);
                // Each pair of bits in the local copy records which side of a test was taken. 0x80
                // and 0x40 mean like count zero or nonzero, 0x200 and 0x100 mean not praised or
                // praised, 0x8 and 0x4 cover reply, and 0x20 and 0x10 cover share. Bits 0x4, 0x10
                // and 0x40 then decide whether the bean's text getters are called.
                if((dirtyFlags & 0x3L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxBeanLikeEquals0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(beanIsPraisedBooleanFalse) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxBeanReplyEquals0) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxBeanShareEquals0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                // The color id is resolved through likeText, so getColorFromResource reads it from
                // that view's resources.
                likeTextAndroidColorBGrayL4LikeTextAndroidColorBGrayL4 = (beanIsPraisedBooleanFalse) ? getColorFromResource(likeText, R.color.b_color_gray_l_4) : getColorFromResource(likeText, R.color.b_color_gray_l_4);
        }

        // the bean's own texts are only read for counts that are not zero
        if (((dirtyFlags & 0x4L) != 0) && bean != null) {
                beanReplyString = bean.getReply();
        }
        if (((dirtyFlags & 0x10L) != 0) && bean != null) {
                beanShareString = bean.getShare();
        }
        if (((dirtyFlags & 0x40L) != 0) && bean != null) {
                beanLikeString = bean.getLike();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a reply count of 0 gives the community_comment string, while a count of
                // 12 gives whatever bean.getReply() returns. A null bean always takes the label
                // path, because its counts stay 0.
                replyTextAndroidStringCommunityComment = (androidxDatabindingViewDataBindingSafeUnboxBeanReplyEquals0) ? replyText.getResources().getString(R.string.community_comment) : beanReplyString;
                shareTextAndroidStringCommunityShareShareTextAndroidStringCommunityShare = (androidxDatabindingViewDataBindingSafeUnboxBeanShareEquals0) ? shareText.getResources().getString(R.string.community_share) : beanShareString;
                likeTextAndroidStringCommunityLike = (androidxDatabindingViewDataBindingSafeUnboxBeanLikeEquals0) ? likeText.getResources().getString(R.string.community_like) : beanLikeString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only under the 0x3 mask, so a pass without the bean bit or the
            // full-refresh bit leaves them unchanged.
            replyText.setText(replyTextAndroidStringCommunityComment);
            likeText.setText(likeTextAndroidStringCommunityLike);
            likeText.setTextColor(likeTextAndroidColorBGrayL4LikeTextAndroidColorBGrayL4);
            // like icon depending on the praised state
            com.dratavan.android.lib.databinding.RoundViewBinding.setDrawableRes(likeText, beanRaisedDrawable);
            shareText.setText(shareTextAndroidStringCommunityShareShareTextAndroidStringCommunityShare);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
