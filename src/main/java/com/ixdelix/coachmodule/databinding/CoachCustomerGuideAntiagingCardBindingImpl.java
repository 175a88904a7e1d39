/*
 * Keeps the anti-aging guide card's views in step with a CustomerUserInfoDetailViewModel.
 * setViewModel and LiveData changes raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings then snapshots and clears those bits, walks the model's guideInfo value down to
 * its last test record, and pushes score, grade, date, background and option list into the views.
 * The guideInfo LiveData is watched through local field slot 0, so a new value re-runs only the
 * data part, while a new view model also refreshes the button's click listener.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.coachmodule.BR;
import com.ixdelix.coachmodule.R;

public class CoachCustomerGuideAntiagingCardBindingImpl extends CoachCustomerGuideAntiagingCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 8 is the one view located by its id rather than by a binding tag; it is handed to
        // the superclass constructor's fifth TextView parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_score, 8);
    }
    // views
    @NonNull
    private final com.dratavan.android.lib.widget.ShadowFrameLayout mboundView0;
    /**
     * Slot 7 button, the only view whose state follows the 0x6 mask.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    private ViewModelClickListener mViewModelClickListener;

    public CoachCustomerGuideAntiagingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indexes 0 to 8, which the private constructor casts
        // into the individual views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CoachCustomerGuideAntiagingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single LiveData observed in slot 0 by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were only needed by mapBindings to locate each view, so they are cleared;
        // setRootTag below then marks the root with this binding.
        this.guideContainer.setTag(null);
        this.mboundView0 = (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.guideList.setTag(null);
        this.gradeText.setTag(null);
        this.statusLabel.setTag(null);
        this.scoreText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Raises the full-refresh flag so the first executeBindings pass fills every view and
        // attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 2 (0x4) alone passes both the 0x7 and 0x6
                // tests in executeBindings, which makes any pending bits redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false so the caller
        // knows the variable doesn't belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) passes both masks, so a new model refreshes the data views and rebuilds
            // the click listener; a null model is accepted, leaving the button without a listener
            // and the data views at their defaults.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the guideInfo LiveData registered by updateLiveDataRegistration(0, ...); no
        // other slot exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onGuideDataChanged((MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes>) object, fieldId);
        }
        return false;
    }
    private boolean onGuideDataChanged(MutableLiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> GuideData, int fieldId) {
        // LiveData reports changes with BR._all. Flag 0 (0x1) passes only the 0x7 mask, so the
        // views are refreshed but the button listener keeps its current target. Returning true is
        // what makes the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelGuideInfoServerInfoLastTangBaInfoOptionsStr = null;
        com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel viewModel = mViewModel;
        int viewModelGuideInfoServerInfoLastTangBaInfoGradeColor = 0;
        int viewModelGuideInfoServerInfoLastTangBaInfoOptionsStrSize = 0;
        kotlin.jvm.functions.Function2 viewModelAntiAgingOptionConvert = null;
        java.lang.String viewModelGuideInfoServerInfoLastTangBaInfoCreated = null;
        java.lang.String viewModelGuideInfoServerInfoLastTangBaInfoCreatedJavaLangObjectJavaLangStringTvDateTextAndroidStringCoachLine = null;
        com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes guideData = null;
        boolean viewModelGuideInfoServerInfoLastTangBaInfoOptionsStrSize0 = false;
        int viewModelAntiAgingOptionLayout = 0;
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.coach.CustomerGuideInfoRes> guideDataJavaLangObjectNull = null;
        com.ixdelix.dataserviceslibrary.bean.coach.ServerInfo viewModelGuideInfoServerInfo = null;
        java.lang.String viewModelGuideInfoServerInfoLastTangBaInfoGradeStr = null;
        com.ixdelix.dataserviceslibrary.bean.coach.LastTangBaInfo viewModelGuideInfoServerInfoLastTangBaInfo = null;
        int viewModelGuideInfoServerInfoLastTangBaInfoScore = 0;
        android.graphics.drawable.Drawable viewModelGuideInfoServerInfoLastTangBaInfoScore0 = null;
        java.lang.String viewModelGuideInfoServerInfoLastTangBaInfoScoreJavaLangString = null;
        ViewModelClickListener viewModelClickListenerValue = null;

        // Any of the three flags triggers the reads below; each nullable link is checked in turn,
        // so a missing view model, LiveData value, server info or last test record leaves every
        // later value at its default of null, 0 or false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.antiAgingOptionLayout
                    viewModelAntiAgingOptionLayout = viewModel.getAntiAgingOptionLayout();
                    // read viewModel.guideInfo
                    guideDataJavaLangObjectNull = viewModel.getGuideInfo();
                    // read viewModel.antiAgingOptionConvert
                    viewModelAntiAgingOptionConvert = viewModel.getAntiAgingOptionConvert();
                }
                // Registration runs on every pass so a swapped view model moves the observation to
                // its new LiveData; passing null drops the old observation.
                updateLiveDataRegistration(0, guideDataJavaLangObjectNull);


                // read viewModel.guideInfo.getValue()
                guideData = (guideDataJavaLangObjectNull != null) ? guideDataJavaLangObjectNull.getValue() : null;

                if (guideData != null) {
                    // read viewModel.guideInfo.getValue().getServerInfo()
                    viewModelGuideInfoServerInfo = guideData.getServerInfo();
                }


                if (viewModelGuideInfoServerInfo != null) {
                    // read viewModel.guideInfo.getValue().getServerInfo().getLastTangBaInfo()
                    viewModelGuideInfoServerInfoLastTangBaInfo = viewModelGuideInfoServerInfo.getLastTangBaInfo();
                }


                if (viewModelGuideInfoServerInfoLastTangBaInfo != null) {
                    // read viewModel.guideInfo.getValue().getServerInfo().getLastTangBaInfo().getCreated()
                    viewModelGuideInfoServerInfoLastTangBaInfoCreated = viewModelGuideInfoServerInfoLastTangBaInfo.getCreated();
                    // read viewModel.guideInfo.getValue().getServerInfo().getLastTangBaInfo().getScore()
                    viewModelGuideInfoServerInfoLastTangBaInfoScore = viewModelGuideInfoServerInfoLastTangBaInfo.getScore();
                    // read viewModel.guideInfo.getValue().getServerInfo().getLastTangBaInfo().getGradeStr()
                    viewModelGuideInfoServerInfoLastTangBaInfoGradeStr = viewModelGuideInfoServerInfoLastTangBaInfo.getGradeStr();
                    // read viewModel.guideInfo.getValue().getServerInfo().getLastTangBaInfo().getOptionsStr()
                    viewModelGuideInfoServerInfoLastTangBaInfoOptionsStr = viewModelGuideInfoServerInfoLastTangBaInfo.getOptionsStr();
                }



            // Score stays 0 when there is no last test record, so color, background and text are
            // still derived from 0; for a score of 85 the text becomes "85", and getScoreColor(85)
            // and getScoreDrawable(85) supply the color and background.
            viewModelGuideInfoServerInfoLastTangBaInfoGradeColor = com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.ScoreStyleHelperKt.getScoreColor(viewModelGuideInfoServerInfoLastTangBaInfoScore);
            viewModelGuideInfoServerInfoLastTangBaInfoScore0 = com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.ScoreStyleHelperKt.getScoreDrawable(viewModelGuideInfoServerInfoLastTangBaInfoScore);
            viewModelGuideInfoServerInfoLastTangBaInfoScoreJavaLangString = viewModelGuideInfoServerInfoLastTangBaInfoScore + "";


            // A null options list counts as size 0, which makes the visibility flag false; three
            // options give size 3 and true.
            if (viewModelGuideInfoServerInfoLastTangBaInfoOptionsStr != null) {
                // read viewModel.guideInfo.getValue().getServerInfo().getLastTangBaInfo().getOptionsStr().size()
                viewModelGuideInfoServerInfoLastTangBaInfoOptionsStrSize = viewModelGuideInfoServerInfoLastTangBaInfoOptionsStr.size();
            }
            // the status label is shown only when there are options
            viewModelGuideInfoServerInfoLastTangBaInfoOptionsStrSize0 = viewModelGuideInfoServerInfoLastTangBaInfoOptionsStrSize > 0;


            // created + " " + coach_line
            viewModelGuideInfoServerInfoLastTangBaInfoCreatedJavaLangObjectJavaLangStringTvDateTextAndroidStringCoachLine = viewModelGuideInfoServerInfoLastTangBaInfoCreated + " " + dateText.getResources().getString(R.string.coach_line);

            // The listener object is created once and retargeted on later passes; it is only
            // touched when flag 1 or 2 is set, and with a null model viewModelClickListenerValue
            // stays null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if(mViewModelClickListener == null) {
                    mViewModelClickListener = new ViewModelClickListener();
                }
                viewModelClickListenerValue = mViewModelClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read block, so the views are written only after fresh
            // values were computed; when data is missing the defaults reach the views, for example
            // a null option list and false for the status label.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.guideContainer, viewModelGuideInfoServerInfoLastTangBaInfoScore0);
            // bindItems receives the row layout and the convert function from the view model
            // together with the option list, so a null model passes 0, null and null.
            com.ixdelix.commonlibrary.binding.RecyclerViewBindingKt.bindItems(this.guideList, viewModelAntiAgingOptionLayout, viewModelGuideInfoServerInfoLastTangBaInfoOptionsStr, viewModelAntiAgingOptionConvert);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradeText, viewModelGuideInfoServerInfoLastTangBaInfoGradeStr);
            this.gradeText.setTextColor(viewModelGuideInfoServerInfoLastTangBaInfoGradeColor);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.statusLabel, viewModelGuideInfoServerInfoLastTangBaInfoOptionsStrSize0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, viewModelGuideInfoServerInfoLastTangBaInfoScoreJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelGuideInfoServerInfoLastTangBaInfoCreatedJavaLangObjectJavaLangStringTvDateTextAndroidStringCoachLine);
        }
        // Only a model change or a full refresh rewires the button, so LiveData-only passes leave
        // it untouched; a null value removes any earlier listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView7.setOnClickListener(viewModelClickListenerValue);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards button clicks to the view model's openAntiagingPlanWeb; one instance is reused
         * and retargeted through setValue.
         */
        private com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value;
        /**
         * Returns null for a null model, so the button gets no listener rather than one pointing
         * at nothing.
         */
        public ViewModelClickListener setValue(com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever the listener is attached, because setValue hands the
            // listener out only for a non-null model.
            this.value.openAntiagingPlanWeb(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
