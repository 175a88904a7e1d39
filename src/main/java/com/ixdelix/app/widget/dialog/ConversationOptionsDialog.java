/*
 * Option sheet for one chat conversation: each of four option views reports a numeric choice to
 * ConversationOptionListener together with the conversation, then cancels the dialog. The
 * conversation's extension field decides which of two alternative views is hidden when the dialog
 * is built.
 */
package com.ixdelix.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;

public class ConversationOptionsDialog extends Dialog implements View.OnClickListener {
    private ConversationOptionListener listener;
    private EMConversation conversation;

    public ConversationOptionsDialog(Context context, ConversationOptionListener optionListener, EMConversation emConversation) {
        super(context, R.style.CustomDialog);
        // Assigned before initView because initView reads the conversation's ext field; a null
        // conversation would fail there.
        conversation = emConversation;
        listener = optionListener;
        initView(context);
    }

    private void initView(Context context) {
        setCancelable(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_im_conversation_option_dialog);
        findViewById(R.id.top_tv).setOnClickListener(this);
        findViewById(R.id.concerned_tv).setOnClickListener(this);
        findViewById(R.id.remove_tv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        // A conversation whose ext field equals TOP_CONVERSATION_TIP hides not_concerned_tv. Any
        // other value, including null, hides cancel_top_tv.
        if ("TOP_CONVERSATION_TIP".equals(conversation.getExtField())) {
            findViewById(R.id.not_concerned_tv).setVisibility(View.GONE);
        } else {
            findViewById(R.id.cancel_top_tv).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Stays -1 if the tapped view matches none of the four ids, and the listener still
        // receives that value.
        int i = -1;
        if (v.getId() == R.id.top_tv) {
            i = ConversationOptionListener.TOP;
        }
        if (v.getId() == R.id.concerned_tv) {
            i = ConversationOptionListener.CONCERNED;
        }
        if (v.getId() == R.id.remove_tv) {
            i = ConversationOptionListener.REMOVE;
        }
        if (v.getId() == R.id.cancel_tv) {
            i = ConversationOptionListener.CANCEL;
        }
        if (listener != null) listener.onCustomImConversationDialogReturn(conversation, i);
        cancel();
    }

    /**
     * Option codes 1 to 4, delivered in the option argument.
     */
    public interface ConversationOptionListener {
        public static final int TOP = 1;
        public static final int CONCERNED = 2;
        public static final int REMOVE = 3;
        public static final int CANCEL = 4;

        void onCustomImConversationDialogReturn(EMConversation conversation, int option);
    }
}
