/*
 * Renders a received activity-join notice: the text body is the title, and the "imagePic" ext
 * entry is drawn into the row's nickname image view, with the default avatar used when it is
 * absent or fails to load.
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

public class IxdeLixEaseChatRowJionActivity extends EaseChatRow {

	private TextView mTv_tittle_info;
	private EaseImageView mIv_nick_pic;

	public IxdeLixEaseChatRowJionActivity(Context context, EaseMessageDetailBean eMMessage, int position, BaseAdapter adapter) {
		super(context, eMMessage, position, adapter);
	}

	@Override
	protected void onFindViewById() {
		mTv_tittle_info = findViewById(R.id.tv_tittle_info);
		// Stays visible, since onSetUpView loads the picture into this view rather than the base
		// avatar view.
		mIv_nick_pic = findViewById(R.id.iv_nick_pic);
	}

	@Override
	protected void onInflateView() {
		getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ? R
				.layout.ixdelix_ease_row_received_join_activity : R.layout.ixdelix_ease_row_received_join_activity, this);
	}

	@Override
	protected void onSetUpView() {
		// The cast throws ClassCastException if the body is not a text message body.
		EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
		mTv_tittle_info.setText(txtBody.getMessage());
		Object imagePic = getMessage().ext().get("imagePic");
		Object url = getMessage().ext().get("url");

		// A null "imagePic" loads the bundled default avatar; otherwise its string form is treated
		// as the image source, with the default as placeholder and error image.
		GlideOptionsKt.applyOptions(Glide.with(getContext())
						.load(imagePic == null ? R.drawable.ic_ease_default_avatar : imagePic.toString()),
				new RequestOptions()
						.placeholder(R.drawable.ic_ease_default_avatar)
						.error(R.drawable.ic_ease_default_avatar))
				.into(mIv_nick_pic);
		handleTextMessage();
	}

	@Override
	protected void onUpdateView() {
		// Notifies the adapter that data changed so the list redraws.
		getAdapter().notifyDataSetChanged();
	}

	@Override
	protected void onBubbleClick() {

	}

}
