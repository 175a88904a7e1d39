/*
 * A chat row that inflates the sent or received picture layout and loads the message's thumbnail
 * into it with Glide on every bind.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;

/** A picture message: the picture in the bubble. */
public class EaseChatRowImage extends EaseChatRow {
    private ImageView imageView;

    public EaseChatRowImage(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The layout is chosen once, at first inflation, by the message's direction.
        getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        // The cast requires an image body, so only image messages may be bound to this row.
        EMImageMessageBody body = (EMImageMessageBody) getMessage().getBody();
        // The placeholder shows until the thumbnail loads, including while a reused row waits for
        // its new image.
        Glide.with(getContext()).load(body.getThumbnailUrl()).placeholder(R.drawable.iv_chat_baby_hit).into(imageView);
        // Shows the failed-send marker on sent pictures as well.
        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list through the adapter, not just this row.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Empty, so a tap reaches only the list's item listener.
     */
    @Override
    protected void onBubbleClick() {
    }
}
