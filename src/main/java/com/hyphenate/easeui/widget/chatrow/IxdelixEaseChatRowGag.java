/*
 * Shows the message's text body in the single text view of the retract-message layout, the same
 * layout the consult tip row uses. The text is set exactly as the body returns it, with no
 * fallback.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;

public class IxdelixEaseChatRowGag extends EaseChatRow {
    private TextView mTv_content;

    public IxdelixEaseChatRowGag(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTv_content = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(R.layout.ixdelix_ease_row_retract_msg, this);
    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
        String content = txtBody.getMessage();
        mTv_content.setText(content);
    }

    @Override
    protected void onUpdateView() {
        // Redraws every row in the list, not only this one.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }
}
