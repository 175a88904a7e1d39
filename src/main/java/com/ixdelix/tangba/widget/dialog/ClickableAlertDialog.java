/*
 * Narrows TbAlertDialog to content text, a confirm label and a cancel-visibility mode, with a
 * listener type that adds nothing to TbAlertDialogListener.
 */
package com.ixdelix.tangba.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 提示文字中含可点击文字的提示弹框；mode 0 显示取消（不再提示），其他只留确定
 */
public class ClickableAlertDialog extends TbAlertDialog {

    public interface OnAlertActionListener extends TbAlertDialogListener {
    }

    public ClickableAlertDialog(Context context, int themeResId, int backgroundResId) {
        super(context, themeResId, backgroundResId);
    }

    public void setContentText(CharSequence text) {
        setMessage(text);
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    public void setMode(int mode) {
        // Uses GONE rather than INVISIBLE, so in any mode other than 0 the cancel button also
        // takes no space.
        cancel.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnActionListener(OnAlertActionListener listener) {
        setListener(listener);
    }
}
