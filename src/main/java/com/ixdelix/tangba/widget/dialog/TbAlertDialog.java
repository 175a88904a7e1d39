/*
 * Alert dialog built in its constructor from one layout, with the caller's background resource set
 * on the image view. Confirm, cancel and the close icon all route to one onClick, which dismisses
 * and then dispatches to an optional listener.
 */
package com.ixdelix.tangba.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ixdelix.tangba.R;

/**
 * 带背景图的提示弹框：提示文字（可含可点击文字）、确定、取消与关闭
 */
public class TbAlertDialog extends Dialog implements View.OnClickListener {

    public interface TbAlertDialogListener {
        void onCancelClick(View v);

        void onCloseClick(View v);

        void onConfirmClick(View v);
    }

    /**
     * Protected so subclasses can relabel or hide the buttons and set the text directly.
     */
    protected final TextView message;
    protected final TextView confirm;
    protected final TextView cancel;
    private TbAlertDialogListener listener;

    public TbAlertDialog(Context context, int themeResId, int backgroundResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_family_link);
        findViewById(R.id.dialog_family_link_iv_bg).setBackgroundResource(backgroundResId);
        message = findViewById(R.id.dialog_family_link_tv_alert);
        // LinkMovementMethod makes ClickableSpans inside the message respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        confirm = findViewById(R.id.dialog_family_link_btn_bind);
        cancel = findViewById(R.id.dialog_family_link_cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        findViewById(R.id.dialog_family_link_iv_close).setOnClickListener(this);
    }

    public void setMessage(CharSequence text) {
        message.setText(text);
    }

    public void setListener(TbAlertDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before dispatch, so a listener sees the dialog already closed. With no
        // listener, any click just closes it.
        dismiss();
        if (listener == null) {
            return;
        }
        // Views are matched by identity, and anything other than confirm or cancel, which here is
        // the close icon, goes to onCloseClick.
        if (v == confirm) {
            listener.onConfirmClick(v);
        } else if (v == cancel) {
            listener.onCancelClick(v);
        } else {
            listener.onCloseClick(v);
        }
    }
}
