/*
 * Action dialog for a single chat message. The constructor only stores the listener and message
 * and removes the title bar. bindMessage must then be called to inflate the data-bound layout and
 * wire its four views, each of which reports its action code with the message to
 * MessageActionListener and dismisses the dialog.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.ixdelix.app.databinding.CustomImForMessageDialogBinding;
import com.dratavan.android.lib.utils.DisplayUtils;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class ImMessageDialog extends Dialog {
    private MessageActionListener listener;
    private EMMessage message;

    public ImMessageDialog(Context context, MessageActionListener l, EMMessage message) {
        super(context, R.style.CustomDialog);
        this.message = message;
        listener = l;
        initWindow();
    }

    /**
     * Each call inflates a fresh binding and replaces the content view, which is 200dp wide and as
     * tall as the window.
     */
    public void bindMessage(final EMMessage message) {
        this.message = message;
        CustomImForMessageDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_im_for_message_dialog, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(DisplayUtils.dpToPx(200), ViewGroup.LayoutParams.MATCH_PARENT));
        binding.setMessage(this.message);
        binding.titleText.setOnClickListener(v -> {
            // Uses the bindMessage argument, which is the same object just stored in the field.
            if (listener != null) listener.onMessageAction(message, MessageActionListener.TOP);
            dismiss();
        });
        binding.contentText.setOnClickListener(v -> {
            if (listener != null) listener.onMessageAction(message, MessageActionListener.COPY);
            dismiss();
        });
        binding.leftButton.setOnClickListener(v -> {
            if (listener != null) listener.onMessageAction(message, MessageActionListener.CANCEL);
            dismiss();
        });
        binding.rightButton.setOnClickListener(v -> {
            if (listener != null) listener.onMessageAction(message, MessageActionListener.DEL);
            dismiss();
        });
    }

    private void initWindow() {
        setCancelable(true);
        // Done in the constructor so the no-title feature is requested before bindMessage adds
        // content.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Action codes delivered to onMessageAction; the values are 1, 3, 4 and 5, with no 2.
     */
    public interface MessageActionListener {
        static final int TOP = 1;


        static final int COPY = 3;
        static final int CANCEL = 4;
        static final int DEL = 5;

        void onMessageAction(EMMessage message, int action);
    }
}
