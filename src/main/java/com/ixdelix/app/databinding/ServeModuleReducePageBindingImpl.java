/*
 * Binds a page's views to a ServeReducePageViewModel, where eight LiveData values drive text,
 * visibility, progress and click handlers. Each LiveData has its own bit in mDirtyFlags, set
 * through onFieldChange when it changes, while setViewModel and invalidateAll set the higher bits
 * 0x100 and 0x200, which every block in executeBindings tests. executeBindings takes and clears
 * the flags under the object lock, re-reads only what the set bits need, and combines several
 * values into each visibility. It then writes only to the views whose inputs changed. The three
 * listener classes forward clicks to the view model held at the last binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.R;

public class ServeModuleReducePageBindingImpl extends ServeModuleReducePageBinding  {

    /**
     * There are no included layouts, so mapBindings is given none to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression are mapped to slots 13 to 17 of the bindings
        // array; slots 0 to 12 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_layout, 13);
        sViewsWithIds.put(R.id.parallaxRatio, 14);
        sViewsWithIds.put(R.id.blur_bg, 15);
        sViewsWithIds.put(R.id.progressView, 16);
        sViewsWithIds.put(R.id.line1, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    // variables
    private ClickListenerA mViewModelOpenCurveAndroidViewViewOnClickListener;
    /**
     * Each listener instance is created on the first pass that has a model, then reused and
     * pointed at the current model on later passes.
     */
    private ClickListenerC mViewModelSetGoalAndroidViewViewOnClickListener;
    private ClickListenerD mViewModelShareHealthLogAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x80 stand for the eight LiveData slots 0 to 7, 0x100 for the view model and
     * 0x200 for a full rebind. The starting value of -1 has every bit set, and the constructor's
     * invalidateAll then replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ServeModuleReducePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, one for each view index 0 to 17, and fills them from the root view
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ServeModuleReducePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching ids 0 to 7 in onFieldChange and in
        // the updateLiveDataRegistration calls of executeBindings.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[17]
            , (android.widget.ProgressBar) bindings[3]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        // Views with binding expressions are found through their tags, and each tag is cleared
        // once the view has been captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.progressBar.setTag(null);
        this.progressLabel.setTag(null);
        this.topLayout.setTag(null);
        this.tvFood.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
        this.userName.setTag(null);
        this.userSubName.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the views are filled even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x200 alone is enough because every mask tested in
        // executeBindings includes it, so each block runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since there are no included layouts whose
            // bindings could also be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 80 is the id of the viewModel binding variable
        if (80 == variableId) {
            setViewModel((com.ixdelix.app.app.serve.ServeReducePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.serve.ServeReducePageViewModel ViewModel) {
        // Bit 0x100 is in every mask of executeBindings, so all eight LiveData values are re-read
        // and re-registered against the new model. With a null model, every read is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Reports the change under the same id 80 that setVariable accepts.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // title, 1 userName, 2 subtitle, 3 postReport, 4 showCompleteTip, 5 stepCount, 6
        // guideShown, 7 loading. Each handler sets bit 1 << slot, for example slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondaryChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onPendingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is bit 0x1 set, which
        // reruns the title block (mask 0x301) and the topLayout text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in mask 0x3c8, so it recomputes the tvFood, tvSubTitle, tvText and
     * userName visibility.
     */
    private boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 falls only in mask 0x350, which decides mboundView10's visibility.
     */
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads stepCount and updates only the progressBar progress.
     */
    private boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in masks 0x340, 0x350, 0x3c0 and 0x3c8, so a guideShown change recomputes every
     * visibility on the page.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reaches masks 0x3c0 and 0x3c8, the visibilities that depend on loading.
     */
    private boolean onPendingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass. The local copy also gains branch bits above
            // 0x3ff during the pass, and these never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model reference.
        com.ixdelix.app.app.serve.ServeReducePageViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserName1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle1 = null;
        android.view.View.OnClickListener viewModelOpenCurveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSetGoalAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShareHealthLogAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStepCount = null;
        java.lang.Integer viewModelStepCountGetValue = null;
        int viewModelStepCountGetValueInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGuideShown = null;
        java.lang.Boolean viewModelGuideShownValue = null;
        boolean viewModelGuideShownGetValue = false;
        boolean notViewModelGuideShownGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPostReport = null;
        java.lang.Boolean viewModelPostReportGetValue = null;
        boolean notViewModelPostReportGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCompleteTip = null;
        java.lang.Boolean viewModelShowCompleteTipGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean notViewModelLoadingGetValue = false;
        boolean loadingWithoutGuide = false;
        boolean postReportWithoutGuide = false;
        int progressBarVisibility = 0;
        int userSubNameVisibility = 0;
        int completeTipVisibility = 0;
        int progressLabelVisibility = 0;
        int pendingReportVisibility = 0;
        int tvFoodVisibility = 0;

        // bits above 0x3ff record which branch of each conditional expression is in use
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getTitle();
                }
                // Registering under slot 0 makes later title changes call onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelTitle1);
                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName1 = viewModel.getUserName();
                }
                updateLiveDataRegistration(1, viewModelUserName1);
                if (viewModelUserName1 != null) {
                    viewModelUserName = viewModelUserName1.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle1 = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(2, viewModelSubtitle1);
                if (viewModelSubtitle1 != null) {
                    viewModelSubtitle = viewModelSubtitle1.getValue();
                }
            }

            // Listeners are rebound only when the model changes or on a full rebind. With a null
            // model the locals stay null, and the views get null click listeners.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::openCurve
                        viewModelOpenCurveAndroidViewViewOnClickListener = (((mViewModelOpenCurveAndroidViewViewOnClickListener == null) ? (mViewModelOpenCurveAndroidViewViewOnClickListener = new ClickListenerA()) : mViewModelOpenCurveAndroidViewViewOnClickListener).setViewModel(viewModel));

                        // read viewModel::setGoal
                        viewModelSetGoalAndroidViewViewOnClickListener = (((mViewModelSetGoalAndroidViewViewOnClickListener == null) ? (mViewModelSetGoalAndroidViewViewOnClickListener = new ClickListenerC()) : mViewModelSetGoalAndroidViewViewOnClickListener).setViewModel(viewModel));

                        // read viewModel::shareHealthLog
                        viewModelShareHealthLogAndroidViewViewOnClickListener = (((mViewModelShareHealthLogAndroidViewViewOnClickListener == null) ? (mViewModelShareHealthLogAndroidViewViewOnClickListener = new ClickListenerD()) : mViewModelShareHealthLogAndroidViewViewOnClickListener).setViewModel(viewModel));
                    }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stepCount
                    viewModelStepCount = viewModel.getStepCount();
                }
                updateLiveDataRegistration(5, viewModelStepCount);
                if (viewModelStepCount != null) {
                    viewModelStepCountGetValue = viewModelStepCount.getValue();
                }
                // safeUnbox turns a missing step count into 0, so the progress bar is set to 0.
                viewModelStepCountGetValueInt0 = safeUnbox(viewModelStepCountGetValue);
            }

            // 0x3d8 is the union of every mask whose result depends on guideShown, so the value is
            // read once here for all of them. A null value unboxes to false.
            if ((dirtyFlags & 0x3d8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.guideShown
                    viewModelGuideShown = viewModel.getGuideShown();
                }
                updateLiveDataRegistration(6, viewModelGuideShown);
                if (viewModelGuideShown != null) {
                    viewModelGuideShownValue = viewModelGuideShown.getValue();
                }
                viewModelGuideShownGetValue = safeUnbox(viewModelGuideShownValue);
                // Records which side of the guideShown conditional is in use. When it is true, bit
                // 0x8000 makes showCompleteTip be read further down; when it is false, the tip is
                // hidden and its value is not needed.
                if((dirtyFlags & 0x350L) != 0) {
                    if(viewModelGuideShownGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelGuideShownGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // With the guide not shown, bits 0x20000 and 0x2000000 ask for loading and
                // postReport to be read, because the pending-report and food views then depend on
                // them.
                if((dirtyFlags & 0x3c8L) != 0) {
                    notViewModelGuideShownGetValue = !viewModelGuideShownGetValue;
                    if(notViewModelGuideShownGetValue) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    if((dirtyFlags & 0x3c0L) != 0) {
                        if(notViewModelGuideShownGetValue) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(notViewModelGuideShownGetValue) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                        // progressBar shows only while the guide is hidden, and userSubName below
                        // uses the opposite rule. Since both come from the same value, exactly one
                        // of the two is visible.
                        progressBarVisibility = ((notViewModelGuideShownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    userSubNameVisibility = ((viewModelGuideShownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // postReport is read only on the no-guide branch, because with the guide shown its value
        // never reaches a view.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.postReport
                viewModelPostReport = viewModel.getPostReport();
            }
            updateLiveDataRegistration(3, viewModelPostReport);
            if (viewModelPostReport != null) {
                viewModelPostReportGetValue = viewModelPostReport.getValue();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showCompleteTip
                viewModelShowCompleteTip = viewModel.getShowCompleteTip();
            }
            updateLiveDataRegistration(4, viewModelShowCompleteTip);
            if (viewModelShowCompleteTip != null) {
                viewModelShowCompleteTipGetValue = viewModelShowCompleteTip.getValue();
            }
        }
        // loading is needed for loadingWithoutGuide (bit 0x20000) or for the progress label check
        // (bit 0x20000000). It is negated only in the second case, where a null value unboxes to
        // false and so counts as not loading.
        if ((dirtyFlags & 0x20020000L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelGetLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(7, viewModelGetLoading);
            if (viewModelGetLoading != null) {
                viewModelLoadingGetValue = viewModelGetLoading.getValue();
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                notViewModelLoadingGetValue = !safeUnbox(viewModelLoadingGetValue);
            }
        }

        if ((dirtyFlags & 0x350L) != 0) {
            // Example: guideShown true and showCompleteTip true give VISIBLE for mboundView10.
            // guideShown false gives GONE whatever the tip holds, which is why the tip is read
            // only on the guide branch.
            java.lang.Boolean guideShownAndCompleteTipValue = ((viewModelGuideShownGetValue) ? (viewModelShowCompleteTipGetValue) : (false));
            boolean guideShownAndCompleteTip = safeUnbox(guideShownAndCompleteTipValue);
            if(guideShownAndCompleteTip) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            completeTipVisibility = ((guideShownAndCompleteTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3c8L) != 0) {
            // Both values collapse to false when the guide is shown.
            java.lang.Boolean loadingWithoutGuideValue = ((notViewModelGuideShownGetValue) ? (viewModelLoadingGetValue) : (false));
            java.lang.Boolean postReportWithoutGuideValue = ((notViewModelGuideShownGetValue) ? (viewModelPostReportGetValue) : (false));
            loadingWithoutGuide = safeUnbox(loadingWithoutGuideValue);
            postReportWithoutGuide = safeUnbox(postReportWithoutGuideValue);
            // Bit 0x80000000 asks for postReport to be read and negated below, and bit 0x200000
            // asks for loading to be read for the food check.
            if(loadingWithoutGuide) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            if ((dirtyFlags & 0x3c8L) != 0) {
                if(postReportWithoutGuide) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        if ((dirtyFlags & 0x3c0L) != 0) {
            // The progress label is visible only when there is no guide and loading is not true.
            // If loading holds null, notViewModelLoadingGetValue is true, so the label shows.
            boolean noGuideAndNotLoading = ((notViewModelGuideShownGetValue) ? (notViewModelLoadingGetValue) : (false));
            if(noGuideAndNotLoading) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            progressLabelVisibility = ((noGuideAndNotLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs only when the page is loading without a guide. A null postReport unboxes to false,
        // so its negation is true.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.postReport
                viewModelPostReport = viewModel.getPostReport();
            }
            updateLiveDataRegistration(3, viewModelPostReport);
            if (viewModelPostReport != null) {
                viewModelPostReportGetValue = viewModelPostReport.getValue();
            }
            notViewModelPostReportGetValue = !safeUnbox(viewModelPostReportGetValue);
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelGetLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(7, viewModelGetLoading);
            if (viewModelGetLoading != null) {
                viewModelLoadingGetValue = viewModelGetLoading.getValue();
            }
        }

        // Example: guide hidden, loading true and postReport false give loadingWithoutReport true,
        // so tvSubTitle, tvText and userName show, and postReportAndLoading false, so tvFood
        // hides. With postReport true as well, the three views hide and tvFood shows.
        if ((dirtyFlags & 0x3c8L) != 0) {
            java.lang.Boolean postReportAndLoadingValue = ((postReportWithoutGuide) ? (viewModelLoadingGetValue) : (false));
            boolean loadingWithoutReport = ((loadingWithoutGuide) ? (notViewModelPostReportGetValue) : (false));
            if(loadingWithoutReport) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            boolean postReportAndLoading = safeUnbox(postReportAndLoadingValue);
            pendingReportVisibility = ((loadingWithoutReport) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x3c8L) != 0) {
                if(postReportAndLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            tvFoodVisibility = ((postReportAndLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is written only when a bit of its input mask is set, so an unrelated change
        // leaves it untouched.
        if ((dirtyFlags & 0x350L) != 0) {
            this.mboundView10.setVisibility(completeTipVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView11.setOnClickListener(viewModelOpenCurveAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelShareHealthLogAndroidViewViewOnClickListener);
            // progressLabel and tvFood share the same setGoal listener instance.
            this.progressLabel.setOnClickListener(viewModelSetGoalAndroidViewViewOnClickListener);
            this.tvFood.setOnClickListener(viewModelSetGoalAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.progressBar.setProgress(viewModelStepCountGetValueInt0);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.userSubName.setVisibility(userSubNameVisibility);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {
            this.progressLabel.setVisibility(progressLabelVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // TextViewBindingAdapter.setText returns without writing when the new text matches
            // what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topLayout, viewModelTitle);
        }
        if ((dirtyFlags & 0x3c8L) != 0) {
            this.tvFood.setVisibility(tvFoodVisibility);
            this.tvSubTitle.setVisibility(pendingReportVisibility);
            this.tvText.setVisibility(pendingReportVisibility);
            this.userName.setVisibility(pendingReportVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The same userName value fills both tvTitle and userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
        }
    }

    /**
     * Keeps the model in a field so one instance can be reused across passes. setViewModel returns
     * null for a null model, which leaves the view with no listener.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ServeReducePageViewModel value;
        public ClickListenerA setViewModel(com.ixdelix.app.app.serve.ServeReducePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because a view only receives this listener after
            // setViewModel returned it for a non-null model.
            this.value.openCurve(arg0); 
        }
    }
    /**
     * Same pattern as ClickListenerA, forwarding clicks to setGoal.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ServeReducePageViewModel value;
        public ClickListenerC setViewModel(com.ixdelix.app.app.serve.ServeReducePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setGoal(arg0); 
        }
    }
    /**
     * Same pattern as ClickListenerA, forwarding clicks to shareHealthLog.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.serve.ServeReducePageViewModel value;
        public ClickListenerD setViewModel(com.ixdelix.app.app.serve.ServeReducePageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareHealthLog(arg0); 
        }
    }
}
