/*
 * Group picker in which four radio buttons and the cancel and complete views all send taps to
 * onClick. A radio tap updates which button is checked and stores its label in selectedGroup.
 * Complete hands that label to the optional ItemChoseListener and dismisses; cancel just
 * dismisses.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.hyphenate.easeui.R;

public class ChoseGroupDialog extends Dialog implements View.OnClickListener {

    private ItemChoseListener listener;
    /**
     * Defaults to the rbtn_group_1 label, so tapping complete without any radio tap reports the
     * first group.
     */
    private String selectedGroup = "减脂期";
    private RadioButton radioFirst, radioSecond, radioThird, radioFourth;

    public ChoseGroupDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        initView(context);
    }

    public void setItemChoseListener(ItemChoseListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        setCancelable(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chose_group);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        radioFirst = findViewById(R.id.rbtn_group_1);
        radioSecond = findViewById(R.id.rbtn_group_2);
        radioThird = findViewById(R.id.rbtn_group_3);
        radioFourth = findViewById(R.id.rbtn_group_4);
        radioFirst.setOnClickListener(this);
        radioSecond.setOnClickListener(this);
        radioThird.setOnClickListener(this);
        radioFourth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses without notifying the listener, and selectedGroup keeps its value if
        // the same dialog is shown again.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tv_complete) {
            if (listener != null) {
                // Sends the label stored by the last radio tap, or the default if there was none.
                listener.itemChose(selectedGroup);
            }
            dismiss();
        }
        // Checked state is kept by hand: each case checks its own button, clears the other three
        // and stores the matching label. For example, tapping rbtn_group_3 leaves only radioThird
        // checked and sets selectedGroup to its label. The cancel and complete ids fall to
        // default.
        switch (v.getId()) {
            case R.id.rbtn_group_1:
                radioFirst.setChecked(true);
                radioSecond.setChecked(false);
                radioThird.setChecked(false);
                radioFourth.setChecked(false);
                selectedGroup = "减脂期";
                break;
            case R.id.rbtn_group_2:
                radioSecond.setChecked(true);
                radioFirst.setChecked(false);
                radioThird.setChecked(false);
                radioFourth.setChecked(false);
                selectedGroup = "过渡期";
                break;
            case R.id.rbtn_group_3:
                radioThird.setChecked(true);
                radioFirst.setChecked(false);
                radioSecond.setChecked(false);
                radioFourth.setChecked(false);
                selectedGroup = "保持期";
                break;
            case R.id.rbtn_group_4:
                radioFourth.setChecked(true);
                radioFirst.setChecked(false);
                radioSecond.setChecked(false);
                radioThird.setChecked(false);
                selectedGroup = "不活跃";
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to receive the chosen label once complete is tapped.
     */
    public interface ItemChoseListener {
        void itemChose(String str);
    }
}
