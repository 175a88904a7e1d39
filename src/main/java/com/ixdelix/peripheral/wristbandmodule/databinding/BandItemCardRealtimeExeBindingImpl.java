/*
 * Binds the real-time exercise card to BandWristHomeViewModel and to the index and alarm beans
 * pushed in by the home layout. Four view-model LiveData, running flag, heart rate, sport duration
 * and start time, are observed as local fields 0 to 3 and drive the card's visibility and three
 * texts, while getSportSuggestion combines both beans into the function text. The exercise
 * button's click is routed through a PositionClickListener with id 1 to onPositionClick. Dirty
 * bits from setters, LiveData changes or invalidateAll schedule executeBindings, which clears them
 * and rewrites the views.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.dataserviceslibrary.bean.band.BraceletIndexBean;
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean;
import com.ixdelix.peripheral.wristbandmodule.BR;
import com.ixdelix.peripheral.wristbandmodule.R;
import com.ixdelix.peripheral.wristbandmodule.click.PositionClickListener;
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel;

public class BandItemCardRealtimeExeBindingImpl extends BandItemCardRealtimeExeBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the 9 slots are root 0, bound views 1 to 5 and id-only views 6 to
        // 8.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_realtime, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BandItemCardRealtimeExeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BandItemCardRealtimeExeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, one per real-time LiveData.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.TextView) bindings[8]
            , (com.dratavan.android.lib.widget.FunctionTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , null
            , (android.widget.TextView) bindings[3]
            , null
            , (android.widget.TextView) bindings[4]
            , null
            , null
            );
        this.btnExercise.setTag(null);
        this.layoutCard.setTag(null);
        this.tvCurrent.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvFunction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, inside both masks 0x80 and 0xff, so a full invalidate sets the
                // click listener and all texts.
                mDirtyFlags = 0x80L;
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
        // No includes, so only this layout's bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.indexBean == variableId) {
            setIndexBean((BraceletIndexBean) variable);
        }
        else if (BR.alarmBean == variableId) {
            setAlarmBean((RealTimeAlarmBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BandWristHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexBean(@Nullable BraceletIndexBean IndexBean) {
        this.indexBean = IndexBean;
        synchronized(this) {
            // Each setter's bit falls in mask 0xff, so any variable change recomputes every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.indexBean);
        super.requestRebind();
    }
    @Override
    public void setAlarmBean(@Nullable RealTimeAlarmBean AlarmBean) {
        this.alarmBean = AlarmBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.alarmBean);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BandWristHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 to 3 map to bits 0x1 to 0x8; all lie in 0xff, so one LiveData change refreshes
        // all four values and the suggestion.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock so a concurrent setter's bit survives into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BraceletIndexBean indexBean = this.indexBean;
        RealTimeAlarmBean alarmBean = this.alarmBean;
        BandWristHomeViewModel viewModel = this.viewModel;
        boolean running = false;
        java.lang.String heartRate = null;
        java.lang.CharSequence duration = null;
        java.lang.String startTime = null;
        java.lang.String suggest = null;
        // Mask 0xff covers flags 0 to 7, yet with a null view model nothing is read, so every text
        // is set to null and the card hides.
        if ((dirtyFlags & 0xffL) != 0 && viewModel != null) {
            LiveData<Boolean> runningData = viewModel.getRealTimeRunning();
            updateLiveDataRegistration(0, runningData);
            // A missing running value unboxes to false, which hides the card.
            running = ViewDataBinding.safeUnbox(runningData.getValue());
            LiveData<String> heartRateData = viewModel.getRealTimeHeartRate();
            updateLiveDataRegistration(1, heartRateData);
            heartRate = heartRateData.getValue();
            LiveData<? extends CharSequence> durationData = viewModel.getRealTimeSportDuration();
            updateLiveDataRegistration(2, durationData);
            duration = durationData.getValue();
            LiveData<Long> startTimeData = viewModel.getRealTimeStartTime();
            updateLiveDataRegistration(3, startTimeData);
            // The LiveData value, possibly null, is passed as is to formatStartTime.
            startTime = viewModel.formatStartTime(startTimeData.getValue());
            // Takes both beans from the home layout; they are passed even when null.
            suggest = viewModel.getSportSuggestion(indexBean, alarmBean);
        }
        // Only flag 7 reaches here, so later variable changes do not reinstall the listener.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnExercise.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xffL) != 0) {
            // layoutCard is the root view, so running false hides the whole card.
            this.layoutCard.setVisibility(running ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.tvCurrent, heartRate);
            TextViewBindingAdapter.setText(this.tvDesc, duration);
            TextViewBindingAdapter.setText(this.tvSubtitle, startTime);
            this.tvFunction.setText(suggest);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // The view model is read at click time; with none set the click does nothing.
        BandWristHomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Always passes false, whatever the running state.
            viewModel.startOrStopRealTime(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.realTimeRunning
        flag 1 (0x2L): viewModel.realTimeHeartRate
        flag 2 (0x4L): viewModel.realTimeSportDuration
        flag 3 (0x8L): viewModel.realTimeStartTime
        flag 4 (0x10L): indexBean
        flag 5 (0x20L): alarmBean
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
