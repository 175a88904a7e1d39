/*
 * Renders a received reminder row that shows only the message's text body as its title.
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

public class IxdeLixEaseChatRowNoWeigh extends EaseChatRow {

	private TextView mTv_tittle_info;
	private EaseImageView mIv_nick_pic;

	public IxdeLixEaseChatRowNoWeigh(Context context, EaseMessageDetailBean eMMessage, int position, BaseAdapter adapter) {
		super(context, eMMessage, position, adapter);
	}

	@Override
	protected void onFindViewById() {
		mTv_tittle_info = findViewById(R.id.tv_tittle_info);
		// The layout must already be inflated into this row for these lookups to find anything.
		mIv_nick_pic = findViewById(R.id.iv_nick_pic);
	}

	@Override
	protected void onInflateView() {
		getInflater().inflate(getMessage().direct() == EMMessage.Direct.RECEIVE ? R
				.layout.ixdelix_ease_row_received_3day_not_weigh : R.layout.ixdelix_ease_row_received_3day_not_weigh, this);
	}

	@Override
	protected void onSetUpView() {
		// handleTextMessage runs before the title is set in this row.
		handleTextMessage();
		// The cast throws ClassCastException if the body is not text.
		EMTextMessageBody txtBody = (EMTextMessageBody) getMessage().getBody();
		mTv_tittle_info.setText(txtBody.getMessage());
	}

	@Override
	protected void onUpdateView() {
		// Notifies the adapter's observers so the list redraws.
		getAdapter().notifyDataSetChanged();
	}

	@Override
	protected void onBubbleClick() {

	}

}
