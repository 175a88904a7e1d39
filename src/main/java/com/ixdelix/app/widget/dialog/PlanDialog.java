/*
 * Non-cancelable dialog with cancel, confirm and close views. Each forwards the tap to an optional
 * listener and then cancels the dialog.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.hyphenate.easeui.R;

public class PlanDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener clickListener;

    public PlanDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.plan_dialog);
        findViewById(R.id.plan_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.plan_dialog_confirm).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        // The listener tells the three views apart by id and runs before cancel; without a
        // listener, a tap just closes the dialog.
        if (clickListener != null) clickListener.onClick(v);
        cancel();
    }
}
