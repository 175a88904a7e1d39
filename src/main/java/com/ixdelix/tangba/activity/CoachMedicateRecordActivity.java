/*
 * Coach-side view of one user's medication records: a calendar with linked month and week title
 * pagers, marks on the dates that have records, and a list of the chosen day's medicine items.
 * initData sets selectedDate to now and asks the presenter for record dates over the previous 90
 * days and for today's items. The presenter answers through showCoachMedicineTimes, which stores a
 * new selectedDate, adds marks and switches between the calendar and the no-medicine layout, and
 * through showCoachMedicineDetail, which caches items by date string and fills the list. A clicked
 * date is served from that cache before any new request, and a month change asks for record dates
 * again.
 */
package com.ixdelix.tangba.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixdelix.tangba.R;
import com.ixdelix.tangba.R2;
import com.ixdelix.tangba.adapter.CoachMedicateRecordAdapter;
import com.ixdelix.tangba.bean.CoachMedicineDetailBean;
import com.ixdelix.tangba.presenter.CoachMedicatePresenter;
import com.ixdelix.tangba.view.CoachMedicineView;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.LinkViewPager;
import com.weather.app.widget.calendarview.Calendar;
import com.weather.app.widget.calendarview.CalendarLayout;
import com.weather.app.widget.calendarview.CalendarUtil;
import com.weather.app.widget.calendarview.CalendarView;
import com.weather.app.widget.calendarview.TbMonthPagerAdapter;
import com.weather.app.widget.calendarview.TbWeekPagerAdapter;
import com.yongchun.library.core.BaseAppCompatActivity;
import com.yongchun.library.utils.DateUtils;
import com.yongchun.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 教练模式用药记录
 */
@Route(path = "/tangba/function/coachMedicateRecord")
public class CoachMedicateRecordActivity extends BaseAppCompatActivity implements
        View.OnClickListener,CoachMedicineView{

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R2.id.cal_calendar)
    CalendarView mCalendarView;
    @BindView(R2.id.vp_week_title)
    LinkViewPager mVpWeekTitle;
    @BindView(R2.id.vp_month_title)
    LinkViewPager mVpMonthTitle;
    @BindView(R2.id.recyclerview)
    EmptyRecyclerView mRecyclerView;
    @BindView(R2.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R2.id.id_empty_view)
    View mIdEmptyView;
    @BindView(R2.id.rl_no_medicine)
    RelativeLayout mRlNoMedicine;
    @BindView(R2.id.fl_calendar_tittle)
    FrameLayout mFlCalendarTittle;

    /**
     * Every showCoachMedicineTimes call appends its dates here and passes the whole list to
     * setSchemeDate, so marks from earlier loads stay.
     */
    private ArrayList<Calendar> schemeCalendars = new ArrayList<>();
    private int startYear = 2017;
    private int startMonth = 1;//05表示5月
    private int userId;
    private CoachMedicatePresenter presenter;
    private CoachMedicateRecordAdapter adapter;
    /**
     * Maps a date string to that day's items; lookups use a zero-padded yyyy-MM-dd key, so a hit
     * needs the presenter to hand back the date in the same form.
     */
    private HashMap<String,List<CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem>> medicineCache = new HashMap<>();
    /**
     * End of every record-date range: set to now in initData and replaced by each
     * showCoachMedicineTimes call. onMonthChange reads it, so it must be set before any month
     * change arrives.
     */
    private Date selectedDate;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_medicate_record;
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("user_id", 0);
        mTvTittle.setText(R.string.medicate_record);
        presenter  = new CoachMedicatePresenter(this,this);
        initRecyclerView();
        initMonthTitle();
        initWeekTitle();
    }


    @Override
    protected void initParams(Bundle savedInstanceState) {


    }


    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new CoachMedicateRecordAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(mIdEmptyView);
    }

    private void initMonthTitle(){

        //年月份标题
        TbMonthPagerAdapter monthPagerAdapter = new TbMonthPagerAdapter();
        mVpMonthTitle.setAdapter(monthPagerAdapter);

        // The page index is the number of months since startYear/startMonth: a current year two
        // after the start and month 5 give 2*12+5-1 = 28.
        int currentMonthCalendar = (mCalendarView.getCurYear() - startYear) * 12 +
                mCalendarView.getCurMonth() - startMonth;
        mVpMonthTitle.setCurrentItem(currentMonthCalendar,false);
        // Each pager follows the other, so swiping the calendar moves the title and the reverse.
        mVpMonthTitle.setFollowViewPager(mCalendarView.getMonthPager());
        mCalendarView.getMonthPager().setFollowViewPager(mVpMonthTitle);
    }

    private void initWeekTitle(){

        //周标题
        TbWeekPagerAdapter weekPagerAdapter = new TbWeekPagerAdapter();
        mVpWeekTitle.setAdapter(weekPagerAdapter);

        // The week title is placed at one less than the index CalendarUtil.getWeekIndex returns
        // for today counted from the same start.
        int currentWeekCalendar = CalendarUtil.getWeekIndex(mCalendarView.getCurrentDay(),
                startYear,startMonth)-1;

        mVpWeekTitle.setCurrentItem(currentWeekCalendar,false);
        mVpWeekTitle.setFollowViewPager(mCalendarView.getWeekPager());
        mCalendarView.getWeekPager().setFollowViewPager(mVpWeekTitle);
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(this);
        // The tv_remind button in the empty view is shown only for today (see updateEmptyView) and
        // sends deleteMedicateRecord for this user.
        mIdEmptyView.findViewById(R.id.tv_remind).setOnClickListener(this);

        mCalendarLayout.setonWeekViewSwitchListener(new CalendarLayout.OnWeekViewSwitchListener() {
            @Override
            public void onWeekViewSwitch(boolean isWeekView) {
                // Only the title pager that matches the calendar's mode is shown, and it is moved
                // to the calendar pager's current page so both show the same period.
                if(isWeekView){
                    mVpMonthTitle.setVisibility(View.GONE);
                    mVpWeekTitle.setVisibility(View.VISIBLE);
                    int currentWeekCalendar = mCalendarView.getWeekPager()
                            .getCurrentItem();
                    mVpWeekTitle.setCurrentItem(currentWeekCalendar);

                }else {
                    mVpMonthTitle.setVisibility(View.VISIBLE);
                    mVpWeekTitle.setVisibility(View.GONE);
                    int currentMonthCalendar = mCalendarView.getMonthPager()
                            .getCurrentItem();
                    mVpMonthTitle.setCurrentItem(currentMonthCalendar);
                }
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int mouth) {
                //月份切换时加载用药记录
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.set(java.util.Calendar.YEAR,year);
                // The listener's month is 1-based and java.util.Calendar months are 0-based;
                // setting DATE to its minimum then gives the first of that month, keeping the
                // current time of day.
                calendar.set(java.util.Calendar.MONTH,mouth-1);
                int minDay = calendar.getActualMinimum(java.util.Calendar.DATE);
                calendar.set(java.util.Calendar.DATE,minDay);
                Date date = calendar.getTime();
                // Months starting after selectedDate request nothing. If the month starts more
                // than 90 days (7,776,000 seconds) earlier, the range runs from its first day;
                // otherwise the start moves back to 90 days before selectedDate, so a month
                // starting 30 days earlier still asks for 90 days.
                if(date.getTime()<=selectedDate.getTime()){
                    long delta = (selectedDate.getTime() - date.getTime())/1000;
                    if(delta>90*24*60*60){
                        presenter.loadMedicateRecords(userId,date,
                                selectedDate);
                    }else {
                        //距选中日期不足90天时，向前扩展开始时间
                        calendar.setTime(selectedDate);
                        calendar.add(java.util.Calendar.DATE,-90);
                        presenter.loadMedicateRecords(userId,calendar.getTime(),
                                selectedDate);
                    }
                }
            }
        });

        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                //点击引起的数据变化
                //判断是否有缓存确定是否需要网络请求
                if(isClick){
                    // Builds a yyyy-MM-dd key with zero padding, so month 3 and day 7 give -03-07
                    // while month 11 stays 11.
                    StringBuffer sb = new StringBuffer();
                    sb.append(calendar.getYear());
                    sb.append("-");
                    sb.append(calendar.getMonth()>9? ("") : "0");
                    sb.append(calendar.getMonth());
                    sb.append("-");
                    sb.append(calendar.getDay()>9? ("") : "0");
                    sb.append(calendar.getDay());
                    // The empty-view text and the remind button depend on whether the clicked day
                    // is today.
                    updateEmptyView(calendar.isCurrentDay());
                    List<CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem> cacheList
                            = medicineCache.get(sb.toString());
                    // A cached day fills the list without a request; only clicks act here, so a
                    // selection with isClick false changes nothing.
                    if(cacheList!=null){
                        adapter.notifySetData(cacheList);
                    }else {
                        presenter.loadMedicineDetail(userId,sb.toString());
                    }
                }
            }

        });



    }

    @Override
    protected void initData() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        selectedDate = calendar.getTime();
        calendar.add(java.util.Calendar.DATE,-90);
        Date date = calendar.getTime();
        // The 90-day range matches the minimum span onMonthChange keeps, and today's items are
        // requested with the same yyyy-MM-dd pattern the cache keys use.
        presenter.loadMedicateRecords(userId,date,selectedDate);
        presenter.loadMedicineDetail(userId,DateUtils.formatDate("yyyy-MM-dd",System.currentTimeMillis()));

    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onClick(View v) {
        int viewId =v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_remind) {
            presenter.deleteMedicateRecord(userId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onNetworkStatus(int type) {

    }

    /**
     * Scales and fades pages by their offset: at 0 a page is full size and opaque, and toward ±1
     * the scale falls linearly to 0.7 and alpha to 0.5; pages beyond ±1 stay at 0.7 and 0.5. At
     * 0.2 the scale is 0.94 and alpha 0.5+(0.1/0.3)*0.5 ≈ 0.67, and from ±0.3 outward alpha is
     * already 0.5.
     */
    public class ScaleTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            if (position < -1 || position > 1) {
                view.setAlpha(0.5f);
                view.setScaleX(0.7f);
                view.setScaleY(0.7f);
            } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
                float scaleFactor = Math.max(0.7f, 1 - Math.abs(position));
                if (position < 0) {
                    float scaleX = 1 + 0.3f * position;
                    view.setScaleX(scaleX);
                    view.setScaleY(scaleX);
                } else {
                    float scaleX = 1 - 0.3f * position;
                    view.setScaleX(scaleX);
                    view.setScaleY(scaleX);
                }
                view.setAlpha(0.5f + (scaleFactor - 0.7f) / (1 - 0.7f) * (1 - 0.5f));
            }
        }
    }

    /**
     * The today version of the message also shows the remind button; for any other day the button
     * is hidden.
     */
    public void updateEmptyView(boolean current){
        TextView textView = mIdEmptyView.findViewById(R.id.tv_descripe);
        textView.setText(current?"今天TA还未填写用药记录":"TA还未填写用药记录");
        mIdEmptyView.findViewById(R.id.tv_remind).setVisibility(current?View.VISIBLE:View.GONE);
    }

    @Override
    public void showCoachMedicineDetail(List<CoachMedicineDetailBean.MedicineDetailData.MedicineDetailItem> medicineDetailBeans,String date) {
        // Items are cached only under a non-empty date, but the list is refreshed either way.
        if(!TextUtils.isEmpty(date)){
            medicineCache.put(date,medicineDetailBeans);
        }
        adapter.notifySetData(medicineDetailBeans);
    }

    @Override
    public void showCoachMedicineTimes(ArrayList<String> date,Date userSelectedDate,int pageIndex) {
        //设置日历与标题显示
        updateViewVisibility(pageIndex);
        //保存用户选中时间
        selectedDate = userSelectedDate;
        for(String dateStr : date){
            schemeCalendars.add(toCalendar(dateStr));
        }
        //显示新数据
        mCalendarView.setSchemeDate(schemeCalendars);

    }

    private void updateViewVisibility(int pageIndex){
        // pageIndex 1 shows the calendar and its titles; any other value hides them and shows the
        // no-medicine layout.
        mCalendarLayout.setVisibility(pageIndex==1?View.VISIBLE:View.GONE);
        mFlCalendarTittle.setVisibility(pageIndex==1?View.VISIBLE:View.GONE);

        mRlNoMedicine.setVisibility(pageIndex==1?View.GONE:View.VISIBLE);
    }




    private Calendar toCalendar(String data){
        Date fullDate = DateUtils.parseDate("yyyy-MM-dd",data);
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTime(fullDate);
        Calendar result = new Calendar();
        result.setYear(date.get(java.util.Calendar.YEAR));
        // java.util.Calendar months start at 0, while this Calendar holds 1 to 12, matching the
        // month that onDateSelected pads into its key.
        result.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        result.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        result.setSchemeColor(getResources().getColor(R.color.main_blue));//如果单独标记颜色、则会使用这个颜色
        return result;
    }
}
