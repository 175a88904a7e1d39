/*
 * Pages through calendar months: 600 pages with position 300 as the current month, each reusing a
 * supplied page view whose CalendarView is set to the month offset from today. When a page comes
 * to the front, setPrimaryItem binds its views into fields, and for months up to the current one
 * loadPage shows cached logs or fetches them over HTTP. Network callbacks post to a main-looper
 * Handler, which shows the calendar and caches the logs, or shows the title as a retry link on
 * failure. When enabled is false, no request is made and the calendar is shown directly.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixdelix.dataserviceslibrary.RequestJsonBuilder;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DateBean;
import com.ixdelix.dataserviceslibrary.net.OkHttpManager;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;
import com.google.gson.Gson;
import com.hyphenate.easeui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 日历Apadter
 */
public class ViewPagerAdapter extends PagerAdapter implements View.OnClickListener {


    /**
     * Month logs keyed by pager position, filled by successful responses; loadPage reads it before
     * fetching, and findPositionByDate searches it.
     */
    HashMap<Integer,ArrayList<DateBean.MonthLogsBean>> monthLogsCache=new HashMap<>();

    private ArrayList<DateBean.MonthLogsBean> monthLogs;
    private   CalendarView calendarView;
    private   TextView titleView;
    private final ArrayList<View> pageViews;
    private View loadingView;
    private  View loadingIcon;
    private final Context context ;
    /**
     * Month offset from today of the last page instantiated; each instantiateItem call overwrites
     * it.
     */
    private int pageOffset = 0;
    /**
     * Position whose logs were last loaded; it starts at 0, and a response for any other position
     * is only cached.
     */
    private int currentPosition;
    private String requestUrl;


    /**
     * The page now in front; the view fields below are bound from it in setPrimaryItem.
     */
    private View currentView;

    /**
     * Session token used to sign the request URL.
     */
    private  final String signKey;
    private String bianUserId;

    private Boolean enabled = true  ;


    public ViewPagerAdapter(ArrayList<View> pageViews, String bianUserId,Context context,Boolean enabled) {
        super();
        this.pageViews = pageViews;
        this.context = context;
        this.signKey= UserConfigProvider.getInstanceOrCreate().getToken();
        this.bianUserId =bianUserId;
        this.enabled = enabled;
        if(enabled){
            try {
                // The signed base URL is built once; if signing throws, requestUrl stays null and
                // loadMonthData sends no request.
                requestUrl = RequestJsonBuilder.buildSignedUrl("https://api.calendar.example/api/health_logs/month_healthlogs.action", UserConfigProvider.getInstanceOrCreate().getUserId(), RequestJsonBuilder.getServerTime(), signKey);

            }catch (Exception e){
                e.printStackTrace();
                requestUrl=null;
            }
        }else{
            if (loadingView != null && calendarView != null) {
                showCalendar();
            }
        }

    }

    /**
     * Moves network results onto the main thread before views are touched. A what of 0 carries a
     * parsed DateBean and -1 marks failure; arg1 is the position the request was made for.
     */
    private Handler uiHandler = new  Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    showCalendar();
                    if(enabled){
                        DateBean dateBean = ((DateBean) msg.obj);
                        ArrayList<DateBean.MonthLogsBean> tempMonthLogs= dateBean.getMonthLogs();
                        // A response for a page the user has left is only cached, so it never
                        // overwrites the calendar now on screen.
                        if (msg.arg1 == currentPosition) {
                            calendarView.setData(tempMonthLogs, calendarView.getYearAndmonth());
                        }
                        monthLogsCache.put(msg.arg1,tempMonthLogs);                    }
                    break;

                case -1:
                    showTitle();
                    break;

            }
        }
    };



    @Override
    public int getCount() {
        // With 300 pages on each side of the current month, paging covers 25 years either way.
        return 600;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, position 302 gives +2, two months after today, and position 290 gives -10.
        this.pageOffset = position - 300;
        // Views are recycled by (600 - position) mod 40, so the list needs at least 40 views;
        // position 300 uses view 20 and 301 uses view 19. Pages 40 apart share one view, which is
        // why it is detached from any old parent before being added.
        View view = pageViews.get( Math.abs(position-600) % 40);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, this.pageOffset);
        calendarView.settime(calendar.getTime());
        // Pages past 300 are future months, so their calendar is shown without a loading state.
        if (position > 300) {
            view.findViewById(R.id.calendarView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.calendar_loading_view).setVisibility(View.GONE);
        }
        if (view.getParent() == null) {
            container.addView(view);
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Clicks come from the title view, registered in loadMonthData, and retry the fetch for
        // the page in front.
        if (!enabled) {
            showCalendar();
            return;
        }

        loadMonthData(this.currentView);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // All show and load helpers act on these fields, so they depend on this having run for the
        // current page first.
        this.currentView = (View) object;
        this.titleView = currentView.findViewById(R.id.title_view);
        this.loadingView = currentView.findViewById(R.id.calendar_loading_view);
        this.calendarView = currentView.findViewById(R.id.calendarView);
        this.loadingIcon = currentView.findViewById(R.id.item_button);

        // The year-month string is split on "-" and read as year then month.
        String[] yearAndMonth = this.calendarView.getYearAndmonth().split("-");
        int year = Integer.parseInt(yearAndMonth[0]);
        int month = Integer.parseInt(yearAndMonth[1]);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Months up to and including the current one load logs; Calendar.MONTH is zero-based,
        // hence the +1. A future month only shows its calendar and passes its current date to
        // setDownDate.
        if (calendar.get(Calendar.YEAR) > year) {
            loadPage(position);
        } else if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 >= month) {
            loadPage(position);
        } else {
            this.calendarView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            this.loadingView.setVisibility(View.GONE);
            this.calendarView.setDownDate(this.calendarView.getCurDate());
        }
    }

    private void showCalendarContent() {
        loadingView.setVisibility(View.GONE);
        // Underlines the title by OR-ing the underline flag into its paint, then hides loading and
        // title so the calendar shows.
        titleView.getPaint().setFlags(titleView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (titleView.getVisibility() == View.VISIBLE) {
            titleView.setVisibility(View.GONE);
        }
        if (calendarView.getVisibility() == View.GONE) {
            calendarView.setVisibility(View.VISIBLE);
        }
    }

    private void showCalendar() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        if (calendarView.getVisibility() == View.GONE) {
            calendarView.setVisibility(View.VISIBLE);
        }
    }

    private void showTitle() {
        loadingView.setVisibility(View.GONE);
        if (titleView.getVisibility() ==View.GONE) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (calendarView.getVisibility() ==View.VISIBLE) {
            calendarView.setVisibility(View.GONE);
        }
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    private void loadMonthData(View currentView) {
        showCalendarContent();

        showLoading(currentView);
        titleView.setOnClickListener(this);
        if (requestUrl != null) {
            // Captured now, so the callback reports the page it was asked for even if the user
            // swipes away before it answers.
            final int requestPosition = currentPosition;
            // The month being shown and the user id are appended as query parameters to the signed
            // base URL.
            String url = requestUrl + "&date=" + calendarView.getYearAndmonth() + "&bianUserId=" + this.bianUserId;
            Request request = new Request.Builder().url(url).get().build();
            // enqueue runs the call off the main thread; both callbacks only build a Message and
            // hand it to uiHandler.
            OkHttpManager.getInstance().getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message m = Message.obtain();
                    m.what = -1;
                    m.arg1 = requestPosition;
                    uiHandler.sendMessage(m);

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Message m = Message.obtain();
                    m.arg1 = requestPosition;
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // A successful body is parsed only if it contains "success"; any other
                            // body, an HTTP error, or a null response becomes what = -1.
                            String result = response.body().string();
                            if (result.contains("success")){
                                m.what = 0;
                                m.obj = new Gson().fromJson(result,DateBean.class);

                            }else{
                                m.what = -1;
                            }
                        }else{
                            m.what = -1;
                            response.close();
                        }
                    }else{
                        m.what = -1;
                    }
                    uiHandler.sendMessage(m);
                }
            });
        }
    }

    private void showLoading(View view) {
        if (loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (calendarView.getVisibility() == View.VISIBLE) {
            calendarView.setVisibility(View.GONE);
        }
        // The cast requires the loading animation resource to define an animation set.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        AnimationSet animationSet = (AnimationSet) animation;
        loadingIcon.startAnimation(animationSet);
    }
    /**
     * Taken when the adapter is created; setPrimaryItem judges past and future months against this
     * instant.
     */
    private Date today = new Date();


    private void loadPage(int position) {
        if (!this.enabled) {
            showCalendar();
            return;
        }
        // Selecting the position that is already current does nothing, so it is not fetched twice;
        // cached logs are shown directly, and otherwise a fetch starts.
        if(currentPosition!=position){
            currentPosition=position;
            monthLogs = monthLogsCache.get(position);
            if (monthLogs!=null&&monthLogs.size()>=0){
                calendarView.setData(monthLogs,calendarView.getYearAndmonth());
            }else{
                loadMonthData(currentView);
            }
        }

    }

    //根据当前日期获得是几月 返回 2018-11
    public String formatYearMonth(Date date) {
        Calendar c=Calendar.getInstance();
        c.setTime(date);
        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int day=c.get(Calendar.DATE);
        month=month+1;
        // Calendar.MONTH plus one is zero-padded to two digits; month index 2 becomes 3 and is
        // written as "03".
        if(month<10){
            return new StringBuilder().append(year).append("-").append("0").append(month).toString();
        }else{
            return new StringBuilder().append(year).append("-").append(month).toString();
        }
    }

    public CalendarView getCalendarView(){
        return  calendarView;
    }

    //根据key值 获取位置
    public int findPositionByDate( Date date) {
        // Scans the cache for an entry whose first log date starts with the same year and month,
        // and returns its position or -1. Empty entries are skipped, and log dates must be
        // dash-separated with the year first.
        String yearAndMonth = formatYearMonth(date);
        String key = new String();
        for (Map.Entry<Integer,ArrayList<DateBean.MonthLogsBean>>entry : monthLogsCache.entrySet()) {
            ArrayList<DateBean.MonthLogsBean>value=entry.getValue();
            if (value.size()!=0){
                String data = value.get(0).getDate();
                String[] yearAndmonth = data.split("-");
                key = (yearAndmonth[0]+"-"+yearAndmonth[1]).toString();
                if (key.equals(yearAndMonth)) {
                    return entry.getKey();
                }
            }
        }

        return -1;

    }


}
