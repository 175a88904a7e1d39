/*
 * A chat row for plain bubbles. It inflates the sent or received text layout, fills the content
 * from the message body, shows the sender's name when one is known, and opens a map when a
 * location bubble is tapped. Views are found once and reused on every rebind.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.hyphenate.easeui.ui.EaseGaodeReviewMapActivity;

/** A plain message: its text, a location's address or a voice message's length, in a bubble beside the sender. */
public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;
    private TextView nameView;

    public EaseChatRowText(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The layout follows the message's direction at first inflation.
        getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
        // May be absent from a layout; onSetUpView checks it for null.
        nameView = findViewById(R.id.tv_userid);
    }

    @Override
    protected void onSetUpView() {
        EMMessage message = getMessage();
        // Location and voice bodies are checked before plain text.
        if (message.getBody() instanceof EMLocationMessageBody) {
            contentView.setText(((EMLocationMessageBody) message.getBody()).getAddress());
        } else if (message.getBody() instanceof EMVoiceMessageBody) {
            // The voice body's length is passed as the format argument of easeui_voice_length.
            contentView.setText(getResources().getString(R.string.easeui_voice_length,
                    ((EMVoiceMessageBody) message.getBody()).getLength()));
        } else if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        }
        // The name is set only when both the name view and the bean's user info are present.
        if (nameView != null && getDetailBean().getUserInfo() != null) {
            nameView.setText(getDetailBean().getUserInfo().getShowName());
        }
        // Shows the failed-send marker for sent messages.
        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        getAdapter().notifyDataSetChanged();
    }

    /** A location opens on the map. */
    @Override
    protected void onBubbleClick() {
        if (getMessage().getBody() instanceof EMLocationMessageBody) {
            EMLocationMessageBody location = (EMLocationMessageBody) getMessage().getBody();
            // Latitude and longitude travel to EaseGaodeReviewMapActivity as double extras.
            getContext().startActivity(new Intent(getContext(), EaseGaodeReviewMapActivity.class)
                    .putExtra("latitude", location.getLatitude()).putExtra("longitude", location.getLongitude()));
        }
    }
}
