/*
 * Supplies one centred title per week page, labelled with the year and month of that week's first
 * entry from CalendarUtil.weekDays. Its page count is the same as that of CalendarView's week
 * grid.
 */
package com.weather.app.widget.calendarview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 周视图标题：每页显示该周第一天所在的“yyyy年M月”
 */
public class TbWeekPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return CalendarUtil.weekCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only the first entry is read, so a week spanning two months shows that entry's month;
        // the entry must be non-null.
        Calendar first = CalendarUtil.weekDays(position).get(0);
        TextView title = new TextView(container.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(first.getYear() + "年" + first.getMonth() + "月");
        container.addView(title);
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
