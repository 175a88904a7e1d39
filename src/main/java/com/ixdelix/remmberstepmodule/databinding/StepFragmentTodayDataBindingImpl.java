/*
 * Binds a step statistics screen to a StepStatisticsViewModel. One TextView shows the view model's
 * formatted step text, and four other views show texts from the current StepStatisticsItem in the
 * chart data LiveData. Changes arrive as bits in mDirtyFlags: LiveData emissions come through
 * onFieldChange, a new view model through setViewModel, and a full refresh through invalidateAll.
 * executeBindings reads those bits, re-registers the two LiveData sources and updates only the
 * views whose inputs changed. Flags are set and taken under a lock on the binding.
 */
package com.ixdelix.remmberstepmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsItem;
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsViewModel;
import com.ixdelix.remmberstepmodule.BR;
import com.ixdelix.remmberstepmodule.R;
import com.github.mikephil.charting.charts.BarChart;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class StepFragmentTodayDataBindingImpl extends StepFragmentTodayDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get slots 6 to 10 here; slots 0 to 5 hold the root
        // FrameLayout and the five bound views, 11 slots in all.
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.cl_container, 7);
        sViewsWithIds.put(R.id.tv_label_time, 8);
        sViewsWithIds.put(R.id.bar_chart, 9);
        sViewsWithIds.put(R.id.tv_total_step_unit, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public StepFragmentTodayDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StepFragmentTodayDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: 0 for the step text LiveData and 1 for the
        // chart data LiveData.
        super(bindingComponent, root, 2
            , (BarChart) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (RoundTextView) bindings[5]
            , (RoundTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (View) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accumulatedStepAverageView.setTag(null);
        this.sleepHourView.setTag(null);
        this.stepTextView.setTag(null);
        this.rankInfoView.setTag(null);
        this.downPercentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0xd and 0xe masks, so a full invalidation refreshes every
                // bound view.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((StepStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StepStatisticsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 also falls in both masks, so swapping the view model recomputes the step text
            // and all four statistics views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onStatisticsChanged((MutableLiveData<StepStatisticsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<String> data, int fieldId) {
        // Only a change reported with BR._all marks the step text dirty; any other field id
        // returns false and asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatisticsChanged(MutableLiveData<StepStatisticsItem> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change that lands while the
            // views are being set raises fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        String formattedStepText = null;
        String stepTextValue = null;
        StepStatisticsViewModel viewModel = this.mViewModel;
        LiveData<StepStatisticsItem> statistics = null;
        StepStatisticsItem statisticsGetValue = null;
        LiveData<String> stepText = null;
        String statisticsGetValueDownPercent = null;
        String statisticsGetValueRankInfoText = null;
        String statisticsGetValueSleepHourText = null;
        String statisticsGetValueAccumulatedStepAverage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x1, 0x4 and 0x8. A step text emission alone gives flags 0x1, which
            // passes here (0x1 & 0xd = 0x1) but fails the 0xe check below (0x1 & 0xe = 0), so only
            // stepTextView is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        stepText = viewModel.getStepText();
                    }
                    // Registration is redone on every pass so that slot 0 follows the current view
                    // model's LiveData; when there is no view model, the slot is given null.
                    updateLiveDataRegistration(0, stepText);


                    if (stepText != null) {
                        stepTextValue = stepText.getValue();
                    }
                if (viewModel != null) {
                    // formatSteps is called even when the LiveData holds no value, receiving null;
                    // without a view model the text stays null.
                    formattedStepText = viewModel.formatSteps(stepTextValue);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    statistics = viewModel.getChartData();
                }
                updateLiveDataRegistration(1, statistics);

                if (statistics != null) {
                    statisticsGetValue = statistics.getValue();
                }


                // With no current item all four strings stay null, and the four views are handed
                // null.
                if (statisticsGetValue != null) {
                    statisticsGetValueDownPercent = statisticsGetValue.distanceText();
                    statisticsGetValueAccumulatedStepAverage = statisticsGetValue.stepText();
                    statisticsGetValueRankInfoText = statisticsGetValue.calorieText();
                    statisticsGetValueSleepHourText = statisticsGetValue.timeText();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each view takes one text from the item: accumulatedStepAverageView gets stepText,
            // sleepHourView timeText, rankInfoView calorieText and downPercentView distanceText.
            TextViewBindingAdapter.setText(this.accumulatedStepAverageView, statisticsGetValueAccumulatedStepAverage);
            TextViewBindingAdapter.setText(this.sleepHourView, statisticsGetValueSleepHourText);
            TextViewBindingAdapter.setText(this.rankInfoView, statisticsGetValueRankInfoText);
            TextViewBindingAdapter.setText(this.downPercentView, statisticsGetValueDownPercent);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.stepTextView, formattedStepText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.stepText
        flag 1 (0x2L): viewModel.chartData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
