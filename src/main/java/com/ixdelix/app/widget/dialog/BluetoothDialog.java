/*
 * Non-cancelable prompt dialog that ignores back and outside touches; the close view is the only
 * one wired to onClick, and it cancels the dialog.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class BluetoothDialog extends Dialog implements View.OnClickListener {

    public BluetoothDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }
    private void initView(Context context){
        setCancelable(false);
        // The title feature is removed before setContentView, the order Android requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bluetooth_prompt_dialog);
        TextView contentText = findViewById(com.yalantis.ucrop.R.id.content);
        findViewById(R.id.close).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        cancel();
    }
}
