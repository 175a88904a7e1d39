/*
 * Binds a step screen to a ServeStepViewModel. Four Boolean LiveData values become VISIBLE or GONE
 * on the header, footer, status and note text views, a SpannableString LiveData fills the value
 * text, and seven click listeners forward taps to view-model methods. One long of dirty bits is
 * shared by every path: setViewModel, invalidateAll and the LiveData callbacks only set bits and
 * request a rebind. executeBindings later snapshots and clears those bits, re-reads just the
 * values whose bits are set, and then updates only the matching views. Listener objects are
 * created once and re-pointed at each new view model.
 */
package com.ixdelix.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import butterknife.R;

import com.ixdelix.app.app.serve.ServeStepViewModel;

public class ServeModuleStepServiceBindingImpl extends ServeModuleStepServiceBinding {

    /**
     * No included layouts are bound here, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps view ids to slot indexes in the bindings array that mapBindings fills; views listed
     * here are located by id and stored at slots 13 to 35, and the constructor casts each slot to
     * the type it expects.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362469, 13);
        sViewsWithIds.put(2131365470, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(2131364121, 16);
        sViewsWithIds.put(2131364122, 17);
        sViewsWithIds.put(2131363536, 18);
        sViewsWithIds.put(2131364123, 19);
        sViewsWithIds.put(2131364124, 20);
        sViewsWithIds.put(2131365174, 21);
        sViewsWithIds.put(2131365175, 22);
        sViewsWithIds.put(2131365443, 23);
        sViewsWithIds.put(2131365444, 24);
        sViewsWithIds.put(2131365537, 25);
        sViewsWithIds.put(2131365538, 26);
        sViewsWithIds.put(2131364125, 27);
        sViewsWithIds.put(2131365178, 28);
        sViewsWithIds.put(2131365179, 29);
        sViewsWithIds.put(2131365168, 30);
        sViewsWithIds.put(2131365169, 31);
        sViewsWithIds.put(2131365480, 32);
        sViewsWithIds.put(2131365481, 33);
        sViewsWithIds.put(com.ixdelix.app.R.id.cl_serve_step, 34);
        sViewsWithIds.put(com.ixdelix.app.R.id.number7, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Views used only by this class, taken from fixed slots (image 1, value 2, footer 4, note 6,
     * status 8, header 10); they receive the click, text and visibility updates of
     * executeBindings.
     */
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final TextView statusText;
    // listeners
    private SeptenaryClickListener septenaryClickListener;
    /**
     * These and septenaryClickListener start null, are created on the first pass that has a
     * non-null view model, and are then reused, each re-pointed at the current model rather than
     * replaced.
     */
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    private TertiaryClickListener tertiaryClickListener;
    private QuaternaryClickListener quaternaryClickListener;
    private QuinaryClickListener quinaryClickListener;
    private SenaryClickListener senaryClickListener;
    // local field ids of the observed LiveData
    private static final int LIVE_DATA_HEADER_VISIBLE = 0;
    private static final int LIVE_DATA_FOOTER_VISIBLE = 1;
    private static final int LIVE_DATA_STATUS_VISIBLE = 2;
    private static final int LIVE_DATA_NOTE_VISIBLE = 3;
    private static final int LIVE_DATA_VALUE_TEXT = 4;
    /**
     * Dirty bits: 0x1 to 0x10 follow the five LiveData ids, 0x20 marks a new view model and 0x40 a
     * full invalidate; the initial -1 is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 36-slot array of views, which the private constructor
     * then unpacks.
     */
    public ServeModuleStepServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludedLayouts, sViewsWithIds));
    }
    /**
     * Passes 5 as the number of observed local fields, matching the five LIVE_DATA ids, and hands
     * the superclass the views at fixed slots.
     */
    private ServeModuleStepServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[15]
            , (Guideline) bindings[18]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[14]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            );
        // Resets the tag of each view this class updates, after mapBindings has finished locating
        // the views.
        this.stepLayout1.setTag(null);
        this.stepLayout2.setTag(null);
        this.stepLayout3.setTag(null);
        this.stepLayout4.setTag(null);
        this.stepLayout6.setTag(null);
        this.stepLayout7.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.headerText = (TextView) bindings[10];
        this.headerText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.noteText = (TextView) bindings[6];
        this.noteText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view would get its listener, text or
        // visibility until a variable or LiveData changed.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40, which every mask in executeBindings includes, so the
     * next pass re-reads and re-applies everything; requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until the executeBindings pass that clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 80, the same id setViewModel announces through
     * notifyPropertyChanged; other ids change nothing and return false, and a value of another
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((ServeStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets 0x20 so every block in executeBindings re-reads it; a null model
     * is accepted and makes the next pass hide all four texts, pass null text to the value view
     * and clear every click listener.
     */
    @Override
    public void setViewModel(@Nullable ServeStepViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; routes by the local field id under which
     * executeBindings registered that LiveData and returns false for any other id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LIVE_DATA_HEADER_VISIBLE :
                return onHeaderVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case LIVE_DATA_FOOTER_VISIBLE :
                return onFooterVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case LIVE_DATA_STATUS_VISIBLE :
                return onStatusVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case LIVE_DATA_NOTE_VISIBLE :
                return onNoteVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case LIVE_DATA_VALUE_TEXT :
                return onValueTextChanged((MutableLiveData<SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only for fieldId 0 and returns true so the base class
     * schedules a rebind; for example, a footer change sets 0x2, which the footer mask 0x62
     * matches and the header mask 0x61 does not, so only the footer is refreshed.
     */
    private boolean onHeaderVisibleChanged(MutableLiveData<Boolean> ViewModelHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterVisibleChanged(MutableLiveData<Boolean> ViewModelFooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusVisibleChanged(MutableLiveData<Boolean> ViewModelStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoteVisibleChanged(MutableLiveData<Boolean> ViewModelNoteVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Value text uses bit 0x10, which only mask 0x70 matches, together with the view-model and
     * invalidate bits.
     */
    private boolean onValueTextChanged(MutableLiveData<SpannableString> ViewModelValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases, first reading every value whose mask meets the dirty snapshot and then
     * writing only those views, each under the same mask that produced its value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the shared bits under the lock, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local reaches a view only under the mask that fills it; the one exception is that
        // with a null model the listener locals stay null and are still applied, which clears the
        // click listeners.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible1 = 0;
        Boolean viewModelStatusVisible = null;
        Boolean viewModelFooterVisible = null;
        Boolean viewModelHeaderVisible = null;
        Boolean viewModelNoteVisible = null;
        SpannableString viewModelValueTextGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible1 = 0;
        MutableLiveData<Boolean> viewModelStatusVisible1 = null;
        MutableLiveData<SpannableString> viewModelValueText = null;
        ServeStepViewModel viewModel = this.mViewModel;
        MutableLiveData<Boolean> viewModelFooterVisible1 = null;
        MutableLiveData<Boolean> viewModelNoteVisible1 = null;
        SeptenaryClickListener viewModelGuidanceClickAndroidViewViewOnClickListener = null;
        PrimaryClickListener viewModelOpenMedicalReportAndroidViewViewOnClickListener = null;
        SecondaryClickListener viewModelOnOptimizationClickAndroidViewViewOnClickListener = null;
        SpannableString viewModelStepSummary = null;
        TertiaryClickListener viewModelOnAnalysisClickAndroidViewViewOnClickListener = null;
        MutableLiveData<Boolean> viewModelHeaderVisible1 = null;
        QuaternaryClickListener viewModelOnAssessmentClickAndroidViewViewOnClickListener = null;
        QuinaryClickListener viewModelOnFormulateClickAndroidViewViewOnClickListener = null;
        SenaryClickListener viewModelOnHealthTestClickAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Header block runs for its own bit 0x1, a new model 0x20 or an invalidate 0x40,
            // together mask 0x61.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisible1 = viewModel.getHeaderVisible();
                }
                // Moves observation for id 0 to the current LiveData, or to none when there is no
                // model, so later header changes reach onHeaderVisibleChanged.
                updateLiveDataRegistration(LIVE_DATA_HEADER_VISIBLE, viewModelHeaderVisible1);
                if (viewModelHeaderVisible1 != null) {
                    // read viewModel.headerVisible.getValue()
                    viewModelHeaderVisible = viewModelHeaderVisible1.getValue();
                }
                // safeUnbox maps a null Boolean to false, so a missing model, LiveData or value
                // all end as View.GONE; only a stored true gives View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible = ViewDataBinding.safeUnbox(viewModelHeaderVisible);
            if((dirtyFlags & 0x61L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                    // read (viewModel.headerVisible.getValue()) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Footer block works like the header block, with bit 0x2, mask 0x62 and local field id
            // 1.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.footerVisible
                    viewModelFooterVisible1 = viewModel.getFooterVisible();
                }
                updateLiveDataRegistration(LIVE_DATA_FOOTER_VISIBLE, viewModelFooterVisible1);
                if (viewModelFooterVisible1 != null) {
                    // read viewModel.footerVisible.getValue()
                    viewModelFooterVisible = viewModelFooterVisible1.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible = ViewDataBinding.safeUnbox(viewModelFooterVisible);
            if((dirtyFlags & 0x62L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                    // read (viewModel.footerVisible.getValue()) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Listeners are refreshed only on a new model or an invalidate (0x60), never on
            // LiveData changes; each cached object is created on first use and returned by
            // setViewModel pointing at this model.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel::guidanceClick
                    viewModelGuidanceClickAndroidViewViewOnClickListener = (((septenaryClickListener == null) ? (septenaryClickListener = new SeptenaryClickListener()) : septenaryClickListener).setViewModel(viewModel));
                // read viewModel::openMedicalReport
                viewModelOpenMedicalReportAndroidViewViewOnClickListener = (((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).setViewModel(viewModel));
                // read viewModel::onOptimizationClick
                viewModelOnOptimizationClickAndroidViewViewOnClickListener = (((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setViewModel(viewModel));
                // read viewModel::onAnalysisClick
                viewModelOnAnalysisClickAndroidViewViewOnClickListener = (((tertiaryClickListener == null) ? (tertiaryClickListener = new TertiaryClickListener()) : tertiaryClickListener).setViewModel(viewModel));
                // read viewModel::onAssessmentClick
                viewModelOnAssessmentClickAndroidViewViewOnClickListener = (((quaternaryClickListener == null) ? (quaternaryClickListener = new QuaternaryClickListener()) : quaternaryClickListener).setViewModel(viewModel));
                // read viewModel::onFormulateClick
                viewModelOnFormulateClickAndroidViewViewOnClickListener = (((quinaryClickListener == null) ? (quinaryClickListener = new QuinaryClickListener()) : quinaryClickListener).setViewModel(viewModel));
                // read viewModel::onHealthTestClick
                viewModelOnHealthTestClickAndroidViewViewOnClickListener = (((senaryClickListener == null) ? (senaryClickListener = new SenaryClickListener()) : senaryClickListener).setViewModel(viewModel));
                }
            // Status block works like the header block, with bit 0x4, mask 0x64 and local field id
            // 2.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusVisible
                    viewModelStatusVisible1 = viewModel.getStatusVisible();
                }
                updateLiveDataRegistration(LIVE_DATA_STATUS_VISIBLE, viewModelStatusVisible1);
                if (viewModelStatusVisible1 != null) {
                    // read viewModel.statusVisible.getValue()
                    viewModelStatusVisible = viewModelStatusVisible1.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible = ViewDataBinding.safeUnbox(viewModelStatusVisible);
            if((dirtyFlags & 0x64L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read (viewModel.statusVisible.getValue()) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Note block works like the header block, with bit 0x8, mask 0x68 and local field id
            // 3.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noteVisible
                    viewModelNoteVisible1 = viewModel.getNoteVisible();
                }
                updateLiveDataRegistration(LIVE_DATA_NOTE_VISIBLE, viewModelNoteVisible1);
                if (viewModelNoteVisible1 != null) {
                    // read viewModel.noteVisible.getValue()
                    viewModelNoteVisible = viewModelNoteVisible1.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible = ViewDataBinding.safeUnbox(viewModelNoteVisible);
            if((dirtyFlags & 0x68L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                    // read (viewModel.noteVisible.getValue()) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Value block works with bit 0x10, mask 0x70 and local field id 4; the SpannableString
            // is passed on unchanged and is null when the model, LiveData or value is missing.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.valueText
                    viewModelValueText = viewModel.getValueText();
                }
                updateLiveDataRegistration(LIVE_DATA_VALUE_TEXT, viewModelValueText);
                if (viewModelValueText != null) {
                    // read viewModel.valueText.getValue()
                    viewModelValueTextGet = viewModelValueText.getValue();
                }
                viewModelStepSummary = viewModelValueTextGet;
            }

        }

        // stepLayout1 gets the guidance click, 2 assessment, 3 formulate, 4 medical report, 6
        // optimization, 7 analysis, and the image view the health test click; with a null model
        // all of these receive null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.stepLayout1.setOnClickListener(viewModelGuidanceClickAndroidViewViewOnClickListener);
            this.stepLayout2.setOnClickListener(viewModelOnAssessmentClickAndroidViewViewOnClickListener);
            this.stepLayout3.setOnClickListener(viewModelOnFormulateClickAndroidViewViewOnClickListener);
            this.stepLayout4.setOnClickListener(viewModelOpenMedicalReportAndroidViewViewOnClickListener);
            this.stepLayout6.setOnClickListener(viewModelOnOptimizationClickAndroidViewViewOnClickListener);
            this.stepLayout7.setOnClickListener(viewModelOnAnalysisClickAndroidViewViewOnClickListener);
            this.imageView.setOnClickListener(viewModelOnHealthTestClickAndroidViewViewOnClickListener);
        }
        // Visibility is the int chosen in the read phase, View.VISIBLE or View.GONE.
        if ((dirtyFlags & 0x61L) != 0) {
            this.headerText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderVisible1);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelStepSummary);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.footerText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelFooterVisible1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.noteText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNoteVisible1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.statusText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusVisible1);
        }
    }
    // Listener Stub Implementations
    public static class SeptenaryClickListener implements View.OnClickListener{
        /**
         * Holds the latest model and forwards each click to its onGuidanceClick; the other stubs
         * below follow the same shape with different target methods.
         */
        private ServeStepViewModel viewModel;
        /**
         * Returns null for a null model so the view gets no listener; a listener is handed out
         * only when it has a model to call.
         */
        public SeptenaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onGuidanceClick(arg0);
        }
    }
    /**
     * Forwards clicks to openMedicalReport; executeBindings puts it on stepLayout4.
     */
    public static class PrimaryClickListener implements View.OnClickListener{
        private ServeStepViewModel viewModel;
        public PrimaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.openMedicalReport(arg0);
        }
    }
    /**
     * Forwards clicks to onOptimizationClick; executeBindings puts it on stepLayout6.
     */
    public static class SecondaryClickListener implements View.OnClickListener{
        private ServeStepViewModel viewModel;
        public SecondaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onOptimizationClick(arg0);
        }
    }
    /**
     * Forwards clicks to onAnalysisClick; executeBindings puts it on stepLayout7.
     */
    public static class TertiaryClickListener implements View.OnClickListener{
        private ServeStepViewModel viewModel;
        public TertiaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onAnalysisClick(arg0);
        }
    }
    /**
     * Forwards clicks to onAssessmentClick; executeBindings puts it on stepLayout2.
     */
    public static class QuaternaryClickListener implements View.OnClickListener{
        private ServeStepViewModel viewModel;
        public QuaternaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onAssessmentClick(arg0);
        }
    }
    /**
     * Forwards clicks to onFormulateClick; executeBindings puts it on stepLayout3.
     */
    public static class QuinaryClickListener implements View.OnClickListener{
        private ServeStepViewModel viewModel;
        public QuinaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onFormulateClick(arg0);
        }
    }
    /**
     * Forwards clicks to onHealthTestClick; executeBindings puts it on the image view.
     */
    public static class SenaryClickListener implements View.OnClickListener{
        private ServeStepViewModel viewModel;
        public SenaryClickListener setViewModel(ServeStepViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onHealthTestClick(arg0);
        }
    }
}
