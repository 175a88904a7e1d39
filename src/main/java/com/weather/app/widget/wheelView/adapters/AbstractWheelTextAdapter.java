/*
 * Base WheelViewAdapter for text rows: subclasses give the count and the text, and getItemView
 * inflates or reuses a row, fills its TextView and sets its size. Empty padding rows take the same
 * path with index -1 and get blank text. Every TextView handed out is recorded once in itemViews,
 * so callers can restyle rows later.
 */
package com.weather.app.widget.wheelView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文本滚轮适配器：每行由 itemResource 布局生成，文字写进 itemTextResource 指向的 TextView；
 * 初始选中行用 maxTextSize，其余用 minTextSize。getItemViews() 返回各行的 TextView，供外部高亮。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    private final int itemResource;
    private final int itemTextResource;
    /**
     * Fixed at construction; getItemView compares row indices against it, not against the wheel's
     * current item.
     */
    private final int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        // Inflated without attaching to parent, because WheelView adds the row itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemResource, parent, false);
        TextView textView = view.findViewById(itemTextResource);
        // A reused convert view returns the same TextView, and the contains check keeps it from
        // being listed twice.
        if (!itemViews.contains(textView)) {
            itemViews.add(textView);
        }
        textView.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        // The int sizes go to setTextSize(float), which treats them as sp.
        textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return getItemView(-1, convertView, parent);
    }
}
