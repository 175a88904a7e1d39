/*
 * Binds the sleep card layout. It takes the sleep total, deep-sleep status, suggestion and no-data
 * flag from a BraceletIndexBean, asks BandWristHomeViewModel for the summary and date text, and
 * watches the view model's no-device LiveData to decide which view groups show. The setters and
 * the LiveData callback only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and recomputes only the outputs whose inputs changed. Bit 0x1 is the
 * LiveData, 0x2 the bean, 0x4 the view model and 0x8 a full invalidation; higher bits record which
 * branch of each condition was taken.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.text.SpannableStringBuilder;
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
import com.ixdelix.dataserviceslibrary.bean.band.DeepSleep;
import com.ixdelix.dataserviceslibrary.bean.band.Sleep;
import com.ixdelix.dataserviceslibrary.bean.band.Total;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.baseview.PercentChartView;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;
import com.dratavan.android.lib.widget.FunctionTextView;

public class LyCardSleepBindingImpl extends LyCardSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 12 of the 13-slot binding array, for views that are located by
     * id; slots 0 to 7 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.band_textview13, 9);
        sViewsWithIds.put(R.id.chart, 10);
        sViewsWithIds.put(R.id.tv_sleep_start, 11);
        sViewsWithIds.put(R.id.tv_sleep_end, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8. That
     * bit lies inside every mask tested in executeBindings, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;

    /**
     * These three groups live only in this class, and executeBindings sets them together:
     * noDataGroup and detailGroup always receive opposite states from the same showNoDataGroup
     * value.
     */
    @NonNull
    private final Group liveGroup;
    @NonNull
    private final Group noDataGroup;
    @NonNull
    private final Group detailGroup;

    public LyCardSleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 13-slot array by binding tag
        // and by the id map above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LyCardSleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[9],
                (PercentChartView) bindings[10],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (FunctionTextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[11]);
        // Clearing the binding tags after lookup leaves the views untagged, and setRootTag then
        // attaches this binding to the root view.
        this.cardLayout.setTag(null);
        this.liveGroup = (Group) bindings[1];
        this.liveGroup.setTag(null);
        this.noDataGroup = (Group) bindings[2];
        this.noDataGroup.setTag(null);
        this.detailGroup = (Group) bindings[3];
        this.detailGroup.setTag(null);
        this.tvPrimaryValue.setTag(null);
        this.tvSecondaryValue.setTag(null);
        this.functionText.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show no bound values until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void setBraceletIndex(@Nullable BraceletIndexBean braceletIndex) {
        this.mBraceletIndex = braceletIndex;
        // The bit is raised under the same lock that executeBindings uses to take and clear the
        // flags. A bit set while a bind is running therefore survives and triggers the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.braceletIndex);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BandWristHomeViewModel viewModel) {
        // Uses the same pattern with bit 0x4. The LiveData observer is not moved here;
        // executeBindings fetches the view model's LiveData again on its next pass and
        // re-registers it.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means each change is handled either in
        // this pass or in the next one, never dropped between them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BraceletIndexBean bi = this.mBraceletIndex;
        BandWristHomeViewModel vm = this.mViewModel;
        boolean booleanNoData = false;
        String sleepSuggest = null;
        int minutes = 0;
        int statusValue = 0;
        SpannableStringBuilder sleepSummary = null;
        String pageDateText = null;
        boolean todayNoDeviceUnboxed = false;
        LiveData<Boolean> noDeviceLiveData = null;

        boolean binduserInfoOtherUser = false;

        // Mask 0xe means bean, view model or full invalidation, because the summary needs both. A
        // missing sleep, total or deep-sleep object leaves minutes and status at 0 before they
        // reach buildSleepSummary.
        if ((dirtyFlags & 0xeL) != 0) {
            Sleep sleep = null;
            Total total = null;
            DeepSleep deepSleep = null;
            // Mask 0xa means bean or full invalidation, the only inputs to the suggestion text and
            // the hint flag.
            if ((dirtyFlags & 0xaL) != 0) {
                if (bi != null) {
                    booleanNoData = bi.sleepNoData();
                    sleepSuggest = bi.getSleepSuggest();
                }
            }
            if (bi != null) {
                sleep = bi.getSleep();
            }
            if (sleep != null) {
                total = sleep.getTotal();
                deepSleep = sleep.getDeep_sleep();
            }
            if (total != null) {
                minutes = total.getMinutes();
            }
            if (deepSleep != null) {
                statusValue = deepSleep.getStatus();
            }
        }
        // Any of the four input bits reaches this block. The LiveData is re-registered in slot 0
        // every time, so a new view model moves the observer to its LiveData, and a null view
        // model registers null, which drops the old observer.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    pageDateText = vm.getPageDateText();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    sleepSummary = vm.buildSleepSummary(minutes, statusValue);
                }
            }
            if (vm != null) {
                noDeviceLiveData = vm.isMySelfAndTodayAndNoDevice();
            }
            updateLiveDataRegistration(0, noDeviceLiveData);

            if (noDeviceLiveData != null) {
                // safeUnbox turns a null LiveData value into false, so an unset value is handled
                // like false.
                todayNoDeviceUnboxed = ViewDataBinding.safeUnbox(noDeviceLiveData.getValue());
            }
            // Bits 0x80 and 0x40 record the branch taken; only the false branch goes on to ask the
            // view model whether another user is shown.
            if (todayNoDeviceUnboxed) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // Example: LiveData false, isOtherUser() true and sleepNoData() true set 0x40 and then
        // 0x200. otherUserSleepNoData becomes true, so below the no-data group shows and the
        // detail group is GONE.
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
        boolean otherUserSleepNoData = false;
        if ((dirtyFlags & 0x200L) != 0) {
            if (bi != null) {
                otherUserSleepNoData = bi.sleepNoData();
            }
        }

        boolean noDeviceBool = todayNoDeviceUnboxed;
        // branch: show no data vs detail chart
        boolean showNoDataGroup = false;
        int detailVisibility = 0;

        // no-data group shows when there is no device today, or for another user without sleep data
        if ((dirtyFlags & 0x40L) != 0) {
            if (binduserInfoOtherUser) {
                showNoDataGroup = otherUserSleepNoData;
            }
        }

        // A true no-device value forces the no-data group on whatever the other-user result is.
        // With the LiveData false and isOtherUser() false, showNoDataGroup stays false and the
        // detail group is VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {
            if (todayNoDeviceUnboxed) {
                showNoDataGroup = true;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (showNoDataGroup) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            detailVisibility = showNoDataGroup ? View.GONE : View.VISIBLE;
        }

        // Mask 0xd means LiveData, view model or full invalidation. While the LiveData holds true,
        // the card stops taking clicks and liveGroup receives the no-device flag.
        if ((dirtyFlags & 0xdL) != 0) {
            boolean clickable = ViewDataBinding.safeUnbox(!todayNoDeviceUnboxed);
            this.cardLayout.setClickable(clickable);
            ViewBindingAdaptersKt.setViewInvisible(liveGroup, noDeviceBool);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdaptersKt.setViewVisible(noDataGroup, showNoDataGroup);
            detailGroup.setVisibility(detailVisibility);
        }

        // Written only when the bean or view model changed, because sleepSummary stays null
        // otherwise and writing it would blank the text.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvPrimaryValue, sleepSummary);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondaryValue, pageDateText);
        }
        // The hint uses the bean's sleepNoData() directly, without the other-user condition
        // applied to noDataGroup.
        if ((dirtyFlags & 0xaL) != 0) {
            this.functionText.setText(sleepSuggest);
            ViewBindingAdaptersKt.setViewVisible(this.tvHint, booleanNoData);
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
     * A LiveData change arrives as BR._all and becomes bit 0x1. Returning true lets the framework
     * schedule a rebind, which re-reads the LiveData value in executeBindings.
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
