/*
 * Bottom sheet with a ruler for picking either a weight in kg or a height in cm, chosen by
 * SelectType. The constructor sets the title, ruler range, step and allowed bounds for the chosen
 * type and shows the starting value. It then keeps the value label in step with the ruler as it
 * moves. The add_food_btn button returns the label text to the listener, while confirm only closes
 * the sheet.
 */
package com.ixdelix.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.commonlibrary.FloatUtils;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyphenate.easeui.R;

/**
 * 选择体重
 */

public class SelectWeightDialog extends BottomSheetDialog implements View.OnClickListener {
    private OnWeightSelectListener listener;
    private final TextView valueView;
    private final RulerSelectView rulerView;

    public enum SelectType {
        SELECT_TYPE_WEIGHT,
        SELECT_TYPE_HEIGHT
    }

    public interface OnWeightSelectListener {
        void onSelectWeight(String str);
    }

    /**
     * value is the starting reading as text. height is read only in weight mode, where it sets the
     * allowed weight bounds.
     */
    public SelectWeightDialog(Context context, final SelectType selectType, String value,float height,
                              OnWeightSelectListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_select_weight, null);
        setContentView(view);
        this.listener = listener;

        view.findViewById(R.id.confirm).setOnClickListener(this);
        view.findViewById(R.id.add_food_btn).setOnClickListener(this);
        TextView titleView = view.findViewById(R.id.header);
        valueView = view.findViewById(R.id.value);
        rulerView = view.findViewById(R.id.ruler);


        switch (selectType) {
            case SELECT_TYPE_WEIGHT:
                titleView.setText("体重");
                //体重默认值
                float weight= FloatUtils.getFloatValue(FloatUtils.formatFloat(FloatUtils.getFloatValue(value), 1));

                // The weight ruler spans 20 to 200 in steps of 0.1; the narrower selectable bounds
                // are set just below.
                rulerView.setValue(weight, 20, 200, 0.1f);

                // The bounds are height squared divided by 10000, times 50 for the maximum and
                // times 16 for the minimum. For height 170 that is 2.89, giving 144.5 and about
                // 46.2 once formatted to one decimal.
                float maxWeight = FloatUtils.getFloatValue(FloatUtils.formatFloat(height * height * 50f / 10000f, 1));
                float minWeight = FloatUtils.getFloatValue(FloatUtils.formatFloat(16f * (height * height) / 10000f, 1));
                rulerView.setCanSelectMinValue(minWeight);
                rulerView.setCanSelectMaxValue(maxWeight);
                valueView.setText(String.format("%skg", weight));
                break;
            // Height uses whole units from 120 to 250, and its selectable bounds equal the full
            // ruler range.
            case SELECT_TYPE_HEIGHT:
                titleView.setText("身高");
                rulerView.setValue(FloatUtils.getFloatValue(value), 120, 250, 1);
                rulerView.setCanSelectMinValue(120);
                rulerView.setCanSelectMaxValue(250);
                valueView.setText(String.format("%scm", value));
                break;
        }

        rulerView.setOnValueChangeListener(new RulerSelectView.OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {
                switch (selectType) {
                    case SELECT_TYPE_WEIGHT:
                        // The label becomes the number followed by its unit, e.g. 65.5kg. This
                        // text is what add_food_btn hands to the listener.
                        valueView.setText(String.valueOf(value + "kg"));
                        break;
                    case SELECT_TYPE_HEIGHT:
                        valueView.setText(String.valueOf(value + "cm"));
                        break;
                    default:
                        break;
                }
            }
        });
        rulerView.setOnExceedMaxValueListener(new RulerSelectView.OnExceedMaxValueListener() {
            @Override
            public void onExceedMaxValue(float maxValue) {
                ToastUtils.show("您的选择已超出最高体重上限！");
            }
        });
        rulerView.setOnExceedMinValueListener(new RulerSelectView.OnExceedMinValueListener() {
            @Override
            public void onExceedMinValue(float minValue) {
                ToastUtils.show("您的选择已超出最低体重下限！");
            }
        });
        // With both flags off, outside taps and back do not cancel the sheet; the two buttons
        // close it by calling dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dismisses first, then sends the label text with its unit suffix included, such as 170cm,
        // trimmed of surrounding spaces.
        if (id == R.id.add_food_btn) {
            dismiss();
            if (listener != null) {
                listener.onSelectWeight(valueView.getText().toString().trim());
            }
        } else if (id == R.id.confirm) {
            dismiss();
        }
    }
}
