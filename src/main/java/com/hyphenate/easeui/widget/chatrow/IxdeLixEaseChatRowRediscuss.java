/*
 * Renders a received reply notice. The text body is the title, "replyContent" fills the first body
 * line, "originalContent" fills the quoted second line, and "imagePic" supplies the avatar shown
 * in the base row's avatar view. Views are cached after inflation, filled on each bind, and the
 * owning adapter is asked to redraw on update.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class IxdeLixEaseChatRowRediscuss extends EaseChatRow {

    private TextView mTv_tittle_info;
    private EaseImageView mIv_nick_pic;
    private TextView mTv_body_info;
    /**
     * Holds the quoted original text; mTv_body_info holds the reply.
     */
    private TextView mTv_body_info_;

    public IxdeLixEaseChatRowRediscuss(Context context, EaseMessageDetailBean eMMessage, int position, BaseAdapter adapter) {
        super(context, eMMessage, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        mTv_tittle_info = findViewById(R.id.tv_tittle_info);
        mTv_body_info = findViewById(R.id.tv_body_info);
        mTv_body_info_ = findViewById(R.id.tv_body_info_);
        mIv_nick_pic = findViewById(R.id.iv_nick_pic);
        // Hidden because the avatar is drawn into getUserAvatarView instead.
        mIv_nick_pic.setVisibility(GONE);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ? R
                .layout.ixdelix_ease_row_received_rediscuss : R.layout.ixdelix_ease_row_received_rediscuss, this);
    }

    @Override
    protected void onSetUpView() {
        // The cast throws ClassCastException when the body is not a text message body.
        EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
        mTv_tittle_info.setText(txtBody.getMessage());
        // Each ext key missing from the message yields null, and each is shown below as an empty
        // string.
        Object replyContent = getMessage().ext().get("replyContent");
        Object originalContent = getMessage().ext().get("originalContent");
        Object imagePic = getMessage().ext().get("imagePic");
        Object tid = getMessage().ext().get("tid");

        // A null "imagePic" loads the default avatar resource directly; the same drawable serves
        // as placeholder and error image, so it also appears while a URL loads or after it fails.
        GlideOptionsKt.applyOptions(Glide.with(getContext())
                        .load(imagePic == null ? R.drawable.ic_ease_default_avatar : imagePic.toString()),
                new RequestOptions()
                        .placeholder(R.drawable.ic_ease_default_avatar)
                        .error(R.drawable.ic_ease_default_avatar))
                .into(getUserAvatarView());
        // Reply text goes on the first body line and is left empty when absent.
        mTv_body_info.setText(replyContent == null ? "" : replyContent.toString());
        // The quoted original goes on the second line, also empty when absent.
        mTv_body_info_.setText(originalContent != null ? originalContent.toString() : "");
        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        // Tells the adapter's observers the data changed so the list redraws its rows.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }

}
