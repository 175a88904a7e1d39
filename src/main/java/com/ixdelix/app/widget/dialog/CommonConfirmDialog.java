/*
 * Non-cancelable message dialog with a single confirm button. The given text goes into the content
 * view, and a confirm tap is forwarded to the caller's listener before the dialog cancels itself.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class CommonConfirmDialog extends Dialog implements View.OnClickListener {

    private Button confirmButton;
    private TextView messageText;
    private View.OnClickListener clickListener;

    public CommonConfirmDialog(Context context, String message, View.OnClickListener clickListener) {
        super(context, R.style.CustomDialog);
        // Runs before setText because messageText is only looked up inside initView.
        initView();
        messageText.setText(message);
        this.clickListener = clickListener;
    }

    private void initView() {
        setCancelable(false);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.common_custom_2_1_dialog);
        confirmButton = findViewById(R.id.confirm);
        messageText = findViewById(com.yalantis.ucrop.R.id.content);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener the tap just closes the dialog.
        if (clickListener != null) clickListener.onClick(v);
        cancel();
    }
}
