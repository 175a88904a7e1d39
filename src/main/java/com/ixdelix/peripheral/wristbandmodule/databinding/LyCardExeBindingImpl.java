/*
 * Drives an Android data-binding layout for an exercise card from two variables, a
 * BraceletIndexBean and a BandWristHomeViewModel, plus four LiveData slots read from the view
 * model. Setters and LiveData callbacks only OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the instance lock and turns them into
 * text, click listeners and visibility on the bound views. Visibility depends on four things:
 * whether the bean's device has an id, whether sport is enabled, whether sport data is absent and
 * whether real-time running is on. Clicks go either to the view model's onProviderClick or to
 * startOrStopRealTime(true).
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.dataserviceslibrary.bean.band.Device;
import com.ixdelix.dataserviceslibrary.bean.band.Sport;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.click.PositionClickListener;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;

/**
 * Implements OnPositionClickListener so that mCallback39, built with this binding as its handler,
 * can call back into onPositionClick.
 */
public class LyCardExeBindingImpl extends LyCardExeBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in this map are found by resource id rather than by binding tag; the values are
        // their slots (15 to 19) in the bindings array, and executeBindings writes nothing to
        // these views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_enable_step_desc, 16);
        sViewsWithIds.put(R.id.chart, 17);
        sViewsWithIds.put(R.id.v_line, 18);
        sViewsWithIds.put(R.id.tv_start_sport_desc, 19);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private ViewModelClickListener mViewModelClickListener;
    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public LyCardExeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slots 0 to 14 hold tagged views and slots 15 to 19
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LyCardExeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local slots, matching cases 0 to 3 in onFieldChange.
        // The views are cast from fixed slots, so this argument order must stay aligned with the
        // superclass constructor.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[18]
            );
        // Slot 7 is the only tagged view not handed to the superclass, so it is held here for the
        // real-time-running visibility.
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        // The tags served only to locate views during mapBindings and are cleared once each view
        // is in its field.
        this.mboundView7.setTag(null);
        this.actionButton.setTag(null);
        this.textViewTitle.setTag(null);
        this.groupChart.setTag(null);
        this.groupEmpty.setTag(null);
        this.groupBindPrompt.setTag(null);
        this.groupContent.setTag(null);
        this.constraintRoot.setTag(null);
        this.roundTextView.setTag(null);
        this.textViewLabel.setTag(null);
        this.textViewValue.setTag(null);
        this.textViewUnit.setTag(null);
        this.textViewSummary.setTag(null);
        this.functionTextView.setTag(null);
        this.textViewExtra.setTag(null);
        // Associates this binding with root, so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new PositionClickListener(this, 1);
        // Schedules the first full bind; without it no view gets a value until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask built from the input bits 0x1 to 0x40
                // includes it, so the next pass recomputes every bound view. It is also the only
                // bit that attaches mCallback39 to actionButton. It replaces the all-ones initial
                // value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any bit still waiting for executeBindings, including one set by a LiveData
            // callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.braceletIndex == variableId) {
            setBraceletIndex((com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set, so the caller can tell this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBraceletIndex(@Nullable com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean BraceletIndex) {
        this.mBraceletIndex = BraceletIndex;
        synchronized(this) {
            // Example: after this bit alone, executeBindings reads sportSuggest (mask 0x50), sport
            // and sportNoData (masks 0x70 and 0x74) and the device id (mask 0x75). It skips the
            // step-count and calorie texts (mask 0x62).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.braceletIndex);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Most view-model reads test masks that include 0x20, so a new view model re-reads all
            // four LiveData values and re-registers each slot's observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for real-time running,
        // 1 and 3 for step count, 2 for sport enabled. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onSleepStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onIndexChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSportStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onStepCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onSleepStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStatelSportEnabled, int fieldId) {
        // Only the whole-object change id marks a bit. Any other fieldId returns false and causes
        // no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x1 falls only under mask 0x75, so a change in real-time running recomputes
                    // the visibility of the sleep-state views and bind prompt but no text.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIndexChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStateselectedStartIndex, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x2 matches only mask 0x62, so it rebuilds just the walk and calorie
                    // summaries.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSportStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStateState, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x4 falls under masks 0x74 and 0x75, which drive the title, chart, empty
                    // group and sleep-state visibility.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStepCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelStepCount, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // 0x8 matches only mask 0x68, which decides constraintRoot visibility.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change arriving during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so a setter running on another thread cannot change
        // them partway through the pass.
        BraceletIndexBean braceletIndex = mBraceletIndex;
        BandWristHomeViewModel viewModel = mViewModel;
        boolean braceletIndexSportNoData;
        boolean hasSportData;
        Sport braceletIndexSport;
        Integer braceletIndexDeviceId;
        boolean noDevice;
        String braceletIndexSportSuggest;
        // Bean-derived values are needed when any of bits 0x1, 0x4, 0x10, 0x20 or 0x40 is set. A
        // pass caused only by step-count slots leaves them at their defaults.
        if ((dirtyFlags & 0x75L) != 0) {
            if ((dirtyFlags & 0x50L) != 0 && braceletIndex != null) {
                // read braceletIndex.sportSuggest
                braceletIndexSportSuggest = braceletIndex.getSportSuggest();
            } else {
                braceletIndexSportSuggest = null;
            }
            // Example: when only 0x4 (sport enabled) is dirty, 0x4 & 0x74 is nonzero, so
            // sportNoData is read again from the bean. A null bean gives false, which makes
            // hasSportData true.
            long sportNoDataFlags = dirtyFlags & 0x74L;
            if (sportNoDataFlags != 0) {
                if (braceletIndex != null) {
                    // read braceletIndex.sportNoData
                    braceletIndexSportNoData = braceletIndex.sportNoData();
                } else {
                    braceletIndexSportNoData = false;
                }
                hasSportData = !braceletIndexSportNoData;
                if (sportNoDataFlags != 0) {
                    // Bits from 0x80 upward are branch markers for later steps of this same pass.
                    // They live only in the local dirtyFlags and are never written back to
                    // mDirtyFlags.
                    dirtyFlags |= hasSportData ? 0x10000L : 0x8000L;
                }
            } else {
                braceletIndexSportNoData = false;
                hasSportData = false;
            }
            if ((dirtyFlags & 0x70L) != 0 && braceletIndex != null) {
                // read braceletIndex.sport
                braceletIndexSport = braceletIndex.getSport();
            } else {
                braceletIndexSport = null;
            }
            Device braceletIndexDevice;
            if (braceletIndex != null) {
                braceletIndexDevice = braceletIndex.getDevice();
            } else {
                braceletIndexDevice = null;
            }
            if (braceletIndexDevice != null) {
                // read braceletIndex.device.id
                braceletIndexDeviceId = braceletIndexDevice.getId();
            } else {
                braceletIndexDeviceId = null;
            }
            // noDevice is true when the bean, its device or the device id is null.
            noDevice = braceletIndexDeviceId == null;
            if ((dirtyFlags & 0x8075L) != 0) {
                if (noDevice) {
                    // 0x1000 sends the pass through the block below that re-reads sportEnabled
                    // from the view model.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            braceletIndexDeviceId = null;
            braceletIndexSportSuggest = null;
            braceletIndexSport = null;
            braceletIndexSportNoData = false;
            hasSportData = false;
            noDevice = false;
        }
        boolean sportEnabled;
        boolean hasStepCount;
        String formattedPageDate;
        ViewModelClickListener viewModelOnProviderClick;
        Boolean sportEnabledValue;
        SpannableStringBuilder parsedStep;
        LiveData<Boolean> sportEnabledData;
        SpannableStringBuilder walkAndCalorie;
        SpannableStringBuilder calorie;
        SpannableStringBuilder parsedSport;
        // 0x7f covers every input bit, so view-model values are computed whenever anything at all
        // is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Integer> selectedStartIndex;
                // Slot 1 is registered on the view model's getStepCount LiveData. A missing value
                // unboxes to 0 and is passed to both summary builders.
                if (viewModel != null) {
                    // read viewModel.selectedStartIndex
                    selectedStartIndex = viewModel.getStepCount();
                } else {
                    selectedStartIndex = null;
                }
                updateLiveDataRegistration(1, selectedStartIndex);
                int startIndex = ViewDataBinding.safeUnbox(selectedStartIndex != null ? selectedStartIndex.getValue() : null);
                if (viewModel != null) {
                    walkAndCalorie = viewModel.buildWalkSummary(startIndex);
                    calorie = viewModel.buildCalorieSummary(startIndex);
                } else {
                    calorie = null;
                    walkAndCalorie = null;
                }
            } else {
                calorie = null;
                walkAndCalorie = null;
            }
            if ((dirtyFlags & 0x75L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sportEnabled
                    sportEnabledData = viewModel.getSportEnabled();
                } else {
                    sportEnabledData = null;
                }
                updateLiveDataRegistration(2, sportEnabledData);
                if (sportEnabledData != null) {
                    sportEnabledValue = sportEnabledData.getValue();
                } else {
                    sportEnabledValue = null;
                }
                // safeUnbox turns a null value into false, so sport counts as disabled until the
                // LiveData holds true.
                sportEnabled = ViewDataBinding.safeUnbox(sportEnabledValue);
                if ((dirtyFlags & 0x74L) != 0) {
                    if (sportEnabled) {
                        // 0x100000 later allows hasDeviceAndSport to stay true; the opposite
                        // marker leaves it false.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x75L) != 0) {
                    if (sportEnabled) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                sportEnabledData = null;
                sportEnabledValue = null;
                sportEnabled = false;
            }
            // Both sport texts are built from the bean's Sport, which is null when the bean is
            // null, whenever the bean, view model or full-rebind bit changed.
            if ((dirtyFlags & 0x70L) != 0 && viewModel != null) {
                parsedStep = viewModel.buildStepSummary(braceletIndexSport);
                parsedSport = viewModel.buildSportSummary(braceletIndexSport);
            } else {
                parsedSport = null;
                parsedStep = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Integer> stepCount;
                if (viewModel != null) {
                    // read viewModel.stepCount
                    stepCount = viewModel.getStepCount();
                } else {
                    stepCount = null;
                }
                updateLiveDataRegistration(3, stepCount);
                // A null value unboxes to 0, so hasStepCount is true only for a count above zero.
                hasStepCount = ViewDataBinding.safeUnbox(stepCount != null ? stepCount.getValue() : null) > 0;
            } else {
                hasStepCount = false;
            }
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.formatPageDate()
                formattedPageDate = viewModel.getPageDateText();
                // read viewModel::onProviderClick
                viewModelOnProviderClick = (((mViewModelClickListener == null) ? (mViewModelClickListener = new ViewModelClickListener()) : mViewModelClickListener).setValue(viewModel));
            } else {
                formattedPageDate = null;
                viewModelOnProviderClick = null;
            }
        } else {
            hasStepCount = false;
            calorie = null;
            parsedSport = null;
            walkAndCalorie = null;
            parsedStep = null;
            formattedPageDate = null;
            viewModelOnProviderClick = null;
            sportEnabled = false;
            sportEnabledData = null;
            sportEnabledValue = null;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // On the no-device path, sportEnabled is fetched and registered in slot 2 again,
            // falling back to the first read's value if the LiveData is null, and its markers are
            // set again.
            if (viewModel != null) {
                sportEnabledData = viewModel.getSportEnabled();
            }
            updateLiveDataRegistration(2, sportEnabledData);
            sportEnabled = ViewDataBinding.safeUnbox(sportEnabledData != null ? sportEnabledData.getValue() : sportEnabledValue);
            if ((dirtyFlags & 0x74L) != 0) {
                if (sportEnabled) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x75L) != 0) {
                if (sportEnabled) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        boolean unboundWithSport;
        boolean titleVisible;
        if ((dirtyFlags & 0x8075L) != 0) {
            // unboundWithSport is true only when no device id exists and sport is enabled.
            if (noDevice) {
                unboundWithSport = sportEnabled;
            } else {
                unboundWithSport = false;
            }
            if ((dirtyFlags & 0x75L) != 0) {
                if (unboundWithSport) {
                    // 0x100 and 0x400 request the real-time-running reads below; 0x80 and 0x200
                    // leave those results false.
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                }
            }
            if ((dirtyFlags & 0x74L) != 0) {
                // Example: a device with an id and sportNoData false gives hasSportData true, so
                // the title is visible. With no data, the title shows only in the no-device,
                // sport-enabled case.
                titleVisible = hasSportData ? true : unboundWithSport;
            } else {
                titleVisible = false;
            }
        } else {
            unboundWithSport = false;
            titleVisible = false;
        }
        Boolean sleepStateValue;
        LiveData<Boolean> sleepStateData;
        boolean showSleepOff;
        boolean sleepStateOn;
        // Real-time running is read only when the markers from unboundWithSport are present.
        if ((dirtyFlags & 0x500L) != 0) {
            if (viewModel != null) {
                // read viewModel.sleepState
                sleepStateData = viewModel.getRealTimeRunning();
            } else {
                sleepStateData = null;
            }
            updateLiveDataRegistration(0, sleepStateData);
            if (sleepStateData != null) {
                sleepStateValue = sleepStateData.getValue();
            } else {
                sleepStateValue = null;
            }
            boolean sleepState = ViewDataBinding.safeUnbox(sleepStateValue);
            if ((dirtyFlags & 0x100L) != 0) {
                sleepStateOn = sleepState;
            } else {
                sleepStateOn = false;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                showSleepOff = !sleepState;
            } else {
                showSleepOff = false;
            }
        } else {
            showSleepOff = false;
            sleepStateOn = false;
            sleepStateValue = null;
            sleepStateData = null;
        }
        // True only when sport is enabled under a 0x74 pass and the device id is non-null.
        boolean hasDeviceAndSport = (dirtyFlags & 0x100000L) != 0 && braceletIndexDeviceId != null;
        boolean unboundSportEnabled;
        if ((dirtyFlags & 0x75L) != 0) {
            // Same condition as unboundWithSport, computed again to set its own markers 0x40000
            // and 0x400000.
            unboundSportEnabled = sportEnabled && noDevice;
            if ((dirtyFlags & 0x74L) != 0) {
                dirtyFlags |= unboundSportEnabled ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x75L) != 0) {
                if (unboundSportEnabled) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            unboundSportEnabled = false;
        }
        boolean showSleepOn;
        if ((dirtyFlags & 0x75L) != 0) {
            // showSleepOn and showSleepOff are never both true, and both are false unless
            // unboundWithSport holds.
            showSleepOn = unboundWithSport ? sleepStateOn : false;
            if (!unboundWithSport) {
                showSleepOff = false;
            }
        } else {
            showSleepOn = false;
            showSleepOff = false;
        }
        long mySelfFlags = dirtyFlags & 0x74L;
        if (mySelfFlags != 0) {
            if (!sportEnabled) {
                hasDeviceAndSport = false;
            }
            if (mySelfFlags != 0) {
                if (hasDeviceAndSport) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasDeviceAndSport = false;
        }
        boolean emptyVisible;
        // In the no-device, sport-enabled case, real-time running is read again so that
        // bindPromptVisible uses its current value.
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<Boolean> currentSleepState = viewModel != null ? viewModel.getRealTimeRunning() : sleepStateData;
            updateLiveDataRegistration(0, currentSleepState);
            sleepStateOn = ViewDataBinding.safeUnbox(currentSleepState != null ? currentSleepState.getValue() : sleepStateValue);
            emptyVisible = true;
        } else {
            emptyVisible = true;
        }
        // Example: with sport enabled and no device, emptyVisible stays true; otherwise it equals
        // sportNoData. Outside a 0x74 pass it becomes false, but it is not applied then.
        long sportFlags = dirtyFlags & 0x74L;
        if (sportFlags != 0) {
            if (!unboundSportEnabled) {
                emptyVisible = braceletIndexSportNoData;
            }
        } else {
            emptyVisible = false;
        }
        // groupChart is shown only when sport is enabled, the device id is present and the view
        // model reports isMySelf.
        boolean showMySelf = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.isMySelf() : false;
        if (sportFlags == 0 || !hasDeviceAndSport) {
            showMySelf = false;
        }
        long sleepFlags = dirtyFlags & 0x75L;
        // The bind prompt shows only in the no-device, sport-enabled case while real-time running
        // is on.
        boolean bindPromptVisible = sleepFlags != 0 ? unboundSportEnabled ? sleepStateOn : false : false;
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind, since the callback instance never changes.
            this.actionButton.setOnClickListener(mCallback39);
        }
        // Each group of views is touched only when its mask matched, leaving the other views as
        // they were.
        if (sportFlags != 0) {
            ViewBindingAdaptersKt.setVisible(this.textViewTitle, titleVisible);
            ViewBindingAdaptersKt.setShown(this.groupChart, showMySelf);
            ViewBindingAdaptersKt.setVisible(this.groupEmpty, emptyVisible);
        }
        if (sleepFlags != 0) {
            ViewBindingAdaptersKt.setShown(this.groupBindPrompt, bindPromptVisible);
            ViewBindingAdaptersKt.setShown(this.groupContent, showSleepOff);
            ViewBindingAdaptersKt.setVisible(this.mboundView7, showSleepOff);
            // textViewExtra gets its visibility here and its text from walkAndCalorie under mask
            // 0x62.
            ViewBindingAdaptersKt.setShown(this.textViewExtra, showSleepOn);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.constraintRoot, hasStepCount);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.roundTextView.setOnClickListener(viewModelOnProviderClick);
            TextViewBindingAdapter.setText(this.textViewSummary, formattedPageDate);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.textViewLabel, parsedStep);
            TextViewBindingAdapter.setText(this.textViewValue, parsedSport);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.textViewUnit, calorie);
            TextViewBindingAdapter.setText(this.textViewExtra, walkAndCalorie);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.functionTextView.setText(braceletIndexSportSuggest);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel value;
        /**
         * Returning null for a null view model lets the caller clear the click listener instead of
         * attaching one with nothing to call.
         */
        public ViewModelClickListener setValue(com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This listener is attached only when setValue returned this, which requires a
            // non-null view model at that time.
            this.value.onProviderClick(view);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position0, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local. With no view model the click does nothing, and
        // neither the position nor the view is used.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {


            // Always passes true, whatever the current real-time state.
            viewModel.startOrStopRealTime(true);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
