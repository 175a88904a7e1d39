/*
 * Compound view for a stress reading: a value, a label, and an evaluation text with an icon that
 * switch between a normal and a high state. init inflates the layout, finds the child views and
 * applies any XML attributes; the static binding adapters update the value and the state on the
 * same child fields afterwards.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.ixdelix.peripheral.wristbandmodule.R;

public class BandStressDial extends LinearLayout{
    private TextView valueView;
    private ImageView iconView;
    private TextView evaluateView;
    private TextView labelView;

    public BandStressDial(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BandStressDial(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BandStressDial(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    @BindingAdapter("band_stress_dial_value")
    public static void setValue(BandStressDial dial,String value){
        // Only the value text changes; label and state stay as they are.
        dial.valueView.setText(value);
    }

    @BindingAdapter("band_stress_dial_normal")
    public static void setState(BandStressDial dial,boolean isNormal){
        // True gives the normal text and band_home_stress_normal icon, false the high text and
        // band_home_stress_high icon, so text and icon always change together.
        dial.evaluateView.setText(isNormal ? "正常" : "偏高");
        dial.iconView.setImageResource(isNormal ? R.drawable.band_home_stress_normal : R.drawable.band_home_stress_high);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.band_item_stress_dial, this);
        valueView = findViewById(R.id.tv_value);
        labelView = findViewById(R.id.tv_label);
        evaluateView = findViewById(R.id.tv_evaluate);
        iconView = findViewById(R.id.iv_evaluate);
        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BandStressDial);
            String value = typedArray.getString(R.styleable.BandStressDial_band_stress_dial_value);
            // The state defaults to true, so a dial without this attribute starts in the normal
            // state.
            Boolean state = typedArray.getBoolean(R.styleable.BandStressDial_band_stress_dial_normal, true);
            String label = typedArray.getString(R.styleable.BandStressDial_band_stress_dial_label);
            valueView.setText(value);
            labelView.setText(label);
            // Applies the same normal/high mapping as setState.
            evaluateView.setText(state?"正常":"偏高");
            iconView.setImageResource(state ? R.drawable.band_home_stress_normal : R.drawable.band_home_stress_high);
            typedArray.recycle();
        }
    }
}
