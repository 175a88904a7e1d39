/*
 * A chat row for invitations. Sent ones reuse the plain text layout and show the body. Received
 * ones show the content attribute and either the two answer buttons or the answered state. Answers
 * go to the IxdelixApplyOnclick given at construction, and the row itself never writes
 * apply_state. Views are looked up on every bind, because this row keeps no view fields.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;

/** An invitation between a coach and a user ("invite_student", "apply_cocah"): the receiver answers it with the
 *  consent or reject button until its apply_state is set (1 consented, 0 rejected). */
public class IxdeLixEaseChatRowApply extends EaseChatRow {

    /** Told of the answer; the view passed is the row. */
    public interface IxdelixApplyOnclick {
        void onIxdelixApplyOnclickConsent(View v, EMMessage message);

        void onIxdelixApplyOnclickReject(View v, EMMessage message);
    }

    /**
     * May be null, in which case button taps are ignored.
     */
    private final IxdelixApplyOnclick onclick;

    public IxdeLixEaseChatRowApply(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter,
                                   IxdelixApplyOnclick onclick) {
        super(context, message, position, adapter);
        this.onclick = onclick;
    }

    @Override
    protected void onInflateView() {
        // Sent invitations need no buttons, so they use the ordinary sent-message layout.
        getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ixdelix_ease_row_received_apply : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onSetUpView() {
        EMMessage message = getMessage();
        TextView content = findViewById(R.id.tv_chatcontent);
        if (message.direct() == EMMessage.Direct.SEND) {
            // The sent side shows the text body, so the cast requires a text message.
            content.setText(((EMTextMessageBody) message.getBody()).getMessage());
            handleTextMessage();
            return;
        }
        // Received invitations read their text from the content attribute, which defaults to empty
        // when missing.
        content.setText(message.getStringAttribute("content", ""));
        // The -1 default marks an unanswered invitation. Example: "1" hides the buttons and shows
        // consented, "0" shows rejected, and "-1" or any other value keeps the buttons.
        String state = message.getStringAttribute("apply_state", "-1");
        boolean answered = "1".equals(state) || "0".equals(state);
        findViewById(R.id.apply_layout).setVisibility(answered ? GONE : VISIBLE);
        View stateView = findViewById(R.id.tv_state);
        // The state text is set on every bind, even while hidden; any value other than "1" selects
        // the rejected text.
        stateView.setVisibility(answered ? VISIBLE : GONE);
        ((TextView) findViewById(R.id.tv_state_text)).setText("1".equals(state)
                ? R.string.easeui_apply_consented : R.string.easeui_apply_rejected);
        // The listeners are set again on each bind and call getMessage() at tap time, so they
        // report the message the row holds at that moment. The view passed is the row, not the
        // button.
        findViewById(R.id.btn_consent).setOnClickListener(v -> {
            if (onclick != null) {
                onclick.onIxdelixApplyOnclickConsent(this, getMessage());
            }
        });
        findViewById(R.id.btn_reject).setOnClickListener(v -> {
            if (onclick != null) {
                onclick.onIxdelixApplyOnclickReject(this, getMessage());
            }
        });
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list through the adapter.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
