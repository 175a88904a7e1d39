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

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private long mDirtyFlags = -1L;

    public ActivityDailyDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }

    private ActivityDailyDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DailyDataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDailyData(@Nullable DailyDataBean dailyData) {
        this.dailyData = dailyData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dailyData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        DailyDataViewModel viewModel = this.viewModel;
        DailyDataBean dailyData = this.dailyData;
    }
}
