/*
 * Renders a received warning notice with two text lines: the title from the message's text body
 * and a detail line from the "resultContent" ext entry. No image is loaded.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class IxdeLixEaseChatRowKetoneWarn extends EaseChatRow {

    private EaseImageView mIv_nick_pic;
    private TextView mTv_tittle_info;
    private TextView mTv_body_info;

    public IxdeLixEaseChatRowKetoneWarn(Context context, EaseMessageDetailBean eMMessage, int position, BaseAdapter adapter) {
        super(context, eMMessage, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mIv_nick_pic = findViewById(R.id.iv_nick_pic);
        mTv_tittle_info = findViewById(R.id.tv_tittle_info);
        // Needs the layout already inflated into this row, since findViewById only searches its
        // children.
        mTv_body_info = findViewById(R.id.tv_body_info);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ? R
                .layout.ixdelix_ease_row_received_ketone_warn : R.layout.ixdelix_ease_row_received_ketone_warn, this);
    }

    @Override
    protected void onSetUpView() {
        // The cast throws ClassCastException when the body is not text.
        EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
        Object resultContent = getMessage().ext().get("resultContent");
        mTv_tittle_info.setText(txtBody.getMessage());
        // A missing "resultContent" entry shows as an empty line instead of the text "null".
        mTv_body_info.setText(resultContent == null ? "" : resultContent.toString());
        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        // Signals the adapter's observers to redraw the list.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Tapping the bubble has no effect for this row.
     */
    @Override
    protected void onBubbleClick() {

    }

}
