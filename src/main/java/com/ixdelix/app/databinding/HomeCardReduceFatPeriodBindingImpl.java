/*
 * Drives a reduce-fat period card from three inputs: a user module, member info and a view model
 * whose timestamp LiveData is observed. Each setter sets its own dirty bit (0x4 for member info,
 * 0x8 for the module, 0x10 for the view model), the LiveData sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x20. executeBindings swaps the flags out under the object's lock and
 * recomputes only the values whose masks match. The texts and toggle depend on the module, the
 * click listener on the view model, and the visibility of the frame, progress and status layouts
 * on a chain that mixes all three inputs.
 */
package com.ixdelix.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.homepage.modules.HomeModuleSpans;
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel;

public class HomeCardReduceFatPeriodBindingImpl extends HomeCardReduceFatPeriodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 18 hold views found only by id; they go to the base constructor without
        // expressions.
        sViewsWithIds.put(2131365220, 9);
        sViewsWithIds.put(2131365400, 10);
        sViewsWithIds.put(2131365404, 11);
        sViewsWithIds.put(2131365750, 12);
        sViewsWithIds.put(2131365749, 13);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_hint_reduce, 14);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_reduce_num, 15);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_reduce_unit, 16);
        sViewsWithIds.put(com.ixdelix.app.R.id.v_bar, 17);
        sViewsWithIds.put(com.ixdelix.app.R.id.v_bar_bg, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private PeriodClickListener mViewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener;

    public HomeCardReduceFatPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, bound views at 1 to 8, and id-only views at 9 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeCardReduceFatPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving field 0 for the timestamp LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.periodToggle.setTag(null);
        this.statusLayout.setTag(null);
        this.progressLayout.setTag(null);
        this.frameContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.dateText.setTag(null);
        this.stageText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x28, 0x2c, 0x30, 0x3d) includes 0x20, so
                // this bit forces every view write.
                mDirtyFlags = 0x20L;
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
            // Ids 66, 46, 8 and 79 map to the flag, member info, module and view model; any other
            // id returns false.
            if (66 == variableId) {
                setBooleanFlag((java.lang.Boolean) variable);
            }
            else if (46 == variableId) {
                setMemberInfo((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo) variable);
            }
            else if (8 == variableId) {
                setResHomeUserModule((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule) variable);
            }
            else if (79 == variableId) {
                setHomeModulesViewModel((HomeModulesViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMemberInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo MemberInfo) {
        this.mMemberInfo = MemberInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setResHomeUserModule(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule ResHomeUserModule) {
        this.mResHomeUserModule = ResHomeUserModule;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBooleanFlag(@Nullable java.lang.Boolean BooleanFlag) {
        this.mBooleanFlag = BooleanFlag;
    }
    @Override
    public void setHomeModulesViewModel(@Nullable HomeModulesViewModel HomeModulesViewModel) {
        this.mHomeModulesViewModel = HomeModulesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered local field, the timestamp LiveData.
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelTimestamp, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        // A timestamp change sets bit 0x1, which only the 0x3d mask includes, so
                        // it re-evaluates the frame and progress visibility but none of the texts.
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo memberInfo = mMemberInfo;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule resHomeUserModule = mResHomeUserModule;
        HomeModulesViewModel viewModel = mHomeModulesViewModel;
        int goneVisibility = android.view.View.GONE;
        boolean progressLayoutHidden = true;
        java.lang.Long defaultTimestamp = null;
        SpannableString daysNoWeightText;
        java.lang.CharSequence remainedReduceText;
        boolean underHealthWeightLimit;
        java.lang.String messageTextString;
        int periodToggleVisibility;
        int resHomeUserModuleIsFinished;
        boolean notFinished;
        java.lang.String resHomeUserModuleGetStageStr;

        // 0x3d is the union of every input bit: 0x1 timestamp, 0x4 member info, 0x8 module, 0x10
        // view model, 0x20 invalidate.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x28 is the module bit or the invalidate bit; only these change the texts and the
            // stage string.
            long moduleDirty = dirtyFlags & 0x28L;
            if (moduleDirty != 0) {
                daysNoWeightText = HomeModuleSpans.daysNoWeightText(resHomeUserModule);
                remainedReduceText = HomeModuleSpans.remainedReduceText(resHomeUserModule);
                // read resHomeUserModule.getStageStr()
                resHomeUserModuleGetStageStr = ((resHomeUserModule) != null) ? ((resHomeUserModule).getStageStr()) : null;
            }
            else {
                daysNoWeightText = null;
                remainedReduceText = null;
                resHomeUserModuleGetStageStr = null;
            }
            // read resHomeUserModule.isUnderHealthWeightLimit()
            underHealthWeightLimit = ((resHomeUserModule) != null) ? ((resHomeUserModule).isUnderHealthWeightLimit()) : false;
            if (moduleDirty != 0) {
                if (underHealthWeightLimit) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Bit 0x80000 records "under the limit" for the timestamp step below, so the timestamp
            // is read and observed only while the module reports the user under the health weight
            // limit.
            if ((dirtyFlags & 0x3dL) != 0) {
                if (underHealthWeightLimit) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // Under the limit, the first string is shown and periodToggle is hidden; otherwise
                // the second string is shown with the toggle visible.
                messageTextString = (underHealthWeightLimit) ? (messageText.getResources().getString(2131886655)) : (messageText.getResources().getString(2131886654));
                periodToggleVisibility = ((underHealthWeightLimit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            else {
                messageTextString = null;
                periodToggleVisibility = 0;
            }
            long finishedDirty = dirtyFlags & 0x2cL;
            if (finishedDirty != 0) {
                // read resHomeUserModule.isFinished()
                resHomeUserModuleIsFinished = ((resHomeUserModule) != null) ? ((resHomeUserModule).isFinished()) : 0;
                // An isFinished value of 3 counts as finished, and a null module yields 0, which
                // counts as not finished. For example, isFinished 3 gives notFinished false and
                // bit 0x1000.
                notFinished = resHomeUserModuleIsFinished != 3;
                if (finishedDirty != 0) {
                    if (notFinished) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            else {
                resHomeUserModuleIsFinished = 0;
                notFinished = false;
            }
        }
        else {
            messageTextString = null;
            daysNoWeightText = null;
            remainedReduceText = null;
            resHomeUserModuleGetStageStr = null;
            periodToggleVisibility = 0;
            resHomeUserModuleIsFinished = 0;
            underHealthWeightLimit = false;
            notFinished = false;
        }

        HomeCardReduceFatPeriodBindingImpl.PeriodClickListener viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener;
        // Needs the view model or invalidate bit plus a non-null model; when 0x30 is set but the
        // model is null, a null listener is written to the toggle.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            // read HomeModulesViewModel::onReduceTargetWeightSetClick
            viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener = (((mViewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener == null) ? (mViewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener = new HomeCardReduceFatPeriodBindingImpl.PeriodClickListener()) : mViewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener).setValue(viewModel));
        }
        else {
            viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener = null;
        }

        boolean timestampExpired;
        if ((dirtyFlags & 0x80000L) != 0) {
            LiveData<java.lang.Long> viewModelTimestamp;
            if (viewModel != null) {
                // read viewModel.timestamp
                viewModelTimestamp = viewModel.getTimestamp();
            }
            else {
                viewModelTimestamp = null;
            }
            // Registering as field 0 routes later value changes back through onFieldChange;
            // passing null drops an earlier registration.
            updateLiveDataRegistration(0, viewModelTimestamp);
            // safeUnbox turns a missing LiveData or a null value into 0, so a timestamp that was
            // never set counts as expired.
            long viewModelTimestampValue = ViewDataBinding.safeUnbox(viewModelTimestamp != null ? viewModelTimestamp.getValue() : defaultTimestamp);
            // more than one day has passed since the timestamp
            timestampExpired = java.lang.System.currentTimeMillis() - viewModelTimestampValue > 86400000L;
        }
        else {
            timestampExpired = false;
        }

        long visibilityDirty = dirtyFlags & 0x3dL;
        if (visibilityDirty != 0) {
            // Expiry counts only while under the limit; over the limit the timestamp was not read,
            // and expiry is forced to false.
            if (!underHealthWeightLimit) {
                timestampExpired = false;
            }
            if (visibilityDirty != 0) {
                if (timestampExpired) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            timestampExpired = false;
        }

        boolean memberInfoIsActive;
        boolean frameHidden;
        // 0x4000 means not expired, so member info is read only then; a null memberInfo counts as
        // inactive and hides the frame.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read memberInfo.isActive()
            memberInfoIsActive = ((memberInfo) != null) ? ((memberInfo).isActive()) : false;
            frameHidden = !memberInfoIsActive;
        }
        else {
            memberInfoIsActive = false;
            frameHidden = false;
        }

        long frameDirty = dirtyFlags & 0x3dL;
        int frameContainerVisibility;
        if (frameDirty != 0) {
            // An expired timestamp hides the frame whatever member info says, so frameHidden ends
            // up as "expired or not active". For example, an active member under the limit with a
            // two-day-old timestamp gets a GONE frame.
            if (timestampExpired) {
                frameHidden = true;
            }
            if (frameDirty != 0) {
                if (frameHidden) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }
            frameContainerVisibility = ((frameHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            frameContainerVisibility = 0;
            frameHidden = false;
        }

        // 0x100000 marks a visible frame. notFinished is read again here because a pass driven
        // only by the timestamp or view model bit skipped the 0x2c block above.
        if ((dirtyFlags & 0x100000L) != 0) {
            notFinished = (((resHomeUserModule) != null) ? ((resHomeUserModule).isFinished()) : resHomeUserModuleIsFinished) != 3;
            if ((dirtyFlags & 0x2cL) != 0) {
                if (notFinished) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        long progressDirty = dirtyFlags & 0x3dL;
        int progressLayoutVisibility;
        if (progressDirty != 0) {
            // progressLayoutHidden starts true, so the progress layout shows only when the frame
            // shows and isFinished is 3.
            if (!frameHidden) {
                progressLayoutHidden = notFinished;
            }
            if (progressDirty != 0) {
                if (progressLayoutHidden) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            progressLayoutVisibility = ((progressLayoutHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            progressLayoutVisibility = 0;
        }

        // 0x2000 (not finished) reads the active flag again for cases where the 0x4000 path
        // skipped it, such as an expired timestamp.
        if ((dirtyFlags & 0x2000L) != 0 && memberInfo != null) {
            memberInfoIsActive = memberInfo.isActive();
        }

        long statusDirty = dirtyFlags & 0x2cL;
        int statusLayoutVisibility;
        if (statusDirty != 0) {
            // The status layout shows only when the module is not finished and a non-null member
            // is active, so within one pass it never shows together with a visible progress
            // layout.
            if (!notFinished) {
                memberInfoIsActive = false;
            }
            if (statusDirty != 0) {
                if (memberInfoIsActive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            statusLayoutVisibility = ((memberInfoIsActive) ? (android.view.View.VISIBLE) : goneVisibility);
        }
        else {
            statusLayoutVisibility = 0;
        }

        // Writes are grouped by mask, so each view is touched only when an input it depends on
        // changed.
        if ((dirtyFlags & 0x30L) != 0) {

            this.periodToggle.setOnClickListener(viewModelOnReduceTargetWeightSetClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.periodToggle.setVisibility(periodToggleVisibility);
            this.messageText.setText(messageTextString);
            TextViewBindingAdapter.setText(this.dateText, remainedReduceText);
            TextViewBindingAdapter.setText(this.stageText, resHomeUserModuleGetStageStr);
            TextViewBindingAdapter.setText(this.summaryText, daysNoWeightText);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            this.progressLayout.setVisibility(progressLayoutVisibility);
            this.frameContainer.setVisibility(frameContainerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One instance is kept in a field and re-pointed at the current view model on each pass, so
     * the toggle does not get a new listener object every time.
     */
    public static class PeriodClickListener implements android.view.View.OnClickListener{
        private HomeModulesViewModel value;
        public PeriodClickListener setValue(HomeModulesViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model stored by the last
            // setValue.
            this.value.onReduceTargetWeightSetClick(arg0);
        }
    }
}
