/*
 * Non-cancelable dialog built from share_pic_dialog. btn_cancel is its only wired view and
 * dismisses it, while back presses and outside touches do nothing.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.hyphenate.easeui.R;

public class SharePicDialog extends Dialog implements View.OnClickListener {

    public SharePicDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(false);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_pic_dialog);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on any registered tap, which here can only be btn_cancel.
        dismiss();
    }
}
