/*
 * Callback for a tap on a list item or a delete click, by position.
 */
package com.weather.app.widget.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
