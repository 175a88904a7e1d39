/*
 * Compound view showing a value, a label, a unit and a rounded status badge, inflated from one
 * layout into this LinearLayout. Every constructor runs init, which finds the child views and,
 * when XML attributes are given, fills them from the styleable attributes. The static data-binding
 * adapters later update the value, the status text and visibility, and the badge colour on those
 * same child fields, so they rely on init having run first.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.R;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public class BandLabelValueUnitTextView extends LinearLayout{
    private TextView valueView;
    private TextView labelView;
    private TextView unitView;
    private RoundTextView statusView;

    public BandLabelValueUnitTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BandLabelValueUnitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BandLabelValueUnitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @BindingAdapter("band_lvu_tv_value")
    public static void setValue(BandLabelValueUnitTextView view, String value) {
        // Replaces only the value text; label and unit keep what init set from XML.
        view.valueView.setText(value);
    }

    @BindingAdapter("band_lvu_rv_status_text")
    public static void setStatusColor(BandLabelValueUnitTextView view, String status) {
        // Bound to band_lvu_rv_status_text: the badge is GONE for null or empty text and VISIBLE
        // otherwise, and null is shown as an empty string.
        view.statusView.setVisibility(status != null && status.length() > 0 ? VISIBLE : GONE);
        view.statusView.setText(status == null ? "" : status);
    }

    @BindingAdapter("band_lvu_rv_status_color")
    public static void setStatusValue(BandLabelValueUnitTextView view, int color) {
        // Bound to band_lvu_rv_status_color: the colour goes to the RoundTextView's delegate,
        // which draws the rounded background, rather than to the view's plain background.
        view.statusView.getDelegate().setBackgroundColor(color);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr){
        // Passing this as the root attaches the inflated children directly to this layout, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.band_item_label_value_unit_textview, this);
        valueView = findViewById(R.id.tv_value);
        labelView = findViewById(R.id.tv_label);
        unitView = findViewById(R.id.tv_unit);
        statusView = findViewById(R.id.rv_judge);
        // Without attributes, as with the one-argument constructor, the children keep their layout
        // defaults.
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BandLabelValueUnitTextView);
            String value = typedArray.getString(R.styleable.BandLabelValueUnitTextView_band_lvu_tv_value);
            String label = typedArray.getString(R.styleable.BandLabelValueUnitTextView_band_lvu_tv_label);
            String unit = typedArray.getString(R.styleable.BandLabelValueUnitTextView_band_lvu_tv_unit);
            String status = typedArray.getString(R.styleable.BandLabelValueUnitTextView_band_lvu_rv_status_text);
            // A missing status colour falls back to transparent, so the badge has no visible fill.
            int statusBackColor = typedArray.getInt(R.styleable.BandLabelValueUnitTextView_band_lvu_rv_status_color, Color.TRANSPARENT);
            // Recycling here is fine because every attribute value has already been copied into
            // locals.
            typedArray.recycle();
            valueView.setText(value);
            labelView.setText(label);
            unitView.setText(unit);
            statusView.setVisibility(status != null && status.length() > 0 ? VISIBLE : GONE);
            statusView.setText(status == null ? "" : status);
            statusView.setBackgroundColor(statusBackColor);
        }

    }
}
