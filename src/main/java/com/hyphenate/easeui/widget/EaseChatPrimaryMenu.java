/*
 * Inflates the input row and keeps the send and more buttons mutually exclusive by watching the
 * text box. The package-private getters hand the buttons to EaseChatInputMenu, which attaches
 * their click and touch handlers; this class only changes their visibility and enabled state.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;

/** The input row: voice button, text box, and the send button while the box holds text, else the more-actions button. */
public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText editText;
    private final View sendButton;
    private final View moreButton;
    private final View voiceButton;

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
        editText = findViewById(R.id.et_sendmessage);
        sendButton = findViewById(R.id.btn_send);
        moreButton = findViewById(R.id.btn_more);
        voiceButton = findViewById(R.id.btn_press_to_speak);
        // Only afterTextChanged does work; the TextWatcher interface requires the other two
        // callbacks.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for text set in code, so setText("") after sending brings the
                // more button back. Example: typing one character shows send and hides more, and
                // deleting it reverses both.
                sendButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                moreButton.setVisibility(s.length() > 0 ? GONE : VISIBLE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Package-private, so click wiring stays inside the widget package.
     */
    View getSendButton() {
        return sendButton;
    }

    View getMoreButton() {
        return moreButton;
    }

    View getVoiceButton() {
        return voiceButton;
    }

    /** The share of the row that the text box takes. */
    public void setInputWeight(int weight) {
        // The cast assumes the text box sits directly in a LinearLayout. setLayoutParams reapplies
        // the params so the new weight takes effect at the next layout.
        LayoutParams params = (LayoutParams) editText.getLayoutParams();
        params.weight = weight;
        editText.setLayoutParams(params);
    }

    /** A muted group member can't type or send. */
    public void setGagState(boolean muted) {
        // Disabling the buttons as well as the box blocks sending, the action panel and voice
        // input together; passing false enables all four again.
        editText.setEnabled(!muted);
        editText.setHint(muted ? R.string.easeui_muted : R.string.send_message);
        sendButton.setEnabled(!muted);
        moreButton.setEnabled(!muted);
        voiceButton.setEnabled(!muted);
    }
}
