/*
 * Cancelable two-choice dialog. A tap on either button is forwarded to an optional listener, which
 * tells the buttons apart by view id, and then the dialog cancels itself.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.hyphenate.easeui.R;

public class ShareSelectDialog extends Dialog implements View.OnClickListener {

    private Button firstButton, secondButton;
    private View.OnClickListener clickListener;
    public ShareSelectDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) clickListener.onClick(v);
        // Runs after the listener even when the listener is null, so either button closes the
        // dialog.
        cancel();
    }

    private void initView(Context context) {
        setCancelable(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_select_dialog);
        firstButton = findViewById(R.id.first_button);
        secondButton = findViewById(R.id.second_button);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

}
