/*
 * Builds the dialog's views in the constructor from ease_alert_dialog and routes both buttons to
 * answer(). answer() dismisses the dialog first and then reports true for OK or false for cancel,
 * together with the caller's bundle. A null confirm or cancel text keeps the layout's own label,
 * and a null title hides the title view.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/** A question with an OK button (and a cancel button when asked for); the answer goes to the AlertDialogUser. */
public class EaseAlertDialog extends Dialog {

    /**
     * Receives the same bundle that was passed to the constructor, so the caller can carry its own
     * context through the dialog.
     */
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    public EaseAlertDialog(Context context, String title, String message, Bundle bundle, AlertDialogUser user,
                           boolean showCancel) {
        // Keeps the layout's own button labels.
        this(context, title, message, bundle, user, showCancel, null, null);
    }

    public EaseAlertDialog(Context context, String title, String message, Bundle bundle, AlertDialogUser user,
                           boolean showCancel, String confirmText, String cancelText) {
        super(context);
        setContentView(R.layout.ease_alert_dialog);
        TextView titleView = findViewById(R.id.title);
        // Hidden when null; otherwise shown with the given text.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        ((TextView) findViewById(R.id.alert_message)).setText(message);
        Button ok = findViewById(R.id.btn_ok);
        Button cancel = findViewById(R.id.btn_cancel);
        if (confirmText != null) {
            ok.setText(confirmText);
        }
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        // With cancel hidden, OK is the only button; dismissing with back or an outside touch
        // closes the dialog without calling onResult, since only the buttons reach answer().
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        ok.setOnClickListener(v -> answer(user, true, bundle));
        cancel.setOnClickListener(v -> answer(user, false, bundle));
    }

    private void answer(AlertDialogUser user, boolean confirmed, Bundle bundle) {
        // Dismissed before the callback runs, so the callback can open another dialog without this
        // one still showing.
        dismiss();
        if (user != null) {
            user.onResult(confirmed, bundle);
        }
    }
}
