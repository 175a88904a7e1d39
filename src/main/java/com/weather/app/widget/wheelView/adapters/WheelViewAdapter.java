/*
 * Row supplier contract used by WheelView; convertView may be a row from the previous rebuild,
 * passed in for reuse.
 */
package com.weather.app.widget.wheelView.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    /** 首尾补位用的空行 */
    View getEmptyItem(View convertView, ViewGroup parent);
}
