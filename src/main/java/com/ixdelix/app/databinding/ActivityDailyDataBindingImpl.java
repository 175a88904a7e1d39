/*
 * Binds the daily data screen. It maps the layout's views, keeps a bit mask of which inputs
 * changed, and in executeBindings recomputes only what depends on dirty inputs. Three variables
 * feed it (loading, the view model and the day's data bean) plus one observed LiveData, the view
 * model's dailyReportShow. Setters mark their bit and request a rebind. executeBindings takes and
 * clears the mask under the lock, reads the data with null checks, then writes visibility, click
 * listeners, colors and texts. Thirteen small listener classes forward view clicks to the view
 * model's methods.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.ixdelix.app.model.DailyDataViewModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyDataBean;
import com.github.mikephil.charting.charts.LineChart;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class ActivityDailyDataBindingImpl extends ActivityDailyDataBinding {

    /**
     * There are no included layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slots 1 to 113 hold these views. The constructor reads the array by these numbers,
        // so a slot must match both this table and the argument order passed to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round_layout_top, 1);
        sViewsWithIds.put(R.id.linear_layout_bottom_left, 2);
        sViewsWithIds.put(R.id.linear_layout_middle, 3);
        sViewsWithIds.put(R.id.round_layout_middle, 4);
        sViewsWithIds.put(R.id.constraint_layout_first, 5);
        sViewsWithIds.put(R.id.linear_layout_bottom_right, 6);
        sViewsWithIds.put(R.id.round_layout_second, 7);
        sViewsWithIds.put(R.id.constraint_layout_second, 8);
        sViewsWithIds.put(R.id.linear_layout_second, 9);
        sViewsWithIds.put(R.id.text_view_first, 10);
        sViewsWithIds.put(R.id.text_view_second, 11);
        sViewsWithIds.put(R.id.round_layout_third, 12);
        sViewsWithIds.put(R.id.linear_layout_third, 13);
        sViewsWithIds.put(R.id.chart_weight, 14);
        sViewsWithIds.put(R.id.content_container_nsv, 15);
        sViewsWithIds.put(R.id.text_view_third, 16);
        sViewsWithIds.put(R.id.icon_first, 17);
        sViewsWithIds.put(R.id.icon_second, 18);
        sViewsWithIds.put(R.id.icon_third, 19);
        sViewsWithIds.put(R.id.icon_fourth, 20);
        sViewsWithIds.put(R.id.icon_fifth, 21);
        sViewsWithIds.put(R.id.icon_sixth, 22);
        sViewsWithIds.put(R.id.icon_seventh, 23);
        sViewsWithIds.put(R.id.icon_eighth, 24);
        sViewsWithIds.put(R.id.icon_ninth, 25);
        sViewsWithIds.put(R.id.icon_tenth, 26);
        sViewsWithIds.put(R.id.icon_eleventh, 27);
        sViewsWithIds.put(R.id.icon_sixteenth, 28);
        sViewsWithIds.put(R.id.icon_seventeenth, 29);
        sViewsWithIds.put(R.id.icon_eighteenth, 30);
        sViewsWithIds.put(R.id.icon_nineteenth, 31);
        sViewsWithIds.put(R.id.icon_twentieth, 32);
        sViewsWithIds.put(R.id.icon_twenty_first, 33);
        sViewsWithIds.put(R.id.icon_twenty_second, 34);
        sViewsWithIds.put(R.id.icon_twenty_third, 35);
        // The slots follow this table, not the names. For example, icon_twenty sits between
        // icon_twenty_third and icon_twenty_fourth, and icon_twelfth is at 40.
        sViewsWithIds.put(R.id.icon_twenty, 36);
        sViewsWithIds.put(R.id.icon_twenty_fourth, 37);
        sViewsWithIds.put(R.id.icon_twenty_fifth, 38);
        sViewsWithIds.put(R.id.text_view_tenth, 39);
        sViewsWithIds.put(R.id.icon_twelfth, 40);
        sViewsWithIds.put(R.id.round_text_view_main, 41);
        sViewsWithIds.put(R.id.text_view_fourth, 42);
        sViewsWithIds.put(R.id.linear_layout_fourth, 43);
        sViewsWithIds.put(R.id.linear_layout_seventeenth, 44);
        sViewsWithIds.put(R.id.linear_layout_eighteenth, 45);
        sViewsWithIds.put(R.id.linear_layout_fourteenth, 46);
        sViewsWithIds.put(R.id.linear_layout_fifth, 47);
        sViewsWithIds.put(R.id.round_layout_fourth, 48);
        sViewsWithIds.put(R.id.linear_layout_sixth, 49);
        sViewsWithIds.put(R.id.text_view_fifth, 50);
        sViewsWithIds.put(R.id.round_layout_fifth, 51);
        sViewsWithIds.put(R.id.linear_layout_seventh, 52);
        sViewsWithIds.put(R.id.progress1, 53);
        sViewsWithIds.put(R.id.progress2, 54);
        sViewsWithIds.put(R.id.progress3, 55);
        sViewsWithIds.put(R.id.progress4, 56);
        sViewsWithIds.put(R.id.progress5, 57);
        sViewsWithIds.put(R.id.progress6, 58);
        sViewsWithIds.put(R.id.progress7, 59);
        sViewsWithIds.put(R.id.icon_thirteenth, 60);
        sViewsWithIds.put(R.id.linear_layout_eighth, 61);
        sViewsWithIds.put(R.id.constraint_layout_third, 62);
        sViewsWithIds.put(R.id.round_layout_sixth, 63);
        sViewsWithIds.put(R.id.linear_layout_ninth, 64);
        sViewsWithIds.put(R.id.constraint_layout_fourth, 65);
        sViewsWithIds.put(R.id.round_layout_seventh, 66);
        sViewsWithIds.put(R.id.linear_layout_tenth, 67);
        sViewsWithIds.put(R.id.round_layout_eighth, 68);
        sViewsWithIds.put(R.id.linear_layout_eleventh, 69);
        sViewsWithIds.put(R.id.text_view_sixth, 70);
        sViewsWithIds.put(R.id.round_layout_ninth, 71);
        sViewsWithIds.put(R.id.linear_layout_twelfth, 72);
        sViewsWithIds.put(R.id.text_view_seventh, 73);
        sViewsWithIds.put(R.id.record_item_value8, 74);
        sViewsWithIds.put(R.id.record_item_unit2, 75);
        sViewsWithIds.put(R.id.record_item_name9, 76);
        sViewsWithIds.put(R.id.record_item_unit, 77);
        sViewsWithIds.put(R.id.record_item_value1, 78);
        sViewsWithIds.put(R.id.record_item_value2, 79);
        sViewsWithIds.put(R.id.record_item_value3, 80);
        sViewsWithIds.put(R.id.record_item_value4, 81);
        sViewsWithIds.put(R.id.record_item_value5, 82);
        sViewsWithIds.put(R.id.record_item_value6, 83);
        sViewsWithIds.put(R.id.record_item_value7, 84);
        sViewsWithIds.put(R.id.record_item_name1, 85);
        sViewsWithIds.put(R.id.record_item_name2, 86);
        sViewsWithIds.put(R.id.record_item_name3, 87);
        sViewsWithIds.put(R.id.constraint_layout_fifth, 88);
        sViewsWithIds.put(R.id.text_view_eighth, 89);
        sViewsWithIds.put(R.id.record_item_value9, 90);
        sViewsWithIds.put(R.id.record_item_value10, 91);
        sViewsWithIds.put(R.id.record_item_value11, 92);
        sViewsWithIds.put(R.id.round_layout_tenth, 93);
        sViewsWithIds.put(R.id.constraint_layout_sixth, 94);
        sViewsWithIds.put(R.id.record_item_value12, 95);
        sViewsWithIds.put(R.id.record_item_value13, 96);
        sViewsWithIds.put(R.id.linear_layout_thirteenth, 97);
        sViewsWithIds.put(R.id.view9, 98);
        sViewsWithIds.put(R.id.view10, 99);
        sViewsWithIds.put(R.id.record_item_name6, 100);
        sViewsWithIds.put(R.id.record_item_name7, 101);
        sViewsWithIds.put(R.id.record_item_name8, 102);
        sViewsWithIds.put(R.id.record_item_name12, 103);
        sViewsWithIds.put(R.id.record_item_name13, 104);
        sViewsWithIds.put(R.id.record_item_name10, 105);
        sViewsWithIds.put(R.id.record_item_name11, 106);
        sViewsWithIds.put(R.id.view, 107);
        sViewsWithIds.put(R.id.text_view_ninth, 108);
        sViewsWithIds.put(R.id.blood_has_data_show, 109);
        sViewsWithIds.put(R.id.blood_no_data_show, 110);
        sViewsWithIds.put(R.id.go_blood_detail_iv, 111);
        sViewsWithIds.put(R.id.top_title_tv, 112);
        sViewsWithIds.put(R.id.ll_calorie_record_container, 113);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView recordItemValue1;
    @NonNull
    private final android.widget.TextView recordItemValue2;
    @NonNull
    private final android.widget.TextView recordItemValue3;
    @NonNull
    private final android.widget.TextView recordItemValue4;
    @NonNull
    private final android.widget.TextView recordItemValue5;
    @NonNull
    private final android.widget.TextView recordItemValue6;
    @NonNull
    private final android.widget.TextView recordItemValue7;
    @NonNull
    private final android.widget.TextView recordItemValue8;
    @NonNull
    private final android.widget.TextView recordItemUnit;
    // listeners
    private OnClickListenerImpl mViewModelOnBloodSugarClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnBloodPressureClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnHealthReportClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnFiveDayContrastClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnFeelClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnMedicationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnMoodRecordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnSleepRecordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnStepClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewModelOnCalorieClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewModelOnSymptomClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mViewModelOnKetoneClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mViewModelOnDailyReportClickAndroidViewViewOnClickListener;
    /**
     * Starts at -1, with every bit set, so the binding reports pending bindings even before the
     * constructor's invalidateAll narrows the mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityDailyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 114 is the size of the array: the root in slot 0 plus the 113 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }

    private ActivityDailyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. That field, id 0, is the dailyReportShow
        // LiveData that executeBindings registers. The casts that follow must stay in the base
        // constructor's parameter order, since Java matches them by position.
        super(bindingComponent, root, 1
            , (RoundConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (RoundConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (RoundConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (RoundConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (LineChart) bindings[14]
            , (NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (RoundTextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (RoundConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (RoundConstraintLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.ProgressBar) bindings[53]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.ProgressBar) bindings[55]
            , (android.widget.ProgressBar) bindings[56]
            , (android.widget.ProgressBar) bindings[57]
            , (android.widget.ProgressBar) bindings[58]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (ConstraintLayout) bindings[62]
            , (RoundConstraintLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (ConstraintLayout) bindings[65]
            , (RoundConstraintLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (RoundConstraintLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (RoundConstraintLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (ConstraintLayout) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (RoundConstraintLayout) bindings[93]
            , (ConstraintLayout) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.widget.LinearLayout) bindings[97]
            , (android.view.View) bindings[98]
            , (android.view.View) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.view.View) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.LinearLayout) bindings[109]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.LinearLayout) bindings[113]);
        // Slot 0 is the root ConstraintLayout. The base constructor receives only slots 1 to 113;
        // this class keeps the root for itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The record values come from slots 78 to 84, but recordItemValue8 comes from slot 74 and
        // recordItemUnit from slot 77, as the id table places them.
        this.recordItemValue1 = (android.widget.TextView) bindings[78];
        this.recordItemValue2 = (android.widget.TextView) bindings[79];
        this.recordItemValue3 = (android.widget.TextView) bindings[80];
        this.recordItemValue4 = (android.widget.TextView) bindings[81];
        this.recordItemValue5 = (android.widget.TextView) bindings[82];
        this.recordItemValue6 = (android.widget.TextView) bindings[83];
        this.recordItemValue7 = (android.widget.TextView) bindings[84];
        this.recordItemValue8 = (android.widget.TextView) bindings[74];
        this.recordItemUnit = (android.widget.TextView) bindings[77];
        setRootTag(root);
        // This marks the full-rebind bit and schedules the first executeBindings, so the views are
        // filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops any bits already set. 0x10 is part of every
            // mask tested in executeBindings (0x12, 0x14, 0x15, 0x1c and 0x18), so a full rebind
            // runs every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means work is pending. This binding has no child bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller the layout has no such variable. A null
        // passed for loading unboxes to false.
        if (BR.loading == variableId) {
            setLoading(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DailyDataViewModel) variable);
        }
        else if (BR.dailyData == variableId) {
            setDailyData((DailyDataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        // Each setter follows the same order: store the value, OR in its bit under the lock,
        // notify property callbacks on this binding, then request a rebind. For loading the bit is
        // 0x2, which only the visibility block tests.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        // Several setters in a row therefore share one pass over one combined mask.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DailyDataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 reruns the listener block, the dailyReportShow block and the three
            // view-model-derived values in the 0x1c block. A view model change alone does not
            // rewrite the data texts, which are under 0x18.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDailyData(@Nullable DailyDataBean dailyData) {
        this.dailyData = dailyData;
        synchronized(this) {
            // Bit 0x8 reruns the 0x1c and 0x18 blocks, which are the only ones that read the bean.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dailyData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. Any other id is not
                // tracked and returns false.
                return onChangeViewModelDailyReportShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDailyReportShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDailyReportShow, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base to
        // schedule a rebind, and that rebind then rewrites the report button's visibility.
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
        // The pass has two halves. First the blocks compute locals under their masks; then, after
        // the batch, the same masks guard the view writes. A view is touched only when one of its
        // inputs is dirty.
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared together under the lock. A setter that runs during this
            // pass marks a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals once, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        boolean loading = this.loading;
        DailyDataViewModel viewModel = this.viewModel;
        DailyDataBean dailyData = this.dailyData;
        // These are the defaults used when an input is null. View.VISIBLE is the value 0, numbers
        // and colors are 0, and texts are null, which the text adapter shows as empty.
        int loadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDailyReportShow = null;
        int viewModelDailyReportShowViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnBloodSugarClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnBloodPressureClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnHealthReportClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnFiveDayContrastClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelOnFeelClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelOnMedicationClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelOnMoodRecordClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelOnSleepRecordClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 viewModelOnStepClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 viewModelOnCalorieClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 viewModelOnSymptomClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 viewModelOnKetoneClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl12 viewModelOnDailyReportClickAndroidViewViewOnClickListener = null;
        // The bean's parts stay null when the bean or that part is missing, and every read below
        // is guarded by a null check on its part.
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.WeightInfoVO dailyDataWeightInfoVO = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UserBloodRecordVO dailyDataUserBloodRecordVO = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KetoneLogVO dailyDataKetoneLogVO = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepResp dailyDataSleepResp = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SportManualVO dailyDataSportManualVO = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelingResp dailyDataBodyFeelingResp = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EmotionResp dailyDataEmotionResp = null;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SymptomsRecordVO dailyDataSymptomsRecordVO = null;
        java.lang.String weightInfoVOFormatWeight = null;
        java.lang.String weightInfoVOFormatKG = null;
        java.lang.String weightInfoVOBmiStr = null;
        // Primitive fields have defaults, so missing data still reaches the view model. With no
        // weight part, formatPercent receives 0.0; with no blood or ketone part, the color methods
        // receive 0.
        double weightInfoVOFatPercentage = 0.0;
        java.lang.String viewModelFormatPercentWeightInfoVOFatPercentage = null;
        int userBloodRecordVOSbp = 0;
        int userBloodRecordVODbp = 0;
        int userBloodRecordVOBloodStatus = 0;
        java.lang.String userBloodRecordVOBloodStatusText = null;
        int viewModelGetBloodColorUserBloodRecordVOBloodStatus = 0;
        java.lang.String ketoneLogVOKetoneValueStr = null;
        int ketoneLogVOKetoneValue = 0;
        int viewModelGetUrineKetoneColorKetoneLogVOKetoneValue = 0;
        java.lang.String sleepRespSleepHour = null;
        java.lang.String sleepRespSleepMin = null;
        java.lang.String sleepRespSleepStatusStr = null;
        int sportManualVOStep = 0;
        int sportManualVOTime = 0;
        java.lang.String bodyFeelingRespShowStr = null;
        java.lang.String emotionRespStr = null;
        java.lang.String symptomsRecordVOSymptoms = null;

        // Mask 0x12 catches a change of loading (0x2) or a full rebind (0x10). For example, after
        // setLoading alone the mask is 0x2: this block and the container writes run, and the data
        // blocks are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(loading) {
                        // Bits 0x40 and 0x20 are ORed only into the local copy. The field was
                        // already cleared, so they do not outlast this pass.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // a customer's day (loading) shows no add buttons
                loadingViewGONEViewVISIBLE = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x15 covers dailyReportShow (0x1), the view model (0x4) or a full rebind. The
        // listeners inside are refreshed only under 0x14, so a LiveData change alone (mask 0x1)
        // just recomputes the report button's visibility.
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                // With a null view model the listener locals stay null, so the later writes remove
                // every click listener.
                if (viewModel != null) {
                    // read viewModel::onBloodSugarClick
                    viewModelOnBloodSugarClickAndroidViewViewOnClickListener = (((mViewModelOnBloodSugarClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBloodSugarClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBloodSugarClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onBloodPressureClick
                    viewModelOnBloodPressureClickAndroidViewViewOnClickListener = (((mViewModelOnBloodPressureClickAndroidViewViewOnClickListener == null) ? (mViewModelOnBloodPressureClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnBloodPressureClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onHealthReportClick
                    viewModelOnHealthReportClickAndroidViewViewOnClickListener = (((mViewModelOnHealthReportClickAndroidViewViewOnClickListener == null) ? (mViewModelOnHealthReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnHealthReportClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onFiveDayContrastClick
                    viewModelOnFiveDayContrastClickAndroidViewViewOnClickListener = (((mViewModelOnFiveDayContrastClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFiveDayContrastClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnFiveDayContrastClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onFeelClick
                    viewModelOnFeelClickAndroidViewViewOnClickListener = (((mViewModelOnFeelClickAndroidViewViewOnClickListener == null) ? (mViewModelOnFeelClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnFeelClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onMedicationClick
                    viewModelOnMedicationClickAndroidViewViewOnClickListener = (((mViewModelOnMedicationClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMedicationClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnMedicationClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onMoodRecordClick
                    viewModelOnMoodRecordClickAndroidViewViewOnClickListener = (((mViewModelOnMoodRecordClickAndroidViewViewOnClickListener == null) ? (mViewModelOnMoodRecordClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnMoodRecordClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSleepRecordClick
                    viewModelOnSleepRecordClickAndroidViewViewOnClickListener = (((mViewModelOnSleepRecordClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSleepRecordClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnSleepRecordClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onStepClick
                    viewModelOnStepClickAndroidViewViewOnClickListener = (((mViewModelOnStepClickAndroidViewViewOnClickListener == null) ? (mViewModelOnStepClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnStepClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCalorieClick
                    viewModelOnCalorieClickAndroidViewViewOnClickListener = (((mViewModelOnCalorieClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCalorieClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mViewModelOnCalorieClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSymptomClick
                    viewModelOnSymptomClickAndroidViewViewOnClickListener = (((mViewModelOnSymptomClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSymptomClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mViewModelOnSymptomClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onKetoneClick
                    viewModelOnKetoneClickAndroidViewViewOnClickListener = (((mViewModelOnKetoneClickAndroidViewViewOnClickListener == null) ? (mViewModelOnKetoneClickAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mViewModelOnKetoneClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onDailyReportClick
                    viewModelOnDailyReportClickAndroidViewViewOnClickListener = (((mViewModelOnDailyReportClickAndroidViewViewOnClickListener == null) ? (mViewModelOnDailyReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mViewModelOnDailyReportClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }

                // The LiveData is read again on each run of this block, so the registration
                // follows whichever view model is current.
                if (viewModel != null) {
                    // read viewModel.dailyReportShow
                    viewModelDailyReportShow = viewModel.getDailyReportShow();
                }
                // Registers the LiveData as local field 0, replacing any earlier one. Passing null
                // unregisters it, so after a view model swap the old LiveData no longer triggers
                // rebinds. LiveData changes are observed only once a lifecycle owner has been set
                // on the binding.
                updateLiveDataRegistration(0, viewModelDailyReportShow);

                // read viewModel.dailyReportShow.getValue()
                boolean dailyReportShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDailyReportShow != null ? viewModelDailyReportShow.getValue() : null);
                // A null LiveData or a null value unboxes to false, so the report button stays
                // GONE until the view model posts true.
                viewModelDailyReportShowViewVISIBLEViewGONE = ((dailyReportShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1c runs for a view model change, a data change or a full rebind. It computes the
        // three values that need both inputs: the fat-percent text and the blood and ketone
        // colors.
        if ((dirtyFlags & 0x1cL) != 0) {

                // With a null bean all three parts stay null. The view model still receives 0.0
                // and 0: for example, getBloodColor(0) picks the color shown for a missing blood
                // record.
                if (dailyData != null) {
                    // read dailyData.weightInfoVO
                    dailyDataWeightInfoVO = dailyData.getWeightInfoVO();
                    // read dailyData.userBloodRecordVO
                    dailyDataUserBloodRecordVO = dailyData.getUserBloodRecordVO();
                    // read dailyData.ketoneLogVO
                    dailyDataKetoneLogVO = dailyData.getKetoneLogVO();
                }
                if (dailyDataWeightInfoVO != null) {
                    // read dailyData.weightInfoVO.fatPercentage
                    weightInfoVOFatPercentage = dailyDataWeightInfoVO.getFatPercentage();
                }
                if (dailyDataUserBloodRecordVO != null) {
                    // read dailyData.userBloodRecordVO.bloodStatus
                    userBloodRecordVOBloodStatus = dailyDataUserBloodRecordVO.getBloodStatus();
                }
                if (dailyDataKetoneLogVO != null) {
                    // read dailyData.ketoneLogVO.ketoneValue
                    ketoneLogVOKetoneValue = dailyDataKetoneLogVO.getKetoneValue();
                }
                // With a null view model the text stays null and both colors stay 0. The fat text
                // is then cleared, and setTextColor(0) makes the two texts fully transparent.
                if (viewModel != null) {
                    // read viewModel.formatPercent(dailyData.weightInfoVO.fatPercentage)
                    viewModelFormatPercentWeightInfoVOFatPercentage = viewModel.formatPercent(weightInfoVOFatPercentage);
                    // read viewModel.getBloodColor(dailyData.userBloodRecordVO.bloodStatus)
                    viewModelGetBloodColorUserBloodRecordVOBloodStatus = viewModel.getBloodColor(userBloodRecordVOBloodStatus);
                    // read viewModel.getUrineKetoneColor(dailyData.ketoneLogVO.ketoneValue)
                    viewModelGetUrineKetoneColorKetoneLogVOKetoneValue = viewModel.getUrineKetoneColor(ketoneLogVOKetoneValue);
                }
            // Nested inside the 0x1c block, so it runs only for a data change (0x8) or a full
            // rebind. A view model change alone leaves every text below untouched.
            if ((dirtyFlags & 0x18L) != 0) {

                // These five parts are read only here because only the text writes use them. The
                // weight, blood and ketone parts were already read in the enclosing block.
                if (dailyData != null) {
                    // read dailyData.sleepResp
                    dailyDataSleepResp = dailyData.getSleepResp();
                    // read dailyData.sportManualVO
                    dailyDataSportManualVO = dailyData.getSportManualVO();
                    // read dailyData.bodyFeelingResp
                    dailyDataBodyFeelingResp = dailyData.getBodyFeelingResp();
                    // read dailyData.emotionResp
                    dailyDataEmotionResp = dailyData.getEmotionResp();
                    // read dailyData.symptomsRecordVO
                    dailyDataSymptomsRecordVO = dailyData.getSymptomsRecordVO();
                }
                // Reuses the weight part read in the enclosing block. The weight texts come from
                // methods on that part, and all three stay null, shown as empty, when it is
                // missing.
                if (dailyDataWeightInfoVO != null) {
                    // read dailyData.weightInfoVO.formatWeight()
                    weightInfoVOFormatWeight = dailyDataWeightInfoVO.formatWeight();
                    // read dailyData.weightInfoVO.formatKG()
                    weightInfoVOFormatKG = dailyDataWeightInfoVO.formatKG();
                    // read dailyData.weightInfoVO.bmiStr()
                    weightInfoVOBmiStr = dailyDataWeightInfoVO.bmiStr();
                }
                // sbp and dbp stay 0, and the status text stays null, when there is no blood
                // record.
                if (dailyDataUserBloodRecordVO != null) {
                    // read dailyData.userBloodRecordVO.sbp
                    userBloodRecordVOSbp = dailyDataUserBloodRecordVO.getSbp();
                    // read dailyData.userBloodRecordVO.dbp
                    userBloodRecordVODbp = dailyDataUserBloodRecordVO.getDbp();
                    // read dailyData.userBloodRecordVO.bloodStatusText
                    userBloodRecordVOBloodStatusText = dailyDataUserBloodRecordVO.getBloodStatusText();
                }
                if (dailyDataKetoneLogVO != null) {
                    // read dailyData.ketoneLogVO.ketoneValueStr()
                    ketoneLogVOKetoneValueStr = dailyDataKetoneLogVO.ketoneValueStr();
                }
                if (dailyDataSleepResp != null) {
                    // read dailyData.sleepResp.sleepHour
                    sleepRespSleepHour = dailyDataSleepResp.getSleepHour();
                    // read dailyData.sleepResp.sleepMin
                    sleepRespSleepMin = dailyDataSleepResp.getSleepMin();
                    // read dailyData.sleepResp.sleepStatusStr
                    sleepRespSleepStatusStr = dailyDataSleepResp.getSleepStatusStr();
                }
                // Step and time are ints, so a missing sport record later shows "0" for both
                // instead of empty text.
                if (dailyDataSportManualVO != null) {
                    // read dailyData.sportManualVO.step
                    sportManualVOStep = dailyDataSportManualVO.getStep();
                    // read dailyData.sportManualVO.time
                    sportManualVOTime = dailyDataSportManualVO.getTime();
                }
                if (dailyDataBodyFeelingResp != null) {
                    // read dailyData.bodyFeelingResp.getShowStr()
                    bodyFeelingRespShowStr = dailyDataBodyFeelingResp.getShowStr();
                }
                if (dailyDataEmotionResp != null) {
                    // read dailyData.emotionResp.str
                    emotionRespStr = dailyDataEmotionResp.getStr();
                }
                if (dailyDataSymptomsRecordVO != null) {
                    // read dailyData.symptomsRecordVO.symptoms
                    symptomsRecordVOSymptoms = dailyDataSymptomsRecordVO.getSymptoms();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // All eight containers share one computed visibility. They are written only when
            // loading changed or on a full rebind, so a data or view model change leaves them as
            // they were.
            this.linearLayoutBottomRight.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutSecond.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutThird.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutSixth.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutSeventh.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutNinth.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutTwelfth.setVisibility(loadingViewGONEViewVISIBLE);
            this.linearLayoutThirteenth.setVisibility(loadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Listeners are written only under 0x14, so a data change keeps the current ones.
            // roundTextViewMain gets a listener here and its visibility in the next block.
            this.goBloodDetailIv.setOnClickListener(viewModelOnBloodSugarClickAndroidViewViewOnClickListener);
            this.roundLayoutMiddle.setOnClickListener(viewModelOnBloodPressureClickAndroidViewViewOnClickListener);
            this.roundLayoutSecond.setOnClickListener(viewModelOnHealthReportClickAndroidViewViewOnClickListener);
            this.constraintLayoutSecond.setOnClickListener(viewModelOnFiveDayContrastClickAndroidViewViewOnClickListener);
            this.roundLayoutThird.setOnClickListener(viewModelOnFeelClickAndroidViewViewOnClickListener);
            this.roundLayoutFourth.setOnClickListener(viewModelOnMedicationClickAndroidViewViewOnClickListener);
            this.roundLayoutFifth.setOnClickListener(viewModelOnMoodRecordClickAndroidViewViewOnClickListener);
            this.roundLayoutSixth.setOnClickListener(viewModelOnSleepRecordClickAndroidViewViewOnClickListener);
            this.roundLayoutSeventh.setOnClickListener(viewModelOnStepClickAndroidViewViewOnClickListener);
            this.roundLayoutEighth.setOnClickListener(viewModelOnCalorieClickAndroidViewViewOnClickListener);
            this.roundLayoutNinth.setOnClickListener(viewModelOnSymptomClickAndroidViewViewOnClickListener);
            this.roundLayoutTenth.setOnClickListener(viewModelOnKetoneClickAndroidViewViewOnClickListener);
            this.roundTextViewMain.setOnClickListener(viewModelOnDailyReportClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Also written for a lone LiveData change. For example, dailyReportShow turning true
            // gives mask 0x1; of all the view writes, only this one runs.
            this.roundTextViewMain.setVisibility(viewModelDailyReportShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The fat-percent text goes through the view model, so it is written with the colors
            // under 0x1c. The other weight texts wait for 0x18.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue8, viewModelFormatPercentWeightInfoVOFatPercentage);
            this.recordItemValue3.setTextColor(viewModelGetBloodColorUserBloodRecordVOBloodStatus);
            this.textViewEighth.setTextColor(viewModelGetUrineKetoneColorKetoneLogVOKetoneValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFirst, weightInfoVOFormatWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemUnit, weightInfoVOFormatKG);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecond, weightInfoVOBmiStr);
            // Numbers become text by string concatenation, e.g. sbp 120 shows "120", and a missing
            // blood record shows "0" for both pressures. Text fields from a missing part show
            // empty instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue1, "" + userBloodRecordVOSbp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue2, "" + userBloodRecordVODbp);
            // recordItemValue3 takes its text from the data here, but its color from the view
            // model in the 0x1c block. A view model change therefore recolors it without rewriting
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue3, userBloodRecordVOBloodStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewThird, bodyFeelingRespShowStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFifth, emotionRespStr);
            // Sleep hours and minutes go to two separate value views, and the sleep status goes to
            // textViewSixth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue4, sleepRespSleepHour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue5, sleepRespSleepMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSixth, sleepRespSleepStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue6, "" + sportManualVOStep);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordItemValue7, "" + sportManualVOTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSeventh, symptomsRecordVOSymptoms);
            // textViewEighth takes its text from the ketone part and its color from the view
            // model. A missing ketone record leaves an empty text colored by
            // getUrineKetoneColor(0).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEighth, ketoneLogVOKetoneValueStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener instead of one that
         * would throw on click. The cached instance is still kept for later reuse.
         */
        public OnClickListenerImpl setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model. The twelve classes below do the
            // same, each for its own view model method.
            this.value.onBloodSugarClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl1 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBloodPressureClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl2 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHealthReportClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl3 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFiveDayContrastClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl4 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeelClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl5 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMedicationClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl6 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoodRecordClick(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl7 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSleepRecordClick(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl8 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStepClick(arg0);
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl9 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCalorieClick(arg0);
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl10 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSymptomClick(arg0);
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl11 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onKetoneClick(arg0);
        }
    }
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private DailyDataViewModel value;
        public OnClickListenerImpl12 setValue(DailyDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDailyReportClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dailyReportShow
        flag 1 (0x2L): loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dailyData
        flag 4 (0x10L): null
        flag 5 (0x20L): loading ? View.GONE : View.VISIBLE
        flag 6 (0x40L): loading ? View.GONE : View.VISIBLE
    flag mapping end*/
}
