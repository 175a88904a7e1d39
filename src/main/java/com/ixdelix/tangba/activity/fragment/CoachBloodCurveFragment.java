/*
 * Draws one user's blood sugar readings as a line chart, one time-of-day slot at a time, over a
 * chosen date range. onCreateView binds the views, reads userId, builds the presenter and the date
 * picker, writes a default seven-day range into the two date labels and checks the slot that
 * matches the current hour. lazyLoad then asks the presenter for data. The results come back
 * through showBloodSugarGroups as lists indexed by slot 0 to 7 and are kept in bloodDataList, so
 * switching slots redraws from memory without a new request. Picking a date keeps the range
 * ordered and no longer than 30 days, then reloads.
 */
package com.ixdelix.tangba.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.bean.BloodSugarBean;
import com.ixdelix.tangba.chart.EntryValueFormatter;
import com.ixdelix.tangba.chart.DateAxisFormatter;
import com.ixdelix.tangba.presenter.BloodSugarPresenter;
import com.ixdelix.tangba.view.BloodSugarGroupView;
import com.ixdelix.tangba.widget.CompoundRadioGroup;
import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.yongchun.library.core.BaseFragment;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CoachBloodCurveFragment extends BaseFragment implements BloodSugarGroupView, TimePickerView.OnTimeSelectListener {
    @BindView(4277)
    LineChart mLineChart;
    @BindView(3980)
    CompoundRadioGroup mCompoundRadioGroup;
    @BindView(4472)
    RadioButton mRbOne;
    @BindView(4476)
    RadioButton mRbTwo;
    @BindView(4475)
    RadioButton mRbThree;
    @BindView(4471)
    RadioButton mRbFour;
    @BindView(4470)
    RadioButton mRbFive;
    @BindView(4474)
    RadioButton mRbSix;
    @BindView(4473)
    RadioButton mRbSeven;
    @BindView(4469)
    RadioButton mRbEight;
    @BindView(4750)
    TextView mTvBloodUnit;
    @BindView(4749)
    TextView mTvBloodDate;
    @BindView(4760)
    TextView mTvDateLeft;
    @BindView(4761)
    TextView mTvDateRight;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * view fields.
     */
    Unbinder unbinder;

    /**
     * Slot index from 0 to 7 into bloodDataList. selectTimeSlot and onTimeSlotChanged set it, and
     * it is read again whenever new data arrives.
     */
    private int selectedIndex = 0;
    private TimePickerView timePicker;
    /**
     * Scratch calendar that carries the date parsed from a label into the picker before the picker
     * opens.
     */
    private Calendar calendar;
    private BloodSugarPresenter presenter;
    private int userId;
    /**
     * Latest slot groups from the presenter, kept so a slot change can redraw without reloading.
     * It is null until the first result arrives.
     */
    private ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> bloodDataList;

    /**
     * Puts userId in the arguments bundle so it survives fragment recreation. initArguments reads
     * it back and uses 0 when the key is absent.
     */
    public static CoachBloodCurveFragment newInstance(int userId) {
        CoachBloodCurveFragment fragment = new CoachBloodCurveFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initArguments() {
        if (getArguments() != null) {
            userId = getArguments().getInt("userId", 0);
        }
        // A new presenter is made on every onCreateView and detached in onDestroyView.
        presenter = new BloodSugarPresenter(this, this);
    }

    @Override
    public void setProgress(int rate) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getHostActivity(), R.layout.fragment_blood_curve, null);
        unbinder = ButterKnife.bind(this, view);
        // The arguments and presenter come first. initView fills the labels and checks the default
        // slot before initEvent attaches the slot listener, so that check happens while no
        // listener is set.
        initArguments();
        initView();
        initData();
        initEvent();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until the view is
        // created again.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Both date labels open the same picker, seeded with that label's current date. The clicked
     * view goes to show so that onTimeSelect can tell which label to update.
     */
    @OnClick({4760, 4761})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_date_left) {
            // The label text is parsed with the same year/month/day pattern that setDefaultDates
            // and onTimeSelect write, so the labels must keep that format.
            Date date = DateUtils.parseDate("yyyy年MM月dd日",
                    mTvDateLeft.getText().toString());
            calendar.setTime(date);
            timePicker.setDate(calendar);
            timePicker.show(mTvDateLeft);
        }else if(id == R.id.tv_date_right){
            Date date = DateUtils.parseDate("yyyy年MM月dd日",
                    mTvDateRight.getText().toString());
            calendar.setTime(date);
            timePicker.setDate(calendar);
            timePicker.show(mTvDateRight);
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requests readings for userId over the range shown in the labels, converted to yyyy-MM-dd
        // by getStartDate and getEndDate.
        presenter.loadBloodSugar(3, userId, getStartDate(), getEndDate());
    }

    @Override
    public void showBloodSugarGroups(ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> dataList) {
        if (bloodDataList != null) {
            bloodDataList.clear();
        }
        this.bloodDataList = dataList;
        // Redraws at once for the slot that is already selected, so a reload after a date change
        // keeps the user's slot.
        showChartWithData(dataList);
    }

    private void initData() {
    }

    private void initEvent() {
        mCompoundRadioGroup.setOnCheckedChangeListener(new CompoundRadioGroup.CheckedListener() {
            @Override
            public void onCheckedIdChanged(CompoundRadioGroup group, int checkedId) {
                onTimeSlotChanged(checkedId);
            }
        });
    }

    private void initView() {

        timePicker = createTimePicker(getHostActivity(), this);
        calendar = Calendar.getInstance();
        //设置默认起始日期
        setDefaultDates();
        selectTimeSlot();

        configureChart();
    }

    private void onTimeSlotChanged(int checkedIndex) {
        // Reset first, so an id that matches none of the eight buttons falls back to slot 0.
        selectedIndex = 0;

        if (checkedIndex == R.id.rb_one)
            selectedIndex = 0; //选择凌晨
        else if (checkedIndex == R.id.rb_two)
            selectedIndex = 1; //选择早餐前
        else if (checkedIndex == R.id.rb_three)
            selectedIndex = 2; //选择早餐后
        else if (checkedIndex == R.id.rb_four)
            selectedIndex = 3; //选择午餐前
        else if (checkedIndex == R.id.rb_five)
            selectedIndex = 4; //选择午餐后
        else if (checkedIndex == R.id.rb_six)
            selectedIndex = 5; //选择晚餐前
        else if (checkedIndex == R.id.rb_seven)
            selectedIndex = 6; //选择晚餐后
        else if (checkedIndex == R.id.rb_eight)
            selectedIndex = 7; //选择睡前

        // A slot with no readings hides the unit and date labels and clears the chart. Before any
        // data arrives bloodDataList is null, so the chart shows its no-data text.
        if (bloodDataList != null && bloodDataList.get(selectedIndex) != null && bloodDataList.get(selectedIndex).size() > 0) {
            setUnitAndDateVisibility(View.VISIBLE);
            showChart(bloodDataList.get(selectedIndex));
        } else {
            setUnitAndDateVisibility(View.INVISIBLE);
            showChart(null);
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the labels' space, so the layout does not shift when a slot
     * has no data.
     */
    private void setUnitAndDateVisibility(int visibility) {
        mTvBloodUnit.setVisibility(visibility);
        mTvBloodDate.setVisibility(visibility);
    }

    public String getStartDate() {
        // Turns the left label's year/month/day text into yyyy-MM-dd for the request. getEndDate
        // does the same for the right label.
        return DateUtils.convertFormat("", "yyyy年MM月dd日", "yyyy-MM-dd", mTvDateLeft.getText().toString().trim());
    }

    public String getEndDate() {
        return DateUtils.convertFormat("", "yyyy年MM月dd日", "yyyy-MM-dd", mTvDateRight.getText().toString().trim());
    }

    /**
     * The start is now minus 6 × 24 × 60 × 60 × 1000 = 518,400,000 ms. Both ends count, so the
     * default range covers seven days ending today.
     */
    public void setDefaultDates() {
        //根据当前时间算出
        String startDate = DateUtils.formatTime("yyyy年MM月dd日",
                System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000l);
        String endDate = DateUtils.formatTime("yyyy年MM月dd日",
                System.currentTimeMillis());
        mTvDateLeft.setText(startDate);
        mTvDateRight.setText(endDate);
    }

    private void selectTimeSlot() {
        //默认选择最近的时间段
        String hourText = DateUtils.formatTime("HH", System.currentTimeMillis());
        int hour = Integer.parseInt(hourText);
        // Hour bands map to slots as follows: 0–5 → 0, 6–7 → 1, 8–9 → 2, 10–11 → 3, 12–13 → 4,
        // 14–17 → 5, 18–19 → 6, 20–23 → 7. For example, at hour 15 slot 5 is chosen and mRbSix is
        // checked. An "HH" hour is always 0–23, so exactly one branch matches.
        if (hour >= 0 && hour < 6) {
            selectedIndex = 0;
            mRbOne.setChecked(true);
        } else if (hour >= 6 && hour < 8) {
            selectedIndex = 1;
            mRbTwo.setChecked(true);
        } else if (hour >= 8 && hour < 10) {
            selectedIndex = 2;
            mRbThree.setChecked(true);
        } else if (hour >= 10 && hour < 12) {
            selectedIndex = 3;
            mRbFour.setChecked(true);
        } else if (hour >= 12 && hour < 14) {
            selectedIndex = 4;
            mRbFive.setChecked(true);
        } else if (hour >= 14 && hour < 18) {
            selectedIndex = 5;
            mRbSix.setChecked(true);
        } else if (hour >= 18 && hour < 20) {
            selectedIndex = 6;
            mRbSeven.setChecked(true);
        } else if (hour >= 20 && hour < 24) {
            selectedIndex = 7;
            mRbEight.setChecked(true);
        }
    }

    /**
     * Styles the chart once per view: grid background, no-data text, no zoom, empty description, X
     * axis at the bottom and legend hidden.
     */
    private void configureChart() {
        mLineChart.setDrawGridBackground(true);
        mLineChart.setGridBackgroundColor(Color.parseColor("#ecf5fe"));
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setNoDataTextColor(Color.parseColor("#2b8bea"));
        mLineChart.setEnabled(true);
        // 禁止缩放
        mLineChart.setScaleEnabled(false);

        // no description text
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setEnabled(true);
        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#2b8bea"));
        xAxis.setTextColor(Color.parseColor("#5cadff"));
        xAxis.setGridColor(Color.parseColor("#b5daff"));


        // The right Y axis is hidden. The left one carries the value labels and grid lines and
        // starts at 0, so readings are plotted against a zero baseline.
        YAxis leftAxis = mLineChart.getAxisRight();
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = mLineChart.getAxisLeft();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisLineColor(Color.parseColor("#2b8bea"));
        rightAxis.setTextColor(Color.parseColor("#5cadff"));
        rightAxis.setGridColor(Color.parseColor("#b5daff"));
        rightAxis.setXOffset(12.0f);
        rightAxis.setAxisMinimum(0f);


        mLineChart.getLegend().setEnabled(false);
    }


    private void showChartWithData(ArrayList<ArrayList<BloodSugarBean.DataBean.BloodDataBean>> bloodDataList) {
        if (bloodDataList != null && bloodDataList.get(selectedIndex) != null && bloodDataList.get(selectedIndex).size() > 0) {
            setUnitAndDateVisibility(View.VISIBLE);
            showChart(bloodDataList.get(selectedIndex));
        } else {
            setUnitAndDateVisibility(View.INVISIBLE);
            showChart(null);
        }
    }


    /**
     * Clearing first means an empty slot leaves no old line on screen before the early return.
     */
    private void showChart(ArrayList<BloodSugarBean.DataBean.BloodDataBean> bloodDataList) {
        mLineChart.clear();
        if (bloodDataList == null) return;

        //定义数值
        ArrayList<Entry> values = new ArrayList<>();
        // 用于向 MyXAxisValueFormatter 传递数据
        ArrayList<String> timeList = new ArrayList<>();

        // Each reading becomes an Entry whose x is its list position, not its time. Its date goes
        // into timeList at the same index, so DateAxisFormatter can label x = i with that
        // reading's date. Float.parseFloat throws on non-numeric value text.
        for (int i = 0; i < bloodDataList.size(); i++) {
            //创建条目对象  （x轴的下标，value  Y值）
            float parseFloat = Float.parseFloat(bloodDataList.get(i).getBlood_value());
            Entry entry = new Entry(i, parseFloat);
            values.add(entry);
            timeList.add(DateUtils.formatMillis("yyyy-MM-dd", bloodDataList.get(i).getTest_time()));
        }
        //x轴
        AxisBase xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(new DateAxisFormatter(timeList));
        // The axis maximum is at least 6.3, so up to seven points are spaced as if seven were
        // present. For example, 3 readings still span 0 to 6.3, while 10 readings give 9.3,
        // leaving 0.3 past the last point at x = 9.
        if (bloodDataList.size() <= 7) {
            xAxis.setAxisMaximum(6.3f);
        } else {
            xAxis.setAxisMaximum(bloodDataList.size() - 0.7f);
        }
        //创建一个数据集   一个集合代表一条线
        LineDataSet dataSet = new LineDataSet(values, "DataSet 1");

        dataSet.setValueFormatter(new EntryValueFormatter());
        dataSet.setValueTextColor(Color.parseColor("#5cadff"));
        dataSet.setColor(Color.parseColor("#2b8bea"));
        dataSet.setCircleColor(Color.parseColor("#2b8bea"));
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        // The area under the line is filled with the fade_green drawable set below.
        dataSet.setDrawFilled(true);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        dataSet.setFormSize(15.f);
        // Highlighting is off, so tapping a point does not mark it.
        dataSet.setHighlightEnabled(false);
        Drawable drawable = ContextCompat.getDrawable(getHostActivity(), R.drawable.fade_green);
        dataSet.setFillDrawable(drawable);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        //  创建一个   折线数据类
        LineData data = new LineData(dataSets);

        //最后给表设置属性
        mLineChart.setData(data);
    }

    /**
     * Writes the picked date into whichever label opened the picker. It then adjusts the other end
     * so the range stays ordered and no longer than 30 days, and reloads.
     */
    @Override
    public void onTimeSelect(Date date, View clickView) {
        String dateText = DateUtils.formatDate("yyyy年MM月dd日", date);
        if (clickView.getId() == R.id.tv_date_left) {
            mTvDateLeft.setText(dateText);
            Date dateRight = DateUtils.parseDate("yyyy年MM月dd日",
                    mTvDateRight.getText().toString());
            long rightTime = dateRight.getTime();
            long pickedTime = date.getTime();
            long spanSeconds = (rightTime - pickedTime) / 1000;
            // 24 × 60 × 60 × 30 = 2,592,000 seconds, which is 30 days. If the end is more than
            // that after the new start, the end moves to start + 30 days: a start picked 40 days
            // before the end pulls the end to 30 days after it. If the end falls before the new
            // start, the end becomes the start, giving a one-day range.
            if (spanSeconds > 24 * 60 * 60 * 30) {
                String endDate = DateUtils.formatTime("yyyy年MM月dd日", date.getTime() + 24 * 60 * 60 * 1000l * 30l);
                mTvDateRight.setText(endDate);
            } else if (spanSeconds < 0) {
                mTvDateRight.setText(dateText);
            }
        } else {
            mTvDateRight.setText(dateText);
            Date dateLeft = DateUtils.parseDate("yyyy年MM月dd日",
                    mTvDateLeft.getText().toString());
            long leftTime = dateLeft.getTime();
            long pickedTime = date.getTime();
            long spanSeconds = (pickedTime - leftTime) / 1000;
            // Mirrors the start case. A picked end more than 30 days after the start pulls the
            // start to end − 30 days, and an end before the start sets the start equal to the end.
            if (spanSeconds > 24 * 60 * 60 * 30) {
                String endDate = DateUtils.formatTime("yyyy年MM月dd日", date.getTime() - 24 * 60 * 60 * 1000l * 30l);
                mTvDateLeft.setText(endDate);
            } else if (spanSeconds < 0) {
                mTvDateLeft.setText(dateText);
            }
        }
        // Reloads with the adjusted range. The slot chart redraws when showBloodSugarGroups
        // receives the new groups.
        presenter.loadBloodSugar(3, userId, getStartDate(), getEndDate());

    }

    /**
     * Builds a picker that shows only year, month and day columns. Its range runs from the start
     * of 1900 to the moment the picker is built, so later days cannot be picked.
     */
    private TimePickerView createTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1); //设置最小年份
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(context, listener)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCyclic(false)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        timePickerBuilder.setDecorView((ViewGroup) null);
        return timePickerBuilder.build();
    }
}
