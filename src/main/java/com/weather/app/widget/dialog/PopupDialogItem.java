/*
 * One row of the bottom pop-up list: a label and a divider line inflated from item_popup_dialog
 * into this layout. The label is also kept in content so the click handler can find the row's
 * position. Both color setters take resource ids, not raw color values.
 */
package com.weather.app.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.app.widget.R;

public class PopupDialogItem extends LinearLayout {

    private Context context;

    private TextView textView;
    private String content;
    private View lineView;

    public PopupDialogItem(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the children directly, and the returned view is
        // this layout, so the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.item_popup_dialog, this);

        textView = view.findViewById(R.id.popup_dialog_item);
        lineView = view.findViewById(R.id.popup_dialog_line);
    }

    public void setContent(String content) {
        textView.setText(content);
        this.content = content;
    }

    public String getItemContent(){
        return content;
    }

    /**
     * color is a drawable or color resource id applied as the divider's background.
     */
    public void setLineColor(int color) {
        lineView.setBackgroundResource(color);
    }

    public void setTextColor(int color) {
        textView.setTextColor(context.getResources().getColor(color));
    }

    public void hideLine() {
        // GONE also frees the line's space, so the last row ends flush.
        lineView.setVisibility(GONE);
    }

    public PopupDialogItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
}
