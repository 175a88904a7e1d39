/*
 * Callback for tapping or deleting a list item, reported by adapter position.
 */
package com.weather.app.widget.listener;

import android.view.View;

public interface OnItemActionListener {
    void onItemClick(View view, int position);

    void onItemDelete(int position);
}
