/*
 * Binds one anti-aging customer record to a row layout. setItem stores the record, marks it dirty
 * and schedules a rebind. executeBindings then reads the record's score, test state, log time,
 * message and nested user info to set the avatar, texts, score color, row height and the
 * visibility of several views. A bitmask of dirty flags, guarded by this object's monitor, tells
 * executeBindings whether item data, the click listener or both must be applied. A click on the
 * remark area calls goRemark on the user info of whatever record is bound at that moment.
 */
package com.ixdelix.coachmodule.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.ScoreStyleHelperKt;
import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;
import com.ixdelix.coachmodule.click.listener.PositionClickListener;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.AntiAgingCustomerRecordsItem;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo;
import com.flyco.roundview.RoundLinearLayout;
import com.dratavan.android.lib.ktx.ViewKtxKt;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class CoachFragmentCustomerAntiagingListItemBindingImpl extends CoachFragmentCustomerAntiagingListItemBinding implements PositionClickListener.PositionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views are found by resource id rather than by binding tag. Each number is the
        // view's slot in the 13-entry array that mapBindings fills, and the constructor passes
        // slots 12, 10 and 11 to the base as arrows, clInfo and tvScoreHint.
        sViewsWithIds.put(R.id.cl_info, 10);
        sViewsWithIds.put(R.id.tv_score_hint, 11);
        sViewsWithIds.put(R.id.arrows, 12);
    }
    @NonNull
    private final RoundLinearLayout mboundView0;
    @NonNull
    private final RoundConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Group mboundView6;
    @NonNull
    private final ConstraintLayout mboundView9;
    /**
     * Click listener for mboundView9, created once with this binding as its callback and source id
     * 1. It is never recreated when the item changes, because the item is read only when a click
     * happens.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    // long field to hold the state before binding
    private long mDirtyFlags = -1;

    public CoachFragmentCustomerAntiagingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns 13 views, indexed either by binding tag
        // or by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CoachFragmentCustomerAntiagingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so each cast slot must match the base constructor
        // parameter for the same view. A wrong slot would put data in the wrong view or fail the
        // cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the layout's binding markers now that each view has been
        // captured.
        this.avatarImage.setTag(null);
        this.mboundView0 = (RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.tvScore.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        mCallback6 = new PositionClickListener(this, 1);
        // Schedules the first full bind, so the row is filled and the listener attached even
        // before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, which also attaches the click listener, and bit
                // 0x1, set by setItem, means the item changed. The field starts at -1 so that
                // hasPendingBindings reports true until this first reset.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem or from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell it was ignored.
        if (BR.item == variableId) {
            setItem((AntiAgingCustomerRecordsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AntiAgingCustomerRecordsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is raised; the click listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // pass are handled by a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change notifications never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setItem that arrives during the bind
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMItemTestScore = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMItemTestStateInt8080107107 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMItemTestState = 0;
        int androidxDatabindingViewDataBindingSafeUnboxGetScoreColorMItemTestScore = 0;
        TangbaUserInfo mItemUserInfo = null;
        String mItemLogTime = null;
        String mItemTestMsg = null;
        String androidxDatabindingViewDataBindingSafeUnboxMItemTestScoreJavaLangString = null;
        boolean mItemTestStateEquals1 = false;
        boolean mItemTestStateEquals10 = false;
        AntiAgingCustomerRecordsItem mItem = this.mItem;
        int mItemLogTimeLength = 0;
        String mItemLogTimeSubstring23 = null;
        int androidxDatabindingViewDataBindingSafeUnboxMItemUserInfoGender = 0;
        boolean mItemUserInfoGenderEquals0 = false;
        int mItemUserInfoHasRemarkViewGONEViewVISIBLE = 0;
        String mItemUserInfoHeadImageUrl = null;
        boolean mItemUserInfoHasRemark = false;
        String mItemUserInfoName = null;

        // The mask 0x3 matches either a changed item or a full rebind, and all item-derived values
        // are computed only in that case.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: score 0, test state 0, null
                // strings and null user info.
                if (mItem != null) {
                    // read mItem.testScore
                    androidxDatabindingViewDataBindingSafeUnboxMItemTestScore = mItem.getTestScore();
                    // read mItem.testState
                    androidxDatabindingViewDataBindingSafeUnboxMItemTestState = mItem.getTestState();
                    // read mItem.logTime
                    mItemLogTime = mItem.getLogTime();
                    // read mItem.userInfo
                    mItemUserInfo = mItem.getUserInfo();
                    // read mItem.testMsg
                    mItemTestMsg = mItem.getTestMsg();
                }


                androidxDatabindingViewDataBindingSafeUnboxGetScoreColorMItemTestScore = ScoreStyleHelperKt.getScoreColor(androidxDatabindingViewDataBindingSafeUnboxMItemTestScore);
                // The score text is the plain decimal form, so 85 becomes "85". getScoreColor
                // receives the same number for the text color.
                androidxDatabindingViewDataBindingSafeUnboxMItemTestScoreJavaLangString = (androidxDatabindingViewDataBindingSafeUnboxMItemTestScore) + "";
                // Test state 1 selects height 107 with group mboundView6 shown. Any other value,
                // including the null-item default 0, selects height 80 with mboundView4 shown.
                mItemTestStateEquals1 = (androidxDatabindingViewDataBindingSafeUnboxMItemTestState) == (1);
                mItemTestStateEquals10 = !mItemTestStateEquals1;
                if((dirtyFlags & 0x3L) != 0) {
                    if(mItemTestStateEquals10) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                if (mItemLogTime != null) {
                    // read (mItemLogTime).length()
                    mItemLogTimeLength = (mItemLogTime).length();
                }



                // Without user info, gender stays 0 and hasRemark stays false. The avatar is then
                // chosen as for gender 0 and the remark area is shown.
                if (mItemUserInfo != null) {
                    // read mItemUserInfo.gender
                    androidxDatabindingViewDataBindingSafeUnboxMItemUserInfoGender = mItemUserInfo.getGender();
                    // read mItemUserInfo.headImageUrl
                    mItemUserInfoHeadImageUrl = mItemUserInfo.getHeadImageUrl();
                    // read mItemUserInfo.hasRemark
                    mItemUserInfoHasRemark = mItemUserInfo.getHasRemark();
                    // read mItemUserInfo.name
                    mItemUserInfoName = mItemUserInfo.getName();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(mItemUserInfoHasRemark) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                androidxDatabindingViewDataBindingSafeUnboxMItemTestStateInt8080107107 = ((mItemTestStateEquals10) ? (80) : (107));


                // The shown time drops the first two and the last three characters of logTime. For
                // the 10-character "abcdefghij" the end index is 7, so tvTime gets "cdefg". A null
                // string, or one shorter than 5 characters, leaves the text null; exactly 5
                // characters gives an empty string.
                mItemLogTimeLength = (mItemLogTimeLength) - (3);
                mItemUserInfoGenderEquals0 = (androidxDatabindingViewDataBindingSafeUnboxMItemUserInfoGender) == (0);
                // The remark area is hidden once the user already has a remark and is shown
                // otherwise.
                mItemUserInfoHasRemarkViewGONEViewVISIBLE = ((mItemUserInfoHasRemark) ? (View.GONE) : (View.VISIBLE));
                if (mItemLogTime != null && mItemLogTimeLength >= 2) {
                    // read mItemLogTime.substring(2, mItemLogTimeLength)
                    mItemLogTimeSubstring23 = mItemLogTime.substring(2, mItemLogTimeLength);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingKt.setAvatarByGender(this.avatarImage, mItemUserInfoHeadImageUrl, mItemUserInfoGenderEquals0);
            ViewKtxKt.setViewHeight(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMItemTestStateInt8080107107);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView4, mItemTestStateEquals10);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView6, mItemTestStateEquals1);
            this.mboundView9.setVisibility(mItemUserInfoHasRemarkViewGONEViewVISIBLE);
            // nameText receives the test message and timeText receives the user's name.
            TextViewBindingAdapter.setText(this.nameText, mItemTestMsg);
            TextViewBindingAdapter.setText(this.timeText, mItemUserInfoName);
            TextViewBindingAdapter.setText(this.tvScore, androidxDatabindingViewDataBindingSafeUnboxMItemTestScoreJavaLangString);
            this.tvScore.setTextColor(androidxDatabindingViewDataBindingSafeUnboxGetScoreColorMItemTestScore);
            TextViewBindingAdapter.setText(this.tvTime, mItemLogTimeSubstring23);
        }
        // The listener depends on no item data, so it is attached only on a full rebind (bit 0x2)
        // and not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView9.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AntiAgingCustomerRecordsItem mItem = this.mItem;
        // The item and its user info are read at click time, and a null at either level makes the
        // click do nothing. The source id is not consulted.
        if (mItem != null) {
            TangbaUserInfo mItemUserInfo = mItem.getUserInfo();
            if (mItemUserInfo != null) {
                mItemUserInfo.goRemark();
            }
        }
    }
}
