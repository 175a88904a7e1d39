/*
 * Binds a video list item to a HomeVideoBean. setBean stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings then turns the bean's click count into text and writes it, with the
 * share value, into the two text views. The video player is mapped to a field but not set by this
 * binding.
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

public class HomeRecyclerItemKnowIxdelixVideoBindingImpl extends HomeRecyclerItemKnowIxdelixVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the player, the play count and the share view, matching the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.community_cover_video, 1);
        sViewsWithIds.put(R.id.tv_play_count, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means bean changed and 0x2 means full invalidation. It starts at -1 so the first
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public HomeRecyclerItemKnowIxdelixVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeRecyclerItemKnowIxdelixVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2 so a full invalidation is kept apart from the bean bit.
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
        // Only BR.bean is accepted. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // ORs in the bit so an invalidation already pending is kept.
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
            // Copies and clears the bits under the lock, so a later setBean schedules a new pass.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeVideoBean bean = mBean;
        java.lang.String beanClickCount = null;
        java.lang.String beanShare = null;

        // The mask 0x3 covers both the bean bit and the invalidation bit, so either one recomputes
        // the strings.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, both strings stay null and both views get null text. Joining
                // with "" turns a count of 12 into the text "12".
                if (bean != null) {
                    // read ("" + bean.clickCount)
                    beanClickCount = "" + bean.getClickCount();
                    // read bean.share
                    beanShare = bean.getShare();
                }
        }
        // Tests the same mask again, so the values computed above are written only when a relevant
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCount, beanClickCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShare, beanShare);
        }
    }
}
