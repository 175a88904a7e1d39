/*
 * Binds the stress card. It reads frequency, coefficient and duration numbers and statuses from
 * the bean's Emotion, lets BandWristHomeViewModel decide each dial's state and the title date, and
 * watches the view model's no-device LiveData to switch the card between live, detail and no-data
 * groups. Setters and the LiveData callback only OR bits into mDirtyFlags (0x1 LiveData, 0x2 bean,
 * 0x4 view model, 0x8 full invalidation) and request a rebind. executeBindings takes and clears
 * the flags and recomputes only the outputs whose inputs changed, using higher bits to record
 * which branch was taken.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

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
import androidx.lifecycle.LiveData;

import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.dataserviceslibrary.bean.band.Emotion;
import com.ixdelix.dataserviceslibrary.bean.band.StressCoefficient;
import com.ixdelix.dataserviceslibrary.bean.band.StressDuration;
import com.ixdelix.dataserviceslibrary.bean.band.StressFrequency;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.baseview.BandStressDial;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;
import com.dratavan.android.lib.widget.FunctionTextView;

public class LyCardStressBindingImpl extends LyCardStressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two views located by id to slots 10 and 11 of the 12-slot binding array; slots
        // 0 to 9 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.band_textview9, 10);
        sViewsWithIds.put(R.id.iv_arrow, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8, which
     * lies inside every mask below, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;

    /**
     * noDataGroup and detailGroup are set from the same boolean and always end in opposite states.
     */
    @NonNull
    private final Group liveGroup;
    @NonNull
    private final Group noDataGroup;
    @NonNull
    private final Group detailGroup;

    public LyCardStressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array by binding tag and by the id map; the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LyCardStressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[10],
                (BandStressDial) bindings[7],
                (BandStressDial) bindings[8],
                (BandStressDial) bindings[6],
                (FunctionTextView) bindings[9],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[4]);
        // Clearing the binding tags after lookup leaves the views untagged; setRootTag then
        // attaches this binding to the root view.
        this.frequencyDial.setTag(null);
        this.durationDial.setTag(null);
        this.coefficientDial.setTag(null);
        this.suggestText.setTag(null);
        this.rootLayout.setTag(null);
        this.liveGroup = (Group) bindings[1];
        this.liveGroup.setTag(null);
        this.noDataGroup = (Group) bindings[2];
        this.noDataGroup.setTag(null);
        this.detailGroup = (Group) bindings[3];
        this.detailGroup.setTag(null);
        this.titleText.setTag(null);
        this.noDataText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBraceletIndex(@Nullable BraceletIndexBean braceletIndex) {
        this.braceletIndex = braceletIndex;
        // The bit is raised under the lock that executeBindings uses to take and clear the flags,
        // so a bit set during a running bind survives for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.braceletIndex);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BandWristHomeViewModel viewModel) {
        this.viewModel = viewModel;
        // Same pattern with bit 0x4. The LiveData observer moves to the new view model's LiveData
        // only on the next executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step ensures each change is handled in this
        // pass or the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BraceletIndexBean bi = this.braceletIndex;
        BandWristHomeViewModel vm = this.viewModel;
        int frequencyInt = 0;
        float coefficientFloat = 0f;
        int durationInt = 0;
        String stressFrequencyCh = null;
        String stressCoefficientCh = null;
        String stressDurationCh = null;
        boolean timeModelSleepStateStressFrequency = false;
        boolean timeModelSleepStateStressCoefficient = false;
        boolean timeModelSleepStateStressDuration = false;
        String stressSuggest = null;
        boolean booleanEmotionNoData = false;
        String pageDateText = null;
        boolean todayNoDeviceUnboxed = false;
        LiveData<Boolean> noDeviceLiveData = null;

        boolean binduserInfoOtherUser = false;
        // Mask 0xe means bean, view model or full invalidation. A null bean or Emotion leaves all
        // three metric objects null, so numbers and statuses stay 0.
        if ((dirtyFlags & 0xeL) != 0) {
            Emotion emotion = null;
            StressFrequency stressFrequency = null;
            StressCoefficient stressCoefficient = null;
            StressDuration stressDuration = null;
            int statusStressFrequency = 0;
            int statusStressCoefficient = 0;
            int statusStressDuration = 0;
            if (bi != null) {
                emotion = bi.getEmotion();
            }
            if (emotion != null) {
                stressFrequency = emotion.getStress_frequency();
                stressCoefficient = emotion.getStress_coefficient();
                stressDuration = emotion.getStress_duration();
            }
            // The displayed numbers depend only on the bean. String.valueOf gives frequency 3 as
            // "3", coefficient 0.5f as "0.5", and a missing coefficient as "0.0", not "0".
            if ((dirtyFlags & 0xaL) != 0) {
                if (stressFrequency != null) {
                    frequencyInt = stressFrequency.getNumber();
                }
                if (stressCoefficient != null) {
                    coefficientFloat = stressCoefficient.getNumber();
                }
                if (stressDuration != null) {
                    durationInt = stressDuration.getNumber();
                }
                stressFrequencyCh = String.valueOf(frequencyInt);
                stressCoefficientCh = String.valueOf(coefficientFloat);
                stressDurationCh = String.valueOf(durationInt);
            }
            if (stressFrequency != null) {
                statusStressFrequency = stressFrequency.getStatus();
            }
            if (stressCoefficient != null) {
                statusStressCoefficient = stressCoefficient.getStatus();
            }
            if (stressDuration != null) {
                statusStressDuration = stressDuration.getStatus();
            }
            // Each dial's state comes from vm.isSleepState of that metric's status. With a null
            // view model all three stay false whatever the statuses are.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    timeModelSleepStateStressDuration = vm.isSleepState(statusStressDuration);
                    timeModelSleepStateStressCoefficient = vm.isSleepState(statusStressCoefficient);
                    timeModelSleepStateStressFrequency = vm.isSleepState(statusStressFrequency);
                }
            }
            // The suggestion and the emotion no-data flag come straight from the bean, so only
            // bean or full-invalidation changes reach them.
            if ((dirtyFlags & 0xaL) != 0) {
                if (bi != null) {
                    stressSuggest = bi.getStressSuggest();
                    booleanEmotionNoData = bi.emotionNoData();
                }
            }
        }
        // Any input bit reaches this block. The LiveData is re-registered in slot 0 every time,
        // and a null view model registers null, dropping the old observer.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    pageDateText = vm.getPageDateText();
                }
            }
            if (vm != null) {
                noDeviceLiveData = vm.isMySelfAndTodayAndNoDevice();
            }
            updateLiveDataRegistration(0, noDeviceLiveData);

            if (noDeviceLiveData != null) {
                // safeUnbox turns a null LiveData value into false.
                todayNoDeviceUnboxed = ViewDataBinding.safeUnbox(noDeviceLiveData.getValue());
            }
            if (todayNoDeviceUnboxed) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // Reached only when the LiveData is false; the 0x200 and 0x100 bits record whether another
        // user is shown.
        if ((dirtyFlags & 0x40L) != 0) {
            if (vm != null) {
                binduserInfoOtherUser = vm.isOtherUser();
            }
            if (binduserInfoOtherUser) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        boolean booleanSportNoData = false;
        // Example: LiveData false, isOtherUser() true and sportNoData() true set 0x40 and 0x200,
        // so booleanSportNoData is true; the no-data group shows and the detail group is GONE.
        if ((dirtyFlags & 0x200L) != 0) {
            if (bi != null) {
                booleanSportNoData = bi.sportNoData();
            }
        }
        // the sport no-data flag only counts for another user
        if ((dirtyFlags & 0x40L) == 0 || !binduserInfoOtherUser) {
            booleanSportNoData = false;
        }

        int detailGroupLocalVisibility11 = 0;
        // A true no-device value forces the no-data branch regardless of the other-user result.
        if ((dirtyFlags & 0xfL) != 0) {
            if (todayNoDeviceUnboxed) {
                booleanSportNoData = true;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (booleanSportNoData) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            detailGroupLocalVisibility11 = booleanSportNoData ? View.GONE : View.VISIBLE;
        }

        // Dial states depend on both the bean's statuses and the view model, hence mask 0xe rather
        // than the bean-only mask used for the values.
        if ((dirtyFlags & 0xeL) != 0) {
            BandStressDial.setState(this.frequencyDial, timeModelSleepStateStressFrequency);
            BandStressDial.setState(this.durationDial, timeModelSleepStateStressDuration);
            BandStressDial.setState(this.coefficientDial, timeModelSleepStateStressCoefficient);
        }

        // noDataText follows emotionNoData(), while noDataGroup below follows the
        // sportNoData-based flag; the two are set from different bean methods.
        if ((dirtyFlags & 0xaL) != 0) {
            BandStressDial.setValue(this.frequencyDial, stressFrequencyCh);
            BandStressDial.setValue(this.durationDial, stressDurationCh);
            BandStressDial.setValue(this.coefficientDial, stressCoefficientCh);
            this.suggestText.setText(stressSuggest);
            ViewBindingAdaptersKt.setViewVisible(this.noDataText, booleanEmotionNoData);
        }

        // Mask 0xd means LiveData, view model or full invalidation. While the LiveData holds true,
        // the card takes no clicks and liveGroup receives the no-device flag.
        if ((dirtyFlags & 0xdL) != 0) {
            boolean clickable = ViewDataBinding.safeUnbox(!todayNoDeviceUnboxed);
            this.rootLayout.setClickable(clickable);
            ViewBindingAdaptersKt.setViewInvisible(this.liveGroup, todayNoDeviceUnboxed);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.noDataGroup, booleanSportNoData);
            this.detailGroup.setVisibility(detailGroupLocalVisibility11);
        }

        // Written only on a view-model or full change, because pageDateText stays null otherwise
        // and writing it would blank the title.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pageDateText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData change arrives as BR._all and becomes bit 0x1; returning true lets the framework
     * schedule a rebind.
     */
    private boolean onLiveDataChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.braceletIndex == variableId) {
            setBraceletIndex((BraceletIndexBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BandWristHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
