/*
 * Connects the friend fat-loss details layout to a CaseFatReducingDetailViewModel. Two LiveData
 * values are observed: friendsBean as local field 0 and privacy2 as local field 1. Their changes
 * set bits 0x1 and 0x2 in mDirtyFlags, a new model sets 0x4 and invalidateAll sets 0x8.
 * executeBindings takes and clears those bits and then updates only the groups whose mask overlaps
 * them. Mask 0xd covers the friend's text and avatar, 0xe the visibility of five views, 0xc the
 * two click listeners, and 0x8 alone the weight unit in the footer.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class FragmentFriendLossFatDetailsBindingImpl extends FragmentFriendLossFatDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to a slot in the bindings array, for slots 14 to 26. Slots 0
        // to 13 are not listed, so those views are not found by id.
        sViewsWithIds.put(2131363488, 14);
        sViewsWithIds.put(2131364853, 15);
        sViewsWithIds.put(2131364246, 16);
        sViewsWithIds.put(2131363541, 17);
        sViewsWithIds.put(2131362438, 18);
        sViewsWithIds.put(2131362134, 19);
        sViewsWithIds.put(2131365257, 20);
        sViewsWithIds.put(2131364430, 21);
        sViewsWithIds.put(2131363636, 22);
        sViewsWithIds.put(2131362994, 23);
        sViewsWithIds.put(2131365269, 24);
        sViewsWithIds.put(2131363673, 25);
        sViewsWithIds.put(R.id.ll_functions, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 3 shows the contact info text built from the friend bean.
     */
    @NonNull
    private final android.widget.TextView statusText;
    /**
     * Slot 6 shows the weight unit, which is set only on a full invalidate.
     */
    @NonNull
    private final android.widget.TextView footerText;
    // variables
    @Nullable
    private DetailClickListener detailClickListener;
    @Nullable
    private PlanClickListener planClickListener;

    public FragmentFriendLossFatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, for slots 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentFriendLossFatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: friendsBean in slot 0 and privacy2 in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.github.mikephil.charting.charts.LineChart) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.ixdelix.app.app.slimcase.ScaleFrameLayout) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        // Each view that an expression writes to has its tag reset to null once it is held in a
        // field.
        this.statusImage.setTag(null);
        this.avatarImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.loseFatMsg.setTag(null);
        this.loseFatTimeDesc.setTag(null);
        this.loseWeightUnitR.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[6];
        this.footerText.setTag(null);
        this.lossWeightTime.setTag(null);
        this.planText.setTag(null);
        this.lossWeightTimeR.setTag(null);
        this.mNickname.setTag(null);
        this.slimmersAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and it falls inside every mask (0xd, 0xe, 0xc and 0x8). The
                // first pass after this therefore refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 49 is handled. Any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel ViewModel) {
        // The field is stored before bit 0x4 is set, so the scheduled rebind reads the new model
        // and re-registers its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot tells the two observed LiveData apart: 0 is friendsBean and 1 is privacy2. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSlimFriendsChanged((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSlimFriendsChanged(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean> SlimFriends, int fieldId) {
        switch (fieldId) {
            // A friendsBean change only marks 0x1. Views tied to privacy2 or to the listeners are
            // not touched by it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        switch (fieldId) {
            // A privacy2 change only marks 0x2, which reaches just the visibility block.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that lands during this pass
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel viewModel = mViewModel;
        // These defaults survive a null bean. In that case daysInIxdelixText becomes "0" and
        // formatWeight receives 0.0f.
        float slimFriendsValueTotalWeightReduce = 0.0f;
        int slimFriendsValueDaysInIxdelix = 0;
        java.lang.String daysInIxdelixText;
        int flagVisibility;
        java.lang.String slimFriendsValueHeadImageUrl;
        java.lang.String slimFriendsValueNickName;
        java.lang.String contactInfoTextSlimFriendsValue;
        java.lang.String totalWeightReduceText;
        com.ixdelix.app.databinding.FragmentFriendLossFatDetailsBindingImpl.PlanClickListener viewModelOnUnderstandClickAndroidViewViewOnClickListener;
        com.ixdelix.app.databinding.FragmentFriendLossFatDetailsBindingImpl.DetailClickListener viewModelOnAskCoachClickAndroidViewViewOnClickListener;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xd is friendsBean, the model or a full invalidate. Only then is the friend
                // data read and its LiveData registered again.
                if ((dirtyFlags & 0xdL) != 0) {
                        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean> slimFriends = null;
                        if (viewModel != null) {
                            // read viewModel.friendsBean
                            slimFriends = viewModel.getFriendsBean();
                        }
                        // Registering a different LiveData moves the observation to the new
                        // model's friendsBean.
                        updateLiveDataRegistration(0, slimFriends);

                        com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean slimFriendsGetValue = null;
                        if (slimFriends != null) {
                            // read viewModel.friendsBean.getValue()
                            slimFriendsGetValue = slimFriends.getValue();
                        }

                        // With a null bean only the strings are reset to null. The two numbers
                        // keep their zero defaults.
                        if (slimFriendsGetValue != null) {
                            slimFriendsValueTotalWeightReduce = slimFriendsGetValue.getTotalWeightReduce();
                            slimFriendsValueHeadImageUrl = slimFriendsGetValue.getHeadImageUrl();
                            slimFriendsValueDaysInIxdelix = slimFriendsGetValue.getDaysInIxdelix();
                            slimFriendsValueNickName = slimFriendsGetValue.getNickName();
                        }
                        else {
                            slimFriendsValueHeadImageUrl = null;
                            slimFriendsValueNickName = null;
                        }

                        // read SlimTextFormatter.contactInfoText(SlimFriendsValue)
                        contactInfoTextSlimFriendsValue = com.ixdelix.app.app.slimcase.SlimTextFormatter.contactInfoText(slimFriendsGetValue);
                        // contactInfoText on the line above receives the bean even when it is
                        // null.
                        totalWeightReduceText = com.ixdelix.dataserviceslibrary.format.WeightFormatter.formatWeight(slimFriendsValueTotalWeightReduce);
                        // The day count is turned into a string by concatenation, for example 12
                        // becomes "12".
                        daysInIxdelixText = "" + slimFriendsValueDaysInIxdelix;
                }
                else {
                        // These nulls are never applied, because the 0xd block that sets the text
                        // is skipped too, so the views keep their current text.
                        totalWeightReduceText = null;
                        contactInfoTextSlimFriendsValue = null;
                        slimFriendsValueHeadImageUrl = null;
                        daysInIxdelixText = null;
                        slimFriendsValueNickName = null;
                }

            // Mask 0xe is privacy2, the model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> flag = null;
                    if (viewModel != null) {
                        // read viewModel.privacy2
                        flag = viewModel.getPrivacy2();
                    }
                    updateLiveDataRegistration(1, flag);

                    // safeUnbox turns a null LiveData, or a null value, into false, which leads to
                    // View.GONE.
                    boolean flagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flag != null ? flag.getValue() : null);
                // Records the branch taken in the local copy: 0x20 when privacy2 is true, 0x10
                // when it is false.
                if((dirtyFlags & 0xeL) != 0) {
                    if(flagGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read flag.getValue() ? View.VISIBLE : View.GONE
                flagVisibility = ((flagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                // Unused placeholder: the visibility block below runs only under 0xe, and this
                // branch is taken only when 0xe is clear.
                flagVisibility = 0;
            }

            // Both listeners are reused across passes and re-pointed at the current model, but
            // only when the model changed or on a full invalidate.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onAskCoachClick(android.view.View)
                viewModelOnAskCoachClickAndroidViewViewOnClickListener = ((detailClickListener == null) ? (detailClickListener = new com.ixdelix.app.databinding.FragmentFriendLossFatDetailsBindingImpl.DetailClickListener()) : detailClickListener).setValue(viewModel);
                // read viewModel::onUnderstandClick(android.view.View)
                viewModelOnUnderstandClickAndroidViewViewOnClickListener = ((planClickListener == null) ? (planClickListener = new com.ixdelix.app.databinding.FragmentFriendLossFatDetailsBindingImpl.PlanClickListener()) : planClickListener).setValue(viewModel);
            }
            else {
                // A null model gives null listeners, which removes the click handlers from both
                // views.
                viewModelOnAskCoachClickAndroidViewViewOnClickListener = null;
                viewModelOnUnderstandClickAndroidViewViewOnClickListener = null;
            }
        }
        else {
            // No relevant bit is set, and every setter below is skipped as well.
            viewModelOnAskCoachClickAndroidViewViewOnClickListener = null;
            viewModelOnUnderstandClickAndroidViewViewOnClickListener = null;
            totalWeightReduceText = null;
            contactInfoTextSlimFriendsValue = null;
            daysInIxdelixText = null;
            slimFriendsValueNickName = null;
            flagVisibility = 0;
            slimFriendsValueHeadImageUrl = null;
        }

        // Worked example: when privacy2 becomes true, only 0x2 is set. 0x2 & 0xe is non-zero, so
        // these five views turn VISIBLE, while 0x2 & 0xd is 0, so the text stays as it is.
        if ((dirtyFlags & 0xeL) != 0) {

            this.statusImage.setVisibility(flagVisibility);
            this.avatarImage.setVisibility(flagVisibility);
            this.backgroundImage.setVisibility(flagVisibility);
            this.planText.setVisibility(flagVisibility);
            this.lossWeightTimeR.setVisibility(flagVisibility);
        }
        // loseFatMsg forwards clicks to onAskCoachClick, and lossWeightTime forwards them to
        // onUnderstandClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loseFatMsg.setOnClickListener(viewModelOnAskCoachClickAndroidViewViewOnClickListener);
            this.lossWeightTime.setOnClickListener(viewModelOnUnderstandClickAndroidViewViewOnClickListener);
        }
        // The nickname and the avatar URL may be null when the bean is missing. loadUrlImage then
        // receives null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loseFatTimeDesc, daysInIxdelixText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loseWeightUnitR, totalWeightReduceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, contactInfoTextSlimFriendsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNickname, slimFriendsValueNickName);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.slimmersAvatar, slimFriendsValueHeadImageUrl);
        }
        // Only a full invalidate sets 0x8. A change in the unit is therefore shown only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, com.ixdelix.dataserviceslibrary.format.WeightFormatter.getUnit());
        }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        /**
         * The model that ask-coach clicks are forwarded to.
         */
        private com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel value;
        public DetailClickListener setValue(com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onAskCoachClick.
            this.value.onAskCoachClick(arg0); 
        }
    }
    public static class PlanClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks from the plan-related view are forwarded to.
         */
        private com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel value;
        public PlanClickListener setValue(com.ixdelix.app.app.slimcase.CaseFatReducingDetailViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onUnderstandClick.
            this.value.onUnderstandClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.friendsBean
        flag 1 (0x2L): viewModel.privacy2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.privacy2.getValue() is false
        flag 5 (0x20L): viewModel.privacy2.getValue() is true
    flag mapping end*/
}
