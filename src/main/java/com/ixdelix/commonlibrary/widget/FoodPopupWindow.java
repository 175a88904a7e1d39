/*
 * A drop-down popup under an anchor view that shows a vertically scrolling list. showItems
 * rebuilds every row from itemLayout and lets the optional PopupItemListener fill each one. It
 * then either resizes the popup that is already open or shows it below the anchor.
 */
package com.ixdelix.commonlibrary.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import java.util.List;

/**
 * 输入框下方的食物列表弹窗：每一项用 itemLayout 展示，由 {@link PopupItemListener} 填充
 */
public class FoodPopupWindow extends PopupWindow {

    public interface PopupItemListener {
        void onBindItem(View contentView, Object item);
    }

    private final View anchor;
    private final int itemLayout;
    private final LinearLayout list;
    private PopupItemListener itemListener;

    public FoodPopupWindow(Activity activity, View anchor, int itemLayout) {
        super(activity);
        this.anchor = anchor;
        this.itemLayout = itemLayout;
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        // The list sits inside a ScrollView, so rows beyond the popup height can be scrolled.
        scroll.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(scroll);
        // A background drawable is set so that touches outside the popup can dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setItemListener(PopupItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /** 显示这些食物，弹窗高度为 height */
    public void showItems(List<?> items, int height) {
        // Every call drops the old rows, and rows are never reused.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (Object item : items) {
            // Inflated with the list as parent but not attached, so the layout params from the row
            // layout apply before addView.
            View row = inflater.inflate(itemLayout, list, false);
            // Without a listener, rows are added as inflated and left unfilled.
            if (itemListener != null) {
                itemListener.onBindItem(row, item);
            }
            list.addView(row);
        }
        setHeight(height);
        // When the popup is already showing, update resizes it to the anchor's current width and
        // the new height instead of reopening it. The first show uses the popup's own width
        // setting.
        if (isShowing()) {
            update(anchor.getWidth(), height);
        } else {
            showAsDropDown(anchor);
        }
    }
}
