/*
 * Builds a non-cancelable message dialog with confirm and cancel buttons; both buttons route to
 * onClick, which forwards the click to an optional listener and then cancels the dialog.
 */
package com.weather.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Custom2Dialog extends Dialog implements
        android.view.View.OnClickListener {
    private TextView contentView;
    private Button confirmButton, cancelButton;
    private  View.OnClickListener listener;

    /**
     * Leaves the message empty and the listener null, so both buttons only close the dialog.
     */
    public Custom2Dialog(Context context) {
        super(context, R.style.CustomDialog);
        initViews(context);
    }

    private void initViews(Context context) {
        setCancelable(false);
        // The no-title feature must be requested before setContentView, or the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_custom_2_dialog);
        TextView textView = findViewById(R.id.dialog_title_tv);
        contentView = findViewById(R.id.content);
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);
        confirmButton.setOnClickListener(Custom2Dialog.this);
        cancelButton.setOnClickListener(Custom2Dialog.this);
    }


    @Override
    public void onClick(View v) {
        if (Custom2Dialog.this.listener != null) {
            Custom2Dialog.this.listener.onClick(v);
        }
        this.cancel();
    }

    public  Custom2Dialog(Context context, String title, View.OnClickListener listener) {
        super(context,R.style.CustomDialog);
        initViews(context);
        contentView.setText(title);
        this.listener = listener;
    }

    public  Custom2Dialog(Context context, int resID, View.OnClickListener listener) {
        super(context,R.style.CustomDialog);
        initViews(context);
        contentView.setText(context.getString(resID));
        this.listener = listener;
    }
}
