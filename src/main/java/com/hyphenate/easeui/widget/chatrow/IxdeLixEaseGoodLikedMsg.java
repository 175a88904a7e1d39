/*
 * Shows a "liked you" notice: the liker's picture from "praiseImageUrl" goes into the row's avatar
 * view, and their nickname from "praiseNickName" is placed before a fixed phrase. One layout
 * serves both directions, and the text body is not read.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.commonlibrary.glideSupport.RequestOptions;
import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;
import com.hyphenate.easeui.widget.EaseImageView;

public class IxdeLixEaseGoodLikedMsg extends EaseChatRow {
    private TextView mTv_body_info;
    private EaseImageView mIv_nick_pic , mIv_userhead;

    public IxdeLixEaseGoodLikedMsg(Context context, EaseMessageDetailBean message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        // Asks the whole list to redraw before this row's views are looked up.
        getAdapter().notifyDataSetChanged();
        mTv_body_info=findViewById(R.id.good_liked_title);
        mIv_nick_pic = findViewById(R.id.iv_nick_pic);
        mIv_userhead = findViewById(R.id.iv_userhead);
    }

    @Override
    protected void onInflateView() {
        getInflater().inflate(R.layout.ixdelix_ease_row_receied_good_liked_msg, this);
    }

    @Override
    protected void onSetUpView() {
        Object praiseNickName = getMessage().ext().get("praiseNickName");
        Object praiseImageUrl = getMessage().ext().get("praiseImageUrl");
        // String.valueOf turns a missing "dateCode" into the text "null" instead of throwing.
        String dateCode = String.valueOf(getMessage().ext().get("dateCode"));

        // With no URL, the literal string "error" is passed as the source. The default avatar is
        // set as both the placeholder and the error image.
        GlideOptionsKt.applyOptions(Glide.with(getContext()).load(
                praiseImageUrl == null ? "error" : praiseImageUrl.toString()),
                new RequestOptions()
                        .error(R.drawable.ic_ease_default_avatar)
                        .placeholder(R.drawable.ic_ease_default_avatar)).into(getUserAvatarView());
        // A missing nickname leaves only "刚刚赞了你" ("just liked you"); with the nickname "A" the
        // line reads "A刚刚赞了你".
        String liked_text  = (praiseNickName == null ? "" : praiseNickName.toString()) + "刚刚赞了你";
        mTv_body_info.setText(liked_text);

        handleTextMessage();
    }

    @Override
    protected void onUpdateView() {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }
}
