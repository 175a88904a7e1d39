/*
 * Renders a GlucolipidMetabolicManagerBean into an avatar, a title view and info and name texts,
 * bound from an array of root views rather than one. setInfo stores the bean and sets bit 0x1.
 * executeBindings reads four display getters from the bean when bit 0x1 or the full-invalidate bit
 * 0x2 is set and passes them to binding adapters. No observables are registered, so only setInfo
 * or invalidateAll lead to a new pass.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.app.BR;

public class EaseMobImDoctorInfoItemBindingImpl extends EaseMobImDoctorInfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-mapped views, each of the four views is found by its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundTextView mboundView3;

    /**
     * Takes an array of root views; mapBindings searches all of them for four bound views, and the
     * first root becomes the base class root.
     */
    public EaseMobImDoctorInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EaseMobImDoctorInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Index 0 is the avatar, 1 the name text, 2 the info text, and 3 the title view, which is
        // kept only as mboundView3.
        super(bindingComponent, root[0], 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.mboundView3 = (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.infoText.setTag(null);
        this.nameText.setTag(null);
        // Tags every root in the array so the binding can be looked up from any of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 alone is enough, since executeBindings checks 0x3, which includes it.
        synchronized(this) {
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

    /**
     * Only BR.info is accepted; other ids return false and leave the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With a null bean all four values stay null and every adapter below receives null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence infoShowInfo = null;
        java.lang.String infoShowName = null;
        java.lang.String infoShowTitle = null;
        java.lang.String infoShowAvatar = null;
        com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean info = mInfo;


        // Values are read only when the bean or the full-invalidate bit changed; the apply block
        // uses the same 0x3 mask so reads and writes stay in step.
        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.showInfo
                    infoShowInfo = info.getShowInfo();
                    // read info.showName
                    infoShowName = info.getShowName();
                    // read info.showTitle
                    infoShowTitle = info.getShowTitle();
                    // read info.showAvatar
                    infoShowAvatar = info.getShowAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setAvatar receives the avatar string; the other three go through the standard
            // setText adapter, which skips the write when the text is unchanged.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.setAvatar(this.avatarImage, infoShowAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoShowTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoShowInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, infoShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
