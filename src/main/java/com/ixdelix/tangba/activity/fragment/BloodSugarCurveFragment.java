/*
 * Draws one user's blood values as a line chart for one of eight time-of-day slots, over a date
 * range held as yyyy-MM-dd text in two labels. The presenter loads grouped data for that range and
 * hands it to showBloodDataGroups, which stores a list indexed 0 to 7 by slot; the checked radio
 * button chooses which group is drawn. A load starts on the lazy first load, after each date pick,
 * on an addBloodRecord string event, and on becoming visible if a matching EventMessage arrived
 * while hidden. onCreateView must bind the views before the init steps run, and the date labels
 * must be filled before any load reads them.
 */
package com.ixdelix.tangba.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdelix.dataserviceslibrary.bean.BloodData;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.chart.DateAxisFormatter;
import com.ixdelix.tangba.chart.EntryValueFormatter;
import com.ixdelix.tangba.presenter.BloodDataChartPresenter;
import com.ixdelix.tangba.view.BloodDataGroupView;
import com.ixdelix.tangba.widget.CompoundRadioGroup;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yongchun.library.util.event.EventMessage;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.core.InjectEventBus;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  血糖曲线Fragment
 */
@InjectEventBus
public class BloodSugarCurveFragment extends BaseFragment implements BloodDataGroupView, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener {


    @BindView(R2.id.tv_date_left)
    TextView mTvDateLeft;
    @BindView(R2.id.tv_date_right)
    TextView mTvDateRight;
    @BindView(R2.id.rb_one)
    RadioButton mRbOne;
    @BindView(R2.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R2.id.rb_three)
    RadioButton mRbThree;
    @BindView(R2.id.rb_four)
    RadioButton mRbFour;
    @BindView(R2.id.rb_five)
    RadioButton mRbFive;
    @BindView(R2.id.rb_six)
    RadioButton mRbSix;
    @BindView(R2.id.rb_seven)
    RadioButton mRbSeven;
    @BindView(R2.id.rb_eight)
    RadioButton mRbEight;
    @BindView(R2.id.compoundRadioGroup)
    CompoundRadioGroup mCompoundRadioGroup;
    @BindView(R2.id.lineChart)
    LineChart mLineChart;
    @BindView(R2.id.tv_blood_unit)
    TextView mTvBloodUnit;
    /**
     * Shown by showEmptyChart and hidden again by showChart.
     */
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    Unbinder unbinder;
    /**
     * Read from the "user_id" argument; it stays 0 when the fragment has no arguments.
     */
    private int userId;
    private BloodDataChartPresenter presenter;
    /**
     * Blood data grouped by slot and indexed by selectedIndex; it stays null until the first
     * presenter result arrives.
     */
    private ArrayList<ArrayList<BloodData>> bloodDataList;

    // 时间选择器
    private com.bigkoo.pickerview.TimePickerView timePicker;
    // 当前 年 月 日
    private Calendar calendar;

    private void initPresenter() {
        // Results from the presenter come back through this fragment's BloodDataGroupView methods.
        presenter = new BloodDataChartPresenter(this,this);
        if(null != getArguments()){
            userId = getArguments().getInt("user_id");
        }
    }

    /**
     * Fixes the x axis to the range 0 through 6 with seven forced labels, so seven points sit one
     * unit apart. The left y axis shows four grid lines but no labels, and touch, scaling, the
     * right axis and the legend are all turned off.
     */
    private void configureChart(){
        mLineChart.setDrawGridBackground(false);
        //disable scaling
        mLineChart.setScaleEnabled(false);
        //disable touch
        mLineChart.setTouchEnabled(false);
        mLineChart.setBackgroundColor(Color.parseColor("#ffffff"));
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setNoDataTextColor(Color.parseColor("#00CB84"));
        mLineChart.setEnabled(true);
        mLineChart.setScaleEnabled(false);
        // disable description text
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#EDEDED"));
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(11f);
        xAxis.setAxisMaximum(6f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(7,true);
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setEnabled(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(Color.parseColor("#EDEDED"));
        yAxis.setLabelCount(4,true);

        mLineChart.getAxisRight().setEnabled(false);
        //  not show legend
        mLineChart.getLegend().setEnabled(false);
    }

    /**
     * Slot index from 0 to 7, used both by the radio buttons and for the lookup into
     * bloodDataList.
     */
    private int selectedIndex = 0;

    private void selectCurrentTimeSlot(){
        // Hours map to slots as 0-5, 6-7, 8-9, 10-11, 12-13, 14-17, 18-19 and 20-23; for example,
        // hour 15 gives index 5 and checks the sixth button. This runs from initView, before
        // initEvent adds the group listener, so checking a button here only sets state and draws
        // nothing.
        int curHour = Integer.parseInt(DateUtils.formatTime("HH",System.currentTimeMillis()));
        if(curHour >= 0 && curHour < 6){
            selectedIndex = 0;
            mRbOne.setChecked(true);
        }else if(curHour >= 6 && curHour < 8){
            selectedIndex = 1;
            mRbTwo.setChecked(true);
        }else if(curHour >= 8 && curHour < 10){
            selectedIndex = 2;
            mRbThree.setChecked(true);
        }else if(curHour >= 10 && curHour < 12){
            selectedIndex = 3;
            mRbFour.setChecked(true);
        }else if(curHour >= 12 && curHour < 14){
            selectedIndex = 4;
            mRbFive.setChecked(true);
        }else if(curHour >= 14 && curHour < 18){
            selectedIndex = 5;
            mRbSix.setChecked(true);
        }else if(curHour >= 18 && curHour < 20){
            selectedIndex = 6;
            mRbSeven.setChecked(true);
        }else if(curHour >= 20 && curHour < 24){
            selectedIndex = 7;
            mRbEight.setChecked(true);
        }
    }

    /**
     * 没有数据的时候显示空图
     */
    private void showEmptyChart(){
        // Plots a single point at (0, 15) with no circle, no value text and blank axis labels, so
        // the chart still draws its grid instead of the library's no-data text. The 6.30 maximum
        // matches the short case in showChart.
        mLineChart.clear();
        tv_no_data.setVisibility(View.VISIBLE);
        ArrayList<Entry> values = new ArrayList<>();
        values.add(new Entry(0, 15f));
        AxisBase xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        });
        xAxis.setAxisMaximum(6.30f);
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        mLineChart.setData(data);
    }
    /**
     * 更新图表
     * @param btList
     */
    private void showChart(ArrayList<BloodData> btList) {
        // Because the chart is cleared first, a null list leaves an empty chart and does not touch
        // the no-data label.
        mLineChart.clear();
        if (btList == null){
            return;
        }
        tv_no_data.setVisibility(View.GONE);
        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        // Each point's x is its position in the list and its y is the blood value. The test times
        // go into a parallel list so that DateAxisFormatter can label position i.
        for (int i = 0; i < btList.size(); i++) {
            float bl = (float) (btList.get(i).getBloodValue());
            values.add(new Entry(i,bl));
            list.add(btList.get(i).getTestTime());
        }

        AxisBase xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(new DateAxisFormatter(list));

        // Up to seven points keep the axis maximum at 6.30, so the spacing matches the empty
        // chart. Beyond that the maximum is size minus 0.7, so 10 points give 9.3 and leave a
        // margin of 0.3 after the last point at x 9.
        if (btList.size() <= 7){
            xAxis.setAxisMaximum(6.30f);
        } else {
            xAxis.setAxisMaximum(btList.size() - 0.7f);
        }
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setValueFormatter(new EntryValueFormatter());
        set1.setValueTextColor(Color.parseColor("#333333"));
        set1.setColor(Color.parseColor("#00CB84"));
        set1.setCircleColor(Color.parseColor("#00CB84"));
        set1.setLineWidth(3f);
        set1.setCircleRadius(4f);
        set1.setCircleHoleRadius(2f);
        set1.setValueTextSize(12f);
        set1.setDrawValues(true);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0f));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        // set data
        mLineChart.setData(data);
    }

    // 选择的不同的时间段更新
    private void selectTimeSlot(int checkedId){
        // An id that matches none of the eight buttons leaves the index at 0.
        selectedIndex = 0;
        if(checkedId == R.id.rb_one){
            selectedIndex = 0;
        }else if(checkedId == R.id.rb_two){
            selectedIndex = 1;
        }else if(checkedId == R.id.rb_three){
            selectedIndex = 2;
        }else if(checkedId == R.id.rb_four){
            selectedIndex = 3;
        }else if(checkedId == R.id.rb_five){
            selectedIndex = 4;
        }else if(checkedId == R.id.rb_six){
            selectedIndex = 5;
        }else if(checkedId == R.id.rb_seven){
            selectedIndex = 6;
        }else if(checkedId == R.id.rb_eight) {
            selectedIndex = 7;
        }
        // Falls back to the empty chart when no data has arrived yet or the chosen group is null
        // or empty; the list must hold an entry at selectedIndex.
        if (bloodDataList == null || bloodDataList.get(selectedIndex) == null || bloodDataList.get(selectedIndex).size() <=0){
            showEmptyChart();
            setBloodUnitVisibility(View.VISIBLE);

        }else {
            showChart(bloodDataList.get(selectedIndex));
            setBloodUnitVisibility(View.VISIBLE);

        }
    }

    /**
     * Only fills the date labels; it must run before the first loadData, which reads them.
     */
    private void initData() {
        initDefaultDates();
    }

    private void initEvent() {
        mCompoundRadioGroup.setOnCheckedChangeListener(new CompoundRadioGroup.CheckedListener() {
            @Override
            public void onCheckedIdChanged(CompoundRadioGroup group, int checkedId) {
                selectTimeSlot(checkedId);
            }
        });

    }

    /**
     * Creates the shared picker and calendar used by the date clicks, picks the slot for the
     * current hour and styles the chart; no data is loaded here.
     */
    private void initView() {
        //  创建时间选择器
        timePicker = createTimePicker(getActivity(), this);
        //  获取 当前 年 月 日
        calendar = Calendar.getInstance();
        //  自动 选中 一个 时间
        selectCurrentTimeSlot();
        //  设置图表
        configureChart();
    }

    private void setBloodUnitVisibility(int visibility){
        mTvBloodUnit.setVisibility(visibility);
    }

    private void loadData(){
        // Sends the two label texts as the range; the result arrives later in showBloodDataGroups
        // or onError.
        presenter.loadBloodDataChart(3,userId,getLeftDate(),getRightDate());
    }

    /**
     * Set when a matching EventMessage arrives while the fragment is hidden, checked when it
     * becomes visible again, and cleared by a fresh result or by the lazy load.
     */
    private boolean needsReload = false;

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible && needsReload) {
            loadData();
        }
    }

    @Override
    public void setProgress(int value) {

    }

    @Override
    public void onError(String error){
        ToastUtils.show(error);
    }

    @Override
    public void showBloodDataGroups(ArrayList<ArrayList<BloodData>> bloodDataList) {
        // Clearing the flag here means any successful result counts as the pending reload.
        needsReload = false;
        // Empties the previous list before holding the new one.
        if(null != this.bloodDataList){
            this.bloodDataList.clear();
        }
        this.bloodDataList = bloodDataList;
        if (bloodDataList == null || bloodDataList.get(selectedIndex) == null || bloodDataList.get(selectedIndex).size() <=0){
            // Unlike selectTimeSlot, this path hides the unit label when the chosen group is
            // empty.
            setBloodUnitVisibility(View.INVISIBLE);
            showEmptyChart();
        }else {
            setBloodUnitVisibility(View.VISIBLE);
            showChart(bloodDataList.get(selectedIndex));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg){
        // This only marks a reload while the fragment is hidden; when it is visible, the event
        // does nothing here, and the load happens later in onVisibilityChanged.
        if(msg.getCode() == -1431655920){
            if(!isFragmentVisible()){       //  当前不是此fragment
                needsReload = true;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBloodEvent(String event){
        // The comparison uses ==, so it matches only when the posted String is the same instance
        // as this literal.
        if("addBloodRecord" == event){
            loadData();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be bound before the init steps use them, and initEvent runs last so the slot
        // chosen in initView does not trigger selectTimeSlot.
        View view = inflater.inflate(R.layout.fragment_blood_sugar_curve, container, false);
        unbinder = ButterKnife.bind(this,view);
        initPresenter();
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaches this view from the presenter after the views are unbound.
        presenter.detachView();
    }

    @OnClick({R2.id.tv_date_left, R2.id.tv_date_right})
    public void onViewClicked(View view) {
        // The label's text is parsed back to a date to preset the shared calendar, and the label
        // itself is passed to show so that onTimeSelect gets it back as v.
        int viewId = view.getId();
        if (viewId == R.id.tv_date_left) {//点击出现第一个时间选择器
            Date date = DateUtils.parseDate("yyyy-MM-dd", mTvDateLeft.getText().toString());
            calendar.setTime(date);
            timePicker.setDate(calendar);
            timePicker.show(mTvDateLeft);
        } else if (viewId == R.id.tv_date_right) {// 出现第二个时间选择器
            Date date = DateUtils.parseDate("yyyy-MM-dd", mTvDateRight.getText().toString());
            calendar.setTime(date);
            timePicker.setDate(calendar);
            timePicker.show(mTvDateRight);
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void onLazyLoad(){
        super.onLazyLoad();
        // A lazy load already fetches fresh data, so any pending reload flag is dropped.
        needsReload = false;
        loadData();
    }

    /**
     *  创建一个时间选择器弹窗
     */
    private com.bigkoo.pickerview.TimePickerView createTimePicker(Context context, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener timeSelectListener) {
        // Offers year, month and day columns only, with empty unit labels, limited from the start
        // of 1900 to the moment of creation, and opens on today.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 here is January.
        startDate.set(1900,0,1);
        //结束日期
        Calendar endDate = Calendar.getInstance();

        com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(context, timeSelectListener);
        // 设置类型，共有6种：年月日时分秒;
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setLabel("", "", "", "", "", "");
        // 是否循环滚动
        builder.isCyclic(false);
        // 分割线颜色
        builder.setDividerColor(Color.DKGRAY);
        builder.setContentSize(21);
        // 当前时间
        builder.setDate(selectedDate);
        // 日期取值范围
        builder.setRangDate(startDate, endDate);
        // 设置该容器放到那个布局里面
        builder.setDecorView((ViewGroup) null);
        // 创建时间选择器
        com.bigkoo.pickerview.TimePickerView timePickerView = builder.build();
        //返回创建的时间选择器
        return timePickerView;
    }

    /**
     * 点击选中的时间后,获取当前选中的时间
     * @param date 选中的时间
     * @param v 触发选择器的日期控件
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        String dateStr = DateUtils.formatDate("yyyy-MM-dd",date);
        if (v.getId() == R.id.tv_date_left)
        {//点击出现第一个时间选择器
            mTvDateLeft.setText(dateStr);
            Date rightDate = DateUtils.parseDate("yyyy-MM-dd",mTvDateRight.getText().toString());
            // The gap in seconds between the right and left dates; 30 days is 2,592,000 seconds.
            long sub = (rightDate.getTime()-date.getTime())/1000;
            long monthSeconds = 60L * 60 * 24 * 30;
            if (sub > monthSeconds ){       // 大于一月
                // For example, picking a left date 40 days before the right date moves the right
                // date to exactly 30 days after the new left date. A left date later than the
                // right one is copied to the right label.
                long newRt = date.getTime() + monthSeconds * 1000;
                String newRtDateStr = DateUtils.formatTime("yyyy-MM-dd",newRt);
                mTvDateRight.setText(newRtDateStr);
            } else if (sub < 0) {   // 开始日期晚于结束日期
                mTvDateRight.setText(dateStr);
            }
        }
        else
        {// 出现第二个时间选择器
            mTvDateRight.setText(dateStr);
            Date leftDate = DateUtils.parseDate("yyyy-MM-dd",mTvDateLeft.getText().toString());
            long sub = (date.getTime()-leftDate.getTime())/1000;
            long monthSeconds = 60L * 60 * 24 * 30;
            if (sub > monthSeconds ){       // 大于一月
                // Mirror of the left case: an end date more than 30 days after the start pulls the
                // start back to 30 days before it, and an end date before the start is copied to
                // the start.
                long newRt = date.getTime() - monthSeconds * 1000;
                String newRtDateStr = DateUtils.formatTime("yyyy-MM-dd",newRt);
                mTvDateLeft.setText(newRtDateStr);
            } else if (sub < 0) {   // 结束日期早于开始日期
                mTvDateLeft.setText(dateStr);
            }
        }
        // Reloads after every pick, whether or not the other label was adjusted.
        loadData();
    }

    /**
     * The trimmed label text is what loadData sends as the bounds of the range.
     */
    public String getLeftDate(){
        return mTvDateLeft.getText().toString().trim();
    }
    public String getRightDate(){
        return mTvDateRight.getText().toString().trim();
    }

    /**
     * 默认日期
     */
    public void initDefaultDates() {
        // Six days is 518,400,000 ms, which still fits in an int before widening to long. Counting
        // today, the default range covers seven calendar days.
        long sixDayTime = 1000 * 60 * 60 * 24 * 6;
        long oldTime = System.currentTimeMillis() - sixDayTime;
        String oldTimeStr = DateUtils.formatTime("yyyy-MM-dd",oldTime);
        long currentTime = System.currentTimeMillis();
        String currentTimeStr = DateUtils.formatTime("yyyy-MM-dd",currentTime);
        mTvDateLeft.setText(oldTimeStr);
        mTvDateRight.setText(currentTimeStr);
    }
}
