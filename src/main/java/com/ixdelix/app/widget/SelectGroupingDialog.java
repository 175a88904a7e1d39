/*
 * Bottom sheet that lets the user pick one string from a non-cyclic roller list and reports it
 * through OnWeightSelectedListener. The constructor inflates the layout, binds the roller to an
 * ItemAdapter over the list, and wires cancel, confirm and outside taps to dismissal. selectItem
 * positions the roller and shows the sheet. Confirm passes the string at the roller's current
 * index to the listener.
 */
package com.ixdelix.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyphenate.easeui.R;

import java.util.List;

/**
 * 底部滚轮列表选择对话框
 */

public class SelectGroupingDialog extends BottomSheetDialog implements View.OnClickListener {
    private OnWeightSelectedListener listener;
    private List<String> items = null;
    private final SelectionRollerView rollerView;
    private final TextView titleView;

    /**
     * Updates both the list that confirm reads and the roller's adapter, so the roller's indexes
     * keep matching items.
     */
    public void setItems(List<String> items) {
        this.items = items;
        adapter.setItems(items);
    }

    public void selectItem(String item) {
        // items must be non-null whenever item is. With duplicates, indexOf picks the first match,
        // and a null or unknown item falls back to index 0.
        if (item != null && items.contains(item)) {
            int load = items.indexOf(item);
            rollerView.setCurrentItem(load);
            this.show();
        } else {
            rollerView.setCurrentItem(0);
            this.show();
        }
    }

    SelectionRollerView.ItemAdapter adapter = null;

    public SelectGroupingDialog(Context context, OnWeightSelectedListener listener, List<String> items) {
        super(context);
        this.items = items;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_select_grouping, null);
        setContentView(view);
        this.listener = listener;

        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        rollerView = view.findViewById(R.id.test_autauto_joyrand);
        titleView = view.findViewById(R.id.header);
        rollerView.setAdapter(adapter = new SelectionRollerView.ItemAdapter(this.items));
        rollerView.setCyclic(false);
        this.setCanceledOnTouchOutside(true);
        // setCancelable(false) turns off the dialog's own cancelling on back and outside taps, so
        // an outside tap closes the sheet only through the touch_outside listener set below.
        this.setCancelable(false);
        Window window = this.getWindow();
        if (window != null) {
            window.findViewById(com.yalantis.ucrop.R.id.coordinator)
                    .findViewById(com.yalantis.ucrop.R.id.touch_outside)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.confirm) {
            // Dismisses before calling back; the roller's current index must be valid in items at
            // this point.
            dismiss();
            if (listener != null) {
                listener.onSelectWeight(items.get(rollerView.getCurrentItem()));
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Action code 4 is MotionEvent.ACTION_OUTSIDE, a touch that lands outside the dialog
        // window.
        if (4 == event.getAction()) {
            this.dismiss();
        }

        return super.onTouchEvent(event);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface OnWeightSelectedListener {
        void onSelectWeight(String str);
    }
}
