/*
 * Supplies one centred TextView per page showing the year, 年, the month and 月. It uses the same
 * page count and position-to-month mapping as CalendarView's month grid, so page n here and page n
 * of the grid pager name the same month.
 */
package com.weather.app.widget.calendarview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 月视图标题：每页一个“yyyy年M月”
 */
public class TbMonthPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return CalendarUtil.monthCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int[] ym = CalendarUtil.monthAt(position);
        TextView title = new TextView(container.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(ym[0] + "年" + ym[1] + "月");
        container.addView(title);
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each title view is created fresh per page and dropped here; nothing is cached.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
