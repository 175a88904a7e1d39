/*
 * Shows a message as a two-line card: the title comes from the text body and the detail line from
 * the "resultContent" extension attribute. It follows the same inflate, find and set-up sequence
 * as the other rows here, and onFindViewById looks up only the two text views that setup fills.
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

public class IxdeLixEaseChatRowTieziDelete extends EaseChatRow {
    private TextView mTv_tittle_info , mTv_body_info;
    private EaseImageView mIv_nick_pic;

    public IxdeLixEaseChatRowTieziDelete(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTv_tittle_info = findViewById(R.id.tv_tittle_info);
        mTv_body_info=findViewById(R.id.tv_body_info);
    }

    @Override
    protected void onInflateView() {
       // Either direction maps to the same layout.
       getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ?
               R.layout.ixdelix_ease_row_received_tiezi_delete: R.layout.ixdelix_ease_row_received_tiezi_delete, this);
    }

    @Override
    protected void onSetUpView() {

        EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
        Object resultContent = getMessage().ext().get("resultContent");
        mTv_tittle_info.setText(txtBody.getMessage());
        // An absent "resultContent" gives an empty detail line; any other value is shown through
        // toString.
        mTv_body_info.setText(resultContent == null ? "" :resultContent.toString());
        handleTextMessage();
    } 
    @Override
    protected void onUpdateView() {
        // Redraws every row of the adapter's list.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }
}
