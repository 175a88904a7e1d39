/*
 * Renders a received recommendation notice with two text lines: the title from the text body and
 * the original content from the "originalContent" ext entry. No image is loaded.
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

public class IxdeLixEaseChatRowRecommedFind extends EaseChatRow {

    private TextView mTv_tittle_info;
    private EaseImageView mIv_nick_pic;
    private TextView mTv_body_info;

    public IxdeLixEaseChatRowRecommedFind(Context context, EaseMessageDetailBean eMMessage, int position, BaseAdapter adapter) {
        super(context, eMMessage, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTv_tittle_info = findViewById(R.id.tv_tittle_info);
        // These lookups search this row's children, so they need the layout from onInflateView in
        // place.
        mTv_body_info = findViewById(R.id.tv_body_info);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ? R
                .layout.ixdelix_ease_row_received_recommend_find : R.layout.ixdelix_ease_row_received_recommend_find, this);
    }

    @Override
    protected void onSetUpView() {
        // The cast throws ClassCastException for a body that is not text.
        EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
        mTv_tittle_info.setText(txtBody.getMessage());
        Object tid = getMessage().ext().get("tid");
        Object originalContent = getMessage().ext().get("originalContent");
        // A missing "originalContent" entry shows as an empty line instead of "null".
        mTv_body_info.setText(originalContent == null ? "" : originalContent.toString());
        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        // Signals the adapter that data changed so the list redraws.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Tapping the bubble does nothing for this row.
     */
    @Override
    protected void onBubbleClick() {

    }

}
