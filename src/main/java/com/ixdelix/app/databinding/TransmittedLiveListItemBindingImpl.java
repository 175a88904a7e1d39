/*
 * Fills a live room list item from a RoomInfo. setRoomInfo stores the room and sets a dirty bit,
 * requestRebind schedules executeBindings, and executeBindings reads the room's fields once and
 * pushes them into the cover, badge, status, name and start time views. The flag word mDirtyFlags
 * is shared by the setter, invalidateAll and executeBindings, and it is only touched inside
 * synchronized(this). Bit 0x1 means roomInfo changed and bit 0x2 means a full refresh.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransmittedLiveListItemBindingImpl extends TransmittedLiveListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.roundview.RoundConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;


    public TransmittedLiveListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 root card, 1 cover image, 2 status background layout, 3 status
        // text, 4 live badge, 5 name text and 6 start time text; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransmittedLiveListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Each mapped view's tag is reset to null once the view has been located.
        this.roundLayout.setTag(null);
        this.liveBadge.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.startTimeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills every view even before a room is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than roomInfo returns false, which tells the caller that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 8 is the variable id of roomInfo
        if (8 == variableId) {
            setRoomInfo((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TransmittedLiveListBean.RoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TransmittedLiveListBean.RoomInfo RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified first and then the rebind is scheduled; the views change
        // later in executeBindings, not here.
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
            // The flags are copied and cleared under the lock, so a setRoomInfo that arrives
            // during the rebind sets a fresh bit and triggers another pass. Example: after
            // construction the flags are 0x2, setRoomInfo makes them 0x3, and the mask 0x3 below
            // matches either bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TransmittedLiveListBean.RoomInfo mRoomInfo = this.mRoomInfo;
        boolean mRoomInfoIsLiving = false;
        java.lang.String mRoomInfoCover_img = null;
        java.lang.String mRoomInfoStartTime = null;
        java.lang.String androidStringStartTimeMRoomInfoStartTime = null;
        int mRoomInfoStatusBgColor = 0;
        java.lang.String mRoomInfoStatusStr = null;
        java.lang.String mRoomInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null room every value keeps its default: the badge is hidden, the
                // background color is 0, the name, status and image URL are null, and the start
                // time text becomes the label followed by the text null.
                if (mRoomInfo != null) {
                    // read mRoomInfo.startTime
                    mRoomInfoStartTime = mRoomInfo.getStartTime();
                    // read mRoomInfo.statusStr
                    mRoomInfoStatusStr = mRoomInfo.getStatusStr();
                    // read mRoomInfo.cover_img
                    mRoomInfoCover_img = mRoomInfo.getCover_img();
                    // read mRoomInfo.isLiving()
                    mRoomInfoIsLiving = mRoomInfo.isLiving();
                    // read mRoomInfo.name
                    mRoomInfoName = mRoomInfo.getName();
                    // read mRoomInfo.statusBgColor
                    mRoomInfoStatusBgColor = mRoomInfo.getStatusBgColor();
                }


                // read "开播时间：" + mRoomInfo.startTime
                androidStringStartTimeMRoomInfoStartTime = (("开播时间：") + (mRoomInfoStartTime));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit leads to the same six writes: background color, badge visibility from
            // isLiving, cover image loading, and the status, start time and name texts.
            com.dratavan.android.lib.databinding.TextColorBindingAdapter.setBackgroundColor(this.roundLayout, mRoomInfoStatusBgColor);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.liveBadge, mRoomInfoIsLiving);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.coverImage, mRoomInfoCover_img);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mRoomInfoStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, androidStringStartTimeMRoomInfoStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mRoomInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
