/*
 * Inflates the keypad layout into itself and fills a twelve-key grid from a list of single-entry
 * maps. Clicks are not handled here; callers attach them through the exposed grid and back bar.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixdelix.tangba.R;
import com.ixdelix.tangba.adapter.KeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 录入血糖值的数字键盘：1-9、小数点、0、删除，顶部“完成”栏收起键盘
 */
public class VirtualKeyboardView extends LinearLayout {

    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;
    private final RelativeLayout layoutBack;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.layout_virtual_keyboard, this);
        for (int i = 1; i <= 12; i++) {
            Map<String, String> key = new HashMap<>();
            // Grid position is i - 1. Positions 0 to 8 hold digits 1 to 9, position 9 holds the
            // dot, 10 holds the zero, and 11 an empty name.
            key.put("name", i < 10 ? String.valueOf(i) : i == 10 ? "." : i == 11 ? "0" : "");
            valueList.add(key);
        }
        gridView = view.findViewById(R.id.gv_keybord);
        gridView.setAdapter(new KeyboardAdapter(context, valueList));
        layoutBack = view.findViewById(R.id.layoutBack);
    }

    /**
     * Returns the list itself, the same instance handed to KeyboardAdapter, so callers can read a
     * key's name by click position.
     */
    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public GridView getGridView() {
        return gridView;
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }
}
