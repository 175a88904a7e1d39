/*
 * Binds one diabetes customer record to a row layout. setCustomerRecord stores the record, marks
 * it dirty and schedules a rebind. executeBindings then reads the record and its user info to set
 * the avatar, gender icon, texts, glucose-based level label and score color, row height and
 * several visibility toggles. Dirty bits guarded by this object's monitor tell executeBindings
 * whether record data, the click listener or both must be applied. A click on the remark area
 * calls goRemark on the user info of the record bound at that moment.
 */
package com.ixdelix.coachmodule.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.BloodSugarColorsKt;
import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;
import com.ixdelix.coachmodule.click.listener.PositionClickListener;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesCustomerRecordItem;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo;
import com.flyco.roundview.RoundLinearLayout;
import com.dratavan.android.lib.ktx.ViewKtxKt;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CoachFragmentCustomerDiabetesListItemBindingImpl extends CoachFragmentCustomerDiabetesListItemBinding implements PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by resource id rather than by binding tag. Their numbers are slots
        // 15 to 17 of the 18-entry array that mapBindings fills.
        sViewsWithIds.put(R.id.cl_info, 15);
        sViewsWithIds.put(R.id.tv_score_hint, 16);
        sViewsWithIds.put(R.id.arrows, 17);
    }
    @NonNull
    private final RoundLinearLayout mboundView0;
    @NonNull
    private final RoundConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final Group mboundView9;
    /**
     * Listener for mboundView14, built once with this binding as its callback and source id 1. It
     * reads the record only when clicked, so record changes need no new listener.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    // long field to hold the state before binding
    private long mDirtyFlags = -1;

    public CoachFragmentCustomerDiabetesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns 18 views, indexed by binding tag or by
        // the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CoachFragmentCustomerDiabetesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, in the base parameter order: arrows, clInfo, headImage,
        // genderIcon, ageText, timeText, gradeText, nameText, scoreText, tvScoreHint, levelText,
        // testTimeText. For example, timeText comes from slot 13 and testTimeText from slot 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (RoundedImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            );
        // Clearing the tags removes the layout's binding markers once every view has been
        // captured.
        this.ageText.setTag(null);
        this.gradeText.setTag(null);
        this.genderIcon.setTag(null);
        this.headImage.setTag(null);
        this.levelText.setTag(null);
        this.mboundView0 = (RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.scoreText.setTag(null);
        this.testTimeText.setTag(null);
        this.timeText.setTag(null);
        // Associates the root view with this binding so that the binding can later be looked up
        // from the view.
        setRootTag(root);
        mCallback4 = new PositionClickListener(this, 1);
        // Requests the first full bind, which fills the row and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind and bit 0x2 a changed record. The field starts at -1
                // so that hasPendingBindings reports true until this first reset.
                mDirtyFlags = 0x4L;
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
        // Both ids are accepted and return true. The item id goes to setCustomerRecord, while
        // moduleHandler reaches an empty setter and leaves the row unchanged.
        if (BR.moduleHandler == variableId) {
            setModuleHandler(variable);
        }
        else if (BR.item == variableId) {
            setCustomerRecord((DiabetesCustomerRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModuleHandler(@Nullable Object ModuleHandler) {
    }
    @Override
    public void setCustomerRecord(@Nullable DiabetesCustomerRecordItem CustomerRecord) {
        this.mCustomerRecord = CustomerRecord;
        synchronized(this) {
            // Only the record bit is raised, because the click listener reads the record when
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        // The notification uses the item id, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter call during the bind then
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String customerRecordAgeStr = null;
        String customerRecordTangGradeStr = null;
        double customerRecordTestValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxCustomerRecordUserInfoGender = 0;
        boolean customerRecordUserInfoGenderEquals0 = false;
        boolean boolean_customerRecordBeautyUser = false;
        DiabetesCustomerRecordItem customerRecord = mCustomerRecord;
        String customerRecordTestValueJavaLangString = null;
        boolean customerRecordTestStateEquals1 = false;
        boolean customerRecordTestStateEquals10 = false;
        int customerRecordTestStateEquals10Int80Int107 = 0;
        String moduleHandlerLevelText = null;
        int moduleHandlerLevelTextColor = 0;
        String customerRecordUserInfoHeadImageUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTestState = 0;
        String customerRecordTimeStr = null;
        boolean customerRecordUserInfoHasRemark = false;
        int customerRecordUserInfoHasRemarkViewGONEViewVISIBLE = 0;
        String customerRecordUserInfoName = null;
        Drawable moduleHandlerLevelBackground = null;
        Drawable genderIconDrawable = null;
        String customerRecordTestTimeSubstring23 = null;
        int customerRecordTestTimeLength = 0;
        TangbaUserInfo customerRecordUserInfo = null;
        String customerRecordTestTime = null;
        int androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTimeStatus = 0;

        // The mask 0x6 matches a changed record or a full rebind, and every record-derived value
        // below is computed only in that case.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null record leaves the defaults: test value 0.0, test state 0, time status 0,
                // null strings and null user info.
                if (customerRecord != null) {
                    // read customerRecord.tangGradeStr
                    customerRecordTangGradeStr = customerRecord.getTangGradeStr();
                    // read customerRecord.userInfo
                    customerRecordUserInfo = customerRecord.getUserInfo();
                    // read customerRecord.timeStr
                    customerRecordTimeStr = customerRecord.getTimeStr();
                    // read customerRecord.beautyUser
                    boolean_customerRecordBeautyUser = customerRecord.isBeautyUser();
                    // read customerRecord.testValue
                    customerRecordTestValue = customerRecord.getTestValue();
                    // read customerRecord.testState
                    androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTestState = customerRecord.getTestState();
                    // read customerRecord.timeStatus
                    androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTimeStatus = customerRecord.getTimeStatus();
                    // read customerRecord.testTime
                    customerRecordTestTime = customerRecord.getTestTime();
                }


                // Missing user info leaves gender 0, which selects the boy icon and the gender-0
                // avatar. It also leaves hasRemark false, so the remark area is shown.
                if (customerRecordUserInfo != null) {
                    // read customerRecordUserInfo.gender
                    androidxDatabindingViewDataBindingSafeUnboxCustomerRecordUserInfoGender = customerRecordUserInfo.getGender();
                    // read customerRecordUserInfo.headImageUrl
                    customerRecordUserInfoHeadImageUrl = customerRecordUserInfo.getHeadImageUrl();
                    // read customerRecordUserInfo.hasRemark
                    customerRecordUserInfoHasRemark = customerRecordUserInfo.getHasRemark();
                    // read customerRecordUserInfo.ageStr
                    customerRecordAgeStr = customerRecordUserInfo.getAgeStr();
                    // read customerRecordUserInfo.name
                    customerRecordUserInfoName = customerRecordUserInfo.getName();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerRecordUserInfoHasRemark) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Java's double-to-string form is used, so 6 shows as "6.0", 5.5 as "5.5", and a
                // null record as "0.0".
                customerRecordTestValueJavaLangString = (customerRecordTestValue) + "";
                // Test state 1 shows group mboundView9 with height 107. Any other value, including
                // the default 0, shows mboundView7 with height 80.
                customerRecordTestStateEquals1 = (androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTestState) == (1);
                customerRecordTestStateEquals10 = !customerRecordTestStateEquals1;
                // The level text, its background and the score color are each computed from the
                // same pair of test value and time status.
                moduleHandlerLevelText = BloodSugarColorsKt.getGlucoseStatusText(customerRecordTestValue, androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTimeStatus);
                moduleHandlerLevelBackground = BloodSugarColorsKt.getGlucoseDrawable(customerRecordTestValue, androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTimeStatus);
                moduleHandlerLevelTextColor = BloodSugarColorsKt.getDefaultGlucoseColor(customerRecordTestValue, androidxDatabindingViewDataBindingSafeUnboxCustomerRecordTimeStatus);
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerRecordTestStateEquals10) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                if (customerRecordTestTime != null) {
                    // read customerRecordTestTime.length()
                    customerRecordTestTimeLength = customerRecordTestTime.length();
                }
                customerRecordUserInfoGenderEquals0 = (androidxDatabindingViewDataBindingSafeUnboxCustomerRecordUserInfoGender) == (0);
                customerRecordUserInfoHasRemarkViewGONEViewVISIBLE = ((customerRecordUserInfoHasRemark) ? (View.GONE) : (View.VISIBLE));
                customerRecordTestStateEquals10Int80Int107 = ((customerRecordTestStateEquals10) ? (80) : (107));
                // The shown test time drops the first two and the last three characters. For
                // "abcdefghij" (length 10) the end index is 7, giving "cdefg". A null string, or
                // one shorter than 5 characters, leaves the text null, and exactly 5 characters
                // gives an empty string.
                customerRecordTestTimeLength = (customerRecordTestTimeLength) - (3);
                if((dirtyFlags & 0x6L) != 0) {
                    if(customerRecordUserInfoGenderEquals0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Gender 0 selects common_ic_boy and any other value selects common_ic_girl. The
                // same test also picks the default avatar below.
                genderIconDrawable = ViewDataBinding.getDrawableFromResource(this.genderIcon,
                        customerRecordUserInfoGenderEquals0 ? R.drawable.common_ic_boy : R.drawable.common_ic_girl);
                if (customerRecordTestTime != null && customerRecordTestTimeLength >= 2) {
                    // read customerRecordTestTime.substring(2, customerRecordTestTimeLength)
                    customerRecordTestTimeSubstring23 = customerRecordTestTime.substring(2, customerRecordTestTimeLength);
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingKt.setAvatarByGender(this.headImage, customerRecordUserInfoHeadImageUrl, customerRecordUserInfoGenderEquals0);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderIconDrawable);
            ViewKtxKt.setViewHeight(this.mboundView1, customerRecordTestStateEquals10Int80Int107);
            this.mboundView14.setVisibility(customerRecordUserInfoHasRemarkViewGONEViewVISIBLE);
            // mboundView2 is shown only for records flagged as beauty users.
            ViewBindingAdaptersKt.setViewVisible(this.mboundView2, boolean_customerRecordBeautyUser);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView7, customerRecordTestStateEquals10);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView9, customerRecordTestStateEquals1);
            // timeText receives the record's timeStr, while the trimmed testTime goes to
            // testTimeText.
            TextViewBindingAdapter.setText(this.ageText, customerRecordAgeStr);
            TextViewBindingAdapter.setText(this.timeText, customerRecordTimeStr);
            TextViewBindingAdapter.setText(this.gradeText, customerRecordTangGradeStr);
            TextViewBindingAdapter.setText(this.nameText, customerRecordUserInfoName);
            TextViewBindingAdapter.setText(this.scoreText, customerRecordTestValueJavaLangString);
            this.scoreText.setTextColor(moduleHandlerLevelTextColor);
            ViewBindingAdapter.setBackground(this.levelText, moduleHandlerLevelBackground);
            TextViewBindingAdapter.setText(this.levelText, moduleHandlerLevelText);
            TextViewBindingAdapter.setText(this.testTimeText, customerRecordTestTimeSubstring23);
        }
        // The listener uses no record data, so it is attached only on a full rebind (bit 0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView14.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DiabetesCustomerRecordItem customerRecord = mCustomerRecord;
        // The record and its user info are read at click time, and a null at either level makes
        // the click do nothing. The source id is ignored.
        if (customerRecord != null) {
            TangbaUserInfo customerRecordUserInfo = customerRecord.getUserInfo();
            if (customerRecordUserInfo != null) {
                customerRecordUserInfo.goRemark();
            }
        }
    }
}
